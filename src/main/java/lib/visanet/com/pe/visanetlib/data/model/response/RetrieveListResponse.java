/*
 * Reply bean of the saved-card lookup: a numeric response code and the list of cards.
 */
package lib.visanet.com.pe.visanetlib.data.model.response;

import java.util.List;
import lib.visanet.com.pe.visanetlib.data.model.CardRetrieve;

/**
 * Saved cards of a user (card on file); responseCode 0 means found.
 */
public class RetrieveListResponse {

    /**
     * A primitive int, so a code never set stays 0, the found value; check cards for null too.
     */
    private int responseCode;
    private List<CardRetrieve> cards;

    public int getResponseCode() { return responseCode; }

    public void setResponseCode(int responseCode) { this.responseCode = responseCode; }

    public List<CardRetrieve> getCards() { return cards; }

    public void setCards(List<CardRetrieve> cards) { this.cards = cards; }

}
