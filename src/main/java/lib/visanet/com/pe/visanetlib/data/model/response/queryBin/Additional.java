package lib.visanet.com.pe.visanetlib.data.model.response.queryBin;

/**
 * Additional information of the query bin response
 */
public class Additional {
    /**
     * Variable which define the entity ID in which exist the bin, also
     * define the additional information to use in the sdk.
     */
    private String entityId;
    /**
     * Method to obtain the entity ID
     * @return entity ID value
     */
    public String getEntityId() {
        // No setter exists, so the entity ID is only filled from outside, such as by the JSON
        // mapping of the response, and stays null when absent.
        return entityId;
    }
}
