// Stand-in for Facebook Audience Network's banner view (ad services are not rebuilt here): a load
// succeeds at once and the banner is a plain solid bar of its size; a load fails only while a
// test has set failLoads.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

public class AdView extends View implements Ad {
	public static boolean failLoads = false;
	private final AdSize size;
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize size) {
		super(context);
		this.size = size;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Calls back at once; the real banner loads asynchronously.
	 */
	public void loadAd() {
		if (failLoads)
			listener.onError(this, new AdError("No fill"));
		else
			listener.onAdLoaded(this);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		setMeasuredDimension(getDefaultSize(0, widthSpec),
				(int) (size.heightDp * getResources().getDisplayMetrics().density));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawColor(Color.rgb(59, 89, 152));
	}
}
