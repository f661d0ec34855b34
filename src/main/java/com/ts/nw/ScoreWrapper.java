/*
 * Ties the game to SlideMe billing, the maker's download counter and a delayed gift notification.
 * init must run first, since resume, destroy and activityResult all use the helper it makes with
 * the activity as callback. onPurchasesLoadedSlideMe consumes each owned SKU that MySKU knows, and
 * onPurchaseConsumedSlideMe credits its coins in usageDB; the alarm from scheduledNotification
 * comes back to onReceive.
 */
package com.ts.nw;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.FrameLayout;

import com.slideme.sam.manager.inapp.InAppHelper;
import com.slideme.sam.manager.inapp.PurchasesListResult;
import com.ts.simplepoker.HelloCpp1;
import com.ts.simplepoker.MySKU;
import com.ts.simplepoker.R;
import com.ts.simplepoker.Utility;
import com.ts.utility.usageDB;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Purchases through SlideMe, download counts and the gift notification, which it posts when its
 * alarm arrives.
 */
public class ScoreWrapper extends BroadcastReceiver {
	public static Activity theActivity = null;
	public static FrameLayout layout = null;
	public static ScoreWrapper selfObj = null;
	static InAppHelper helper = null;
	/** The SKU whose purchase is being consumed. */
	MySKU consuming = null;

	public static void init(Activity activity) {
		selfObj = new ScoreWrapper();
		MySKU.initSKU();
		// The activity must implement InAppHelperCallback, or this cast throws.
		helper = new InAppHelper(activity, (InAppHelper.InAppHelperCallback) activity);
		IncentiveAds.init(activity, "");
	}

	public static void resume() {
		helper.requestPurchases();
	}

	public static void destroy() {
		helper.dispose();
	}

	public static boolean activityResult(int requestCode, int resultCode, Intent data) {
		return helper.handleActivityResult(requestCode, resultCode, data);
	}

	public void onPurchasesLoadedSlideMe(PurchasesListResult result) {
		for (String sku : result.skus) {
			// Set before each consume so that the consumed callback knows which SKU to credit;
			// SKUs MySKU doesn't know stay owned.
			consuming = MySKU.fromSku(sku, "");
			if (consuming != null)
				helper.consumePurchase(sku);
		}
	}

	public void onPurchaseConsumedSlideMe(int result) {
		if (result == InAppHelper.RESULT_OK && consuming != null) {
			// Coins are kept as a decimal string: "0" plus a 20000-coin SKU stores "20000".
			int coins = Integer.parseInt(usageDB.getValue("coins", "0"));
			usageDB.updateValue("coins", String.valueOf(coins + consuming.getQuantity()));
		}
		// Cleared on every result, so a repeated or failed callback credits nothing.
		consuming = null;
	}

	/** Counts a download of game under key on the maker's server; type 1 is counted once. */
	public static void updateDownloadCount(final String game, final String key, final int type) {
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL(
							Utility.serverUrl + "count?game=" + game + "&key=" + key).openConnection();
					// getResponseCode sends the request. Only a type 1 count answered with 200
					// sets "download"; an IOException is just logged.
					if (c.getResponseCode() == HttpURLConnection.HTTP_OK && type == 1)
						usageDB.updateValue("download", "true");
					c.disconnect();
				} catch (IOException e) {
					Log.w("ScoreWrapper", "download not counted: " + e);
				}
			}
		}.start();
	}

	/** Posts the gift notification after the given days and hours. */
	public static void scheduledNotification(int days, int hours, Context context) {
		// The same request code and Intent give the same PendingIntent, so a new call replaces the
		// pending alarm. 3 days and 0 hours is 72 h, or 259,200,000 ms, and 24L keeps that sum in
		// long.
		PendingIntent gift = PendingIntent.getBroadcast(context, 0, new Intent(context, ScoreWrapper.class), 0);
		((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP,
				System.currentTimeMillis() + (days * 24L + hours) * AlarmManager.INTERVAL_HOUR, gift);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// NEW_TASK is needed to open an activity from a receiver; notify id 1 makes each gift
		// replace the last one.
		Intent open = new Intent(context, HelloCpp1.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Notification notification = new Notification.Builder(context).setSmallIcon(R.drawable.icon)
				.setContentTitle(context.getString(R.string.app_name))
				.setContentText("Your free gift is waiting: come and play!")
				.setContentIntent(PendingIntent.getActivity(context, 0, open, 0)).setAutoCancel(true).build();
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1, notification);
	}
}
