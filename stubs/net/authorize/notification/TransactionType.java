// Stand-in for the Authorize.Net SDK's notification transaction types.
package net.authorize.notification;

public enum TransactionType {
  CUSTOMER_TRANSACTION_RECEIPT_EMAIL
}
