// Stand-in for the Authorize.Net SDK's ARB PaymentSchedule.
package net.authorize.data.arb;

import java.io.Serializable;
import java.util.Date;

public class PaymentSchedule implements Serializable {
  private int intervalLength;
  private Date startDate;
  private int totalOccurrences;
  private int trialOccurrences;

  public static PaymentSchedule createPaymentSchedule() {
    return new PaymentSchedule();
  }

  public int getIntervalLength() {
    return intervalLength;
  }

  public void setIntervalLength(int intervalLength) {
    this.intervalLength = intervalLength;
  }

  public void setStartDate(Date startDate) {
    this.startDate = startDate;
  }

  public void setTotalOccurrences(int totalOccurrences) {
    this.totalOccurrences = totalOccurrences;
  }

  public void setTrialOccurrences(int trialOccurrences) {
    this.trialOccurrences = trialOccurrences;
  }
}
