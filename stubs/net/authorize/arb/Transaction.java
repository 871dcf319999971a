// Stand-in for the Authorize.Net SDK's ARB transaction.
package net.authorize.arb;

import net.authorize.data.arb.Subscription;

public class Transaction extends net.authorize.Transaction {
  private final Subscription subscription;

  public Transaction(TransactionType transactionType, Subscription subscription) {
    super(transactionType);
    this.subscription = subscription;
  }

  @Override
  protected Result createResult() {
    return new Result();
  }
}
