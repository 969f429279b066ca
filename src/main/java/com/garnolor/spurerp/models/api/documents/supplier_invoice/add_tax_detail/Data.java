/*
 * Gson model for one tax line of an invoice: ids for the line, the invoice and the tax master
 * record, plus the tax's description, short code, percentage and amount. Every field is a boxed
 * type, so a key missing from the JSON leaves it null rather than zero, and callers must check
 * before unboxing.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.add_tax_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("taxDetailAutoID")
    @Expose
    private Integer taxDetailAutoID;
    /**
     * This key is lower camel case "invoiceAutoID", while the discount and detail payloads use
     * "InvoiceAutoID"; Gson matches keys with exact case.
     */
    @SerializedName("invoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("taxMasterAutoID")
    @Expose
    private Integer taxMasterAutoID;
    @SerializedName("taxDescription")
    @Expose
    private String taxDescription;
    @SerializedName("taxShortCode")
    @Expose
    private String taxShortCode;
    @SerializedName("taxPercentage")
    @Expose
    private Double taxPercentage;
    /**
     * This is the only snake case key in the class, so the annotation alone ties it to the camel
     * case Java field.
     */
    @SerializedName("tax_amount")
    @Expose
    private Double taxAmount;

    public Integer getTaxDetailAutoID() {
        return taxDetailAutoID;
    }

    public void setTaxDetailAutoID(Integer taxDetailAutoID) {
        this.taxDetailAutoID = taxDetailAutoID;
    }

    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    public Integer getTaxMasterAutoID() {
        return taxMasterAutoID;
    }

    public void setTaxMasterAutoID(Integer taxMasterAutoID) {
        this.taxMasterAutoID = taxMasterAutoID;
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

}
