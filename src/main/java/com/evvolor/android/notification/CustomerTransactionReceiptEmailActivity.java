/*
 * Runs the customer transaction receipt email notification through NotificationActivityBase,
 * supplying the transaction type and a concrete worker task before base setup.
 */
package com.evvolor.android.notification;

import android.os.Bundle;

import net.authorize.notification.TransactionType;

public class CustomerTransactionReceiptEmailActivity extends NotificationActivityBase {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		transactionType = TransactionType.CUSTOMER_TRANSACTION_RECEIPT_EMAIL;
		// Must be assigned before super.onCreate, which calls executeTransactionTask.execute();
		// the base field starts as null.
		executeTransactionTask = new ExecuteTransactionTask();
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * A concrete subclass is needed only because the base task is abstract; it adds no behavior.
	 */
	protected class ExecuteTransactionTask extends NotificationActivityBase.ExecuteTransactionTask {

		protected ExecuteTransactionTask() {
			super();
		}
		
	}
}
