// Stand-in for the Authorize.Net SDK's mobile transaction types.
package net.authorize.mobile;

public enum TransactionType {
  MOBILE_DEVICE_LOGIN,
  LOGOUT
}
