/*
 * Wraps a CheckData payload with a top-level decision and an int reasonCode; the getters and
 * setters store and return values as given.
 */
package lib.visanet.com.pe.visanetlib.data.model.response;

public class CheckResponse {
    private CheckData data;
    private String decision;
    private int reasonCode;

    public void setData(CheckData data){
        this.data = data;
    }

    public CheckData getData(){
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
     * Embeds data through its own toString, so the whole nested reply appears on one line; a null
     * data prints as 'null'.
     */
    @Override
    public String toString(){
        return
            "CheckResponse{" + 
                "decision = '" +  decision + '\'' + 
                ",data = '" + data + '\'' +
                ",reasonCode = '" + reasonCode + '\'' +
            "}";
    }
}
