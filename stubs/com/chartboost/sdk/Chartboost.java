// Stand-in for the Chartboost SDK (ad services are not rebuilt here): it is ready as soon as it
// starts, keeps the id and signature it started with, caches a rewarded video at once and plays it
// to its end when shown.
package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {
	public static String appId, appSignature;
	private static ChartboostDelegate delegate;
	private static final Set<String> cached = new HashSet<String>();

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		delegate = chartboostDelegate;
	}

	public static void startWithAppId(Activity activity, String id, String signature) {
		appId = id;
		appSignature = signature;
		// Reports ready at once; the real SDK initializes asynchronously.
		delegate.didInitialize();
	}

	public static void cacheRewardedVideo(String location) {
		cached.add(location);
	}

	public static boolean hasRewardedVideo(String location) {
		return cached.contains(location);
	}

	public static void showRewardedVideo(String location) {
		if (cached.remove(location))
			delegate.didCompleteRewardedVideo(location, 0);
	}
}
