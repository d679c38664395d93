/*
 * Holds the header, order, token and a string-to-string map of one authorization result, and lets
 * Android pass it between components as a Parcelable. writeToParcel lays the fields out in a fixed
 * order: header as a Serializable, then order and token as Parcelables, then an entry count
 * followed by alternating keys and values. The Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so changing one side without the other misreads every later field.
 */
package lib.visanet.com.pe.visanetlib.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import lib.visanet.com.pe.visanetlib.data.model.Header;
import lib.visanet.com.pe.visanetlib.data.model.Order;
import lib.visanet.com.pe.visanetlib.data.model.Token;

public class AuthorizationResponse implements Parcelable {

  private Header  header;
  private Order   order;
  private Token   token;
  /**
   * May be null after the no-argument constructor or a setter; a null map is parcelled as zero
   * entries, so the copy rebuilt from the Parcel holds an empty map instead of null.
   */
  private Map<String, String> dataMap;

  public static final Parcelable.Creator<AuthorizationResponse> CREATOR
          = new Parcelable.Creator<AuthorizationResponse>() {
    @Override
    public AuthorizationResponse createFromParcel(Parcel in) {
      return new AuthorizationResponse(in);
    }

    @Override
    public AuthorizationResponse[] newArray(int size) {
      return new AuthorizationResponse[size];
    }
  };

  public AuthorizationResponse(Parcel in) {
    // Goes through instanceOfHeader so that a value which is not a Header becomes null instead of
    // raising a ClassCastException.
    this.header = instanceOfHeader(in.readSerializable());
    this.order  = in.readParcelable(Order.class.getClassLoader());
    this.token  = in.readParcelable(Token.class.getClassLoader());

    int dataSize = in.readInt();
    this.dataMap = new HashMap<>(dataSize);
    for (int i = 0; i < dataSize; i++) {
      String key = in.readString();
      String value = in.readString();
      this.dataMap.put(key, value);
    }
  }

  public static Header instanceOfHeader(Object objectToCheck) {
    return objectToCheck instanceof Header ? (Header)objectToCheck : null;
  }

  public AuthorizationResponse() {}

  @Override
  public int describeContents() {
    return 0;
  }

  public Map<String, String> getDataMap() {
    return dataMap;
  }

  public Header getHeader() {
    return header;
  }

  public Order getOrder() {
    return order;
  }

  public Token getToken() {
    return token;
  }

  public void setDataMap(Map<String, String> dataMap) { this.dataMap = dataMap; }

  public void setHeader(Header header) {
    this.header = header;
  }

  public void setOrder(Order order) {
    this.order = order;
  }

  public void setToken(Token token) {
    this.token = token;
  }

  @Override
  public void writeToParcel(Parcel out, int i) {
    out.writeSerializable(this.header);
    out.writeParcelable(this.order, i);
    out.writeParcelable(this.token, i);
    if (this.dataMap == null) {
      out.writeInt(0);
      return;
    }
    out.writeInt(this.dataMap.size());
    for (Map.Entry<String, String> entry : this.dataMap.entrySet()) {
      out.writeString(entry.getKey());
      out.writeString(entry.getValue());
    }
  }

}
