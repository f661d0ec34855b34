// Stand-in for the Heyzap SDK's rewarded video (ad services are not rebuilt here): a fetch loads
// a video at once, and a displayed video plays to its end.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class IncentivizedAd {
	private static boolean fetched = false;

	public static void fetch() {
		fetched = true;
	}

	public static boolean isAvailable() {
		return fetched;
	}

	public static void display(Activity activity) {
		if (fetched) {
			fetched = false;
			HeyzapAds.resultListener.onComplete("default");
		}
	}
}
