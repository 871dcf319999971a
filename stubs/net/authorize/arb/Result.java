// Stand-in for the Authorize.Net SDK's ARB Result: adds the created subscription.
package net.authorize.arb;

public class Result extends net.authorize.xml.Result {
  private String subscriptionId;
  private String subscriptionStatus;

  public void setSubscription(String subscriptionId, String subscriptionStatus) {
    this.subscriptionId = subscriptionId;
    this.subscriptionStatus = subscriptionStatus;
  }

  @Override
  protected String getResponseFields() {
    return subscriptionId == null ? "" : "<subscriptionId>" + subscriptionId + "</subscriptionId>";
  }

  /**
   * This gives only what setSubscription stored, whereas the SDK's ARB result reads the id from
   * the gateway's response.
   */
  public String getResultSubscriptionId() {
    return subscriptionId;
  }

  public String getSubscriptionStatus() {
    return subscriptionStatus;
  }
}
