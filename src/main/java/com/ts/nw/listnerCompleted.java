/*
 * Callback run when a rewarded video ad plays to its end.
 */
package com.ts.nw;

public interface listnerCompleted {
	void onAdEnd();
}
