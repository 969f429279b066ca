/*
 * Holds one row of a supplier invoice history response, filled by Gson from the JSON keys named in
 * @SerializedName, and turns the numeric status code into a display label and an Android color
 * resource ID. Both getStatusText and getStatusTextColor read status through getStatus, so one
 * value drives both the label and the color.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.R;

public class Datum {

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
     * Dates arrive and stay as raw strings, with no parsing or format check here.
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
     * Boxed Double, so a missing or null total_value leaves this null, and unboxing it into a
     * double throws NullPointerException.
     */
    @SerializedName("total_value")
    @Expose
    private Double totalValue;
    /**
     * The currency ID is kept as a String here, while the nested currency object is read
     * separately from the currency key.
     */
    @SerializedName("transactionCurrencyID")
    @Expose
    private String transactionCurrencyID;
    @SerializedName("currency")
    @Expose
    private Currency currency;
    @SerializedName("documentTypeLabel")
    @Expose
    private String documentTypeLabel;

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

    public String getDocumentTypeLabel() {
        return documentTypeLabel;
    }

    public void setDocumentTypeLabel(String documentTypeLabel) {
        this.documentTypeLabel = documentTypeLabel;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    /**
     * Maps codes 1 to 5 to labels; for example, "3" gives APPROVED. Any other string, such as "0"
     * or "6", gives an empty string. Status must be non-null, since a switch on a null String
     * throws NullPointerException.
     */
    public String getStatusText() {
        switch (getStatus()) {
            case "1":
                return "DRAFT";
            case "2":
                return "CONFIRMED";
            case "3":
                return "APPROVED";
            case "4":
                return "REFERRED BACK";
            case "5":
                return "DELETED";
            default:
                return "";
        }
    }

    /**
     * Returns a color resource ID, not a color value, so callers resolve it through a Context.
     * Codes 1 to 4 get their own colors. "5" has no case and falls to default black, as does any
     * unknown code, so a DELETED row shows in black. Status must be non-null here too.
     */
    public int getStatusTextColor() {
        switch (getStatus()) {
            case "1":
                return R.color.m_grey_900_a50;
            case "2":
                return R.color.m_blue_500;
            case "3":
                return R.color.m_teal_500;
            case "4":
                return R.color.m_orange_500;
            default:
                return R.color.black;
        }
    }
}
