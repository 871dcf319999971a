// Stand-in for the Authorize.Net SDK's Merchant and its gateway, which is a billing and sign-in
// service and is not rebuilt: postTransaction answers in process. A merchant's session opens with a
// mobile device login that has a login id and password; billing answers unpaid unless a test has
// switched billingApproved on.
package net.authorize;

import net.authorize.data.arb.Subscription;
import net.authorize.xml.MessageType;
import net.authorize.xml.Result;

import java.util.concurrent.atomic.AtomicLong;

public class Merchant {
  /** Off: subscriptions and payment profile validations are declined. Only a test's own call sets it. */
  public static boolean billingApproved = false;
  /**
   * Subscription ids count up from 1001 in this process; the real gateway assigns them itself.
   */
  private static final AtomicLong lastSubscriptionId = new AtomicLong(1000);

  private final Environment environment;
  private final String loginId;
  private final String password;
  private boolean sessionOpen;

  private Merchant(Environment environment, String loginId, String password) {
    this.environment = environment;
    this.loginId = loginId;
    this.password = password;
  }

  public static Merchant createMerchant(Environment environment, String loginId, String password) {
    return new Merchant(environment, loginId, password);
  }

  public Environment getEnvironment() {
    return environment;
  }

  public net.authorize.arb.Transaction createARBTransaction(net.authorize.arb.TransactionType type, Subscription subscription) {
    return new net.authorize.arb.Transaction(type, subscription);
  }

  public net.authorize.cim.Transaction createCIMTransaction(net.authorize.cim.TransactionType type) {
    return new net.authorize.cim.Transaction(type);
  }

  public net.authorize.reporting.Transaction createReportingTransaction(net.authorize.reporting.TransactionType type) {
    return new net.authorize.reporting.Transaction(type);
  }

  public net.authorize.notification.Transaction createNotificationTransaction(net.authorize.notification.TransactionType type) {
    return new net.authorize.notification.Transaction(type);
  }

  public net.authorize.mobile.Transaction createMobileTransaction(net.authorize.mobile.TransactionType type) {
    return new net.authorize.mobile.Transaction(type);
  }

  public synchronized Result postTransaction(Transaction transaction) {
    Enum<?> type = transaction.getTransactionType();
    MessageType answer;
    if (type == net.authorize.mobile.TransactionType.MOBILE_DEVICE_LOGIN) {
      // Any non-empty login id and password open a session here; the real gateway checks them
      // against the merchant account.
      sessionOpen = loginId != null && !loginId.isEmpty() && password != null && !password.isEmpty();
      answer = sessionOpen ? MessageType.I00001 : MessageType.E00007;
    } else if (!sessionOpen) {
      answer = MessageType.E00007;
    } else if (type == net.authorize.arb.TransactionType.CREATE_SUBSCRIPTION
        || type == net.authorize.cim.TransactionType.VALIDATE_CUSTOMER_PAYMENT_PROFILE) {
      answer = billingApproved ? MessageType.I00001 : MessageType.E00027;
    } else {
      // Every other type succeeds without being looked at, and LOGOUT closes the session; the real
      // gateway answers each request on its own terms.
      sessionOpen = type != net.authorize.mobile.TransactionType.LOGOUT;
      answer = MessageType.I00001;
    }
    Result result = transaction.createResult();
    if (answer == MessageType.I00001 && result instanceof net.authorize.arb.Result) {
      ((net.authorize.arb.Result) result).setSubscription(String.valueOf(lastSubscriptionId.incrementAndGet()), "active");
    }
    result.setAnswer(transaction, answer);
    return result;
  }
}
