// Stand-in for the Authorize.Net SDK's mobile transaction.
package net.authorize.mobile;

public class Transaction extends net.authorize.Transaction {
  public Transaction(TransactionType transactionType) {
    super(transactionType);
  }

  @Override
  protected Result createResult() {
    return new Result();
  }
}
