// Stand-in for the ZeroPark ad SDK (ad services are not rebuilt here): it keeps the tag and the
// keywords it was given.
package com.zeropark.sdk;

import android.content.Context;

public class ZeroParkSdk {
	public static String adTag, keywords;

	public static void start(Context context, String tag, int timeoutMillis, boolean testMode) {
		adTag = tag;
	}

	public static void useCustomKeywords(String words) {
		keywords = words;
	}

	public static void disableFallbackUrl() {
	}
}
