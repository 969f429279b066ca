/*
 * Represents one tax line of a supplier invoice for Gson. It pairs a numeric tax type ID with the
 * full TaxType object, alongside the rate, the base amount and the tax amount. Values come in
 * through the eight-argument constructor or the setters and are returned unchanged.
 */
package com.garnolor.spurerp.models.payloads.documents.supplier_invoice.tax_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.TaxType;

public class TaxDetail {

    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer InvoiceAutoID;

    @SerializedName("taxDetailAutoID")
    @Expose
    private Integer taxDetailAutoID;

    /**
     * The ID is bound to the key text_type, while the object below uses tax_type, so both appear
     * in the same JSON object under separate keys. They are set independently, and nothing checks
     * that they agree.
     */
    @SerializedName("text_type")
    @Expose
    private Integer taxTypeID;

    @SerializedName("percentage")
    @Expose
    private Double percentage;

    @SerializedName("transactionCurrency")
    @Expose
    private Integer transactionCurrency;

    /**
     * totalAfterDiscount, percentage and taxAmount are all stored as given, and no method derives
     * taxAmount from the other two. A caller who sets percentage 5.0 on a base of 200.0 must also
     * set taxAmount itself, for example to 10.0, or the fields will disagree.
     */
    @SerializedName("totalAfterDiscount")
    @Expose
    private Double totalAfterDiscount;

    @SerializedName("tax_amount")
    @Expose
    private Double taxAmount;

    @SerializedName("tax_type")
    @Expose
    private TaxType taxType;



    /**
     * The parameters follow the field declaration order. The first three are adjacent Integer IDs,
     * so passing them in the wrong order is not caught by the compiler.
     */
    public TaxDetail(Integer invoiceAutoID, Integer taxDetailAutoID, Integer taxTypeID, Double percentage, Integer transactionCurrency, Double totalAfterDiscount, Double taxAmount, TaxType taxType) {
        // The bare name refers to the field, because InvoiceAutoID differs in case from the
        // parameter.
        InvoiceAutoID = invoiceAutoID;
        this.taxDetailAutoID = taxDetailAutoID;
        this.taxTypeID = taxTypeID;
        this.percentage = percentage;
        this.transactionCurrency = transactionCurrency;
        this.totalAfterDiscount = totalAfterDiscount;
        this.taxAmount = taxAmount;
        this.taxType = taxType;
    }

    public Integer getInvoiceAutoID() {
        return InvoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        InvoiceAutoID = invoiceAutoID;
    }

    public Integer getTaxDetailAutoID() {
        return taxDetailAutoID;
    }

    public void setTaxDetailAutoID(Integer taxDetailAutoID) {
        this.taxDetailAutoID = taxDetailAutoID;
    }

    public Integer getTaxTypeID() {
        return taxTypeID;
    }

    public void setTaxTypeID(Integer taxTypeID) {
        this.taxTypeID = taxTypeID;
    }

    public Double getPercentage() {
        return percentage;
    }

    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    public Integer getTransactionCurrency() {
        return transactionCurrency;
    }

    public void setTransactionCurrency(Integer transactionCurrency) {
        this.transactionCurrency = transactionCurrency;
    }

    public Double getTotalAfterDiscount() {
        return totalAfterDiscount;
    }

    public void setTotalAfterDiscount(Double totalAfterDiscount) {
        this.totalAfterDiscount = totalAfterDiscount;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public TaxType getTaxType() {
        return taxType;
    }

    public void setTaxType(TaxType taxType) {
        this.taxType = taxType;
    }
}
