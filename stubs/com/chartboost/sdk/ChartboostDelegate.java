// Stand-in for the Chartboost SDK's delegate (ad services are not rebuilt here).
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
	public void didInitialize() {
	}

	public void didCompleteRewardedVideo(String location, int reward) {
	}
}
