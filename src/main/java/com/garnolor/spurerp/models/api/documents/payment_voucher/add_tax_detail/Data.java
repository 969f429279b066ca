/*
 * Holds one tax line of a payment voucher for Gson. Each private field is bound to the JSON key
 * named in its @SerializedName, and plain getters and setters are the only way other code reads or
 * changes it.
 */
package com.garnolor.spurerp.models.api.documents.payment_voucher.add_tax_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Boxed Integer and Double types let an absent or null JSON key stay null rather than become
     * 0, so callers must null-check before unboxing.
     */
    @SerializedName("taxAutoID")
    @Expose
    private Integer taxAutoID;
    @SerializedName("narration")
    @Expose
    private String narration;
    @SerializedName("taxDescription")
    @Expose
    private String taxDescription;
    @SerializedName("taxShortCode")
    @Expose
    private String taxShortCode;
    /**
     * taxPercentage and taxAmount are stored separately, and nothing here derives one from the
     * other.
     */
    @SerializedName("taxPercentage")
    @Expose
    private Double taxPercentage;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;

    public Integer getTaxAutoID() {
        return taxAutoID;
    }

    public void setTaxAutoID(Integer taxAutoID) {
        this.taxAutoID = taxAutoID;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getTaxDescription() {
        return taxDescription;
    }

    public void setTaxDescription(String taxDescription) {
        this.taxDescription = taxDescription;
    }

    public String getTaxShortCode() {
        return taxShortCode;
    }

    public void setTaxShortCode(String taxShortCode) {
        this.taxShortCode = taxShortCode;
    }

    public Double getTaxPercentage() {
        return taxPercentage;
    }

    public void setTaxPercentage(Double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

}
