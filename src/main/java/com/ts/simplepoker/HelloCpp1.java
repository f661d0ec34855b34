/*
 * Main cocos2d-x activity, backed by the native "hellocpp" library. onCreate makes sure the
 * database exists, copies the store and database settings into games and usageDB, and initialises
 * ScoreWrapper. It adds a home-screen shortcut once and, when ads are supported, reports download
 * counts and starts ads and cross-promotion. Pause and resume stop and start banner ads, and
 * ScoreWrapper sees activity results first. SlideMe in-app callbacks are forwarded to
 * ScoreWrapper.selfObj, and errors are shown in a dialog.
 */
package com.ts.simplepoker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.slideme.sam.manager.inapp.InAppHelper;
import com.slideme.sam.manager.inapp.ListResult;
import com.slideme.sam.manager.inapp.PurchasesListResult;
import com.ts.nw.ScoreWrapper;
import com.ts.social.Crosspromotion;
import com.ts.social.TiddaAdUtility;
import com.ts.social.games;
import com.ts.utility.usageDB;

import org.cocos2dx.lib.Cocos2dxActivity;

public class HelloCpp1 extends Cocos2dxActivity implements InAppHelper.InAppHelperCallback { 

	static {
        // Loaded when the class initialises, before any native cocos2d-x code runs.
        System.loadLibrary("hellocpp");
    }
    
	/**
	 * Static, so one ad utility is shared across activity instances.
	 */
	public static TiddaAdUtility adUtility = new TiddaAdUtility();
	FrameLayout adLayout1 = null;

	void initAds()
	{
		String strAppid = "YOUR_AD_APP_ID";
		String strAppSig = "YOUR_AD_APP_SIGNATURE";
		// Store 3 switches to its own id and signature. onCreate copies games.DownloadStore from
		// Utility before initAds runs.
		if (games.DownloadStore == 3){
			strAppid = "YOUR_AD_APP_ID_STORE3";
			strAppSig = "YOUR_AD_APP_SIGNATURE_STORE3";
		}
		
	adUtility.InitFSAd5(Utility.gameName,this, strAppid, strAppSig, 0, "");
	}
	void  initializeAds(FrameLayout ly){
	}
	void initAdLayout(){
    	adLayout1 = new FrameLayout(this);
    	adLayout1.setVisibility(View.INVISIBLE);
    	
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int Height = 83;

        // center a 320px wide banner horizontally
        int leftMargin = (metrics.widthPixels - 320)/2 ; 	        
        // 1. Create the main Linear Layout container that contains the banner ad
        adLayout = new LinearLayout(this);
        LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(
        		                     LinearLayout.LayoutParams.FILL_PARENT,
        		                     Height, 
        		                     Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // set position for the LinearLayout container
        adLayout.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        adLayout.setLayoutParams(rlParams);
        rlParams.leftMargin = leftMargin;       
        adLayout.setOrientation(LinearLayout.VERTICAL);   
        adLayout.layout(leftMargin, 0, 0, 0);
        
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, Height, Gravity.CENTER_HORIZONTAL);
        adLayout1.setLayoutParams(params2);
        // The inner frame is nested in the outer container, centred horizontally at the same fixed
        // 83-pixel height.
        adLayout.addView(adLayout1,params2);
	}
	
    @Override
    public void onDestroy() {
        super.onDestroy();
        ScoreWrapper.destroy();          
    }
    @Override
    public void onPause() {
        super.onPause();
        // Banner ads are stopped while the activity is not in the foreground.
        TiddaAdUtility.startStopBannerAds(false);     
    }
    @Override
    protected void onResume(){
    	super.onResume();
        TiddaAdUtility.startStopBannerAds(true);     
        ScoreWrapper.resume();        
    }
    @Override
    protected void onStop(){
    	super.onStop();
    }
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	DBHelper dbHelper = new DBHelper(this);
    	// Opening it for writing forces DBHelper.onCreate on the first run. The helper is then
    	// closed, because later access goes through usageDB by file path.
    	dbHelper.getWritableDatabase();
    	dbHelper.close();
    	// These must be set before ScoreWrapper.init and any usageDB call below.
    	games.DownloadStore = Utility.DownloadStore;
    	usageDB.dbPath = Utility.dbPath;
        
    	ScoreWrapper.theActivity = this;
        ScoreWrapper.init(this);
        // ScoreWrapper.layout is assigned only if initAdLayout has already created adLayout1 by
        // this point.
        if (adLayout1 != null)
        	ScoreWrapper.layout = adLayout1;
            
        String strFirstTime = usageDB.getValue("shortcut", "false");
        // The key is missing on the first launch, so the default "false" triggers the shortcut.
        // Storing "true" afterwards keeps it from being added again.
        if (strFirstTime.compareToIgnoreCase("false")==0){
        	ShortcutIcon();   
        	usageDB.updateValue("shortcut", "true");
        }
        if (Utility.bAdSupported == true)
        {
	        String s = usageDB.getValue("download", "false");
	        // "Poker" is counted only while the stored download flag is still "false" (its
	        // default), while "PokerR" is counted on every launch.
	        if (s.compareToIgnoreCase("false")==0){
	        	ScoreWrapper.updateDownloadCount("Poker","Poker",1);
	        }	             
	        ScoreWrapper.updateDownloadCount("PokerR","PokerR",2);
	        initAds();
        	Crosspromotion.getCrossAds(this);
        }
        
	}
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
            final Intent data) {
    	// ScoreWrapper returns true when it has handled the result; only unhandled results reach
    	// the superclass.
    	if (ScoreWrapper.activityResult(requestCode, resultCode, data) == false)
    	{
        super.onActivityResult(requestCode, resultCode, data);
    	}
    }
    private void ShortcutIcon() {
        Intent shortcutIntent = new Intent(getApplicationContext(),HelloCpp1.class);
        // NEW_TASK with CLEAR_TOP makes a tap on the shortcut bring back an existing instance at
        // the top of its task instead of stacking a new one.
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
   
        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
        		Intent.ShortcutIconResource.fromContext(
                        getApplicationContext(), 
                        R.drawable.icon));
   
        // The launcher's install-shortcut action; the broadcast carries the target intent, label
        // and icon built above.
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(addIntent);
    }


	@Override
	public void onIapReady() {
	}
	@Override
	public void onListLoaded(ListResult result) {
	}
	@Override
	public void onPurchaseConsumed(int result) {
		ScoreWrapper.selfObj.onPurchaseConsumedSlideMe(result);		
	}
	@Override
	public void onPurchasesLoaded(PurchasesListResult purchaseResult)
	{
		ScoreWrapper.selfObj.onPurchasesLoadedSlideMe(purchaseResult);
	}
	@Override
	public void onIapError(final InAppHelper.IapError error) {
	        // Only informs the user; the OK button just dismisses the dialog and nothing is
	        // retried.
	        new AlertDialog.Builder(this)
	                .setTitle("inApp purchase Error")
	                .setMessage(
	                        "Error in processing inApp purchases, please check your network connection and try after some time")
	                .setNegativeButton("OK", new DialogInterface.OnClickListener() {
	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                    }
	                }).show();
		
	}	
	
	
}
