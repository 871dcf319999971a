package com.evvolor.android.reporting;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.evvolor.NetAuthorize;
import com.evvolor.android.AuthNetActivityBase;
import com.evvolor.android.security.MerchantCredentialsException;

import net.authorize.data.reporting.ReportingDetails;
import net.authorize.reporting.Transaction;
import net.authorize.reporting.TransactionType;

public abstract class ReportingActivityBase extends AuthNetActivityBase {

	/** intent extra key for reporting details parameter: "authnet_reporting_details" */
	public static final String EXTRA_REPORTING_DETAILS = "authnet_reporting_details";

	// value from the reportingDetails field
	protected ReportingDetails reportingDetails;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The extras bundle must exist. An absent key leaves reportingDetails null, which is still
		// copied onto the transaction.
		if (getIntent().getExtras().containsKey(EXTRA_REPORTING_DETAILS)) {
			reportingDetails = (ReportingDetails)getIntent().getExtras().get(EXTRA_REPORTING_DETAILS);
		}
		
		showProcessingDialog();
		// A fresh task is created on each onCreate, since an AsyncTask can execute only once.
		new ExecuteTransactionTask().execute();
	}
	
	protected Transaction setTransactionData(Transaction transaction) {
		if (transaction != null) {
			transaction.setReportingDetails(reportingDetails);
		}
		
		return transaction;
	}
	
	protected Transaction createTransaction() throws MerchantCredentialsException {
		// transactionType must be a reporting TransactionType, or this cast throws.
		Transaction transaction = merchant.createReportingTransaction((TransactionType) transactionType);
		transaction = setTransactionData(transaction);
		return transaction;
	}

	/**
	 * Background worker used to post a request to the Gateway in the background and send the result back to the context
	 * of the caller.
	 */
	protected class ExecuteTransactionTask extends AsyncTask<Object, Void, Void> {

		/**
		 * Get SDK Merchant object with Merchant credentials.
		 * Create and execute transaction using transactionType
		 */
		@Override
		protected Void doInBackground(Object... params) {
			// the transaction is attempted at most twice
			int numberOfRetries = 1;
			boolean forceRefresh = false;
			
			do {
				try {
					// create and retrieve an SDK Merchant object with valid Merchant credentials
					getMerchant(forceRefresh);
					
					// create the tranaction instance
					Transaction transaction = createTransaction();				

					// make the call to the Gateway with the Transaction object
					result = merchant.postTransaction(transaction);
					
					// if our merchant credentials are bad, then we need to refresh the merchant credentials
					forceRefresh = result.isResponseAuthenticationError();
					
					// reduce the breaker if we have to refresh the merchant credentials or if the error is retryable.
					if (forceRefresh || result.isResponseErrorRetryable()) {
						// Starting at 1, a retryable failure lets one more pass run. A second one
						// ends the loop, keeping that result.
						numberOfRetries--;
					} else {
						// break out of the loop... we have a valid response
						break;
					}
					
				} catch (MerchantCredentialsException e) {
					// No retry here. A result that is still null is reported as RESULT_CANCELED.
					Log.d(this.getClass().getName(), "executeTransaction " + e.getExceptionReason());
					// Merchant credentials were not able to be created
					break;
				} catch (Exception e) {
					Log.e(this.getClass().getName(), "executeTransaction failed.", e);
					break;
				}
			} while (numberOfRetries >= 0);
			return null;
		}

		@Override
		protected void onPostExecute(Void arg) {
			setResultIntent();
			dismissProcessingDialog();
			finish();
		}		
	}
	
	@Override
	protected void setResultIntent() {
		super.setResultIntent();
		
		Intent resultIntent = new Intent();
		
		resultIntent.putExtra("authnet_transaction_type", transactionType);
		
		if (result != null) {
			// This local variable shadows the field and is only the reporting-typed view of it.
			net.authorize.reporting.Result result = (net.authorize.reporting.Result)this.result;
			// The raw XML response is cleared before the Result is put into the intent.
			result.clearXmlResponse();
			// attach payment Result object to the intent
			resultIntent.putExtra("authnet_transaction_result", result);
			// set result code according to the response status
			setResult(this.result.isOk() ? RESULT_OK : NetAuthorize.RESULT_FAILURE, resultIntent);
		} else {
			// set result code as canceled
			setResult(RESULT_CANCELED, resultIntent);
		}
	}
}
