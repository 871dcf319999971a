// Stand-in for the Authorize.Net SDK's ARB transaction types.
package net.authorize.arb;

public enum TransactionType {
  CREATE_SUBSCRIPTION
}
