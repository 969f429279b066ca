/*
 * Represents one invoice line read from JSON by Gson and nests three objects from this package,
 * SelectedUOM, GLCode and ItemCode, each filled from the JSON object under its key. Numbers use
 * boxed Integer and Double, so a missing or null key leaves the field null rather than zero.
 * Unboxing such a getter result into an int or double then throws NullPointerException. The
 * getters hand back the stored references, so changing a returned nested object also changes what
 * this Detail holds.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("selectedUOM")
    @Expose
    private SelectedUOM selectedUOM;
    /**
     * The field begins with a lowercase g while the key is "GLCode". The annotation keeps them
     * matched, and the accessors use the capitalised form.
     */
    @SerializedName("GLCode")
    @Expose
    private GLCode gLCode;
    @SerializedName("itemCode")
    @Expose
    private ItemCode itemCode;
    @SerializedName("InvoiceDetailAutoID")
    @Expose
    private Integer invoiceDetailAutoID;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("type")
    @Expose
    private String type;
    /**
     * The amount is held as a binary Double, so sums can pick up rounding noise; for example, 0.1
     * + 0.2 evaluates to 0.30000000000000004.
     */
    @SerializedName("transactionAmount")
    @Expose
    private Double transactionAmount;
    @SerializedName("segmentID")
    @Expose
    private Integer segmentID;
    @SerializedName("currencyID")
    @Expose
    private Integer currencyID;
    @SerializedName("decimalPlaces")
    @Expose
    private Integer decimalPlaces;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    /**
     * discountAmount and discountPercentage are stored independently. Nothing here derives one
     * from the other or checks that they agree.
     */
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;

    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    public SelectedUOM getSelectedUOM() {
        return selectedUOM;
    }

    public void setSelectedUOM(SelectedUOM selectedUOM) {
        this.selectedUOM = selectedUOM;
    }

    public GLCode getGLCode() {
        return gLCode;
    }

    public void setGLCode(GLCode gLCode) {
        this.gLCode = gLCode;
    }

    public ItemCode getItemCode() {
        return itemCode;
    }

    public void setItemCode(ItemCode itemCode) {
        this.itemCode = itemCode;
    }

    public Integer getInvoiceDetailAutoID() {
        return invoiceDetailAutoID;
    }

    public void setInvoiceDetailAutoID(Integer invoiceDetailAutoID) {
        this.invoiceDetailAutoID = invoiceDetailAutoID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(Double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public Integer getSegmentID() {
        return segmentID;
    }

    public void setSegmentID(Integer segmentID) {
        this.segmentID = segmentID;
    }

    public Integer getCurrencyID() {
        return currencyID;
    }

    public void setCurrencyID(Integer currencyID) {
        this.currencyID = currencyID;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(Integer decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

}
