/*
 * Holds a merchant's configuration as plain fields with getters and setters, and lets it travel
 * between Android components as a Parcelable. writeToParcel writes the boolean, int, string and
 * string-list fields in one fixed sequence, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same sequence, so the two bodies must always be edited together. The
 * object-typed fields are not in that sequence and come back null on a rebuilt copy.
 * getCurrencySymbol derives a display prefix from the stored currency code.
 */
package lib.visanet.com.pe.visanetlib.data.model.response.MerchantResponse;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Mutable holder: setters overwrite fields directly with no validation, and an object rebuilt from
 * a Parcel can be changed afterwards through the same setters.
 */
public class MerchantResponse implements Parcelable{
    /**
     * First value in the parcel sequence, so its byte is the first one the constructor reads and
     * the first one writeToParcel writes.
     */
    private boolean forceCountable;
    /**
     * Neither written by writeToParcel nor read by the Parcel constructor, so it is null on an
     * unparceled copy until setAdditionalParams is called.
     */
    private AdditionalParams additionalParams;
    private String ruc;
    private boolean tokenizationEnabled;
    private boolean cashPayment;
    private boolean fastPayment;
    private String mcc;
    private boolean recurrencyEnabled;
    private boolean installments;
    private boolean terms;
    private boolean multimarca;
    private boolean qrEnabled;
    private boolean cardOnFile;
    private boolean mpi;
    private boolean active;
    private String commerceCode;
    private boolean cvv2Required;
    private String subProduct;
    private String phone;
    private String vaultAlias;
    private String name;
    private boolean showFirstNameLastNameEnabled;
    private int authorizedMaxPercentage;
    private boolean onCloseRedirect;
    private String payButtonEs;
    private String merchantGroupId;
    private String payButtonEn;
    private boolean pst;
    private boolean verifiedByVisaEnabled;
    private int expirationMinutes;
    private String vbvMerchantId;
    private String currency;
    private boolean onTokenBase64;
    private boolean dccEnabled;
    private boolean paymentFacilitator;
    private String product;
    private String commerceLogo;
    private String publicKey;
    private boolean cybersourceEnabled;
    private int antifraudProvider;
    private int authorizedPercentage;
    private int daysSinceCreation;
    /**
     * programs, brandCodesProvided and bRANDBINMAP are also left out of the parcel sequence, so
     * each is null on a copy rebuilt from a Parcel unless set again.
     */
    private Programs programs;
    private BrandCodesProvided brandCodesProvided;
    /**
     * The only collection in the parcel sequence; it is carried as a string list, so the
     * constructor stores a freshly created list rather than the sender's instance.
     */
    private List<String> brands;
    private BRANDBINMAP bRANDBINMAP;
    private int cashPaymentExpirationHours;
    private boolean forceVbv;
    private String subscribeButtonEs;
    private boolean depositDeferred;
    private String subscribeButtonEn;
    /**
     * Not parcelled, so null after unparceling.
     */
    private MccRestriction mccRestriction;
    private String email;
    /**
     * Not parcelled either; like mccRestriction it has to be set again on a copy rebuilt from a
     * Parcel.
     */
    private MerchantDefinedData merchantDefinedData;


