/*
 * Carries one general-ledger line of a customer invoice for Gson, with each field bound to a JSON
 * key and read or written through getters and setters that neither validate nor compute anything.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.add_update_gl_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("InvoiceDetailAutoID")
    @Expose
    private Integer invoiceDetailAutoID;
    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("GLAutoID")
    @Expose
    private Integer gLAutoID;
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
