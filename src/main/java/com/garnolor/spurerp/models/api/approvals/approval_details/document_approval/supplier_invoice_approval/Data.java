package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one supplier invoice under approval. Dates are "yyyy-MM-dd" except
 * confirmedDate, which the screen reads as "yy/MM/dd".
 */
public class Data {

    @SerializedName("level")
    @Expose
    private Integer level;
    @SerializedName("table")
    @Expose
    private String table;
    @SerializedName("field")
    @Expose
    private String field;
    @SerializedName("supplierName")
    @Expose
    private String supplierName;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("currency")
    @Expose
    private Currency currency;
    @SerializedName("invoiceDueDate")
    @Expose
    private String invoiceDueDate;
    @SerializedName("supplierInvoiceNo")
    @Expose
    private String supplierInvoiceNo;
    @SerializedName("supplierInvoiceDate")
    @Expose
    private String supplierInvoiceDate;
    @SerializedName("ref")
    @Expose
    private String ref;
    @SerializedName("comment")
    @Expose
    private String comment;
    @SerializedName("documentDate")
    @Expose
    private String documentDate;
    @SerializedName("confirmedDate")
    @Expose
    private String confirmedDate;
    @SerializedName("employeeName")
    @Expose
    private String employeeName;
    @SerializedName("generalDiscountPercentage")
    @Expose
    private Double generalDiscountPercentage;
    @SerializedName("details")
    @Expose
    private List<Detail> details = null;
    @SerializedName("addon")
    @Expose
    private List<Addon> addon = null;
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = null;

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getInvoiceDueDate() {
        return invoiceDueDate;
    }

    public void setInvoiceDueDate(String invoiceDueDate) {
        this.invoiceDueDate = invoiceDueDate;
    }

    public String getSupplierInvoiceNo() {
        return supplierInvoiceNo;
    }

    public void setSupplierInvoiceNo(String supplierInvoiceNo) {
        this.supplierInvoiceNo = supplierInvoiceNo;
    }

    public String getSupplierInvoiceDate() {
        return supplierInvoiceDate;
    }

    public void setSupplierInvoiceDate(String supplierInvoiceDate) {
        this.supplierInvoiceDate = supplierInvoiceDate;
    }

    public String getRef() {
        return ref;
    }

    public void setRef(String ref) {
        this.ref = ref;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public String getConfirmedDate() {
        return confirmedDate;
    }

    public void setConfirmedDate(String confirmedDate) {
        this.confirmedDate = confirmedDate;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public Double getGeneralDiscountPercentage() {
        return generalDiscountPercentage;
    }

    public void setGeneralDiscountPercentage(Double generalDiscountPercentage) {
        this.generalDiscountPercentage = generalDiscountPercentage;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public List<Addon> getAddon() {
        return addon;
    }

    public void setAddon(List<Addon> addon) {
        this.addon = addon;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

}
