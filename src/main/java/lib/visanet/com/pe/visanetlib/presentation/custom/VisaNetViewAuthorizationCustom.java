/*
 * Holds the payment screen's look as ints, booleans, one String and a language enum, with a getter
 * and setter for each field. A caller fills it through the no-arg constructor and the setters.
 * writeToParcel flattens every field in a fixed order, and CREATOR rebuilds a copy through the
 * Parcel constructor, which reads that same order back. Booleans travel as 1/0 ints and the
 * language as its enum constant name, not its code.
 */
package lib.visanet.com.pe.visanetlib.presentation.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Look of the payment screen chosen by the caller: merchant logo or logo text, colours, fonts and
 * sizes (resource ids and dp; 0 keeps the default) and the language. Travels as a Parcelable Intent extra.
 */
public class VisaNetViewAuthorizationCustom implements Parcelable {

    /** Language of the screen; its text is the code the presenter compares ("EN", "ES"). */
    public enum VisaNetLanguage {
        /**
         * DEFAULT and SPANISH share the code "ES", so their toString values are equal and only
         * name() distinguishes them.
         */
        DEFAULT("ES"), ENGLISH("EN"), SPANISH("ES");

        private final String code;

        VisaNetLanguage(String code) {
            this.code = code;
        }

        /**
         * Returns the code, not the constant name: ENGLISH.toString() gives "EN", and
         * DEFAULT.toString() gives "ES".
         */
        @Override
        public String toString() {
            return code;
        }
    }

    private int buttonColorMerchant;
    private int inputSize;
    private int inputTextFont;
    private int logoImage;
    private int logoTextMerchantBackground;
    private int logoTextMerchantBorderColor;
    private int logoTextMerchantBorderSize;
    private int logoTextMerchantHeight;
    /**
     * Starts as "" rather than null; a null set later is written and read back as null by
     * writeString and readString.
     */
    private String logoTextMerchantText = "";
    private int logoTextMerchantTextColor;
    private int logoTextMerchantTextFont;
    private int logoTextMerchantTextSize;
    private int logoTextMerchantWidth;
    private boolean inputCustom;
    private boolean inputDateCombo;
    private boolean inputDrawableLeft;
    private boolean inputLabel;
    private boolean logoTextMerchant;
    private boolean logoTextMerchantFull;
    /**
     * Starts as DEFAULT, whose code is "ES". Must not be set to null, because writeToParcel calls
     * language.name().
     */
    private VisaNetLanguage language = VisaNetLanguage.DEFAULT;

    public int getButtonColorMerchant() { return buttonColorMerchant; }

    public void setButtonColorMerchant(int buttonColorMerchant) { this.buttonColorMerchant = buttonColorMerchant; }

    public int getInputSize() { return inputSize; }

    public void setInputSize(int inputSize) { this.inputSize = inputSize; }

    public int getInputTextFont() { return inputTextFont; }

    public void setInputTextFont(int inputTextFont) { this.inputTextFont = inputTextFont; }

    public int getLogoImage() { return logoImage; }

    public void setLogoImage(int logoImage) { this.logoImage = logoImage; }

    public int getLogoTextMerchantBackground() { return logoTextMerchantBackground; }

    public void setLogoTextMerchantBackground(int logoTextMerchantBackground) { this.logoTextMerchantBackground = logoTextMerchantBackground; }

    public int getLogoTextMerchantBorderColor() { return logoTextMerchantBorderColor; }

    public void setLogoTextMerchantBorderColor(int logoTextMerchantBorderColor) { this.logoTextMerchantBorderColor = logoTextMerchantBorderColor; }

    public int getLogoTextMerchantBorderSize() { return logoTextMerchantBorderSize; }

    public void setLogoTextMerchantBorderSize(int logoTextMerchantBorderSize) { this.logoTextMerchantBorderSize = logoTextMerchantBorderSize; }

    public int getLogoTextMerchantHeight() { return logoTextMerchantHeight; }

    public void setLogoTextMerchantHeight(int logoTextMerchantHeight) { this.logoTextMerchantHeight = logoTextMerchantHeight; }

    public String getLogoTextMerchantText() { return logoTextMerchantText; }

    public void setLogoTextMerchantText(String logoTextMerchantText) { this.logoTextMerchantText = logoTextMerchantText; }

    public int getLogoTextMerchantTextColor() { return logoTextMerchantTextColor; }

    public void setLogoTextMerchantTextColor(int logoTextMerchantTextColor) { this.logoTextMerchantTextColor = logoTextMerchantTextColor; }

    public int getLogoTextMerchantTextFont() { return logoTextMerchantTextFont; }

    public void setLogoTextMerchantTextFont(int logoTextMerchantTextFont) { this.logoTextMerchantTextFont = logoTextMerchantTextFont; }

    public int getLogoTextMerchantTextSize() { return logoTextMerchantTextSize; }

    public void setLogoTextMerchantTextSize(int logoTextMerchantTextSize) { this.logoTextMerchantTextSize = logoTextMerchantTextSize; }

    public int getLogoTextMerchantWidth() { return logoTextMerchantWidth; }

