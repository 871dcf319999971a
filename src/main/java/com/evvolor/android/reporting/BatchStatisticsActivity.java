/*
 * Requests batch statistics through ReportingActivityBase, which reads the reporting details extra
 * and posts the transaction in the background.
 */
package com.evvolor.android.reporting;

import android.os.Bundle;

import net.authorize.reporting.TransactionType;

public class BatchStatisticsActivity extends ReportingActivityBase {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, because the task it starts casts this value when creating the
		// transaction.
		this.transactionType = TransactionType.GET_BATCH_STATISTICS;

		super.onCreate(savedInstanceState);
	}
}
