/*
 * Fetches transaction details through ReportingActivityBase, which attaches any reporting details
 * passed in the launching intent.
 */
package com.evvolor.android.reporting;

import android.os.Bundle;

import net.authorize.reporting.TransactionType;

public class TransactionDetailsActivity extends ReportingActivityBase {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Set first, because super.onCreate immediately starts the background task that uses this
		// type.
		this.transactionType = TransactionType.GET_TRANSACTION_DETAILS;

		super.onCreate(savedInstanceState);
	}
}
