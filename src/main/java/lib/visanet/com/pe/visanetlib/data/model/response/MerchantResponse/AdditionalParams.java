/*
 * Holds a merchant's extra settings as read-only strings: every field is private, starts as null
 * and has no setter, so nothing in this class fills it and each getter returns null until the
 * object is populated from outside. Flags, amounts, percentages and integration descriptors are
 * all kept as text, and the class does no parsing, defaulting or validation, so any caller that
 * needs a boolean or a number must convert the string and decide what null or malformed text
 * means.
 */
package lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse;

public class AdditionalParams {

    private String useCardinalSession;

    private String sequenceControl;

    private String antifraudReviewBehaviour;

    private String changeToEcommerce;

    /**
     * Stored as text like every flag here; nothing links it to the two amount fields below, so
     * callers decide whether a limit applies and check an amount against the range.
     */
    private String isAuthorizationRangeLimited;

    /**
     * The minimum and maximum are both strings with no check that either is numeric or that the
     * minimum does not exceed the maximum; a caller comparing amounts must parse both and handle
     * null.
     */
    private String authorizationMinAmount;

    private String authorizationMaxAmount;

    private String forcedAuthentication;

    private String ripleyMod11Enabled;

    private String apiAntifraudLuhnEnabled;

    private String multiplePaymentMethods;

    private String apiAntifraudEnabled;

    private String userTokenValid;

    private String cardTypeAllowed;

    /**
     * A percentage held as text, with no range or format enforced here.
     */
    private String commissionPercentage;

    private String orderManager;

    private String allowCustomAuthorization;

    private String yapeEnabled;

    private String binRestriction;

    private String isExchange;

    private String milesExchange;

    private String cvv2Valid;

    /**
     * The two message fields have no fallback between them, so picking one by language yields null
     * when only the other was set.
     */
    private String messageSpanish;

    private String messageEnglish;

    private String mcEnrollmentCorrId;

    private String directoryServerMCStatus;

    private String integrationWebType;

    private String integrationWebLanguage;

    private String integrationMerchantType;

    private String integrationAppLanguage;

    private String integrationPasarelaLanguage;

    private String integrationTelepagoType;

    private String integrationProgramType;

    private String integrationOrderManagerLanguage;

    private String integrationProgramLanguage;

    private String integrationLanguageVersion;

    private String integrationPstPf;

    private String isDiscountsEnabled;

    private String integrationDesacoplado;

    private String integrationCmsVersion;

    private String integrationCms;

    /**
     * Each getter hands back its field unchanged; since String is immutable, callers cannot alter
     * this object's state through the returned value.
     */
    public String getUseCardinalSession() {
        return useCardinalSession;
    }

    public String getSequenceControl() {
        return sequenceControl;
    }

    public String getAntifraudReviewBehaviour() {
        return antifraudReviewBehaviour;
    }

    public String getChangeToEcommerce() {
        return changeToEcommerce;
    }

    public String getIsAuthorizationRangeLimited() {
        return isAuthorizationRangeLimited;
    }

    public String getAuthorizationMinAmount() {
        return authorizationMinAmount;
    }

    public String getAuthorizationMaxAmount() {
        return authorizationMaxAmount;
    }

    public String getForcedAuthentication() {
        return forcedAuthentication;
    }

    public String getRipleyMod11Enabled() {
        return ripleyMod11Enabled;
    }

    public String getApiAntifraudLuhnEnabled() {
        return apiAntifraudLuhnEnabled;
    }

    public String getMultiplePaymentMethods() {
        return multiplePaymentMethods;
    }

    public String getApiAntifraudEnabled() {
        return apiAntifraudEnabled;
    }

    public String getUserTokenValid() {
        return userTokenValid;
    }

    public String getCardTypeAllowed() {
        return cardTypeAllowed;
    }

    public String getCommissionPercentage() {
        return commissionPercentage;
    }

    public String getOrderManager() {
        return orderManager;
    }

    public String getAllowCustomAuthorization() {
        return allowCustomAuthorization;
    }

    /**
     * Named like a boolean accessor but returns the raw String, so it cannot be used directly as a
     * condition; callers must compare the text and allow for null.
     */
    public String isYapeEnabled() {
        return yapeEnabled;
    }

    public String getBinRestriction() {
        return binRestriction;
    }

    public String getIsExchange() {
        return isExchange;
    }

    public String getMilesExchange() {
        return milesExchange;
    }

    public String getCvv2Valid() {
        return cvv2Valid;
    }

    public String getMessageSpanish() {
        return messageSpanish;
    }

    public String getMessageEnglish() {
        return messageEnglish;
    }

    public String getMcEnrollmentCorrId() {
        return mcEnrollmentCorrId;
    }

    public String getDirectoryServerMCStatus() {
        return directoryServerMCStatus;
    }

    /**
     * The integration getters from here on return their text as stored, and no relation between
     * these values is checked.
     */
    public String getIntegrationWebType() {
        return integrationWebType;
    }

    public String getIntegrationWebLanguage() {
        return integrationWebLanguage;
    }

    public String getIntegrationMerchantType() {
        return integrationMerchantType;
    }

    public String getIntegrationAppLanguage() {
        return integrationAppLanguage;
    }

    public String getIntegrationPasarelaLanguage() {
        return integrationPasarelaLanguage;
    }

    public String getIntegrationTelepagoType() {
        return integrationTelepagoType;
    }

    public String getIntegrationProgramType() {
        return integrationProgramType;
    }

    public String getIntegrationOrderManagerLanguage() {
        return integrationOrderManagerLanguage;
    }

    public String getIntegrationProgramLanguage() {
        return integrationProgramLanguage;
    }

    public String getIntegrationLanguageVersion() {
        return integrationLanguageVersion;
    }

    public String getIntegrationPstPf() {
        return integrationPstPf;
    }

    public String getIsDiscountsEnabled() {
        return isDiscountsEnabled;
    }

    public String getIntegrationDesacoplado() {
        return integrationDesacoplado;
    }

    public String getIntegrationCmsVersion() {
        return integrationCmsVersion;
    }

    public String getIntegrationCms() {
        return integrationCms;
    }
}
