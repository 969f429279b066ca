/*
 * Gson model for an item line on an invoice. It has the same four JSON keys and field types as the
 * GL detail payload, so either class can read the same JSON object.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.add_update_item_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("GLAutoID")
    @Expose
    private Integer gLAutoID;
    @SerializedName("InvoiceDetailAutoID")
    @Expose
    private Integer invoiceDetailAutoID;
    /**
     * Boxed Double, so an absent or null amount stays null, and unboxing it into a double without
     * a check throws NullPointerException. Binary floating point also means sums can carry small
     * rounding errors.
     */
    @SerializedName("transactionAmount")
    @Expose
    private Double transactionAmount;

    public Integer getInvoiceDetailAutoID() {
        return invoiceDetailAutoID;
    }

    public void setInvoiceDetailAutoID(Integer invoiceDetailAutoID) {
        this.invoiceDetailAutoID = invoiceDetailAutoID;
    }

    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    public Integer getGLAutoID() {
        return gLAutoID;
    }

    public void setGLAutoID(Integer gLAutoID) {
        this.gLAutoID = gLAutoID;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(Double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

}
