/*
 * Wraps a ValidateData payload with a top-level decision and an int reasonCode, in the same shape
 * as CheckResponse; the setters store values as given.
 */
package lib.visanet.com.pe.visanetlib.data.model.response;

public class ValidateResponse {
    private ValidateData data;
    private String decision;
    private int reasonCode;

    public void setData(ValidateData data){
        this.data = data;
    }

    public ValidateData getData(){
        return data;
    }

    public void setDecision(String decision){
        this.decision = decision;
    }

    public String getDecision(){
        return decision;
    }

    public void setReasonCode(int reasonCode){
        this.reasonCode = reasonCode;
    }

    public int getReasonCode(){
        return reasonCode;
    }

    /**
     * reasonCode is an int yet is printed inside quotes, for example reasonCode = '0' when unset,
     * and data prints through ValidateData.toString.
     */
    @Override
    public String toString(){
        return
            "ValidateResponse{" +
                "decision = '" + decision + '\'' +
                ",data = '" + data + '\'' +
                ",reasonCode = '" + reasonCode + '\'' +
            "}";
    }
}
