/*
 * Holds one tax option parsed from JSON by Gson, or built in code through the four-argument
 * constructor, and shows it as a single label built from code, description and percentage.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TaxType {

    @SerializedName("taxMasterAutoID")
    @Expose
    private Integer taxMasterAutoID;
    @SerializedName("taxDescription")
    @Expose
    private String taxDescription;
    @SerializedName("taxShortCode")
    @Expose
    private String taxShortCode;
    /**
     * Boxed Double, so it prints with a decimal part in toString and stays null if the key is
     * missing.
     */
    @SerializedName("taxPercentage")
    @Expose
    private Double taxPercentage;

    /**
     * Sets all four fields, so an entry built in code is complete; Gson does not use this
     * constructor when parsing, since it takes arguments.
     */
    public TaxType(Integer taxMasterAutoID, String taxDescription, String taxShortCode, Double taxPercentage) {
        this.taxMasterAutoID = taxMasterAutoID;
        this.taxDescription = taxDescription;
        this.taxShortCode = taxShortCode;
        this.taxPercentage = taxPercentage;
    }

    public Integer getTaxMasterAutoID() {
        return taxMasterAutoID;
    }

    public void setTaxMasterAutoID(Integer taxMasterAutoID) {
        this.taxMasterAutoID = taxMasterAutoID;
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

    /**
     * Builds "code - description (percent%)", e.g. "VAT", "Value Added Tax" and 5.0 give "VAT -
     * Value Added Tax (5.0%)"; a whole percentage still shows ".0", and any null part prints as
     * "null".
     */
    @Override
    public String toString() {
        return this.taxShortCode + " - " + this.taxDescription + " (" + this.taxPercentage + "%)";
    }
}
