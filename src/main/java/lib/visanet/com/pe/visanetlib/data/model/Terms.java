/*
 * Holds three strings that Gson fills from JSON, a choice text and disclaimers for before and
 * after, with getters, setters and a toString.
 */
package lib.visanet.com.pe.visanetlib.data.model;

import com.google.gson.annotations.SerializedName;

public class Terms {
  /**
   * The annotation pins the JSON key, so renaming the Java field does not change which key Gson
   * reads or writes.
   */
  @SerializedName("choiceText")
  private String choiceText;
  @SerializedName("postDisclaimer")
  private String postDisclaimer;
  @SerializedName("preDisclaimer")
  private String preDisclaimer;

  public String getChoiceText() {
    return choiceText;
  }

  public String getPostDisclaimer() {
    return postDisclaimer;
  }

  public String getPreDisclaimer() {
    return preDisclaimer;
  }

  public void setChoiceText(String choiceText) {
    this.choiceText = choiceText;
  }

  public void setPostDisclaimer(String postDisclaimer) {
    this.postDisclaimer = postDisclaimer;
  }

  public void setPreDisclaimer(String preDisclaimer) {
    this.preDisclaimer = preDisclaimer;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();

    builder.append("Terms{");
    // Each value is quoted, so a key absent from the JSON prints as choiceText = 'null'.
    builder.append("choiceText" + " = '" + choiceText + "'" + ",");
    builder.append("postDisclaimer" + " = '" + postDisclaimer + "'" + ",");
    builder.append("preDisclaimer" + " = '" + preDisclaimer + "'" + "}");
    return builder.toString();
  }
}
