/*
 * Fetches the unsettled transaction list through ReportingActivityBase, which retries once on
 * authentication or retryable errors.
 */
package com.evvolor.android.reporting;

import android.os.Bundle;

import net.authorize.reporting.TransactionType;

public class UnsettledTransactionListActivity extends ReportingActivityBase {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate launches the task that casts it to a reporting
		// TransactionType.
		this.transactionType = TransactionType.GET_UNSETTLED_TRANSACTION_LIST;

		super.onCreate(savedInstanceState);
	}
}
