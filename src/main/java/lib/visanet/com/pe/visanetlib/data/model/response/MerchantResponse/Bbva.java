/*
 * Groups program and entity identifiers, their names and a token id as read-only strings. Nothing
 * in the class assigns them, so each getter returns null until the fields are populated
 * externally, and the token id gets no masking or checking here.
 */
package lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse;

public class Bbva {

    private String programId;

    private String programType;

    private String programName;

    private String entityId;

    private String entityName;

    private String tokenId;

    public String getProgramId() {
        return programId;
    }

    public String getProgramType() {
        return programType;
    }

    public String getProgramName() {
        return programName;
    }

    public String getEntityId() {
        return entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public String getTokenId() {
        return tokenId;
    }
}
