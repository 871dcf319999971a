// Stand-in for the Authorize.Net SDK's CreditCard.
package net.authorize.data.creditcard;

import java.io.Serializable;

public class CreditCard implements Serializable {
  private String creditCardNumber;
  private String cardCode;
  private boolean cardPresent;
  private String track1;
  private String expirationYear;
  private String expirationMonth;

  public static CreditCard createCreditCard() {
    return new CreditCard();
  }

  public void setCreditCardNumber(String creditCardNumber) {
    this.creditCardNumber = creditCardNumber;
  }

  public void setCardCode(String cardCode) {
    this.cardCode = cardCode;
  }

  public void setCardPresent(boolean cardPresent) {
    this.cardPresent = cardPresent;
  }

  public void setTrack1(String track1) {
    this.track1 = track1;
  }

  public String getExpirationYear() {
    return expirationYear;
  }

  public void setExpirationYear(String expirationYear) {
    this.expirationYear = expirationYear;
  }

  public String getExpirationMonth() {
    return expirationMonth;
  }

  public void setExpirationMonth(String expirationMonth) {
    this.expirationMonth = expirationMonth;
  }
}
