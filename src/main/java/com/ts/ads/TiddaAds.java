package com.ts.ads;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the ad views: each is placed in parentView and started with initAd.
 */
public abstract class TiddaAds {
	/**
	 * Every ad made is added here and none is ever removed, so HideAllView also reaches ads that
	 * are no longer shown.
	 */
	private static final List<TiddaAds> allAds = new ArrayList<TiddaAds>();
	public Context context;
	public ViewGroup parentView;
	public boolean adAvailable = false;

	public TiddaAds() {
		allAds.add(this);
	}

	/** Hides every ad view made so far. */
	public void HideAllView() {
		for (TiddaAds ad : allAds)
			ad.hide();
	}

	public abstract boolean isAdEnabled();

	public abstract void refreshAd();

	public abstract void showAd();

	public abstract void stopAd();

	public abstract void resumeAd();

	public abstract void hide();

	public abstract void initAd();
}
