/*
 * Gson model for a supplier invoice detail response that also derives display values from its
 * status code. Fields are bound to JSON keys by @SerializedName, and details, attachments and
 * addon are typed as lists of Detail, Attachment and Addon objects. getStatusText,
 * getStatusTextColor and getActionButtons each switch on the same status string. They map codes
 * "1" to "5" to a label, a color resource and the actions offered, so a new status code has to be
 * added to all three to behave consistently. All three require status to be set first.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.ui.action_button.ActionButton;

import java.util.ArrayList;
import java.util.List;

public class Data {

    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("bsiCode")
    @Expose
    private String bsiCode;
    /**
     * Only this model maps supplierId; the create_supplier_invoice Data has no such field.
     */
    @SerializedName("supplierId")
    @Expose
    private Integer supplierId;
    @SerializedName("supplierName")
    @Expose
    private String supplierName;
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
    /**
     * Status code as a string. The three status-based methods below switch on it directly, so a
     * null here makes each of them throw NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("total_value")
    @Expose
    private Double totalValue;
    @SerializedName("transactionCurrencyID")
    @Expose
    private String transactionCurrencyID;
    @SerializedName("currency")
    @Expose
    private Currency currency;
    /**
     * A typed list here, unlike the create_supplier_invoice model's List<Object>, so Gson builds
     * Detail objects directly. The list remains null, not empty, when the key is absent.
     */
    @SerializedName("details")
    @Expose
    private List<Detail> details = null;
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = null;
    @SerializedName("approval_details")
    @Expose
    private ApprovalDetails approvalDetails;
    /**
     * Each Addon can be turned into a TaxDetail through Addon.toTaxDetailFormObject.
     */
    @SerializedName("addon")
    @Expose
    private List<Addon> addon = null;
    /**
     * Read from the JSON as given; the class does not derive it from type or status.
     */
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

    public List<Detail> getDetails() {
        return details;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public ApprovalDetails getApprovalDetails() {
        return approvalDetails;
    }

    public void setApprovalDetails(ApprovalDetails approvalDetails) {
        this.approvalDetails = approvalDetails;
    }

    public List<Addon> getAddon() {
        return addon;
    }

    public void setAddon(List<Addon> addon) {
        this.addon = addon;
    }

    public String getDocumentTypeLabel() {
        return documentTypeLabel;
    }

    public void setDocumentTypeLabel(String documentTypeLabel) {
        this.documentTypeLabel = documentTypeLabel;
    }

    public Integer getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Integer supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * Maps a status code to its label; for example, "3" gives APPROVED. Any other non-null code,
     * such as "6", falls through the switch and yields an empty string rather than null.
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
        }
        return "";
    }

    /**
     * Returns an Android color resource ID, not a color value, so callers must resolve it through
     * resources. Code "5" has a label but no case here, so a deleted invoice gets the default
     * black, as does any unknown code.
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

    /**
     * Builds a new list on every call, so callers may modify it freely. A draft ("1") and a
     * referred-back invoice ("4") both offer edit and delete, in that order. "2" offers only refer
     * back, and "3" only creating a PV. "5" and unknown codes return an empty list, meaning no
     * actions.
     */
    public List<ActionButton> getActionButtons() {
        List<ActionButton> actionButtons = new ArrayList<>();

        switch (getStatus()) {
            case "1":
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_EDIT));
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_DELETE));
                break;
            case "2":
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_REFER_BACK));
                break;
            case "3":
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_CREATE_PV));
                break;
            case "4":
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_EDIT));
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_DELETE));
                break;
        }

        return actionButtons;
    }
}
