/*
 * Holds the fields of a reply whose JSON keys mostly carry the payerAuthEnrollReply_ prefix,
 * alongside shared keys such as decision, reasonCode and requestID, and serves as the data part of
 * CheckResponse. Gson fills each field from the JSON key named in its SerializedName annotation,
 * which keeps the underscore-separated keys off the Java field names. Keys absent from the JSON
 * leave the field null. Every value, including the reason codes, is kept as a String, and the
 * setters and getters store and return it without checks.
 */
package lib.visanet.com.pe.visanetlib.data.model.response;

import com.google.gson.annotations.SerializedName;

public class CheckData {
    /**
     * Renaming this Java field does not affect parsing, because the annotation and not the field
     * name binds it to the JSON key; changing the annotation string breaks the mapping.
     */
    @SerializedName("payerAuthEnrollReply_paReq")
    private String payerAuthEnrollReplyPaReq;

    /**
     * Here the annotation repeats the field name, so it only pins the key in place if the field is
     * later renamed.
     */
    @SerializedName("requestID")
    private String requestID;

    @SerializedName("payerAuthEnrollReply_specificationVersion")
    private String payerAuthEnrollReplySpecificationVersion;

    /**
     * Stored as a String, so any comparison callers make on it is a text comparison.
     */
    @SerializedName("payerAuthEnrollReply_challengeRequired")
    private String payerAuthEnrollReplyChallengeRequired;

    /**
     * A String here, while CheckResponse declares its own top-level reasonCode as an int; the two
     * are separate values from different levels of the reply.
     */
    @SerializedName("reasonCode")
    private String reasonCode;

    @SerializedName("payerAuthEnrollReply_acsURL")
    private String payerAuthEnrollReplyAcsURL;

    @SerializedName("payerAuthEnrollReply_authenticationTransactionID")
    private String payerAuthEnrollReplyAuthenticationTransactionID;

    /**
     * Separate from CheckResponse.decision; both can be present, and nothing here keeps them in
     * step.
     */
    @SerializedName("decision")
    private String decision;

    /**
     * Distinct from reasonCode above: this one binds to the key that carries the
     * payerAuthEnrollReply_ prefix.
     */
    @SerializedName("payerAuthEnrollReply_reasonCode")
    private String payerAuthEnrollReplyReasonCode;

    @SerializedName("merchantReferenceCode")
    private String merchantReferenceCode;

    /**
     * Binds like the other prefixed keys, but the Java name drops the underscore, so search by the
     * annotation string when matching against a JSON sample.
     */
    @SerializedName("payerAuthEnrollReply_directoryServerTransactionID")
    private String payerAuthEnrollReplyDirectoryServerTransactionID;

    @SerializedName("payerAuthEnrollReply_veresEnrolled")
    private String payerAuthEnrollReplyVeresEnrolled;

    /**
     * Like every field here, stays null when the JSON lacks the key, since no default is assigned.
     */
    @SerializedName("requestToken")
    private String requestToken;

    /**
     * Setters assign the value directly, without trimming or validation, so an instance can also
     * be built by hand without parsing JSON.
     */
    public void setPayerAuthEnrollReplyPaReq(String payerAuthEnrollReplyPaReq) {
        this.payerAuthEnrollReplyPaReq = payerAuthEnrollReplyPaReq;
    }

