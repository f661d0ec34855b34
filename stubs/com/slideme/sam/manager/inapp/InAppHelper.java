// Stand-in for SlideMe's in-app billing (billing is not rebuilt here): the player owns nothing
// unless a test puts a SKU into owned, and the store fails only while a test sets storeDown.
package com.slideme.sam.manager.inapp;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class InAppHelper {
	public static final int RESULT_OK = 0;
	public static final int REQUEST_CODE = 7001;
	public static final List<String> owned = new ArrayList<String>();
	public static boolean storeDown = false;
	private final InAppHelperCallback callback;

	public enum IapError {
		SERVICE_UNAVAILABLE
	}

	public interface InAppHelperCallback {
		void onIapReady();

		void onListLoaded(ListResult result);

		void onPurchaseConsumed(int result);

		void onPurchasesLoaded(PurchasesListResult result);

		void onIapError(IapError error);
	}

	public InAppHelper(Activity activity, InAppHelperCallback callback) {
		this.callback = callback;
	}

	public void requestPurchases() {
		if (storeDown)
			callback.onIapError(IapError.SERVICE_UNAVAILABLE);
		else
			callback.onPurchasesLoaded(new PurchasesListResult(new ArrayList<String>(owned)));
	}

	public void consumePurchase(String sku) {
		callback.onPurchaseConsumed(owned.remove(sku) ? RESULT_OK : 1);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return requestCode == REQUEST_CODE;
	}

	public void dispose() {
	}
}
