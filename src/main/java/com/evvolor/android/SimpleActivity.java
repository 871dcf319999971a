/*
 * Each launch gets a new request code that maps to its callback. onActivityResult removes that
 * mapping and calls succeeded, canceled or failed according to the result code. It passes along
 * the type and Result extras that AuthNetActivityBase.setResultIntent writes.
 */
package com.evvolor.android;

import android.content.Intent;

import com.facebook.react.ReactActivity;

import java.util.Hashtable;

import net.authorize.xml.Result;

/**
 * Starts Authorize.Net activities for a result and hands each result to the callback it was
 * launched with.
 */
public class SimpleActivity extends ReactActivity {

	public interface ResultCallback {
		void resultTransactionCanceled(Enum<?> resultType);

		void resultTransactionFailed(Enum<?> resultType, Result result);

		void resultTransactionSucceeded(Enum<?> resultType, Result result);
	}

	private final Hashtable<Integer, ResultCallback> callbackMap = new Hashtable<Integer, ResultCallback>();
	private int lastRequestCode = 0;

	public void launchSubActivity(Intent intent, ResultCallback callback) {
		// Codes start at 1 and increase, so every pending launch has its own key.
		int requestCode = ++lastRequestCode;
		callbackMap.put(requestCode, callback);
		startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Removing the entry means each callback fires at most once; codes not made by
		// launchSubActivity return here without a call.
		ResultCallback callback = callbackMap.remove(requestCode);
		if (callback == null) {
			return;
		}
		Enum<?> resultType = null;
		Result result = null;
		// With no data intent, for example when the sub-activity set no result, type and result
		// stay null.
		if (data != null) {
			resultType = (Enum<?>) data.getSerializableExtra("authnet_transaction_type");
			result = (Result) data.getSerializableExtra("authnet_transaction_result");
		}
		if (resultCode == RESULT_OK) {
			callback.resultTransactionSucceeded(resultType, result);
		} else if (resultCode == RESULT_CANCELED) {
			callback.resultTransactionCanceled(resultType);
		} else {
			callback.resultTransactionFailed(resultType, result);
		}
	}
}
