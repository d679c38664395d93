package lib.visanet.com.pe.visanetlib.presentation.custom;

import java.io.Serializable;

/**
 * Look of the payment screen chosen by the caller: merchant logo or logo text, colours, fonts and
 * sizes (resource ids and dp; 0 keeps the default) and the language. Travels as an Intent extra.
 */
public class VisaNetViewAuthorizationCustom implements Serializable {

    /** Language of the screen; its text is the code the presenter compares ("EN", "ES"). */
    public enum VisaNetLanguage {
        DEFAULT("ES"), ENGLISH("EN"), SPANISH("ES");

        private final String code;

        VisaNetLanguage(String code) {
            this.code = code;
        }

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

}
