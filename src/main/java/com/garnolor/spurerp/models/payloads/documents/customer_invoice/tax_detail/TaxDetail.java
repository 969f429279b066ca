/*
 * Carries one tax line of a customer invoice as a Gson payload, pairing a numeric tax type id with
 * a full TaxType object along with the rate, the base and the resulting amount. Fields are filled
 * by the constructor or the setters and read back unchanged. No method relates percentage,
 * totalAfterDiscount and taxAmount, so a caller that changes one must update the others itself.
 */
package com.garnolor.spurerp.models.payloads.documents.customer_invoice.tax_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.TaxType;

public class TaxDetail {
    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer invoiceAutoID;

    @SerializedName("taxDetailAutoID")
    @Expose
    private Integer taxDetailAutoID;

    /**
     * The id is written under the JSON key text_type, while the object further down uses tax_type.
     * Both are sent, and nothing here keeps the two in step.
     */
    @SerializedName("text_type")
    @Expose
    private Integer taxTypeID;

    @SerializedName("percentage")
    @Expose
    private Double percentage;

    /**
     * The currency is held as an Integer id, not as a code string.
     */
    @SerializedName("transactionCurrency")
    @Expose
    private Integer transactionCurrency;

    @SerializedName("totalAfterDiscount")
    @Expose
    private Double totalAfterDiscount;

    /**
     * Uses a snake-case key, unlike the camelCase totalAfterDiscount key beside it, so the key
     * strings must be copied exactly when fields are added.
     */
    @SerializedName("tax_amount")
    @Expose
    private Double taxAmount;

    @SerializedName("tax_type")
    @Expose
    private TaxType taxType;

    /**
     * Takes the id before the TaxType object, matching the field order. Each argument is stored as
     * given, nulls included.
     */
    public TaxDetail(Integer invoiceAutoID, Integer taxDetailAutoID, Integer taxTypeID, Double percentage, Integer transactionCurrency, Double totalAfterDiscount, Double taxAmount, TaxType taxType) {
        this.invoiceAutoID = invoiceAutoID;
        this.taxDetailAutoID = taxDetailAutoID;
        this.taxTypeID = taxTypeID;
        this.percentage = percentage;
        this.transactionCurrency = transactionCurrency;
        this.totalAfterDiscount = totalAfterDiscount;
        this.taxAmount = taxAmount;
        this.taxType = taxType;
    }

    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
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
