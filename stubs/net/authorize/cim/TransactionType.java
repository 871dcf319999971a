// Stand-in for the Authorize.Net SDK's CIM transaction types.
package net.authorize.cim;

public enum TransactionType {
  VALIDATE_CUSTOMER_PAYMENT_PROFILE
}
