package lib.visanet.com.pe.visanetlib.data.model.response;

/**
 * Reply of the session-token call: the session key and its expiration time.
 */
public class SessionTokenResponse {

    /**
     * The VisaNetStorage session key comes from here.
     */
    private String sessionKey;
    /**
     * A long left unset stays 0.
     */
    private long expirationTime;

    public String getSessionKey() { return sessionKey; }

    public void setSessionKey(String sessionKey) { this.sessionKey = sessionKey; }

    public long getExpirationTime() { return expirationTime; }

    public void setExpirationTime(long expirationTime) { this.expirationTime = expirationTime; }

}
