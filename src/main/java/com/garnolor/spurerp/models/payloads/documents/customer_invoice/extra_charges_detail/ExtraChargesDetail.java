/*
 * Builds one extra-charge line of a customer invoice. The constructor sets all five fields at
 * once, the setters change single values later, and Gson writes each field under its annotated
 * key, omitting nulls under default settings.
 */
package com.garnolor.spurerp.models.payloads.documents.customer_invoice.extra_charges_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.ExtraCharge;

public class ExtraChargesDetail {

    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("extraChargeDetailAutoId")
    @Expose
    private Integer extraChargeDetailAutoId;
    /**
     * This key matches the one in DiscountDetail, so both invoice line types send this ID under
     * the same JSON name.
     */
    @SerializedName("discountExtraChargeID")
    @Expose
    private Integer discountExtraChargeID;
    @SerializedName("amount")
    @Expose
    private Double amount;
    /**
     * The ExtraCharge object from the detail_drops_data model is nested whole under "extraCharge".
     */
    @SerializedName("extraCharge")
    @Expose
    private ExtraCharge extraCharge;

    /**
     * Values are stored as given, and amount is not checked against the ExtraCharge. An amount of
     * 50.0, for example, is sent as-is whatever the nested object holds.
     */
    public ExtraChargesDetail(Integer invoiceAutoID, Integer extraChargeDetailAutoId, Integer discountExtraChargeID, Double amount, ExtraCharge extraCharge) {
        super();
        this.invoiceAutoID = invoiceAutoID;
        this.extraChargeDetailAutoId = extraChargeDetailAutoId;
        this.discountExtraChargeID = discountExtraChargeID;
        this.amount = amount;
        this.extraCharge = extraCharge;
    }

    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    public Integer getExtraChargeDetailAutoId() {
        return extraChargeDetailAutoId;
    }

    public void setExtraChargeDetailAutoId(Integer extraChargeDetailAutoId) {
        this.extraChargeDetailAutoId = extraChargeDetailAutoId;
    }

    public Integer getDiscountExtraChargeID() {
        return discountExtraChargeID;
    }

    public void setDiscountExtraChargeID(Integer discountExtraChargeID) {
        this.discountExtraChargeID = discountExtraChargeID;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public ExtraCharge getExtraCharge() {
        return extraCharge;
    }

    public void setExtraCharge(ExtraCharge extraCharge) {
        this.extraCharge = extraCharge;
    }
}
