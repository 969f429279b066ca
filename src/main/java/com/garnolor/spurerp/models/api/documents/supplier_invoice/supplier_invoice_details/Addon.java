/*
 * Holds one tax add-on row of a supplier invoice exactly as the JSON delivers it, with every value
 * a String. It also converts the row into the TaxDetail form object used on the payload side. Gson
 * fills the fields through their @SerializedName keys. toTaxDetailFormObject then parses the
 * numeric strings and builds both a TaxDetail and the TaxType nested inside it, so it must only be
 * called once every parsed field is present and well-formed.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.TaxType;
import com.garnolor.spurerp.models.payloads.documents.supplier_invoice.tax_detail.TaxDetail;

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
    /**
     * A numeric value carried as text; toTaxDetailFormObject parses it with Double.parseDouble, so
     * "150.75" becomes 150.75.
     */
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
    /**
     * systemGLCode, currency, currencyDescription and transactionCurrencyDecimalPlaces are read
     * from JSON but not passed on by toTaxDetailFormObject.
     */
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
    @SerializedName("transactionCurrencyDecimalPlaces")
    @Expose
    private String transactionCurrencyDecimalPlaces;

    public String getInvoiceAutoID() {
        return invoiceAutoID;
    }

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

    /**
     * Parses the ID strings with Integer.parseInt, so "12" gives 12, but "12.0", an empty string
     * or null throws NumberFormatException. The percentage and amount use Double.parseDouble,
     * which throws NullPointerException on null. taxMasterAutoID and taxPercentage are each parsed
     * twice, once for TaxDetail and once for the nested TaxType. The seventh argument is the fixed
     * literal 0.00, not a field. With taxMasterAutoID "3" and taxPercentage "5", both objects
     * receive 3 and 5.0.
     */
    public TaxDetail toTaxDetailFormObject() {
        return new TaxDetail(
                Integer.parseInt(invoiceAutoID),
                Integer.parseInt(taxDetailAutoID),
                Integer.parseInt(taxMasterAutoID),
                Double.parseDouble(taxPercentage),
                Integer.parseInt(currencyID),
                Double.parseDouble(transactionAmount),
                0.00,
                new TaxType(
                        Integer.parseInt(taxMasterAutoID),
                        taxDescription,
                        taxShortCode,
                        Double.parseDouble(taxPercentage)
                )
        );
    }

}
