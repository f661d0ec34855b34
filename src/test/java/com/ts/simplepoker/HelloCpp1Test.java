/*
 * Robolectric tests that start HelloCpp1 and check its start-up work from end to end: shortcut and
 * database, ad SDK setup, banner, purchase crediting, rewarded videos, download counting,
 * cross-promotion and the boot-time gift. Each test gets a MakerServer on a free local port, fed
 * from a temporary data file, and Utility.serverUrl points at it. Network work happens on threads,
 * so tests that need its results call settle to wait and drain the main looper.
 */
package com.ts.simplepoker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.chartboost.sdk.Chartboost;
import com.facebook.ads.AdView;
import com.slideme.sam.manager.inapp.InAppHelper;
import com.ts.ads.FacebookBannerAd;
import com.ts.nw.IncentiveAds;
import com.ts.nw.ScoreWrapper;
import com.ts.nw.listnerCompleted;
import com.ts.utility.usageDB;
import com.zeropark.sdk.ZeroParkSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.List;

import server.MakerServer;

@RunWith(RobolectricTestRunner.class)
public class HelloCpp1Test {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	Application app;
	MakerServer server;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		java.io.File data = folder.newFile();
		// Store 0 lists Gin Rummy, store 3 lists Hearts and store 2 lists nothing, which
		// emptyListShowsNoDialog relies on.
		Files.write(data.toPath(), List.of("0|Gin Rummy|https://example.com/gin", "3|Hearts|https://example.com/hearts"));
		// Port 0 lets the system pick a free port, which is read back through port().
		server = new MakerServer(0, data.getPath());
		Utility.serverUrl = "http://127.0.0.1:" + server.port() + "/";
	}

	@After
	public void reset() {
		server.stop();
		// Puts back the static switches that tests set, so the next test starts from the defaults.
		Utility.DownloadStore = 0;
		AdView.failLoads = false;
		InAppHelper.owned.clear();
		InAppHelper.storeDown = false;
	}

	ActivityController<HelloCpp1> start() {
		return Robolectric.buildActivity(HelloCpp1.class).setup();
	}

	/** Runs the main looper for a second at least, and until PokerR is counted serverCount times or 5 s pass. */
	void settle(int serverCount) throws InterruptedException {
		// A count with step 0 only reads it, since merging 0 adds nothing. Each pass sleeps so
		// worker threads can progress, then idles the looper to run whatever they posted.
		for (int i = 0; i < 100 && (i < 20 || server.count("PokerR", "PokerR", 0) < serverCount); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	List<Intent> shortcuts() {
		// Shortcuts go out as broadcasts, so they are read from what the app has broadcast.
		return shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())).toList();
	}

	@Test
	public void mainScreenStartMakesDatabaseAndShortcutOnce() {
		start();
		assertEquals(1, shortcuts().size());
		Intent shortcut = shortcuts().get(0);
		assertEquals("Simple Poker", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		assertEquals(HelloCpp1.class.getName(), ((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());
		assertNotNull(shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE));
		SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("pokergame.sqlite").getPath(), null, 0);
		assertEquals(1, db.rawQuery("select * from sqlite_master where name = 'needs'", null).getCount());
		db.close();
		// shortcuts() counts every broadcast since the test began, so a count still at 1 means the
		// second start sent none.
		start();
		assertEquals(1, shortcuts().size());
	}

	@Test
	public void appStartStartsZeroParkWithTheStoresTag() {
		// ZeroPark already holds the default store's tag, set when Robolectric created the
		// application; calling onCreate again with store 1 switches it.
		assertEquals("YOUR_ZEROPARK_AD_TAG", ZeroParkSdk.adTag);
		assertTrue(ZeroParkSdk.keywords.contains("poker"));
		Utility.DownloadStore = 1;
		app.onCreate();
		assertEquals("YOUR_ZEROPARK_AD_TAG_STORE1", ZeroParkSdk.adTag);
	}

	@Test
	public void purchaseIsConsumedAndCreditedOnceAndUnknownSkuIsLeft() {
		// One SKU worth 20000 coins and one unknown SKU; the unknown one must stay owned.
		InAppHelper.owned.add("com.ts.poker.20k");
		InAppHelper.owned.add("com.other.sku");
		ActivityController<HelloCpp1> game = start();
		assertEquals("20000", usageDB.getValue("coins", "0"));
		assertEquals(List.of("com.other.sku"), InAppHelper.owned);
		// Pausing and resuming must not credit the consumed SKU a second time.
		game.pause().resume();
		assertEquals("20000", usageDB.getValue("coins", "0"));
	}

	@Test
	public void storeFailureShowsDialogAndOtherActivityResultsAreNotTheHelpers() {
		InAppHelper.storeDown = true;
		start();
		assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> "inApp purchase Error".equals(shadowOf(d).getTitle())));
		// activityResult answers true only for the helper's request code.
		assertTrue(ScoreWrapper.activityResult(InAppHelper.REQUEST_CODE, 0, null));
		assertFalse(ScoreWrapper.activityResult(1, 0, null));
	}

	@Test
	public void bannerIsShownAtTheBottomOnceLoadedAndAgainOnResume() {
		ActivityController<HelloCpp1> game = start();
		assertEquals("YOUR_AD_APP_ID", Chartboost.appId);
		// Child 1 of the content view is expected to be the bottom strip that TiddaAdUtility adds.
		ViewGroup bottom = (ViewGroup) ((ViewGroup) game.get().findViewById(android.R.id.content)).getChildAt(1);
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) bottom.getLayoutParams()).gravity);
		View banner = bottom.getChildAt(0);
		assertEquals(View.VISIBLE, banner.getVisibility());
		game.pause();
		// The banner is hidden by hand while paused, so the check after resume shows it was made
		// visible again.
		banner.setVisibility(View.INVISIBLE);
		game.resume();
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void bannerFailedLoadClearsAvailabilityAndStoppedBannerLoadsNothing() {
		// Built by hand with the application context, outside any activity.
		FacebookBannerAd ad = new FacebookBannerAd();
		ad.context = app;
		ad.parentView = new FrameLayout(app);
		ad.initAd();
		View banner = ad.parentView.getChildAt(0);
		assertTrue(ad.adAvailable);
		assertTrue(ad.isAdEnabled());
		// The error path clears adAvailable without hiding the view that is already shown.
		AdView.failLoads = true;
		ad.refreshAd();
		assertFalse(ad.adAvailable);
		assertEquals(View.VISIBLE, banner.getVisibility());
		AdView.failLoads = false;
		ad.stopAd();
		assertFalse(ad.isAdEnabled());
		// After stopAd, a refresh must not bring back the banner that hide made invisible.
		ad.hide();
		ad.refreshAd();
		assertEquals(View.INVISIBLE, banner.getVisibility());
	}

	@Test
	public void store3StartsChartboostWithItsOwnIdAndSignature() {
		Utility.DownloadStore = 3;
		start();
		assertEquals("YOUR_AD_APP_ID_STORE3", Chartboost.appId);
		assertEquals("YOUR_AD_APP_SIGNATURE_STORE3", Chartboost.appSignature);
	}

	@Test
	public void rewardedVideoPlaysChartboostThenHeyzapToTheListener() {
		start();
		// A one-element array lets the anonymous listener count its calls from inside.
		final int[] ended = { 0 };
		IncentiveAds.listner = new listnerCompleted() {
			@Override
			public void onAdEnd() {
				ended[0]++;
			}
		};
		assertTrue(IncentiveAds.isAdAvailable());
		// The first show plays Chartboost's cached video, which removes it; the second falls back
		// to Heyzap.
		IncentiveAds.showAd();
		assertEquals(1, ended[0]);
		assertFalse(Chartboost.hasRewardedVideo("Achievements"));
		IncentiveAds.showAd();
		assertEquals(2, ended[0]);
		assertTrue(IncentiveAds.isAdViewCompleted());
	}

	@Test
	public void downloadIsCountedOnceAndRunsOnEveryStart() throws Exception {
		start();
		// settle(1) waits for the PokerR count, and the loop after it waits for the "download"
		// flag that a type 1 count sets. Poker is then counted only once, while PokerR is counted
		// on every start.
		settle(1);
		for (int i = 0; i < 100 && usageDB.getValue("download", "false").equals("false"); i++)
			Thread.sleep(50);
		start();
		settle(2);
		assertEquals(1, server.count("Poker", "Poker", 0));
		assertEquals(2, server.count("PokerR", "PokerR", 0));
	}

	@Test
	public void crossPromotionOffersAGameOfTheStoreAndOpensItsLink() throws Exception {
		start();
		settle(1);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Store 0 lists only Gin Rummy, so the random pick has one choice.
		assertEquals("Gin Rummy", shadowOf(dialog).getMessage());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Dialog button clicks reach onClick through a Handler message, so the looper is idled
		// before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://example.com/gin", view.getDataString());
	}

	@Test
	public void emptyListShowsNoDialog() throws Exception {
		// Store 2 has no lines in the data file, so the server answers with an empty list.
		Utility.DownloadStore = 2;
		start();
		settle(1);
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	public void serverDownStillStartsAndCountsNothing() throws Exception {
		// With the server stopped before start, every request fails with an IOException, which
		// must neither crash the game nor show anything.
		server.stop();
		ActivityController<HelloCpp1> game = start();
		settle(1);
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		assertEquals("false", usageDB.getValue("download", "false"));
		assertEquals(View.VISIBLE, game.get().getWindow().getDecorView().getVisibility());
	}

	@Test
	public void bootSchedulesTheGiftThatOpensTheGame() throws Exception {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// Three days is 259,200,000 ms; the 60,000 ms tolerance covers the time passed since the
		// boot broadcast.
		assertEquals(3 * 24 * 3600000L, alarm.getTriggerAtMs() - System.currentTimeMillis(), 60000);
		// Sending the alarm's operation delivers it to ScoreWrapper.onReceive, which posts the
		// notification.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(1, posted.size());
		Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
		assertEquals(HelloCpp1.class.getName(), open.getComponent().getClassName());
	}

	@Test
	public void bootWithGiftNotificationOffSchedulesNothing() {
		// usageDB needs dbPath before any call; here it is set from Utility.dbPath.
		usageDB.dbPath = Utility.dbPath;
		usageDB.updateValue("giftnotification", "0");
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
	}
}
