// Stand-in for the Authorize.Net SDK's XML Result: the gateway's answer to one transaction.
package net.authorize.xml;

import net.authorize.Transaction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Result implements Serializable {
  private Transaction request;
  private final List<MessageType> messages = new ArrayList<>();
  private String xmlResponse;

  /** Records the answer to the request and writes it as the XML response. */
  public void setAnswer(Transaction request, MessageType message) {
    this.request = request;
    messages.add(message);
    String element = request.getTransactionType() + "Response";
    xmlResponse = "<" + element + ">" + (request.getRefId() == null ? "" : "<refId>" + request.getRefId() + "</refId>")
        + "<messages><resultCode>" + (isOk() ? "Ok" : "Error") + "</resultCode><message><code>" + message.getValue()
        + "</code><text>" + message.getText() + "</text></message></messages>" + getResponseFields() + "</" + element + ">";
  }

  /** The family's own fields of the XML response. */
  protected String getResponseFields() {
    return "";
  }

  public List<MessageType> getMessages() {
    return messages;
  }

  /** Codes starting with I are successful answers, codes starting with E errors. */
  public boolean isOk() {
    return !messages.isEmpty() && messages.get(0).getValue().startsWith("I");
  }

  public boolean isResponseOk() {
    return isOk();
  }

  public boolean isResponseAuthenticationError() {
    return messages.contains(MessageType.E00007);
  }

  /** None of the codes this gateway answers is worth a retry. */
  public boolean isResponseErrorRetryable() {
    return false;
  }

  public String getXmlResponse() {
    return xmlResponse;
  }

  public void clearXmlResponse() {
    xmlResponse = null;
  }

  public void clearRequest() {
    request = null;
  }
}
