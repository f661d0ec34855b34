/*
 * Sets up Chartboost with a delegate that records initialisation and passes rewarded-video
 * completion on to listnerRV. It then adds a bottom-aligned strip to the activity's content and
 * starts a FacebookBannerAd inside it. startStopBannerAds later pauses or resumes that banner.
 */
package com.ts.social;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.ts.ads.FacebookBannerAd;
import com.ts.ads.TiddaAds;

/**
 * Starts Chartboost and the banner ad.
 */
public class TiddaAdUtility {
	/** Hears the end of a Chartboost rewarded video. */
	public static listnerCompleted listnerRV = null;
	public static boolean bCBInitDone = false;
	static TiddaAds bannerAd = null;

	public void InitFSAd5(String gameName, Activity activity, String appId, String appSignature, int i, String s) {
		// The delegate is set first, so the start call has a delegate to report to.
		Chartboost.setDelegate(new ChartboostDelegate() {
			@Override
			public void didInitialize() {
				bCBInitDone = true;
			}

			@Override
			public void didCompleteRewardedVideo(String location, int reward) {
				if (listnerRV != null)
					listnerRV.onAdEnd();
			}
		});
		Chartboost.startWithAppId(activity, appId, appSignature);

		FrameLayout bottom = new FrameLayout(activity);
		// addContentView stacks the strip over the existing content, pinned to the bottom at
		// wrap-content height.
		activity.addContentView(bottom, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		bannerAd = new FacebookBannerAd();
		bannerAd.context = activity;
		bannerAd.parentView = bottom;
		bannerAd.initAd();
	}

	/** Stops the banner on false; resumes and refreshes it on true. */
	public static void startStopBannerAds(boolean start) {
		// Does nothing until InitFSAd5 has made the banner.
		if (bannerAd == null)
			return;
		if (start) {
			bannerAd.resumeAd();
			bannerAd.refreshAd();
		} else
			bannerAd.stopAd();
	}
}
