/*
 * Callback TiddaAdUtility runs when a Chartboost rewarded video completes.
 */
package com.ts.social;

public interface listnerCompleted {
	void onAdEnd();
}
