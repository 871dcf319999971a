/*
 * Fetches the settled batch list through ReportingActivityBase, which shows a processing dialog
 * and posts the request.
 */
package com.evvolor.android.reporting;

import android.os.Bundle;

import net.authorize.reporting.TransactionType;

public class SettledBatchListActivity extends ReportingActivityBase {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must precede super.onCreate, since that call launches the task that creates the
		// reporting transaction.
		this.transactionType = TransactionType.GET_SETTLED_BATCH_LIST;

		super.onCreate(savedInstanceState);
	}
}
