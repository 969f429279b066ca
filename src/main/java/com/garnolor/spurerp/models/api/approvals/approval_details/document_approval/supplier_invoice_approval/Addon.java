/*
 * Holds one tax line read from JSON through Gson, with each private field bound to a JSON key by
 * its @SerializedName and plain getters and setters around it. Every field is a String, including
 * the amount, percentage and decimal-place values. Callers must parse that text themselves and
 * handle null when a key is absent.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Addon {

    @SerializedName("InvoiceAutoID")
    @Expose
    private String invoiceAutoID;
    @SerializedName("taxDetailAutoID")
    @Expose
    private String taxDetailAutoID;
    @SerializedName("taxMasterAutoID")
    @Expose
    private String taxMasterAutoID;
    @SerializedName("transactionAmount")
    @Expose
    private String transactionAmount;
    @SerializedName("taxDescription")
    @Expose
    private String taxDescription;
    @SerializedName("taxShortCode")
    @Expose
    private String taxShortCode;
    @SerializedName("taxPercentage")
    @Expose
    private String taxPercentage;
    @SerializedName("systemGLCode")
    @Expose
    private String systemGLCode;
    @SerializedName("currencyID")
    @Expose
    private String currencyID;
    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("currencyDescription")
    @Expose
    private String currencyDescription;
    /**
     * A value such as "3" must be parsed to an int before it can serve as a scale.
     * Integer.parseInt throws NumberFormatException when the text is null or not a whole number.
     */
    @SerializedName("transactionCurrencyDecimalPlaces")
    @Expose
    private String transactionCurrencyDecimalPlaces;

    public String getInvoiceAutoID() {
        return invoiceAutoID;
    }

    /**
     * Gson writes fields directly by reflection, not through these setters. Logic added to any
     * setter here would therefore not run while JSON is parsed.
     */
    public void setInvoiceAutoID(String invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    public String getTaxDetailAutoID() {
        return taxDetailAutoID;
    }

    public void setTaxDetailAutoID(String taxDetailAutoID) {
        this.taxDetailAutoID = taxDetailAutoID;
    }

    public String getTaxMasterAutoID() {
        return taxMasterAutoID;
    }

    public void setTaxMasterAutoID(String taxMasterAutoID) {
        this.taxMasterAutoID = taxMasterAutoID;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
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

    public String getTaxPercentage() {
        return taxPercentage;
    }

    public void setTaxPercentage(String taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public String getSystemGLCode() {
        return systemGLCode;
    }

    public void setSystemGLCode(String systemGLCode) {
        this.systemGLCode = systemGLCode;
    }

    public String getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(String currencyID) {
        this.currencyID = currencyID;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyDescription() {
        return currencyDescription;
    }

    public void setCurrencyDescription(String currencyDescription) {
        this.currencyDescription = currencyDescription;
    }

    public String getTransactionCurrencyDecimalPlaces() {
        return transactionCurrencyDecimalPlaces;
    }

    public void setTransactionCurrencyDecimalPlaces(String transactionCurrencyDecimalPlaces) {
        this.transactionCurrencyDecimalPlaces = transactionCurrencyDecimalPlaces;
    }

}
