/*
 * Base of the ARB activities. onCreate reads the reference id and Subscription extras and
 * immediately calls executeTransaction. The worker then calls createTransaction to build an ARB
 * transaction of the subclass's type for the logged-in merchant.
 */
package com.evvolor.android.arb;

import android.os.Bundle;

import com.evvolor.android.AuthNetActivityBase;
import com.evvolor.android.security.MerchantCredentialsException;

import net.authorize.arb.Transaction;
import net.authorize.arb.TransactionType;
import net.authorize.data.arb.Subscription;

public abstract class ARBActivityBase extends AuthNetActivityBase {

	/** intent extra key for refId: "authnet_ref_id" */
	public static final String EXTRA_REF_ID = "authnet_ref_id";

	/** intent extra key for subscription: "authnet_subscription" */
	public static final String EXTRA_SUBSCRIPTION = "authnet_subscription";

	protected String refId;

	protected Subscription subscription;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Subclasses must set transactionType before calling super.onCreate, because the post
		// starts inside this method.
		super.onCreate(savedInstanceState);

		refId = getIntent().getStringExtra(EXTRA_REF_ID);
		// A missing extra leaves subscription null, and it is passed to createARBTransaction
		// unchanged.
		subscription = (Subscription) getIntent().getSerializableExtra(EXTRA_SUBSCRIPTION);

		// The post starts without any content view; the processing dialog is the only UI until
		// finish.
		executeTransaction();
	}

	@Override
	protected Transaction createTransaction() throws MerchantCredentialsException {
		// transactionType must be an ARB TransactionType, or this cast throws.
		Transaction transaction = merchant.createARBTransaction((TransactionType) transactionType, subscription);
		transaction.setRefId(refId);
		return transaction;
	}
}
