/*
 * Runs the whole app once under Robolectric against a MakerServer fed from stubs/games.txt, then
 * prints what start-up did. The output covers the application class and ZeroPark tag, whether the
 * banner shows, the shortcut and download flags with both server counts, the cross-promotion
 * offer, and how many hours after a boot broadcast the gift alarm is due. It asserts nothing; the
 * output is for reading.
 */
package com.ts.simplepoker;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ts.utility.usageDB;
import com.zeropark.sdk.ZeroParkSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.MakerServer;

/** Starts the app under Robolectric, its host here: mvn -q test -Dtest=StartApp */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		MakerServer server = new MakerServer(0, "stubs/games.txt");
		Utility.serverUrl = "http://127.0.0.1:" + server.port() + "/";
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("application " + app.getClass().getName() + ", ZeroPark tag " + ZeroParkSdk.adTag);
		HelloCpp1 game = Robolectric.buildActivity(HelloCpp1.class).setup().get();
		// Twenty passes of 50 ms give the download and cross-promotion threads about a second to
		// post their results.
		for (int i = 0; i < 20; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Child 1 of the content view is the bottom ad strip, and its first child is the banner.
		View banner = ((ViewGroup) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1)).getChildAt(0);
		System.out.println("HelloCpp1 started; banner "
				+ (banner.getVisibility() == View.VISIBLE ? "shown" : "hidden") + " at the bottom");
		System.out.println("shortcut sent: " + usageDB.getValue("shortcut", "false") + "; download counted: "
				+ usageDB.getValue("download", "false") + " (Poker " + server.count("Poker", "Poker", 0)
				+ ", PokerR " + server.count("PokerR", "PokerR", 0) + ")");
		AlertDialog cross = ShadowAlertDialog.getLatestAlertDialog();
		System.out.println("cross-promotion offers: " + (cross == null ? "nothing" : shadowOf(cross).getMessage()));
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		long due = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm()
				.getTriggerAtMs() - System.currentTimeMillis();
		// Dividing by 3,600,000 turns milliseconds into hours; 72 is the three days the tests
		// expect.
		System.out.println("after boot, gift notification due in " + Math.round(due / 3600000.0) + " hours");
		server.stop();
	}
}