    /**
     * Rebuilds the object by reading values in exactly the order writeToParcel wrote them. A
     * Parcel carries no field names, so a read taken out of step assigns a value to the wrong
     * field: for example, swapping the ruc and mcc reads would silently exchange those two
     * strings, and reading an int where a byte was written would misplace the values after it.
     */
    public MerchantResponse(Parcel in) {
        // Booleans travel as a single byte: writeToParcel stores 1 for true and 0 for false, and
        // this comparison turns any non-zero byte back into true.
        forceCountable = in.readByte() != 0;
        ruc = in.readString();
        tokenizationEnabled = in.readByte() != 0;
        cashPayment = in.readByte() != 0;
        fastPayment = in.readByte() != 0;
        mcc = in.readString();
        recurrencyEnabled = in.readByte() != 0;
        installments = in.readByte() != 0;
        terms = in.readByte() != 0;
        multimarca = in.readByte() != 0;
        qrEnabled = in.readByte() != 0;
        cardOnFile = in.readByte() != 0;
        mpi = in.readByte() != 0;
        active = in.readByte() != 0;
        commerceCode = in.readString();
        cvv2Required = in.readByte() != 0;
        subProduct = in.readString();
        phone = in.readString();
        vaultAlias = in.readString();
        name = in.readString();
        showFirstNameLastNameEnabled = in.readByte() != 0;
        // Ints are written with writeInt and read with readInt, so negative or large values come
        // back unchanged.
        authorizedMaxPercentage = in.readInt();
        onCloseRedirect = in.readByte() != 0;
        payButtonEs = in.readString();
        merchantGroupId = in.readString();
        // publicKey sits between merchantGroupId and payButtonEn here and in writeToParcel, which
        // differs from the field declaration order; the parcel order is the one that must match.
        publicKey = in.readString();
        payButtonEn = in.readString();
        pst = in.readByte() != 0;
        verifiedByVisaEnabled = in.readByte() != 0;
        expirationMinutes = in.readInt();
        vbvMerchantId = in.readString();
        currency = in.readString();
        onTokenBase64 = in.readByte() != 0;
        // email is read right after onTokenBase64 because writeToParcel writes it there, not where
        // the field is declared.
        email = in.readString();
        dccEnabled = in.readByte() != 0;
        paymentFacilitator = in.readByte() != 0;
        product = in.readString();
        commerceLogo = in.readString();
        antifraudProvider = in.readInt();
        authorizedPercentage = in.readInt();
        // Reads the list written by writeStringList; a null list on the writing side comes back as
        // null here rather than as an empty list.
        brands = in.createStringArrayList();
        cashPaymentExpirationHours = in.readInt();
        forceVbv = in.readByte() != 0;
        subscribeButtonEs = in.readString();
        daysSinceCreation = in.readInt();
        depositDeferred = in.readByte() != 0;
        subscribeButtonEn = in.readString();
        // Last value in the sequence; a field added to writeToParcel after cybersourceEnabled must
        // be read after this line.
        cybersourceEnabled = in.readByte() != 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparceling, so it must stay
     * public, static and named exactly so.
     */
    public static final Creator<MerchantResponse> CREATOR = new Creator<MerchantResponse>() {
        @Override
        public MerchantResponse createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which consumes the values in write order.
            return new MerchantResponse(in);
        }

        @Override
        public MerchantResponse[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill, used when a
            // parcel holds an array of these objects.
            return new MerchantResponse[size];
        }
    };

    public AdditionalParams getAdditionalParams() {
        return additionalParams;
    }

    public void setAdditionalParams(AdditionalParams additionalParams) {
        this.additionalParams = additionalParams;
    }

    public String getRuc() {
        return ruc;
    }

    public void setRuc(String ruc) {
        this.ruc = ruc;
    }

    public boolean isTokenizationEnabled() {
        return tokenizationEnabled;
    }

    public void setTokenizationEnabled(boolean tokenizationEnabled) {
        this.tokenizationEnabled = tokenizationEnabled;
    }

    public boolean isCashPayment() {
        return cashPayment;
    }

    public void setCashPayment(boolean cashPayment) {
        this.cashPayment = cashPayment;
    }

    public boolean isFastPayment() {
        return fastPayment;
    }

    public void setFastPayment(boolean fastPayment) {
        this.fastPayment = fastPayment;
    }

