/*
 * Plain bean of five fields, each read and set through its own accessor pair. Nothing checks the
 * fields or links them to each other. requestCVV2 is a primitive, so it is false unless set, while
 * the strings stay null.
 */
package lib.visanet.com.pe.visanetlib.data.model;

/**
 * Saved-card (card on file) data of a create-transaction request.
 */
public class Alias {

    private String aliasId;
    private String aliasName;
    private String userToken;
    /**
     * Stored exactly as given, with no format or length check here.
     */
    private String cvv2;
    private boolean requestCVV2;

    public String getAliasId() { return aliasId; }

    public void setAliasId(String aliasId) { this.aliasId = aliasId; }

    public String getAliasName() { return aliasName; }

    public void setAliasName(String aliasName) { this.aliasName = aliasName; }

    public String getUserToken() { return userToken; }

    public void setUserToken(String userToken) { this.userToken = userToken; }

    public String getCvv2() { return cvv2; }

    public void setCvv2(String cvv2) { this.cvv2 = cvv2; }

    public boolean isRequestCVV2() { return requestCVV2; }

    public void setRequestCVV2(boolean requestCVV2) { this.requestCVV2 = requestCVV2; }

}