    public void setLogoTextMerchantWidth(int logoTextMerchantWidth) { this.logoTextMerchantWidth = logoTextMerchantWidth; }

    public boolean isInputCustom() { return inputCustom; }

    public void setInputCustom(boolean inputCustom) { this.inputCustom = inputCustom; }

    public boolean isInputDateCombo() { return inputDateCombo; }

    public void setInputDateCombo(boolean inputDateCombo) { this.inputDateCombo = inputDateCombo; }

    public boolean isInputDrawableLeft() { return inputDrawableLeft; }

    public void setInputDrawableLeft(boolean inputDrawableLeft) { this.inputDrawableLeft = inputDrawableLeft; }

    public boolean isInputLabel() { return inputLabel; }

    public void setInputLabel(boolean inputLabel) { this.inputLabel = inputLabel; }

    public boolean isLogoTextMerchant() { return logoTextMerchant; }

    public void setLogoTextMerchant(boolean logoTextMerchant) { this.logoTextMerchant = logoTextMerchant; }

    public boolean isLogoTextMerchantFull() { return logoTextMerchantFull; }

    public void setLogoTextMerchantFull(boolean logoTextMerchantFull) { this.logoTextMerchantFull = logoTextMerchantFull; }

    public VisaNetLanguage getLanguage() { return language; }

    public void setLanguage(VisaNetLanguage language) { this.language = language; }

    /**
     * Android finds this public static CREATOR field by name to rebuild the object from a Parcel;
     * createFromParcel hands the Parcel to the protected constructor.
     */
    public static final Creator<VisaNetViewAuthorizationCustom> CREATOR = new Creator<VisaNetViewAuthorizationCustom>() {
        @Override
        public VisaNetViewAuthorizationCustom createFromParcel(Parcel in) {
            return new VisaNetViewAuthorizationCustom(in);
        }

        @Override
        public VisaNetViewAuthorizationCustom[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new VisaNetViewAuthorizationCustom[size];
        }
    };

    /**
     * Leaves every int at 0, every boolean false, the text "" and the language DEFAULT, so an
     * unchanged instance asks for the default look.
     */
    public VisaNetViewAuthorizationCustom() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, since a Parcel has no field
     * names; swapping two reads, say inputSize and inputTextFont, would silently put the font id
     * into the size. A field added to the class needs a write and a read at the same position in
     * both methods.
     */
    protected VisaNetViewAuthorizationCustom(Parcel in) {
        buttonColorMerchant = in.readInt();
        inputSize = in.readInt();
        inputTextFont = in.readInt();
        logoImage = in.readInt();
        logoTextMerchantBackground = in.readInt();
        logoTextMerchantBorderColor = in.readInt();
        logoTextMerchantBorderSize = in.readInt();
        logoTextMerchantHeight = in.readInt();
        logoTextMerchantText = in.readString();
        logoTextMerchantTextColor = in.readInt();
        logoTextMerchantTextFont = in.readInt();
        logoTextMerchantTextSize = in.readInt();
        logoTextMerchantWidth = in.readInt();
        // A boolean comes back true only for 1; writeToParcel writes 1 or 0, so any other int
        // would read as false.
        inputCustom = in.readInt() == 1;
        inputDateCombo = in.readInt() == 1;
        inputDrawableLeft = in.readInt() == 1;
        inputLabel = in.readInt() == 1;
        logoTextMerchant = in.readInt() == 1;
        logoTextMerchantFull = in.readInt() == 1;
        // valueOf takes the constant name written by writeToParcel, e.g. "DEFAULT"; given the code
        // "ES" instead, it would fail with IllegalArgumentException, and DEFAULT and SPANISH could
        // not be told apart.
        language = VisaNetLanguage.valueOf(in.readString());
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must mirror the Parcel constructor field by field: ints first, then the
        // text, then the remaining ints, the six flags and the language.
        dest.writeInt(buttonColorMerchant);
        dest.writeInt(inputSize);
        dest.writeInt(inputTextFont);
        dest.writeInt(logoImage);
        dest.writeInt(logoTextMerchantBackground);
        dest.writeInt(logoTextMerchantBorderColor);
        dest.writeInt(logoTextMerchantBorderSize);
        dest.writeInt(logoTextMerchantHeight);
        dest.writeString(logoTextMerchantText);
        dest.writeInt(logoTextMerchantTextColor);
        dest.writeInt(logoTextMerchantTextFont);
        dest.writeInt(logoTextMerchantTextSize);
        dest.writeInt(logoTextMerchantWidth);
        // Booleans go out as ints, 1 for true and 0 for false, matching the readInt() == 1 checks
        // in the constructor.
        dest.writeInt(inputCustom ? 1 : 0);
        dest.writeInt(inputDateCombo ? 1 : 0);
        dest.writeInt(inputDrawableLeft ? 1 : 0);
        dest.writeInt(inputLabel ? 1 : 0);
        dest.writeInt(logoTextMerchant ? 1 : 0);
        dest.writeInt(logoTextMerchantFull ? 1 : 0);
        // name() rather than toString(), since toString() returns the shared code "ES" for both
        // DEFAULT and SPANISH.
        dest.writeString(language.name());
    }
}