    public String getPayerAuthEnrollReplyPaReq() {
        return payerAuthEnrollReplyPaReq;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setPayerAuthEnrollReplySpecificationVersion(String payerAuthEnrollReplySpecificationVersion) {
        this.payerAuthEnrollReplySpecificationVersion = payerAuthEnrollReplySpecificationVersion;
    }

    public String getPayerAuthEnrollReplySpecificationVersion() {
        return payerAuthEnrollReplySpecificationVersion;
    }

    public void setPayerAuthEnrollReplyChallengeRequired(String payerAuthEnrollReplyChallengeRequired) {
        this.payerAuthEnrollReplyChallengeRequired = payerAuthEnrollReplyChallengeRequired;
    }

    public String getPayerAuthEnrollReplyChallengeRequired() {
        return payerAuthEnrollReplyChallengeRequired;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public void setPayerAuthEnrollReplyAcsURL(String payerAuthEnrollReplyAcsURL) {
        this.payerAuthEnrollReplyAcsURL = payerAuthEnrollReplyAcsURL;
    }

    public String getPayerAuthEnrollReplyAcsURL() {
        return payerAuthEnrollReplyAcsURL;
    }

    public void setPayerAuthEnrollReplyAuthenticationTransactionID(String payerAuthEnrollReplyAuthenticationTransactionID) {
        this.payerAuthEnrollReplyAuthenticationTransactionID = payerAuthEnrollReplyAuthenticationTransactionID;
    }

    public String getPayerAuthEnrollReplyAuthenticationTransactionID() {
        return payerAuthEnrollReplyAuthenticationTransactionID;
    }

    public void setDecision(String decision) {
        this.decision = decision;
    }

    public String getDecision() {
        return decision;
    }

    public void setPayerAuthEnrollReplyReasonCode(String payerAuthEnrollReplyReasonCode) {
        this.payerAuthEnrollReplyReasonCode = payerAuthEnrollReplyReasonCode;
    }

    public String getPayerAuthEnrollReplyReasonCode() {
        return payerAuthEnrollReplyReasonCode;
    }

    public void setMerchantReferenceCode(String merchantReferenceCode) {
        this.merchantReferenceCode = merchantReferenceCode;
    }

    public String getMerchantReferenceCode() {
        return merchantReferenceCode;
    }

    public void setPayerAuthEnrollReplyDirectoryServerTransactionID(String payerAuthEnrollReplyDirectoryServerTransactionID) {
        this.payerAuthEnrollReplyDirectoryServerTransactionID = payerAuthEnrollReplyDirectoryServerTransactionID;
    }

    public String getPayerAuthEnrollReplyDirectoryServerTransactionID() {
        return payerAuthEnrollReplyDirectoryServerTransactionID;
    }

    public void setPayerAuthEnrollReplyVeresEnrolled(String payerAuthEnrollReplyVeresEnrolled) {
        this.payerAuthEnrollReplyVeresEnrolled = payerAuthEnrollReplyVeresEnrolled;
    }

    public String getPayerAuthEnrollReplyVeresEnrolled() {
        return payerAuthEnrollReplyVeresEnrolled;
    }

    public void setRequestToken(String requestToken) {
        this.requestToken = requestToken;
    }

    public String getRequestToken() {
        return requestToken;
    }

    /**
     * Lists the fields in an order different from their declaration and labels each with its JSON
     * key rather than its Java name; null fields print as the text null inside the quotes, for
     * example decision = 'null'.
     */
    @Override
    public String toString() {
        return
                "CheckData{" +
                        "decision = '" + decision + '\'' +
                        ",payerAuthEnrollReply_authenticationTransactionID = '" + payerAuthEnrollReplyAuthenticationTransactionID + '\'' +
                        ",merchantReferenceCode = '" + merchantReferenceCode + '\'' +
                        ",payerAuthEnrollReply_veresEnrolled = '" + payerAuthEnrollReplyVeresEnrolled + '\'' +
                        ",payerAuthEnrollReply_reasonCode = '" + payerAuthEnrollReplyReasonCode + '\'' +
                        ",payerAuthEnrollReply_paReq = '" + payerAuthEnrollReplyPaReq + '\'' +
                        ",requestID = '" + requestID + '\'' +
                        ",payerAuthEnrollReply_directoryServerTransactionID = '" + payerAuthEnrollReplyDirectoryServerTransactionID + '\'' +
                        ",payerAuthEnrollReply_acsURL = '" + payerAuthEnrollReplyAcsURL + '\'' +
                        ",reasonCode = '" + reasonCode + '\'' +
                        ",requestToken = '" + requestToken + '\'' +
                        ",payerAuthEnrollReply_specificationVersion = '" + payerAuthEnrollReplySpecificationVersion + '\'' +
                        ",payerAuthEnrollReply_challengeRequired = '" + payerAuthEnrollReplyChallengeRequired + '\'' +
                        "}";
    }
}
