// Stand-in for the Authorize.Net SDK's ARB Subscription.
package net.authorize.data.arb;

import net.authorize.data.Customer;
import net.authorize.data.Order;
import net.authorize.data.Payment;

import java.io.Serializable;
import java.math.BigDecimal;

public class Subscription implements Serializable {
  private String name;
  private BigDecimal amount;
  private BigDecimal trialAmount;
  private Order order;
  private Customer customer;
  private Payment payment;
  private PaymentSchedule schedule;

  public static Subscription createSubscription() {
    return new Subscription();
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setAmount(BigDecimal amount) {
    this.amount = amount;
  }

  public void setTrialAmount(BigDecimal trialAmount) {
    this.trialAmount = trialAmount;
  }

  public void setOrder(Order order) {
    this.order = order;
  }

  public void setCustomer(Customer customer) {
    this.customer = customer;
  }

  public Payment getPayment() {
    return payment;
  }

  public void setPayment(Payment payment) {
    this.payment = payment;
  }

  public PaymentSchedule getSchedule() {
    return schedule;
  }

  public void setSchedule(PaymentSchedule schedule) {
    this.schedule = schedule;
  }
}
