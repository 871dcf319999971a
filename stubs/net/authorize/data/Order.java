// Stand-in for the Authorize.Net SDK's Order.
package net.authorize.data;

import java.io.Serializable;
import java.math.BigDecimal;

public class Order implements Serializable {
  private BigDecimal totalAmount;
  private String description;

  public static Order createOrder() {
    return new Order();
  }

  public void setTotalAmount(BigDecimal totalAmount) {
    this.totalAmount = totalAmount;
  }

  public void setDescription(String description) {
    this.description = description;
  }
}
