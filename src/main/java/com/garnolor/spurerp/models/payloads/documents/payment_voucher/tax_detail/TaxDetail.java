/*
 * Holds one tax line of a payment voucher as a Gson-mapped record. The constructor or the setters
 * fill six nullable fields, and Gson reads and writes them under the keys given in the
 * @SerializedName annotations rather than under the field names. The numeric tax type and a full
 * TaxType object sit side by side in separate fields, and no code here keeps them in step. Every
 * field carries @Expose, so a Gson instance built to skip unexposed fields still maps all six.
 */
package com.garnolor.spurerp.models.payloads.documents.payment_voucher.tax_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.commons.details_dropdowns.TaxType;

public class TaxDetail {

    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("taxDetailAutoID")
    @Expose
    private Integer taxDetailAutoID;
    /**
     * The key is text_type, while tax_type belongs to the TaxType object below. Renaming either
     * key changes which field a JSON value lands in: for example {"text_type": 3} sets taxTypeID
     * to 3 and leaves taxType alone.
     */
    @SerializedName("text_type")
    @Expose
    private Integer taxTypeID;
    @SerializedName("percentage")
    @Expose
    private Double percentage;
    @SerializedName("tax_amount")
    @Expose
    private Double taxAmount;
    @SerializedName("tax_type")
    @Expose
    private TaxType taxType;

    /**
     * The Integer parameter named taxType fills taxTypeID, and the TaxType parameter named type
     * fills taxType, so callers pass the id third and the object last. Gson can create instances
     * without running this constructor and set the fields directly, so checks added here would not
     * cover parsed objects.
     */
    public TaxDetail(Integer invoiceAutoID, Integer taxDetailAutoID, Integer taxType, Double percentage, Double taxAmount, TaxType type) {
        this.invoiceAutoID = invoiceAutoID;
        this.taxDetailAutoID = taxDetailAutoID;
        this.taxTypeID = taxType;
        this.percentage = percentage;
        this.taxAmount = taxAmount;
        this.taxType = type;
    }

    /**
     * 
     * @return
     *     The invoiceAutoID
     */
    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    /**
     * 
     * @param invoiceAutoID
     *     The InvoiceAutoID
     */
    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    /**
     * 
     * @return
     *     The taxDetailAutoID
     */
    public Integer getTaxDetailAutoID() {
        return taxDetailAutoID;
    }

    /**
     * 
     * @param taxDetailAutoID
     *     The taxDetailAutoID
     */
    public void setTaxDetailAutoID(Integer taxDetailAutoID) {
        this.taxDetailAutoID = taxDetailAutoID;
    }

    /**
     * 
     * @return
     *     The taxTypeID
     */
    public Integer getTaxTypeID() {
        // Returns null when the JSON had no text_type key, and unboxing that null to int throws
        // NullPointerException.
        return taxTypeID;
    }

    /**
     * 
     * @param taxType
     *     The taxTypeID
     */
    public void setTaxTypeID(Integer taxType) {
        this.taxTypeID = taxType;
    }

    /**
     * 
     * @return
     *     The percentage
     */
    public Double getPercentage() {
        return percentage;
    }

    /**
     * 
     * @param percentage
     *     The percentage
     */
    public void setPercentage(Double percentage) {
        this.percentage = percentage;
    }

    /**
     * 
     * @return
     *     The taxAmount
     */
    public Double getTaxAmount() {
        return taxAmount;
    }

    /**
     * 
     * @param taxAmount
     *     The tax_amount
     */
    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * 
     * @return
     *     The type
     */
    public TaxType getTaxType() {
        return taxType;
    }

    /**
     * 
     * @param type
     *     The type
     */
    public void setTaxType(TaxType type) {
        this.taxType = type;
    }

}
