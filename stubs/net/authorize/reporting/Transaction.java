// Stand-in for the Authorize.Net SDK's reporting transaction.
package net.authorize.reporting;

import net.authorize.data.reporting.ReportingDetails;

public class Transaction extends net.authorize.Transaction {
  private ReportingDetails reportingDetails;

  public Transaction(TransactionType transactionType) {
    super(transactionType);
  }

  public void setReportingDetails(ReportingDetails reportingDetails) {
    this.reportingDetails = reportingDetails;
  }

  @Override
  protected Result createResult() {
    return new Result();
  }
}
