// Stand-in for the Authorize.Net SDK's MessageType: the gateway's message codes that this stand-in answers.
package net.authorize.xml;

/**
 * Only three codes here; the SDK's enum lists the gateway's full set.
 */
public enum MessageType {
  I00001("Successful."),
  E00007("User authentication failed due to invalid authentication values."),
  E00027("The transaction was unsuccessful.");

  private final String text;

  MessageType(String text) {
    this.text = text;
  }

  public String getValue() {
    return name();
  }

  public String getText() {
    return text;
  }
}
