package lib.visanet.com.pe.visanetlib.data.model.temp;

/**
 * Terms data with the choice text and disclaimers
 */
public class Terms {
    /**
     * String's instance which define the choice text
     */
    private String choiceText;
    /**
     * String's instance which define the post disclaimer
     */
    private String postDisclaimer;
    /**
     * String's instance which define the predisclaimer
     */
    private String preDisclaimer;
    /**
     * Method which obtain the setted choice text instance
     * @return Choice text value
     */
    public String getChoiceText() {
        // Null until set; nothing here supplies a default text.
        return choiceText;
    }
    /**
     * Method which obtain the setted post disclaimer instance
     * @return Post disclaimer value
     */
    public String getPostDisclaimer() {
        return postDisclaimer;
    }
    /**
     * Method which obtain the setted pre disclaimer instance
     * @return Pre disclaimer value
     */
    public String getPreDisclaimer() {
        return preDisclaimer;
    }
    /**
     * Method which set the choice text instance
     * @param choiceText Choice text value
     */
    public void setChoiceText(String choiceText) {
        this.choiceText = choiceText;
    }
    /**
     * Method which set the post disclaimer instance
     * @param postDisclaimer Post disclaimer value
     */
    public void setPostDisclaimer(String postDisclaimer) {
        this.postDisclaimer = postDisclaimer;
    }
    /**
     * Method which set the pre disclaimer instance
     * @param preDisclaimer Pre disclaimer value
     */
    public void setPreDisclaimer(String preDisclaimer) {
        this.preDisclaimer = preDisclaimer;
    }
    /**
     * Null disclaimers print as the word null inside quotes, not as an empty string.
     */
    @Override
    public String toString() {
        return "Terms{" +
                "choiceText = '" + choiceText + '\'' +
                ",postDisclaimer = '" + postDisclaimer + '\'' +
                ",preDisclaimer = '" + preDisclaimer + '\'' +
                "}";
    }
}
