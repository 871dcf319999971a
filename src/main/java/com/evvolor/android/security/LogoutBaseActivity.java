package com.evvolor.android.security;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.evvolor.NetAuthorize;
import com.evvolor.android.AuthNetActivityBase;

import net.authorize.mobile.Transaction;
import net.authorize.mobile.TransactionType;
import net.authorize.xml.MessageType;

public class LogoutBaseActivity extends AuthNetActivityBase {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		showProcessingDialog("Logging out...");
		new ExecuteTransactionTask().execute();
	}

	/**
	 * Background worker used to post a request to the Gateway in the background and send the result back to the context
	 * of the caller.
	 */
	protected class ExecuteTransactionTask extends AsyncTask<Object, Void, Void> {
		
		/**
		 * Post a logout transaction using an SDK Merchant object.
		 */
		@Override
		protected Void doInBackground(Object... params) {
			try {
				// If no merchant or environment is available afterwards, nothing is posted and
				// result stays null.
				getMerchantForLogout();
				
				if ((merchant != null) && (merchant.getEnvironment() != null)) {
					Transaction transaction = merchant.createMobileTransaction(TransactionType.LOGOUT);
					result = merchant.postTransaction(transaction);
				}
			} catch (MerchantCredentialsException e) {
				Log.d(this.getClass().getName(), "executeTransaction " + e.getExceptionReason());
				// Merchant credentials were not able to be created
			} catch (Exception e) {
				Log.e(this.getClass().getName(), "executeTransaction failed.", e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void arg) {
			dismissProcessingDialog();
			setResultIntent();
			finish();
		}		
	}
	
	@Override
	protected void setResultIntent() {
		super.setResultIntent();
		
		Intent resultIntent = new Intent();
		
		resultIntent.putExtra("authnet_transaction_type", transactionType);
		// The result is attached even when it is null.
		resultIntent.putExtra("authnet_transaction_result", result);

		// if result is not null and holds a single message
		if ((result != null) && (result.isOk()) && (result.getMessages().size() == 1)) {
			MessageType messageType = result.getMessages().get(0);
			if (!MessageType.I00001.equals(messageType)) {
				setResult(NetAuthorize.RESULT_FAILURE, resultIntent);
			} else {
				setResult(RESULT_OK, resultIntent);
			}
		} else if (merchant == null) {
			// if the merchant object is null, successful logout
			setResult(RESULT_OK);
		} else {
			// otherwise set result code as canceled
			setResult(RESULT_CANCELED);
		}
	}
}
