/*
 * Carries one tax line of a customer invoice as read from JSON and converts it into a TaxDetail
 * payload object. The Gson-mapped fields are set by parsing or by the setters, and
 * toTaxDetailFormObject reads them once to build a fresh TaxDetail with a nested TaxType.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data.TaxType;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.tax_detail.TaxDetail;

public class Tax {

    @SerializedName("taxDetailAutoID")
    @Expose
    private Integer taxDetailAutoID;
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
    /**
     * Boxed Double; if the key is absent it stays null and is passed on as null by
     * toTaxDetailFormObject.
     */
    @SerializedName("taxPercentage")
    @Expose
    private Double taxPercentage;
    @SerializedName("taxAmount")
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

    /**
     * Passes the invoice, tax detail and tax master IDs and the percentage in that order, then the
     * fixed values -1, 0 and 0 whatever this tax holds, so the stored taxAmount does not reach the
     * result. The master ID and percentage are passed a second time into the nested TaxType along
     * with description and short code; for example, master ID 3 at 15.0 appears in both the
     * TaxDetail and its TaxType.
     */
    public TaxDetail toTaxDetailFormObject() {
        return new TaxDetail(
                invoiceAutoID,
                taxDetailAutoID,
                taxMasterAutoID,
                taxPercentage,
                -1,
                0d,
                0d,
                new TaxType(taxMasterAutoID,
                        taxDescription,
                        taxShortCode,
                        taxPercentage)
        );
    }

}
