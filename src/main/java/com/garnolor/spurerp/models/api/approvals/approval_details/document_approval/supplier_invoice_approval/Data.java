/*
 * Gson binds one supplier invoice's approval JSON onto these fields. level, table and field
 * identify the approval step, and the remaining fields feed the display. Amounts and the discount
 * rate are boxed Doubles, the dates are raw strings, and details, addon and attachments are nested
 * lists. Each getter passes its field back as stored, so a key the server omits comes back as
 * null.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for one supplier invoice under approval. Dates are "yyyy-MM-dd" except
 * confirmedDate, which the screen reads as "yy/MM/dd".
 */
public class Data {

    /**
     * Boxed, so a missing "level" stays null, and any int use of it needs a null check first.
     */
    @SerializedName("level")
    @Expose
    private Integer level;
    /**
     * The keys here are "table" and "field", not the "tableName" and "fieldName" of the common
     * header, so the two models need separate mappings.
     */
    @SerializedName("table")
    @Expose
    private String table;
    @SerializedName("field")
    @Expose
    private String field;
    @SerializedName("supplierName")
    @Expose
    private String supplierName;
    /**
     * The raw amount as sent. Rounding it to the currency's decimal places, for example 2, turns
     * 1234.567 into 1234.57.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("currency")
    @Expose
    private Currency currency;
    /**
     * The due date and the invoice date stay strings like documentDate, and nothing here parses or
     * validates them.
     */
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
    /**
     * Parsing this date with the "yyyy-MM-dd" pattern used for the other dates fails, so its own
     * pattern has to be kept.
     */
    @SerializedName("confirmedDate")
    @Expose
    private String confirmedDate;
    @SerializedName("employeeName")
    @Expose
    private String employeeName;
    /**
     * Boxed Double that is null when no general discount is sent, and unboxing it without a check
     * throws.
     */
    @SerializedName("generalDiscountPercentage")
    @Expose
    private Double generalDiscountPercentage;
    /**
     * The item lines, the add-on lines and the attachments each start null, so an omitted key
     * gives null, not an empty list, and each needs a check before a loop.
     */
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

    public String getTable() {
        return table;
    }

    public String getField() {
        return field;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Double getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getInvoiceDueDate() {
        return invoiceDueDate;
    }

    public String getSupplierInvoiceNo() {
        return supplierInvoiceNo;
    }

    public String getSupplierInvoiceDate() {
        return supplierInvoiceDate;
    }

    public String getRef() {
        return ref;
    }

    public String getComment() {
        return comment;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public String getConfirmedDate() {
        return confirmedDate;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public Double getGeneralDiscountPercentage() {
        return generalDiscountPercentage;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public List<Addon> getAddon() {
        return addon;
    }

    /**
     * Returns the parsed list itself, so sorting or removing entries through it changes what later
     * callers see.
     */
    public List<Attachment> getAttachments() {
        return attachments;
    }

}
