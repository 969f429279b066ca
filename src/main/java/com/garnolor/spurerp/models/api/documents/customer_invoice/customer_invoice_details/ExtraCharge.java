/*
 * Holds one extra charge row on an invoice and converts it into the ExtraChargesDetail payload.
 * The payload carries the charge amount together with a detail_drops_data ExtraCharge object built
 * from the master ID, the description and the tax flag. Gson fills every field from the key named
 * in its annotation.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.extra_charges_detail.ExtraChargesDetail;

public class ExtraCharge {

    @SerializedName("extraChargeDetailID")
    @Expose
    private Integer extraChargeDetailID;
    @SerializedName("invoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("extraChargeMasterAutoID")
    @Expose
    private Integer extraChargeMasterAutoID;
    @SerializedName("extraChargeDescription")
    @Expose
    private String extraChargeDescription;
    /**
     * The numeric charge amount is read from the key extraCharge and passed unchanged as the
     * fourth payload argument.
     */
    @SerializedName("extraCharge")
    @Expose
    private Double extraCharge;
    /**
     * An Integer flag that toExtraChargeDetailFormObject copies into the nested object without
     * reading it here, so whatever value the server sends is passed along.
     */
    @SerializedName("isTaxApplicable")
    @Expose
    private Integer isTaxApplicable;

    public Integer getExtraChargeDetailID() {
        return extraChargeDetailID;
    }

    public void setExtraChargeDetailID(Integer extraChargeDetailID) {
        this.extraChargeDetailID = extraChargeDetailID;
    }

    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    public Integer getExtraChargeMasterAutoID() {
        return extraChargeMasterAutoID;
    }

    public void setExtraChargeMasterAutoID(Integer extraChargeMasterAutoID) {
        this.extraChargeMasterAutoID = extraChargeMasterAutoID;
    }

    public String getExtraChargeDescription() {
        return extraChargeDescription;
    }

    public void setExtraChargeDescription(String extraChargeDescription) {
        this.extraChargeDescription = extraChargeDescription;
    }

    public Double getExtraCharge() {
        return extraCharge;
    }

    public void setExtraCharge(Double extraCharge) {
        this.extraCharge = extraCharge;
    }

    // Custom functions

    public ExtraChargesDetail toExtraChargeDetailFormObject() {
        // The leading arguments are invoiceAutoID, extraChargeDetailID and
        // extraChargeMasterAutoID, in that order. The nested type uses its full package name
        // because ExtraCharge on its own already means this class.
        return new ExtraChargesDetail(
                invoiceAutoID,
                extraChargeDetailID,
                extraChargeMasterAutoID,
                extraCharge,
                new com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.ExtraCharge(
                        extraChargeMasterAutoID,
                        extraChargeDescription,
                        isTaxApplicable
                )
        );
    }

    public Integer getIsTaxApplicable() {
        return isTaxApplicable;
    }

    public void setIsTaxApplicable(Integer isTaxApplicable) {
        this.isTaxApplicable = isTaxApplicable;
    }
}
