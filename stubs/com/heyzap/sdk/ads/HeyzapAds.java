// Stand-in for the Heyzap SDK (ad services are not rebuilt here).
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {
	static OnIncentiveResultListener resultListener;

	public interface OnIncentiveResultListener {
		void onComplete(String tag);

		void onIncomplete(String tag);
	}

	/**
	 * Starts nothing here, unlike the real Heyzap SDK.
	 */
	public static void start(String publisherId, Activity activity) {
	}

	public static void setOnIncentiveResultListener(OnIncentiveResultListener listener) {
		resultListener = listener;
	}
}
