/*
 * Carries one tax line as Gson parses it from JSON: an id, a narration, a description, a short
 * code, and both a percentage and an absolute amount, each kept exactly as sent.
 */
package com.garnolor.spurerp.models.api.documents.receipt_voucher.add_tax_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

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
     * Percentage and amount are stored independently. Nothing here derives one from the other or
     * checks that they agree.
     */
    @SerializedName("taxPercentage")
    @Expose
    private Double taxPercentage;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;

    /**
     * Boxed getters return null for any key missing from the response.
     */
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
