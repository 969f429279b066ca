/*
 * Gson-mapped holder for a supplier invoice record. Each field is bound to a JSON key through
 * @SerializedName, so the JSON key and the Java field name can differ, as with InvoiceAutoID and
 * total_value. Nested structures go to Currency and ApprovalDetails, while details, attachments
 * and addon stay lists of plain Objects. Every accessor only reads or replaces one field, so any
 * value the JSON lacks stays null.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.create_supplier_invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("bsiCode")
    @Expose
    private String bsiCode;
    @SerializedName("supplierName")
    @Expose
    private String supplierName;
    /**
     * Dates are kept as the raw JSON strings; nothing here parses or checks their format.
     */
    @SerializedName("documentDate")
    @Expose
    private String documentDate;
    @SerializedName("invoiceDueDate")
    @Expose
    private String invoiceDueDate;
    @SerializedName("supInvNo")
    @Expose
    private String supInvNo;
    @SerializedName("supInvDate")
    @Expose
    private String supInvDate;
    /**
     * Boxed Double rather than double, so an absent or null key stays null instead of 0.0.
     * Unboxing it into a primitive without a null check throws NullPointerException.
     */
    @SerializedName("generalDiscountAmount")
    @Expose
    private Double generalDiscountAmount;
    @SerializedName("generalDiscountPercentage")
    @Expose
    private Double generalDiscountPercentage;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("ref")
    @Expose
    private String ref;
    @SerializedName("narration")
    @Expose
    private String narration;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * The key is snake_case, unlike its neighbours, so the annotation must stay total_value.
     */
    @SerializedName("total_value")
    @Expose
    private Double totalValue;
    /**
     * Kept as a String, so any numeric use needs an explicit parse by the caller.
     */
    @SerializedName("transactionCurrencyID")
    @Expose
    private String transactionCurrencyID;
    @SerializedName("currency")
    @Expose
    private Currency currency;
    /**
     * Elements are declared as Object, so Gson turns each JSON object in the array into a
     * LinkedTreeMap and each number into a Double. The list is null, not empty, when the key is
     * missing.
     */
    @SerializedName("details")
    @Expose
    private List<Object> details = null;
    /**
     * Same untyped handling as details; callers must cast each element before use.
     */
    @SerializedName("attachments")
    @Expose
    private List<Object> attachments = null;
    @SerializedName("approval_details")
    @Expose
    private ApprovalDetails approvalDetails;
    /**
     * Untyped like details, unlike the supplier_invoice_details model, which binds addon to Addon
     * objects.
     */
    @SerializedName("addon")
    @Expose
    private List<Object> addon = null;

    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    public String getBsiCode() {
        return bsiCode;
    }

    public void setBsiCode(String bsiCode) {
        this.bsiCode = bsiCode;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public String getInvoiceDueDate() {
        return invoiceDueDate;
    }

    public void setInvoiceDueDate(String invoiceDueDate) {
        this.invoiceDueDate = invoiceDueDate;
    }

    public String getSupInvNo() {
        return supInvNo;
    }

    public void setSupInvNo(String supInvNo) {
        this.supInvNo = supInvNo;
    }

    public String getSupInvDate() {
        return supInvDate;
    }

    public void setSupInvDate(String supInvDate) {
        this.supInvDate = supInvDate;
    }

    public Double getGeneralDiscountAmount() {
        return generalDiscountAmount;
    }

    public void setGeneralDiscountAmount(Double generalDiscountAmount) {
        this.generalDiscountAmount = generalDiscountAmount;
    }

    public Double getGeneralDiscountPercentage() {
        return generalDiscountPercentage;
    }

    public void setGeneralDiscountPercentage(Double generalDiscountPercentage) {
        this.generalDiscountPercentage = generalDiscountPercentage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(Double totalValue) {
        this.totalValue = totalValue;
    }

    public String getTransactionCurrencyID() {
        return transactionCurrencyID;
    }

    public void setTransactionCurrencyID(String transactionCurrencyID) {
        this.transactionCurrencyID = transactionCurrencyID;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's data.
     */
    public List<Object> getDetails() {
        return details;
    }

    public void setDetails(List<Object> details) {
        this.details = details;
    }

    public List<Object> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Object> attachments) {
        this.attachments = attachments;
    }

    public ApprovalDetails getApprovalDetails() {
        return approvalDetails;
    }

    public void setApprovalDetails(ApprovalDetails approvalDetails) {
        this.approvalDetails = approvalDetails;
    }

    public List<Object> getAddon() {
        return addon;
    }

    public void setAddon(List<Object> addon) {
        this.addon = addon;
    }

}
