/*
 * Holds the store number that Crosspromotion sends to the server.
 */
package com.ts.social;

public class games {
	public static int DownloadStore = 0;
}
