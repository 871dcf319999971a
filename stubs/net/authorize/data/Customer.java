// Stand-in for the Authorize.Net SDK's Customer.
package net.authorize.data;

import java.io.Serializable;

public class Customer implements Serializable {
  private String firstName;
  private String lastName;
  private String city;
  private String zipPostalCode;
  private String email;
  private String phone;
  private String state;
  private String address;

  public static Customer createCustomer() {
    return new Customer();
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public void setLastName(String lastName) {
    this.lastName = lastName;
  }

  public void setCity(String city) {
    this.city = city;
  }

  public void setZipPostalCode(String zipPostalCode) {
    this.zipPostalCode = zipPostalCode;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setPhone(String phone) {
    this.phone = phone;
  }

  public void setState(String state) {
    this.state = state;
  }

  public void setAddress(String address) {
    this.address = address;
  }
}
