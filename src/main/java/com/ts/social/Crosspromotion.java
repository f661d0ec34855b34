/*
 * Fetches this store's list of the maker's other games from the server on a background thread and
 * picks one at random. Back on the UI thread, it offers that game in a dialog whose positive
 * button opens its link. A failed or empty fetch shows nothing.
 */
package com.ts.social;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ts.simplepoker.Utility;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Offers one of the maker's other games for this store.
 */
public class Crosspromotion {
	public static void getCrossAds(final Activity activity) {
		new Thread() {
			@Override
			public void run() {
				List<String> crossGames = new ArrayList<String>();
				try {
					// The store number comes from games.DownloadStore, and each line read is one
					// "name|link" entry.
					BufferedReader in = new BufferedReader(new InputStreamReader(
							new URL(Utility.serverUrl + "cross?store=" + games.DownloadStore).openStream(), "UTF-8"));
					for (String line; (line = in.readLine()) != null;)
						crossGames.add(line);
					in.close();
				} catch (IOException e) {
					Log.w("Crosspromotion", "no cross-promotion: " + e);
				}
				if (crossGames.isEmpty())
					return;
				final String[] game = crossGames.get(new Random().nextInt(crossGames.size())).split("\\|", 2);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						new AlertDialog.Builder(activity).setTitle("More games").setMessage(game[0])
								.setPositiveButton("Get it", new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(game[1])));
									}
								}).setNegativeButton("Close", null).show();
					}
				});
			}
		}.start();
	}
}
