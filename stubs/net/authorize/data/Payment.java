// Stand-in for the Authorize.Net SDK's Payment.
package net.authorize.data;

import net.authorize.data.creditcard.CreditCard;

import java.io.Serializable;

public class Payment implements Serializable {
  private final CreditCard creditCard;

  private Payment(CreditCard creditCard) {
    this.creditCard = creditCard;
  }

  public static Payment createPayment(CreditCard creditCard) {
    return new Payment(creditCard);
  }

  public CreditCard getCreditCard() {
    return creditCard;
  }
}
