// Stand-in for the Authorize.Net SDK's CIM transaction.
package net.authorize.cim;

public class Transaction extends net.authorize.Transaction {
  private String customerProfileId;
  private String customerPaymentProfileId;

  public Transaction(TransactionType transactionType) {
    super(transactionType);
  }

  public void setCustomerProfileId(String customerProfileId) {
    this.customerProfileId = customerProfileId;
  }

  public void setCustomerPaymentProfileId(String customerPaymentProfileId) {
    this.customerPaymentProfileId = customerPaymentProfileId;
  }

  @Override
  protected Result createResult() {
    return new Result();
  }
}
