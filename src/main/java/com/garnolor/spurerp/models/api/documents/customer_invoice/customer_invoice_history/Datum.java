/*
 * Holds one customer invoice entry parsed from a JSON history response, with each field bound to
 * its JSON key by Gson annotations and reached through plain getters and setters. Every field is a
 * boxed type, so a key missing from the payload leaves the field null rather than zero. Two
 * derived accessors, getStatusText and getStatusTextColor, both read documentStatus and turn it
 * into a display label and an Android color resource ID for the same entry.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.R;

public class Datum {

    @SerializedName("documentAutoID")
    @Expose
    private Integer documentAutoID;
    @SerializedName("documentID")
    @Expose
    private String documentID;
    @SerializedName("invoiceType")
    @Expose
    private String invoiceType;

    /**
     * The JSON key is spelled isSytemGenerated, and the field and its accessors reuse that
     * spelling; the annotation value must match the server's key exactly or the field stays null.
     */
    @SerializedName("isSytemGenerated")
    @Expose
    private Integer isSytemGenerated;
    @SerializedName("documentCode")
    @Expose
    private String documentCode;
    @SerializedName("referenceNo")
    @Expose
    private String referenceNo;
    /**
     * The server sends this key, and SalesPersonCode below, with a capital first letter, so the
     * SerializedName value is what binds them to the lowercase Java fields; changing the
     * annotation value would leave the field null after parsing.
     */
    @SerializedName("Narration")
    @Expose
    private String narration;
    @SerializedName("salesPersonID")
    @Expose
    private Integer salesPersonID;
    @SerializedName("SalesPersonCode")
    @Expose
    private String salesPersonCode;
    @SerializedName("invoiceNote")
    @Expose
    private String invoiceNote;

    @SerializedName("contactPersonName")
    @Expose
    private String contactPersonName;
    /**
     * Parsed as a Long, so a JSON number beyond int range still fits.
     */
    @SerializedName("contactPersonNumber")
    @Expose
    private Long contactPersonNumber;
    @SerializedName("customerID")
    @Expose
    private Integer customerID;
    @SerializedName("customerSystemCode")
    @Expose
    private String customerSystemCode;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("segmentID")
    @Expose
    private Integer segmentID;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    @SerializedName("isPrintDN")
    @Expose
    private Integer isPrintDN;
    /**
     * Nested JSON object, parsed into the Currency class of this package rather than a flat
     * string.
     */
    @SerializedName("currency")
    @Expose
    private Currency currency;
    /**
     * The three dates are kept as raw strings with no parsing or format check here, so any
     * ordering or reformatting is left to the caller.
     */
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;
    @SerializedName("invoiceDueDate")
    @Expose
    private String invoiceDueDate;
    @SerializedName("customerInvoiceDate")
    @Expose
    private String customerInvoiceDate;
    /**
     * Numeric status code read by both getStatusText and getStatusTextColor; codes 1 to 5 have
     * labels, and any other value falls to the defaults.
     */
    @SerializedName("documentStatus")
    @Expose
    private Integer documentStatus;
    @SerializedName("documentTypeLabel")
    @Expose
    private String documentTypeLabel;
    /**
     * Arrives as the string key total_value and is kept unparsed, while amount below is a separate
     * numeric key; neither is derived from the other in this class.
     */
    @SerializedName("total_value")
    @Expose
    private String totalValue;
    @SerializedName("amount")
    @Expose
    private Double amount;

    public Integer getDocumentAutoID() {
        return documentAutoID;
    }

    public void setDocumentAutoID(Integer documentAutoID) {
        this.documentAutoID = documentAutoID;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getDocumentID() {
        return documentID;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public Integer getIsSytemGenerated() {
        return isSytemGenerated;
    }

    public void setIsSytemGenerated(Integer isSytemGenerated) {
        this.isSytemGenerated = isSytemGenerated;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public Integer getSalesPersonID() {
        return salesPersonID;
    }

    public void setSalesPersonID(Integer salesPersonID) {
        this.salesPersonID = salesPersonID;
    }

    public String getSalesPersonCode() {
        return salesPersonCode;
    }

    public void setSalesPersonCode(String salesPersonCode) {
        this.salesPersonCode = salesPersonCode;
    }

    public String getInvoiceNote() {
        return invoiceNote;
    }

    public void setInvoiceNote(String invoiceNote) {
        this.invoiceNote = invoiceNote;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public Long getContactPersonNumber() {
        return contactPersonNumber;
    }

    public void setContactPersonNumber(Long contactPersonNumber) {
        this.contactPersonNumber = contactPersonNumber;
    }

    public Integer getCustomerID() {
        return customerID;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public String getCustomerSystemCode() {
        return customerSystemCode;
    }

    public void setCustomerSystemCode(String customerSystemCode) {
        this.customerSystemCode = customerSystemCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Integer getSegmentID() {
        return segmentID;
    }

    public void setSegmentID(Integer segmentID) {
        this.segmentID = segmentID;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    public Integer getIsPrintDN() {
        return isPrintDN;
    }

    public void setIsPrintDN(Integer isPrintDN) {
        this.isPrintDN = isPrintDN;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceDueDate() {
        return invoiceDueDate;
    }

    public void setInvoiceDueDate(String invoiceDueDate) {
        this.invoiceDueDate = invoiceDueDate;
    }

    public String getCustomerInvoiceDate() {
        return customerInvoiceDate;
    }

    public void setCustomerInvoiceDate(String customerInvoiceDate) {
        this.customerInvoiceDate = customerInvoiceDate;
    }

    public Integer getDocumentStatus() {
        return documentStatus;
    }

    public void setDocumentStatus(Integer documentStatus) {
        this.documentStatus = documentStatus;
    }

    public String getDocumentTypeLabel() {
        return documentTypeLabel;
    }

    public void setDocumentTypeLabel(String documentTypeLabel) {
        this.documentTypeLabel = documentTypeLabel;
    }

    public String getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(String totalValue) {
        this.totalValue = totalValue;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * Maps documentStatus to an upper-case label, e.g. 3 gives "APPROVED" and 7 gives an empty
     * string. The switch unboxes the Integer, so a null status, such as from a missing key, throws
     * NullPointerException instead of reaching default.
     */
    public String getStatusText() {
        switch (getDocumentStatus()) {
            case 1:
                return "DRAFT";
            case 2:
                return "CONFIRMED";
            case 3:
                return "APPROVED";
            case 4:
                return "REFERRED BACK";
            case 5:
                return "DELETED";
            default:
                return "";
        }
    }

    /**
     * Returns an R.color resource ID, not an ARGB value, so the caller must resolve it through a
     * Context before painting text. Status 5 has a label in getStatusText but no case here, so it
     * gets R.color.black like any unknown code; a null status throws on unboxing, as in
     * getStatusText.
     */
    public int getStatusTextColor() {
        switch (getDocumentStatus()) {
            case 1:
                return R.color.m_grey_900_a50;
            case 2:
                return R.color.m_blue_500;
            case 3:
                return R.color.m_teal_500;
            case 4:
                return R.color.m_orange_500;
            default:
                return R.color.black;
        }
    }
}
