/*
 * When the broadcast arrives, reads the "giftnotification" setting (default "1") and, only if it
 * is 1, has ScoreWrapper schedule a notification.
 */
package com.ts.simplepoker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ts.nw.ScoreWrapper;
import com.ts.utility.usageDB;

public class BootReceiver extends BroadcastReceiver {

	    @Override
	    public void onReceive(Context context, Intent intent) {

	    	// usageDB needs its path before getValue. Utility.dbPath is filled in
	    	// MyApplication.onCreate, which Android runs before a receiver's onReceive.
	    	usageDB.dbPath = Utility.dbPath;
    		String strGiftNotification = usageDB.getValue("giftnotification", "1");
    		// A stored value that is not an integer makes parseInt throw NumberFormatException.
    		int i = Integer.parseInt(strGiftNotification);
    		if (i==1)
    			ScoreWrapper.scheduledNotification(3,0,context);
	    }
}
