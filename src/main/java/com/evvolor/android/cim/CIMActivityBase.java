/*
 * Base of the CIM activities. onCreate copies the reference, customer profile and payment profile
 * ids from the intent and starts executeTransaction. The worker then builds a CIM transaction of
 * the subclass's type and applies those ids to it.
 */
package com.evvolor.android.cim;

import android.os.Bundle;

import com.evvolor.android.AuthNetActivityBase;
import com.evvolor.android.security.MerchantCredentialsException;

import net.authorize.cim.Transaction;
import net.authorize.cim.TransactionType;

public abstract class CIMActivityBase extends AuthNetActivityBase {

	/** intent extra key for refId: "authnet_ref_id" */
	public static final String EXTRA_REF_ID = "authnet_ref_id";

	/** intent extra key for customerProfileId: "authnet_customer_profile_id" */
	public static final String EXTRA_CUSTOMER_PROFILE_ID = "authnet_customer_profile_id";

	/** intent extra key for customerPaymentProfileId: "authnet_customer_payment_profile_id" */
	public static final String EXTRA_CUSTOMER_PAYMENT_PROFILE_ID = "authnet_customer_payment_profile_id";

	protected String refId;

	protected String customerProfileId;

	protected String customerPaymentProfileId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Subclasses must set transactionType before calling this, because executeTransaction
		// below starts the post.
		super.onCreate(savedInstanceState);

		refId = getIntent().getStringExtra(EXTRA_REF_ID);
		// Absent extras give null, and null is passed to the transaction unchanged;
		// AuthNetActivitiesTest starts a validation with only the payment profile id.
		customerProfileId = getIntent().getStringExtra(EXTRA_CUSTOMER_PROFILE_ID);
		customerPaymentProfileId = getIntent().getStringExtra(EXTRA_CUSTOMER_PAYMENT_PROFILE_ID);

		executeTransaction();
	}

	@Override
	protected Transaction createTransaction() throws MerchantCredentialsException {
		// transactionType must be a CIM TransactionType, or this cast throws.
		Transaction transaction = merchant.createCIMTransaction((TransactionType) transactionType);
		transaction.setRefId(refId);
		transaction.setCustomerProfileId(customerProfileId);
		transaction.setCustomerPaymentProfileId(customerPaymentProfileId);
		return transaction;
	}
}
