/*
 * Holds one add-on tax line of a receipt voucher as Gson reads it from JSON, and converts it into
 * the payload-side TaxDetail object. The fields are filled by deserialization or the setters, and
 * toTaxDetailFormObject copies them into a new TaxDetail together with a nested TaxType built from
 * the same tax fields.
 */
package com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.TaxType;
import com.garnolor.spurerp.models.payloads.documents.receipt_voucher.tax_detail.TaxDetail;

public class AddonTax {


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
     * Percentage and amount are both kept as received; nothing here recalculates one from the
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

    /**
     * Builds a new TaxDetail for detail row rvdetail_id, passing the fixed value -1 in the third
     * position and using taxAutoID and taxPercentage both directly and inside the TaxType. Values
     * are copied at call time, so later setter calls on this object do not reach the returned
     * TaxDetail.
     */
    public TaxDetail toTaxDetailFormObject(int rvdetail_id){
        return new TaxDetail (
            rvdetail_id,
                        this.taxAutoID,
                        -1,
                        this.taxPercentage,
                        this.taxAmount,
                        new TaxType(
                                        this.taxAutoID,
                                        this.taxDescription,
                                        this.taxShortCode,
                                        this.taxPercentage)
                            );
    }
}
