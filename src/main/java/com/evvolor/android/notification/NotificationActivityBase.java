package com.evvolor.android.notification;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.evvolor.NetAuthorize;
import com.evvolor.android.AuthNetActivityBase;
import com.evvolor.android.security.MerchantCredentialsException;

import net.authorize.data.EmailReceipt;
import net.authorize.notification.Transaction;
import net.authorize.notification.TransactionType;

public abstract class NotificationActivityBase extends AuthNetActivityBase {
	
	/** intent extra key for refId: "authnet_ref_id" */
	public static final String EXTRA_REF_ID = "authnet_ref_id";
	
	/** intent extra key for emailReceipt: "authnet_email_receipt" */
	public static final String EXTRA_EMAIL_RECEIPT = "authnet_email_receipt";

	/** intent extra key for transactionId: "authnet_transaction_id" */
	public static final String EXTRA_TRANSACTION_ID = "authnet_transaction_id";

	/** intent extra key for customerEmailAddress: "authnet_customer_email_address" */
	public static final String EXTRA_CUSTOMER_EMAIL_ADDRESS = "authnet_customer_email_address";

	// value from the refId field
	protected String refId;
	
	// value from the emailReceipt field
	protected EmailReceipt emailReceipt;
	
	// value from the transactionId field
	protected String transactionId;
	
	// value from the customerEmailAddress field
	protected String customerEmailAddress;

	/** background worker task for executing the transaction */
	protected ExecuteTransactionTask executeTransactionTask = null;
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The launching intent must carry an extras bundle. Each key is optional, and an absent
		// key leaves its field null.
		if (getIntent().getExtras().containsKey(EXTRA_REF_ID)) {
			refId = (String)getIntent().getExtras().get(EXTRA_REF_ID);
		}

		if (getIntent().getExtras().containsKey(EXTRA_EMAIL_RECEIPT)) {
			emailReceipt = (EmailReceipt)getIntent().getExtras().get(EXTRA_EMAIL_RECEIPT);
		}

		if (getIntent().getExtras().containsKey(EXTRA_TRANSACTION_ID)) {
			transactionId = (String)getIntent().getExtras().get(EXTRA_TRANSACTION_ID);
		}
		
		if (getIntent().getExtras().containsKey(EXTRA_CUSTOMER_EMAIL_ADDRESS)) {
			customerEmailAddress = (String)getIntent().getExtras().get(EXTRA_CUSTOMER_EMAIL_ADDRESS);
		}
		
		// a Result object was passed to this activity so grab it and store it locally
		if (getIntent().getExtras().containsKey("authnet_transaction_result")) {
			// The same key is used by setResultIntent to hand the result back.
			result = (net.authorize.notification.Result)getIntent().getExtras().get("authnet_transaction_result");
		}

		// The dialog is dismissed in the task's onPostExecute. An AsyncTask instance runs only
		// once, so each activity needs its own task.
		showProcessingDialog();
		executeTransactionTask.execute();
	}
	
	/**
	 * Return the Transaction object created. Override if need to set custom
	 * data on transaction.
	 * 
	 * @return Transaction object
	 */
	protected Transaction createTransaction() throws MerchantCredentialsException {
		// transactionType must be a notification TransactionType, or this cast throws.
		Transaction transaction = merchant.createNotificationTransaction((TransactionType) transactionType);
		transaction = setTransactionData(transaction);
		return transaction;
	}
	
	/**
	 * Copies all four fields even when they are null. A null transaction is passed through
	 * unchanged.
	 */
	protected Transaction setTransactionData(Transaction transaction) {
		if (transaction != null) {
			transaction.setRefId(refId);
			transaction.setCustomerEmailAddress(customerEmailAddress);
			transaction.setEmailReceipt(emailReceipt);
			transaction.setTransId(transactionId);
		}

		return transaction;
	}
	
	@Override
	protected void setResultIntent() {
		super.setResultIntent();
		
		Intent resultIntent = new Intent();
		resultIntent.putExtra("authnet_transaction_type", transactionType);
		
		// Casting a null result is allowed. The null check below decides the outcome.
		net.authorize.notification.Result result = (net.authorize.notification.Result)this.result;
		// if result is not null
		if (this.result != null) {
			// prepare result for the return to the parent activity
			result.clearRequest();
			// attach Result object to the intent
			resultIntent.putExtra("authnet_transaction_result", result);
			// set result code according to the response status
			setResult(this.result.isResponseOk() ? RESULT_OK : NetAuthorize.RESULT_FAILURE, resultIntent);		
		} else {
			// set result code as canceled
			setResult(RESULT_CANCELED, resultIntent);
		}
	}
	
	/** background worker task for executing the transaction */
	protected abstract class ExecuteTransactionTask extends AsyncTask<Object, Void, Void> {

		/**
		 * Get SDK Merchant object with Merchant credentials.
		 * Create and execute transaction using transactionType
		 */
		@Override
		protected Void doInBackground(Object... params) {
			// the transaction is attempted at most twice
			int numberOfRetries = 1;
			// The first pass uses the existing credentials. A refresh is forced only after an
			// authentication error.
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
						// Starting at 1, this goes 1 → 0 (a second pass runs) and then 0 → -1 (the
						// loop ends with the last failed result kept).
						numberOfRetries--;
					} else {
						// break out of the loop... we have a valid response
						break;
					}
					
				} catch (MerchantCredentialsException e) {
					// The loop stops without retrying. result keeps its earlier value, which is
					// null on the first pass, and a null result yields RESULT_CANCELED.
					Log.d(this.getClass().getName(), "executeTransaction " + e.getExceptionReason());
					// Merchant credentials were not able to be created
					break;
				} catch (Exception e) {
					// Any other failure also stops the loop at once, leaving result as it was.
					Log.e(this.getClass().getName(), "executeTransaction failed.", e);
					break;
				}
			} while (numberOfRetries >= 0);
			// The outcome travels through the result field, not through the return value.
			return null;
		}

		@Override
		protected void onPostExecute(Void arg) {
			// The result is set before finish() so the caller receives it.
			setResultIntent();
			dismissProcessingDialog();
			finish();
		}		
	}			
}
