package lib.visanet.com.pe.visanetlib.data.model;

/**
 * Body of the card validation call: the AES-encrypted request and the token of the key that
 * encrypted it.
 */
public class PayloadEncrypted {

    private String key;
    /**
     * A String, so the encrypted bytes must be text-encoded before they are set here.
     */
    private String payload;

    public String getKey() { return key; }

    public void setKey(String key) { this.key = key; }

    public String getPayload() { return payload; }

    public void setPayload(String payload) { this.payload = payload; }

}
