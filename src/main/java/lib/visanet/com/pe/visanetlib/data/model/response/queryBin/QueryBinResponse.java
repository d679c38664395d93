package lib.visanet.com.pe.visanetlib.data.model.response.queryBin;

import java.util.List;

/**
 * Object for create query bin json response
 */
public class QueryBinResponse {
    /**
     * Object's instance which define the additional information
     */
    private Additional additional;
    /**
     * String's instance which define an bin Number
     */
    private String binNumber;
    /**
     * String's instance which define an bin type
     */
    private String binType;
    /**
     * String's instance which define an category
     */
    private String category;
    /**
     * String's instance which define an entity ID
     */
    private String entityId;
    /**
     * List's instance which define the installments
     */
    private List<Integer> installments;
    /**
     * String's instance which define an issuer ID
     */
    private String issuerId;
    /**
     * List's instance which define the mcc numbers
     */
    private List<String> mccList;
    /**
     * Object's instance which define an message information
     */
    private Messages messages;
    /**
     * String's instance which define an program issuer ID
     */
    private String programIssuerId;
    /**
     * boolean's instance which define if has installments
     */
    private boolean hasInstallments;
    /**
     * Method to obtain the additional
     * @return Additional object value
     */
    public Additional getAdditional() {
        // May be null when the response has no additional block, so check before reading its
        // entity ID.
        return additional;
    }
    /**
     * Method to obtain the binNumber
     * @return binNumber value
     */
    public String getBinNumber() {
        return binNumber;
    }
    /**
     * Method to obtain the BinType
     * @return binType value
     */
    public String getBinType() {
        return binType;
    }
    /**
     * Method to obtain the category
     * @return category value
     */
    public String getCategory() {
        return category;
    }
    /**
     * Method to obtain the entity ID
     * @return entityId value
     */
    public String getEntityId() {
        // This entity ID is separate from the one inside the additional block, and the two are
        // never reconciled here.
        return entityId;
    }
    /**
     * Method to obtain the installments list
     * @return Installments list value
     */
    public List<Integer> getInstallments() {
        // The list may be null or empty when the response lists no installments, so check before
        // iterating.
        return installments;
    }
    /**
     * Method to obtain the issuer ID
     * @return issuerId value
     */
    public String getIssuerId() {
        return issuerId;
    }
    /**
     * Method to obtain the Mcc list
     * @return mccList value
     */
    public List<String> getMccList() {
        // May be null when the response carries no MCC list, so check before iterating.
        return mccList;
    }
    /**
     * Method to obtain the Messages instance
     * @return Messages object value
     */
    public Messages getMessages() {
        return messages;
    }
    /**
     * Method to obtain the program issuer ID
     * @return programIssuerId value
     */
    public String getProgramIssuerId() {
        return programIssuerId;
    }
    /**
     * Method to obtain the has installments value
     * @return has installments value
     */
    public boolean isHasInstallments() {
        // A primitive that defaults to false, so an absent flag reads as no installments even if
        // the installments list has entries.
        return hasInstallments;
    }
}