    public String getMcc() {
        return mcc;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public boolean isRecurrencyEnabled() {
        return recurrencyEnabled;
    }

    public void setRecurrencyEnabled(boolean recurrencyEnabled) {
        this.recurrencyEnabled = recurrencyEnabled;
    }

    public boolean isInstallments() {
        return installments;
    }

    public void setInstallments(boolean installments) {
        this.installments = installments;
    }

    public boolean isTerms() {
        return terms;
    }

    public void setTerms(boolean terms) {
        this.terms = terms;
    }

    public boolean isMultimarca() {
        return multimarca;
    }

    public void setMultimarca(boolean multimarca) {
        this.multimarca = multimarca;
    }

    public boolean isQrEnabled() {
        return qrEnabled;
    }

    public void setQrEnabled(boolean qrEnabled) {
        this.qrEnabled = qrEnabled;
    }

    public boolean isCardOnFile() {
        return cardOnFile;
    }

    public void setCardOnFile(boolean cardOnFile) {
        this.cardOnFile = cardOnFile;
    }

    public boolean isMpi() {
        return mpi;
    }

    public void setMpi(boolean mpi) {
        this.mpi = mpi;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getCommerceCode() {
        return commerceCode;
    }

    public void setCommerceCode(String commerceCode) {
        this.commerceCode = commerceCode;
    }

    public boolean isCvv2Required() {
        return cvv2Required;
    }

    public void setCvv2Required(boolean cvv2Required) {
        this.cvv2Required = cvv2Required;
    }

    public String getSubProduct() {
        return subProduct;
    }

    public void setSubProduct(String subProduct) {
        this.subProduct = subProduct;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVaultAlias() {
        return vaultAlias;
    }

    public void setVaultAlias(String vaultAlias) {
        this.vaultAlias = vaultAlias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShowFirstNameLastNameEnabled() {
        return showFirstNameLastNameEnabled;
    }

    public void setShowFirstNameLastNameEnabled(boolean showFirstNameLastNameEnabled) {
        this.showFirstNameLastNameEnabled = showFirstNameLastNameEnabled;
    }

    public int getAuthorizedMaxPercentage() {
        return authorizedMaxPercentage;
    }

    public void setAuthorizedMaxPercentage(int authorizedMaxPercentage) {
        this.authorizedMaxPercentage = authorizedMaxPercentage;
    }

    public boolean isOnCloseRedirect() {
        return onCloseRedirect;
    }

    public void setOnCloseRedirect(boolean onCloseRedirect) {
        this.onCloseRedirect = onCloseRedirect;
    }

    public String getPayButtonEs() {
        return payButtonEs;
    }

    public void setPayButtonEs(String payButtonEs) {
        this.payButtonEs = payButtonEs;
    }

    public String getMerchantGroupId() {
        return merchantGroupId;
    }

    public void setMerchantGroupId(String merchantGroupId) {
        this.merchantGroupId = merchantGroupId;
    }

    public String getPayButtonEn() {
        return payButtonEn;
    }

    public void setPayButtonEn(String payButtonEn) {
        this.payButtonEn = payButtonEn;
    }

    public boolean isPst() {
        return pst;
    }

    public void setPst(boolean pst) {
        this.pst = pst;
    }

    public boolean isVerifiedByVisaEnabled() {
        return verifiedByVisaEnabled;
    }

    public void setVerifiedByVisaEnabled(boolean verifiedByVisaEnabled) {
        this.verifiedByVisaEnabled = verifiedByVisaEnabled;
    }

    public int getExpirationMinutes() {
        return expirationMinutes;
    }

    public void setExpirationMinutes(int expirationMinutes) {
        this.expirationMinutes = expirationMinutes;
    }

    public String getVbvMerchantId() {
        return vbvMerchantId;
    }

    public void setVbvMerchantId(String vbvMerchantId) {
        this.vbvMerchantId = vbvMerchantId;
    }

    /**
     * Returns the code that getCurrencySymbol compares against; only the exact strings PEN and USD
     * map to a symbol.
     */
    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isOnTokenBase64() {
        return onTokenBase64;
    }

    public void setOnTokenBase64(boolean onTokenBase64) {
        this.onTokenBase64 = onTokenBase64;
    }

    public boolean isDccEnabled() {
        return dccEnabled;
    }

    public void setDccEnabled(boolean dccEnabled) {
        this.dccEnabled = dccEnabled;
    }

    public boolean isPaymentFacilitator() {
        return paymentFacilitator;
    }

    public void setPaymentFacilitator(boolean paymentFacilitator) {
        this.paymentFacilitator = paymentFacilitator;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getCommerceLogo() {
        return commerceLogo;
    }

    public void setCommerceLogo(String commerceLogo) {
        this.commerceLogo = commerceLogo;
    }

    /**
     * Returns null on an object rebuilt from a Parcel, because bRANDBINMAP is not in the parcel
     * sequence.
     */
    public BRANDBINMAP getbRANDBINMAP() {
        return bRANDBINMAP;
    }

    public void setbRANDBINMAP(BRANDBINMAP bRANDBINMAP) {
        this.bRANDBINMAP = bRANDBINMAP;
    }

    public String getPublicKey() {
        return publicKey;
    }

    public void setPublicKey(String publicKey) {
        this.publicKey = publicKey;
    }

    public boolean isCybersourceEnabled() {
        return cybersourceEnabled;
    }

    public void setCybersourceEnabled(boolean cybersourceEnabled) {
        this.cybersourceEnabled = cybersourceEnabled;
    }

    public boolean isForceCountable() {
        return forceCountable;
    }

    public void setForceCountable(boolean forceCountable) {
        this.forceCountable = forceCountable;
    }

    public int getAuthorizedPercentage() {
        return authorizedPercentage;
    }

    public void setAuthorizedPercentage(int authorizedPercentage) {
        this.authorizedPercentage = authorizedPercentage;
    }

    public Programs getPrograms() {
        return programs;
    }

    public void setPrograms(Programs programs) {
        this.programs = programs;
    }

    public BrandCodesProvided getBrandCodesProvided() {
        return brandCodesProvided;
    }

    public void setBrandCodesProvided(BrandCodesProvided brandCodesProvided) {
        this.brandCodesProvided = brandCodesProvided;
    }

    public MccRestriction getMccRestriction() {
        return mccRestriction;
    }

    public void setMccRestriction(MccRestriction mccRestriction) {
        this.mccRestriction = mccRestriction;
    }

    public boolean isForceVbv() {
        return forceVbv;
    }

    public void setForceVbv(boolean forceVbv) {
        this.forceVbv = forceVbv;
    }

    public int getDaysSinceCreation() {
        return daysSinceCreation;
    }

    public void setDaysSinceCreation(int daysSinceCreation) {
        this.daysSinceCreation = daysSinceCreation;
    }

    /**
     * Returns the stored list itself, not a copy, so additions or removals made by the caller
     * change this object's brands.
     */
    public List<String> getBrands() {
        return brands;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are
     * visible through getBrands and are what writeToParcel writes.
     */
    public void setBrands(List<String> brands) {
        this.brands = brands;
    }

    public int getCashPaymentExpirationHours() {
        return cashPaymentExpirationHours;
    }

    public void setCashPaymentExpirationHours(int cashPaymentExpirationHours) {
        this.cashPaymentExpirationHours = cashPaymentExpirationHours;
    }

    public int getAntifraudProvider() {
        return antifraudProvider;
    }

    public void setAntifraudProvider(int antifraudProvider) {
        this.antifraudProvider = antifraudProvider;
    }

    public String getSubscribeButtonEs() {
        return subscribeButtonEs;
    }

    public void setSubscribeButtonEs(String subscribeButtonEs) {
        this.subscribeButtonEs = subscribeButtonEs;
    }

    public boolean isDepositDeferred() {
        return depositDeferred;
    }

    public void setDepositDeferred(boolean depositDeferred) {
        this.depositDeferred = depositDeferred;
    }

    public String getSubscribeButtonEn() {
        return subscribeButtonEn;
    }

    public void setSubscribeButtonEn(String subscribeButtonEn) {
        this.subscribeButtonEn = subscribeButtonEn;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public MerchantDefinedData getMerchantDefinedData() {
        return merchantDefinedData;
    }

    public void setMerchantDefinedData(MerchantDefinedData merchantDefinedData) {
        this.merchantDefinedData = merchantDefinedData;
    }

    /**
     * Maps the currency code to a display prefix by exact, case-sensitive comparison: PEN gives
     * S/, USD gives $, and any other code, such as EUR or lowercase usd, gives an empty string.
     * currency must be non-null, because equals is called on it and a null value throws
     * NullPointerException.
     */
    public String getCurrencySymbol() {
        if (currency.equals("PEN")) {
            return "S/";
        } else if (currency.equals("USD")) {
            return "$";
        } else {
            // An empty string rather than null lets callers concatenate the prefix with an amount
            // directly; with an unknown code only the bare amount is shown.
            return "";
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The ternary turns the boolean into a 1 or 0 byte so that the constructor's non-zero
        // check restores it.
        parcel.writeByte((byte) (forceCountable ? 1 : 0));
        parcel.writeString(ruc);
        parcel.writeByte((byte) (tokenizationEnabled ? 1 : 0));
        parcel.writeByte((byte) (cashPayment ? 1 : 0));
        parcel.writeByte((byte) (fastPayment ? 1 : 0));
        parcel.writeString(mcc);
        parcel.writeByte((byte) (recurrencyEnabled ? 1 : 0));
        parcel.writeByte((byte) (installments ? 1 : 0));
        parcel.writeByte((byte) (terms ? 1 : 0));
        parcel.writeByte((byte) (multimarca ? 1 : 0));
        parcel.writeByte((byte) (qrEnabled ? 1 : 0));
        parcel.writeByte((byte) (cardOnFile ? 1 : 0));
        parcel.writeByte((byte) (mpi ? 1 : 0));
        parcel.writeByte((byte) (active ? 1 : 0));
        parcel.writeString(commerceCode);
        parcel.writeByte((byte) (cvv2Required ? 1 : 0));
        parcel.writeString(subProduct);
        parcel.writeString(phone);
        parcel.writeString(vaultAlias);
        parcel.writeString(name);
        parcel.writeByte((byte) (showFirstNameLastNameEnabled ? 1 : 0));
        parcel.writeInt(authorizedMaxPercentage);
        parcel.writeByte((byte) (onCloseRedirect ? 1 : 0));
        parcel.writeString(payButtonEs);
        parcel.writeString(merchantGroupId);
        // publicKey is written between merchantGroupId and payButtonEn to match the constructor's
        // read order.
        parcel.writeString(publicKey);
        parcel.writeString(payButtonEn);
        parcel.writeByte((byte) (pst ? 1 : 0));
        parcel.writeByte((byte) (verifiedByVisaEnabled ? 1 : 0));
        parcel.writeInt(expirationMinutes);
        parcel.writeString(vbvMerchantId);
        parcel.writeString(currency);
        parcel.writeByte((byte) (onTokenBase64 ? 1 : 0));
        // email follows onTokenBase64 here, in the same position as the constructor's read.
        parcel.writeString(email);
        parcel.writeByte((byte) (dccEnabled ? 1 : 0));
        parcel.writeByte((byte) (paymentFacilitator ? 1 : 0));
        parcel.writeString(product);
        parcel.writeString(commerceLogo);
        parcel.writeInt(antifraudProvider);
        parcel.writeInt(authorizedPercentage);
        // writeStringList records a null list with a marker that createStringArrayList turns back
        // into null, so a null brands value survives the round trip as null.
        parcel.writeStringList(brands);
        parcel.writeInt(cashPaymentExpirationHours);
        parcel.writeByte((byte) (forceVbv ? 1 : 0));
        parcel.writeString(subscribeButtonEs);
        parcel.writeInt(daysSinceCreation);
        parcel.writeByte((byte) (depositDeferred ? 1 : 0));
        parcel.writeString(subscribeButtonEn);
        // Final write, matching the constructor's last read of cybersourceEnabled; the six
        // object-typed fields are never written.
        parcel.writeByte((byte) (cybersourceEnabled ? 1 : 0));
    }
}
