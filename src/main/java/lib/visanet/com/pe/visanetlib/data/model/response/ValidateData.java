/*
 * Holds the fields of a reply whose names carry the payerAuthValidateReply prefix, plus shared
 * ones, as strings, and serves as the data part of ValidateResponse; the accessors store and
 * return values unchanged. Unlike CheckData, no field carries a SerializedName annotation, so any
 * mapping by field name sees the camel-case Java names, while toString labels the prefixed fields
 * with underscore-separated names such as payerAuthValidateReply_eci.
 */
package lib.visanet.com.pe.visanetlib.data.model.response;

public class ValidateData {
    private String payerAuthValidateReplyCommerceIndicator;
    /**
     * ValidateResponse has its own decision field; the two are read and written independently.
     */
    private String decision;
    private String requestID;
    private String payerAuthValidateReplyEci;
    /**
     * Distinct from reasonCode below; both are Strings here, whereas ValidateResponse declares its
     * reasonCode as an int.
     */
    private String payerAuthValidateReplyReasonCode;
    private String merchantReferenceCode;
    private String reasonCode;
    private String requestToken;

    public void setPayerAuthValidateReplyCommerceIndicator(String payerAuthValidateReplyCommerceIndicator){
        this.payerAuthValidateReplyCommerceIndicator = payerAuthValidateReplyCommerceIndicator;
    }

    public String getPayerAuthValidateReplyCommerceIndicator(){
        return payerAuthValidateReplyCommerceIndicator;
    }

    public void setDecision(String decision){
        this.decision = decision;
    }

    public String getDecision(){
        return decision;
    }

    public void setRequestID(String requestID){
        this.requestID = requestID;
    }

    public String getRequestID(){
        return requestID;
    }

    public void setPayerAuthValidateReplyEci(String payerAuthValidateReplyEci){
        this.payerAuthValidateReplyEci = payerAuthValidateReplyEci;
    }

    public String getPayerAuthValidateReplyEci(){
        return payerAuthValidateReplyEci;
    }

    public void setPayerAuthValidateReplyReasonCode(String payerAuthValidateReplyReasonCode){
        this.payerAuthValidateReplyReasonCode = payerAuthValidateReplyReasonCode;
    }

    public String getPayerAuthValidateReplyReasonCode(){
        return payerAuthValidateReplyReasonCode;
    }

    public void setMerchantReferenceCode(String merchantReferenceCode){
        this.merchantReferenceCode = merchantReferenceCode;
    }

    public String getMerchantReferenceCode(){
        return merchantReferenceCode;
    }

    public void setReasonCode(String reasonCode){
        this.reasonCode = reasonCode;
    }

    public String getReasonCode(){
        return reasonCode;
    }

    public void setRequestToken(String requestToken){
        this.requestToken = requestToken;
    }

    public String getRequestToken(){
        return requestToken;
    }

    /**
     * Prints the fields in an order different from the declaration, and the labels of the prefixed
     * fields use underscores that the Java names lack, so names from a log line do not match the
     * field names one for one.
     */
    @Override
    public String toString(){
        return
            "ValidateData{" + 
                "decision = '" + decision + '\'' + 
                ",payerAuthValidateReply_eci = '" + payerAuthValidateReplyEci + '\'' + 
                ",requestID = '" + requestID + '\'' + 
                ",merchantReferenceCode = '" + merchantReferenceCode + '\'' + 
                ",payerAuthValidateReply_commerceIndicator = '" + payerAuthValidateReplyCommerceIndicator + '\'' + 
                ",reasonCode = '" + reasonCode + '\'' + 
                ",requestToken = '" + requestToken + '\'' + 
                ",payerAuthValidateReply_reasonCode = '" + payerAuthValidateReplyReasonCode + '\'' + 
            "}";
    }
}
