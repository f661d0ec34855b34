/*
 * Wraps a Facebook banner ad. initAd creates the AdView, adds it hidden to parentView and starts a
 * load. onAdLoaded then marks an ad as available and shows the banner after HideAllView, and
 * onError clears that flag. bStop gates only refreshAd, so stopAd and resumeAd pause and resume
 * reloads without hiding a banner that is already shown.
 */
package com.ts.ads;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class FacebookBannerAd extends TiddaAds implements AdListener
{
	/**
	 * Created in initAd. refreshAd and showAd use it without a null check, so initAd must run
	 * before them.
	 */
	private AdView mBanner = null;
	boolean bStop = false;
	@Override
	public boolean isAdEnabled()
	{
		// Enabled until stopAd, and again after resumeAd.
		return !bStop;
	}
	@Override
	public void refreshAd()
	{
		if (bStop == false)
		{
			mBanner.loadAd();
		}
	}
	@Override
	public void showAd()
	{
		HideAllView();
		// Raises the banner above its siblings in parentView so views that HideAllView leaves in
		// place do not cover it.
		mBanner.bringToFront();
		mBanner.setVisibility(View.VISIBLE);
	}	
	@Override
	public void stopAd()
	{
		bStop = true;
	}	
	@Override
	public void resumeAd()
	{
		bStop = false;
	}
	@Override
	public void hide()
	{
		if(mBanner != null)
		{
			mBanner.setVisibility(View.INVISIBLE);			
		}	
	}
	@Override
	public void initAd()
	{
		boolean isTablet=false;
		// isTablet is fixed to false, so the 50-high banner size is always chosen.
		mBanner = new AdView(context, "YOUR_FACEBOOK_PLACEMENT_ID", isTablet ? AdSize.BANNER_HEIGHT_90 : AdSize.BANNER_HEIGHT_50);
		mBanner.setAdListener(this);
		parentView.addView(mBanner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The banner stays invisible until a load succeeds and onAdLoaded calls showAd.
		mBanner.setVisibility(View.INVISIBLE);
		mBanner.setBackgroundColor(Color.TRANSPARENT);
		mBanner.loadAd();

	}
	@Override
	public void onAdClicked(Ad ad)
	{
	}
	@Override
	public void onAdLoaded(Ad ad)
	{
			Log.d("FB ad","ad fetched");
			adAvailable = true;
			showAd();
	}
	@Override
	public void onError(Ad ad, AdError error)
	{
		Log.d("FB ad","ad fetch failed : " + error.getErrorMessage());
		// Nothing reloads here; another attempt happens only when refreshAd runs while not
		// stopped.
		adAvailable = false;
	}
	@Override
	public void onLoggingImpression(Ad ad)
	{
	}
	
}
