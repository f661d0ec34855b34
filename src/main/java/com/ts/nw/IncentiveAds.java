/*
 * Serves rewarded videos from two networks. A Chartboost video at the "Achievements" location is
 * preferred once TiddaAdUtility reports that Chartboost init is done, and Heyzap incentivized ads
 * are the fallback. init stores the activity, starts Heyzap and routes Chartboost completion
 * through TiddaAdUtility.listnerRV to the static listner. Heyzap completion reaches listner
 * through the incentive-result callback. Only the Heyzap path sets bVideoAdComplete, so
 * isAdViewCompleted does not reflect Chartboost views.
 */
package com.ts.nw;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.ts.social.TiddaAdUtility;

public class IncentiveAds {
	/**
	 * Notified when a rewarded view finishes on either network; while null, completions are not
	 * reported.
	 */
	public static listnerCompleted listner = null;	
	static Activity theActivity = null;
	public static IncentiveAds incentive = new IncentiveAds();
	static  boolean bVideoAdComplete = false;	
	public static int VideoAdIncentive = 0;
	static private int ad = 0; 
	/**
	 * Must run before showAd, because the Heyzap display uses theActivity.
	 */
	public static void init(Activity activity,String strID)
	{
		theActivity = activity;
		incentive.initHeyzap();
		TiddaAdUtility.listnerRV = new com.ts.social.listnerCompleted() 
		{
			@Override
			public void onAdEnd() 
			{
				if (IncentiveAds.listner != null)
				{
					Log.e("CB video1", "video1 CB ad end1");
					IncentiveAds.listner.onAdEnd();
				}		
			}
		};
		// Pre-caches only if Chartboost is already initialised; otherwise isAdAvailable starts
		// caching later.
		if (TiddaAdUtility.bCBInitDone)
			Chartboost.cacheRewardedVideo("Achievements");
	}
	public static void showAd()
	{
		if (TiddaAdUtility.bCBInitDone == true && Chartboost.hasRewardedVideo("Achievements") == true)
		{
			Chartboost.showRewardedVideo("Achievements");
		}
		else
		{
		 	// Reset before a Heyzap display so that a completion from an earlier view is not
		 	// reported for this one.
		 	bVideoAdComplete = false;
		 	// Heyzap exceptions are swallowed, so showAd then shows nothing.
		 	try
		 	{
			 if (IncentivizedAd.isAvailable())
			 {
			 		IncentivizedAd.display(theActivity);
			 		Log.e("video1", "video1 heyzap");
			 }
		 	}
		 	catch(Exception e)
		 	{
		 		
		 	}
		}
	}
	public static boolean isAdViewCompleted()
	{
		return bVideoAdComplete;
	}
	/**
	 * Returns true if either network has an ad ready. A Chartboost miss starts caching so that a
	 * later call can succeed, and the check then falls back to Heyzap.
	 */
	public static boolean isAdAvailable()
	{
		boolean bRet = false;
		try
		{
		if (TiddaAdUtility.bCBInitDone == true)
		{
			bRet =  Chartboost.hasRewardedVideo("Achievements");
			if (bRet == false)
				Chartboost.cacheRewardedVideo("Achievements");
		}
		if (bRet == false)
			bRet = IncentivizedAd.isAvailable();
		}
		catch(Exception e)
		{
			
		}
		return bRet;
	}
	private void initHeyzap()
	{
		try {
			HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID",theActivity);
			// Fetches the first Heyzap ad at start; both result callbacks fetch again so the next
			// ad is ready.
			IncentivizedAd.fetch();
			HeyzapAds.setOnIncentiveResultListener(new HeyzapAds.OnIncentiveResultListener() 
				{
				    @Override
				    public void onComplete(String tag)
				    {
				    	bVideoAdComplete = true;								    	
				    	Log.e("video1", "video1 heyzap adend");
				    	if (bVideoAdComplete == true && listner != null)
				    	{
				    		Log.e("video1", "video1 heyzap adend1");
				    		listner.onAdEnd();
				    	}
				    	IncentivizedAd.fetch();
				    }
	
				    @Override
				    public void onIncomplete(String tag) {
				    	bVideoAdComplete = false;
				    	IncentivizedAd.fetch();
				    }
				});

		} catch (Exception e) {
		}
	}
}
