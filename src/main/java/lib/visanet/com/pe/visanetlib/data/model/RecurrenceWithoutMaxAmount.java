/*
 * Has the same fields as Recurrence except maxAmount, in a separate class. A serializer writing
 * this object therefore emits no maxAmount key at all, rather than a default 0.0.
 */
package lib.visanet.com.pe.visanetlib.data.model;

/**
 * Recurrent-payment data when the merchant sets no maximum amount.
 */
public class RecurrenceWithoutMaxAmount {

    private String beneficiaryId;
    private String beneficiaryFirstName;
    private String beneficiaryLastName;
    private String type;
    private String frequency;
    /**
     * A primitive double, so it is 0.0 when never set.
     */
    private double amount;

    public String getBeneficiaryId() { return beneficiaryId; }

    public void setBeneficiaryId(String beneficiaryId) { this.beneficiaryId = beneficiaryId; }

    public String getBeneficiaryFirstName() { return beneficiaryFirstName; }

    public void setBeneficiaryFirstName(String beneficiaryFirstName) { this.beneficiaryFirstName = beneficiaryFirstName; }

    public String getBeneficiaryLastName() { return beneficiaryLastName; }

    public void setBeneficiaryLastName(String beneficiaryLastName) { this.beneficiaryLastName = beneficiaryLastName; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getFrequency() { return frequency; }

    public void setFrequency(String frequency) { this.frequency = frequency; }

    public double getAmount() { return amount; }

    public void setAmount(double amount) { this.amount = amount; }

}
