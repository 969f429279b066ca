/*
 * Describes one tax option, either read from JSON by Gson or built directly through the
 * four-argument constructor, with accessors and a toString for display.
 */
package com.garnolor.spurerp.models.api.documents.commons.details_dropdowns;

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
    @SerializedName("taxPercentage")
    @Expose
    private Double taxPercentage;
    /**
     * Sets every field at once so code can create an entry without a JSON response; no values are
     * checked.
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
     * Joins short code, description and percentage: VAT, Value Added Tax and 5.0 give VAT - Value
     * Added Tax (5.0%). The Double prints with its decimal part, and a null percentage prints as
     * null%.
     */
    @Override
    public String toString() {
        return getTaxShortCode() + " - " + getTaxDescription() + " (" + getTaxPercentage() + "%)";
    }
}
