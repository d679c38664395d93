/*
 * Mutable order record that can travel between Android components as a Parcelable. writeToParcel
 * writes the fourteen fields in a fixed order, and the Parcel constructor reads them back in that
 * same order, so the two lists must change together. CREATOR is the entry point the platform uses
 * to rebuild an Order. The two amounts are boxed Doubles that may be null, the installment count
 * is a primitive int, and two Address objects are nested as Parcelables.
 */
package lib.visanet.com.pe.visanetlib.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import lib.visanet.com.pe.visanetlib.util.VisaNetUtil;

public class Order implements Parcelable {
  /**
   * Needed alongside the Parcel constructor so callers can create an empty order and fill it with
   * setters.
   */
  public Order() {
  }
  private String sessionId;
  private String purchaseNumber;
  private String productId;
  private Double amount;
  private String currency;
  private String externalTransactionId;
  private Double authorizedAmount;
  private String authorizationCode;
  private String traceNumber;
  private String transactionDate;
  private String transactionId;
  /**
   * A primitive, so an order that never had it set writes and reads back 0.
   */
  private int installment;
  private Address billingAddress;
  private Address shippingAddress;

  /**
   * Returns 0 because no field carries a file descriptor.
   */
  @Override public int describeContents() {
    return 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.sessionId);
    dest.writeString(this.purchaseNumber);
    dest.writeString(this.productId);
    // writeValue is used instead of writeDouble because it records a type tag and accepts null, so
    // a missing amount survives the round trip.
    dest.writeValue(this.amount);
    dest.writeString(this.currency);
    dest.writeString(this.externalTransactionId);
    dest.writeValue(this.authorizedAmount);
    dest.writeString(this.authorizationCode);
    dest.writeString(this.traceNumber);
    dest.writeString(this.transactionDate);
    dest.writeString(this.transactionId);
    dest.writeInt(this.installment);
    // The flags are passed on to each nested Address; a null address is written as a null marker
    // and read back as null.
    dest.writeParcelable(this.billingAddress, flags);
    dest.writeParcelable(this.shippingAddress, flags);
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. Reading one out of place shifts
   * every later field and corrupts the result.
   */
  public Order(Parcel in) {
    this.sessionId = in.readString();
    this.purchaseNumber = in.readString();
    this.productId = in.readString();
    // readValue returns an Object, which the utility helper turns into the Double field.
    this.amount = VisaNetUtil.instanceOfDouble((in.readValue(Double.class.getClassLoader())));
    this.currency = in.readString();
    this.externalTransactionId = in.readString();
    this.authorizedAmount = VisaNetUtil.instanceOfDouble((in.readValue(Double.class.getClassLoader())));
    this.authorizationCode = in.readString();
    this.traceNumber = in.readString();
    this.transactionDate = in.readString();
    this.transactionId = in.readString();
    this.installment = in.readInt();
    // The Address class loader is passed so the nested Parcelable class can be found while
    // unparcelling.
    this.billingAddress = in.readParcelable(Address.class.getClassLoader());
    this.shippingAddress = in.readParcelable(Address.class.getClassLoader());
  }

  /**
   * The platform looks up this static field by name to rebuild orders and arrays of orders.
   * newArray returns an array of nulls.
   */
  public static final Parcelable.Creator<Order> CREATOR =
      new Parcelable.Creator<Order>() {
        @Override public Order createFromParcel(Parcel source) {
          return new Order(source);
        }

        @Override public Order[] newArray(int size) {
          return new Order[size];
        }
      };

  public Double getAmount() {
    return amount;
  }

  public String getAuthorizationCode() {
    return authorizationCode;
  }

  public Double getAuthorizedAmount() {
    return authorizedAmount;
  }

  public Address getBillingAddress() {
    return billingAddress;
  }

  public String getCurrency() {
    return currency;
  }

  public String getExternalTransactionId() {
    return externalTransactionId;
  }

  public int getInstallment() {
    return installment;
  }

  public String getProductId() {
    return productId;
  }

  public String getPurchaseNumber() {
    return purchaseNumber;
  }

  public String getSessionId() {
    return sessionId;
  }

  public Address getShippingAddress() {
    return shippingAddress;
  }

  public String getTraceNumber() {
    return traceNumber;
  }

  public String getTransactionDate() {
    return transactionDate;
  }

  public String getTransactionId() {
    return transactionId;
  }

  public void setAmount(Double amount) {
    this.amount = amount;
  }

  public void setAuthorizationCode(String authorizationCode) {
    this.authorizationCode = authorizationCode;
  }

  public void setAuthorizedAmount(Double authorizedAmount) {
    this.authorizedAmount = authorizedAmount;
  }

  public void setBillingAddress(Address billingAddress) {
    this.billingAddress = billingAddress;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setExternalTransactionId(String externalTransactionId) {
    this.externalTransactionId = externalTransactionId;
  }

  public void setInstallment(int installment) {
    this.installment = installment;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }

  public void setPurchaseNumber(String purchaseNumber) {
    this.purchaseNumber = purchaseNumber;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public void setShippingAddress(Address shippingAddress) {
    this.shippingAddress = shippingAddress;
  }

  public void setTraceNumber(String traceNumber) {
    this.traceNumber = traceNumber;
  }

  public void setTransactionDate(String transactionDate) {
    this.transactionDate = transactionDate;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }
}
