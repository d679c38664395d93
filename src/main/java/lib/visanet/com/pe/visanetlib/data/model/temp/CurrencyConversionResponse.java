/*
 * Reply bean holding the header, card, currency conversion and terms parts of the quote. Card and
 * the other part types are unimported, so they resolve to this package's own types, not the Card
 * that ValidationRequest imports.
 */
package lib.visanet.com.pe.visanetlib.data.model.temp;

/**
 * Reply of the currency conversion (DCC) call: the quote, with the card and terms it applies to.
 */
public class CurrencyConversionResponse {

    private Header header;
    private Card card;
    private CurrencyConversion currencyConversion;
    private Terms terms;

    public Header getHeader() { return header; }

    public void setHeader(Header header) { this.header = header; }

    public Card getCard() { return card; }

    public void setCard(Card card) { this.card = card; }

    public CurrencyConversion getCurrencyConversion() { return currencyConversion; }

    public void setCurrencyConversion(CurrencyConversion currencyConversion) { this.currencyConversion = currencyConversion; }

    public Terms getTerms() { return terms; }

    public void setTerms(Terms terms) { this.terms = terms; }

    @Override
    public String toString() {
        // Prints only the currencyConversion part, so header, card and terms stay out of any log
        // line built from it; a null part prints as null.
        return "CurrencyConversionResponse{currencyConversion=" + currencyConversion + "}";
    }

}
