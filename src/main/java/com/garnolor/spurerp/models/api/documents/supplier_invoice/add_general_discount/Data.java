/*
 * Holds the fields Gson reads from or writes to the JSON for a general discount on an invoice: a
 * percentage, an amount and the invoice's id. Each field is mapped to its JSON key by
 * @SerializedName.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.add_general_discount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("generalDiscountPercentage")
    @Expose
    private Double generalDiscountPercentage;
    /**
     * The JSON key starts with a capital I, unlike the Java field, so changing the annotation
     * value would stop Gson matching it.
     */
    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("generalDiscountAmount")
    @Expose
    private Double generalDiscountAmount;

    public Double getGeneralDiscountAmount() {
        return generalDiscountAmount;
    }

    public void setGeneralDiscountAmount(Double generalDiscountAmount) {
        this.generalDiscountAmount = generalDiscountAmount;
    }

    public Double getGeneralDiscountPercentage() {
        return generalDiscountPercentage;
    }

    public void setGeneralDiscountPercentage(Double generalDiscountPercentage) {
        this.generalDiscountPercentage = generalDiscountPercentage;
    }

    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

}
