/*
 * ARB activity that posts a create-subscription transaction, setting its type before
 * super.onCreate starts the post.
 */
package com.evvolor.android.arb;

import android.os.Bundle;

import net.authorize.arb.TransactionType;

public class CreateSubscriptionActivity extends ARBActivityBase {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.transactionType = TransactionType.CREATE_SUBSCRIPTION;
		super.onCreate(savedInstanceState);
	}
}
