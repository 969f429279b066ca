/*
 * Holds one tax line of a payment voucher as Gson reads it from JSON, and converts it into the
 * form-side tax detail payload. toTaxDetailFormObject holds the only logic; the rest are plain
 * accessors for the mapped fields.
 */
package com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.TaxType;

public class TaxDetail {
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
     * taxPercentage and taxAmount are read from JSON independently; this class never computes one
     * from the other.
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

    /**
     * Passes pos through unchanged as the first argument and a fixed -1 as the third, followed by
     * the percentage and amount as read. The same taxAutoID and taxPercentage go both into the
     * payload itself and into the nested TaxType, so the two copies agree when the payload is
     * created.
     */
    public com.garnolor.spurerp.models.payloads.documents.payment_voucher.tax_detail.TaxDetail toTaxDetailFormObject(int pos) {
        com.garnolor.spurerp.models.payloads.documents.payment_voucher.tax_detail.TaxDetail formDataObject = new com.garnolor.spurerp.models.payloads.documents.payment_voucher.tax_detail.TaxDetail(
                pos,
                taxAutoID,
                -1,
                taxPercentage,
                taxAmount,
                new TaxType(
                        taxAutoID,
                        taxDescription,
                        taxShortCode,
                        taxPercentage
                )
        );
        return formDataObject;
    }
}
