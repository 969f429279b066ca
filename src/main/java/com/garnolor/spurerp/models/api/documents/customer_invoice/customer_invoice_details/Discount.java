/*
 * Holds one invoice-level discount row from the server and converts it into the DiscountDetail
 * payload used by the forms. The payload pairs the row's percentage and amount with a
 * detail_drops_data Discount object built from the master ID and description. Gson fills every
 * field from the key named in its annotation.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.discount_detail.DiscountDetail;

public class Discount {

    @SerializedName("discountDetailID")
    @Expose
    private Integer discountDetailID;
    @SerializedName("invoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("discountMasterAutoID")
    @Expose
    private Integer discountMasterAutoID;
    @SerializedName("discountDescription")
    @Expose
    private String discountDescription;
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;

    public Integer getDiscountDetailID() {
        return discountDetailID;
    }

    public void setDiscountDetailID(Integer discountDetailID) {
        this.discountDetailID = discountDetailID;
    }

    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    public Integer getDiscountMasterAutoID() {
        return discountMasterAutoID;
    }

    public void setDiscountMasterAutoID(Integer discountMasterAutoID) {
        this.discountMasterAutoID = discountMasterAutoID;
    }

    public String getDiscountDescription() {
        return discountDescription;
    }

    public void setDiscountDescription(String discountDescription) {
        this.discountDescription = discountDescription;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    // Custom functions

    public DiscountDetail toDiscountDetailFormObject() {
        // The first three arguments are invoiceAutoID, discountDetailID and discountMasterAutoID
        // in that order, which differs from the field order. The fifth and sixth arguments are
        // always -1 and 0.0 whatever the row holds, and the percentage and amount pass through
        // unchanged. The nested type is written with its full package because the simple name
        // Discount already means this class.
        return new DiscountDetail(
                invoiceAutoID,
                discountDetailID,
                discountMasterAutoID,
                discountPercentage,
                -1,
                0.0,
                discountAmount,
                new com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.Discount(
                        discountMasterAutoID,
                        discountDescription
                )
        );
    }
}
