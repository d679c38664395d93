/*
 * Holds orderId, jwtId and token as plain strings, with getters and setters that store and return
 * them unchanged; any field that is not set stays null.
 */
package lib.visanet.com.pe.visanetlib.data.model.response;

public class MpiInitResponse {

  private String orderId;
  private String jwtId;
  private String token;
  
  public String getJwtId() {
    return jwtId;
  }

  public String getOrderId() {
    return orderId;
  }

  public String getToken() {
    return token;
  }

  public void setJwtId(String jwtId) {
    this.jwtId = jwtId;
  }

  public void setOrderId(String orderId) {
    this.orderId = orderId;
  }

  public void setToken(String token) {
    this.token = token;
  }

  /**
   * Prints each field in quotes, with unset fields shown as 'null'.
   */
  @Override
  public String toString() {
    return 
            "MpiInitResponse{" +
                    "orderId = '" + orderId + '\'' +
                    ",jwtId = '" + jwtId + '\'' +
                    ",token = '" + token + '\'' +
                    "}";
  }
  
}
