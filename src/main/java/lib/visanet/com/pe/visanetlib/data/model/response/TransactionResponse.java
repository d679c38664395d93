/*
 * Holds an expiration long, a tokenId, a DataMap from the request model package, and two flags,
 * redirectToVbV and mpi, with plain accessors and no toString of its own.
 */
package lib.visanet.com.pe.visanetlib.data.model.response;

import lib.visanet.com.pe.visanetlib.data.model.request.DataMap;

public class TransactionResponse {
  private long expiration;
  private String tokenId;
  private DataMap dataMap;
  /**
   * Both booleans read false until set, so an unset flag and an explicit false look the same to
   * callers.
   */
  private boolean redirectToVbV;
  private boolean mpi;

  public DataMap getDataMap() {
    return dataMap;
  }

  public long getExpiration() {
    return expiration;
  }

  public String getTokenId() {
    return tokenId;
  }

  public boolean isMpi() {
    return mpi;
  }

  public boolean isRedirectToVbV() {
    return redirectToVbV;
  }

  public void setDataMap(DataMap dataMap) {
    this.dataMap = dataMap;
  }

  public void setExpiration(long expiration) {
    this.expiration = expiration;
  }

  public void setMpi(boolean mpi) {
    this.mpi = mpi;
  }

  public void setRedirectToVbV(boolean redirectToVbV) { this.redirectToVbV = redirectToVbV; }

  public void setTokenId(String tokenId) {
    this.tokenId = tokenId;
  }
}
