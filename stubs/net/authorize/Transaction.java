// Stand-in for the Authorize.Net SDK's transactions: the family, type and reference id of a request.
package net.authorize;

import java.io.Serializable;

public abstract class Transaction implements Serializable {
  private final Enum<?> transactionType;
  private String refId;

  protected Transaction(Enum<?> transactionType) {
    this.transactionType = transactionType;
  }

  public Enum<?> getTransactionType() {
    return transactionType;
  }

  public String getRefId() {
    return refId;
  }

  public void setRefId(String refId) {
    this.refId = refId;
  }

  /** An empty result of this transaction's family. */
  protected abstract net.authorize.xml.Result createResult();
}
