// Stand-in for the Authorize.Net SDK's notification transaction.
package net.authorize.notification;

import net.authorize.data.EmailReceipt;

public class Transaction extends net.authorize.Transaction {
  private String customerEmailAddress;
  private EmailReceipt emailReceipt;
  private String transId;

  public Transaction(TransactionType transactionType) {
    super(transactionType);
  }

  public void setCustomerEmailAddress(String customerEmailAddress) {
    this.customerEmailAddress = customerEmailAddress;
  }

  public void setEmailReceipt(EmailReceipt emailReceipt) {
    this.emailReceipt = emailReceipt;
  }

  public void setTransId(String transId) {
    this.transId = transId;
  }

  @Override
  protected Result createResult() {
    return new Result();
  }
}
