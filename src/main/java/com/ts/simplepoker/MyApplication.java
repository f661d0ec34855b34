/*
 * Runs at process start, before any activity or receiver. It preloads AsyncTask, publishes the
 * database path in Utility.dbPath for usageDB users, and starts the ZeroPark SDK with a key chosen
 * by download store plus a set of custom keywords.
 */
package com.ts.simplepoker;

import android.app.Application;

import com.zeropark.sdk.ZeroParkSdk;

public class MyApplication extends Application {

    @Override
    public void onCreate() {

    	 try {
             // Loading AsyncTask here binds its static handler to the main thread's looper; any
             // failure is ignored.
             Class.forName("android.os.AsyncTask");
         } catch (Throwable ignore) {
         		// ignored
         }
     
        super.onCreate();
        // Uses DBHelper's file name so that usageDB reads the same database file the activity
        // creates.
        Utility.dbPath = getDatabasePath(DBHelper.DATABASE_NAME).getPath();

        String strAppKey = "YOUR_ZEROPARK_AD_TAG";
        if (Utility.DownloadStore == 1)
        	strAppKey =  "YOUR_ZEROPARK_AD_TAG_STORE1";

        // Initialize the ZeroPark SDK
        ZeroParkSdk.start(this, strAppKey, 2000, false);

        ZeroParkSdk.useCustomKeywords("solitaire, card, casino, slot, bingo, roulette, slot machine, scratch card,"
       + "vegas bingo, poker, bet");

        ZeroParkSdk.disableFallbackUrl();


    }
}
