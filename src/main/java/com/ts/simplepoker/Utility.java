package com.ts.simplepoker;

/**
 * Settings of this build.
 */
public class Utility {
	/**
	 * These fields are static and can be changed. Tests set DownloadStore and serverUrl, and must
	 * put back what they change.
	 */
	public static String gameName = "Poker";
	/** Store this build is for; 0 is the default store. */
	public static int DownloadStore = 0;
	/** Path of pokergame.sqlite, set by MyApplication.onCreate. */
	public static String dbPath = null;
	public static boolean bAdSupported = true;
	/** The maker's server, for download counts and cross-promotion. */
	public static String serverUrl = "http://127.0.0.1:8080/";
}
