package com.evvolor.android.security;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.evvolor.android.AuthNetActivityBase;

public class LoginBaseActivity extends AuthNetActivityBase {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// launch the task
		new ExecuteTransactionTask().execute();
	}

	/**
	 * Background worker used to retrieve valid merchant credentials in the background and send the result back to the context
	 * of the caller.
	 */
	protected class ExecuteTransactionTask extends AsyncTask<Object, Void, Void> {
		
		@Override
		protected Void doInBackground(Object... params) {
			try {
				// Always forces a credential refresh instead of reusing existing ones.
				getMerchant(true);
			} catch (MerchantCredentialsException e) {
				Log.d(this.getClass().getName(), "executeTransaction " + e.getExceptionReason());
				// Merchant credentials were not able to be created
			} catch (Exception e) {
				Log.e(this.getClass().getName(), "executeTransaction failed.", e);
			}
			return null;
		}

		/**
		 * No processing dialog is shown by this activity, so none is dismissed.
		 */
		@Override
		protected void onPostExecute(Void arg) {
			setResultIntent();
			finish();
		}		
	}
	
	/**
	 * The outcome depends only on whether a merchant was obtained. No intent data is returned.
	 */
	@Override
	protected void setResultIntent() {
		super.setResultIntent();
		
		// if the merchant object is not null then we were able to retrieve a valid merchant
		if (merchant != null) {
			// mission accomplished
			setResult(RESULT_OK);			
		} else {
			// otherwise set result code as canceled
			setResult(RESULT_CANCELED);
		}
	}
}
