/*
 * Selects the validate-customer-payment-profile CIM transaction type, then defers all work to the
 * shared base activity.
 */
package com.evvolor.android.cim;

import android.os.Bundle;

import net.authorize.cim.TransactionType;

public class ValidateCustomerPaymentProfileActivity extends CIMActivityBase {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Assigned before super.onCreate so the type is already in place during base setup.
		this.transactionType = TransactionType.VALIDATE_CUSTOMER_PAYMENT_PROFILE;
		super.onCreate(savedInstanceState);
	}
}
