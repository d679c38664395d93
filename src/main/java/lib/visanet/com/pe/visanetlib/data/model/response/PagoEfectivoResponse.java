/*
 * Holds the channel, cip, cipUrl, email and expiryDate values of one reply, with plain getters and
 * setters that perform no checks or conversion.
 */
package lib.visanet.com.pe.visanetlib.data.model.response;

public class PagoEfectivoResponse {
  private String channel;
  /**
   * An int, so it reads 0 when unset, cannot hold values beyond Integer.MAX_VALUE and keeps no
   * leading zeros.
   */
  private int cip;
  private String cipUrl;
  private String email;
  /**
   * Kept as a String; nothing here parses it, so any date format is passed through as received.
   */
  private String expiryDate;

  public String getChannel() {
    return channel;
  }

  public int getCip() {
    return cip;
  }

  public String getCipUrl() {
    return cipUrl;
  }

  public String getEmail() {
    return email;
  }

  public String getExpiryDate() {
    return expiryDate;
  }

  public void setChannel(String channel) {
    this.channel = channel;
  }

  public void setCip(int cip) {
    this.cip = cip;
  }

  public void setCipUrl(String cipUrl) {
    this.cipUrl = cipUrl;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public void setExpiryDate(String expiryDate) {
    this.expiryDate = expiryDate;
  }
  
  @Override
  public String toString() {
      return
        "PagoEfectivoResponse{" +
                    "cip=" + cip +
                    ", cipUrl='" + cipUrl + '\'' +
                    ", expiryDate='" + expiryDate + '\'' +
                    ", channel='" + channel + '\'' +
                    ", email='" + email + '\'' +
                    '}';
  }
}
