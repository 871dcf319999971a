// Stand-in for the Authorize.Net SDK's reporting transaction types.
package net.authorize.reporting;

public enum TransactionType {
  GET_BATCH_STATISTICS,
  GET_SETTLED_BATCH_LIST,
  GET_TRANSACTION_DETAILS,
  GET_TRANSACTION_LIST,
  GET_UNSETTLED_TRANSACTION_LIST
}
