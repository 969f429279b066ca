/*
 * Carries one customer invoice as Gson reads it from a JSON response, with each field filled from
 * the key named in its @SerializedName; @Expose only has an effect when the Gson instance is built
 * to skip fields without it. Header values use plain getters and setters, while line items, taxes,
 * discounts, extra charges and attachments arrive as nested lists of their own model types. The
 * three methods at the end read only documentStatus and turn it into a label, an Android color
 * resource and the actions a screen may offer, so a new status code has to be added to all three.
 * Nothing here checks values or computes totals; the getters return whatever the server sent.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.ui.action_button.ActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson builds instances through the implicit no-argument constructor, so the field initializers
 * below act as defaults for keys that the response leaves out.
 */
public class Data {

    @SerializedName("documentAutoID")
    @Expose
    private Integer documentAutoID;
    @SerializedName("documentID")
    @Expose
    private String documentID;
    @SerializedName("invoiceType")
    @Expose
    private String invoiceType;
    @SerializedName("isSystemGenerated")
    @Expose
    private Integer isSystemGenerated;
    @SerializedName("invoiceDate")
    @Expose
    private String invoiceDate;
    @SerializedName("customerInvoiceDate")
    @Expose
    private String customerInvoiceDate;
    @SerializedName("invoiceDueDate")
    @Expose
    private String invoiceDueDate;
    @SerializedName("invoiceCode")
    @Expose
    private String invoiceCode;
    @SerializedName("referenceNo")
    @Expose
    private String referenceNo;
    @SerializedName("invoiceNarration")
    @Expose
    private String invoiceNarration;
    @SerializedName("salesPersonID")
    @Expose
    private Integer salesPersonID;
    /**
     * The JSON key starts with a capital S while the field does not; changing the annotation to a
     * lower-case key would stop this value from being filled by responses that use the capitalized
     * key.
     */
    @SerializedName("SalesPersonCode")
    @Expose
    private String salesPersonCode;
    @SerializedName("bankGLAutoID")
    @Expose
    private Integer bankGLAutoID;
    @SerializedName("bankSystemAccountCode")
    @Expose
    private String bankSystemAccountCode;
    @SerializedName("bankGLSecondaryCode")
    @Expose
    private String bankGLSecondaryCode;
    @SerializedName("contactPersonName")
    @Expose
    private String contactPersonName;
    @SerializedName("contactPersonNumber")
    @Expose
    private String contactPersonNumber;
    @SerializedName("customerID")
    @Expose
    private Integer customerID;
    @SerializedName("customerSystemCode")
    @Expose
    private String customerSystemCode;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("deliveryNoteSystemCode")
    @Expose
    private String deliveryNoteSystemCode;
    @SerializedName("isPrintDN")
    @Expose
    private Integer isPrintDN;
    @SerializedName("currency")
    @Expose
    private Currency currency;
    @SerializedName("segmentID")
    @Expose
    private Integer segmentID;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    /**
     * Holds the status code that getStatusText, getStatusTextColor and getActionButtons all switch
     * on.
     */
    @SerializedName("documentStatus")
    @Expose
    private Integer documentStatus;
    @SerializedName("documentTypeLabel")
    @Expose
    private String documentTypeLabel;
    /**
     * Filled from the snake_case key total_value, so a search for the JSON key has to look at the
     * annotation rather than the field name.
     */
    @SerializedName("total_value")
    @Expose
    private Double totalValue;
    /**
     * Starts at 0.0, so a response that omits the balance key reports a zero balance instead of
     * null; the key is balance, not invoiceBalance.
     */
    @SerializedName("balance")
    @Expose
    private Double invoiceBalance = 0.0;
    /**
     * These list fields start as null and stay null when their key is missing, so code looping
     * over details, tax, discount, extraCharges or attachments must check for null first; an empty
     * JSON array gives an empty list instead.
     */
    @SerializedName("details")
    @Expose
    private List<Detail> details = null;
    @SerializedName("tax")
    @Expose
    private List<Tax> tax = null;
    @SerializedName("discount")
    @Expose
    private List<Discount> discount = null;
    @SerializedName("extraCharges")
    @Expose
    private List<ExtraCharge> extraCharges = null;
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = null;
    /**
     * Read from the snake_case key approval_details into a nested object.
     */
    @SerializedName("approval_details")
    @Expose
    private ApprovalDetails approvalDetails;

    public Integer getDocumentAutoID() {
        return documentAutoID;
    }

    public void setDocumentAutoID(Integer documentAutoID) {
        this.documentAutoID = documentAutoID;
    }

    public String getDocumentID() {
        return documentID;
    }

    public void setDocumentID(String documentID) {
        this.documentID = documentID;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Integer getIsSystemGenerated() {
        return isSystemGenerated;
    }

    public void setIsSystemGenerated(Integer isSystemGenerated) {
        this.isSystemGenerated = isSystemGenerated;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getCustomerInvoiceDate() {
        return customerInvoiceDate;
    }

    public void setCustomerInvoiceDate(String customerInvoiceDate) {
        this.customerInvoiceDate = customerInvoiceDate;
    }

    public String getInvoiceDueDate() {
        return invoiceDueDate;
    }

    public void setInvoiceDueDate(String invoiceDueDate) {
        this.invoiceDueDate = invoiceDueDate;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public String getInvoiceNarration() {
        return invoiceNarration;
    }

    public void setInvoiceNarration(String invoiceNarration) {
        this.invoiceNarration = invoiceNarration;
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

    public Integer getBankGLAutoID() {
        return bankGLAutoID;
    }

    public void setBankGLAutoID(Integer bankGLAutoID) {
        this.bankGLAutoID = bankGLAutoID;
    }

    public String getBankSystemAccountCode() {
        return bankSystemAccountCode;
    }

    public void setBankSystemAccountCode(String bankSystemAccountCode) {
        this.bankSystemAccountCode = bankSystemAccountCode;
    }

    public String getBankGLSecondaryCode() {
        return bankGLSecondaryCode;
    }

    public void setBankGLSecondaryCode(String bankGLSecondaryCode) {
        this.bankGLSecondaryCode = bankGLSecondaryCode;
    }

    public String getContactPersonName() {
        return contactPersonName;
    }

    public void setContactPersonName(String contactPersonName) {
        this.contactPersonName = contactPersonName;
    }

    public String getContactPersonNumber() {
        return contactPersonNumber;
    }

    public void setContactPersonNumber(String contactPersonNumber) {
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

    public String getDeliveryNoteSystemCode() {
        return deliveryNoteSystemCode;
    }

    public void setDeliveryNoteSystemCode(String deliveryNoteSystemCode) {
        this.deliveryNoteSystemCode = deliveryNoteSystemCode;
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

    public Double getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(Double totalValue) {
        this.totalValue = totalValue;
    }

    public List<Detail> getDetails() {
        return details;
    }

    public void setDetails(List<Detail> details) {
        this.details = details;
    }

    public List<Tax> getTax() {
        return tax;
    }

    public void setTax(List<Tax> tax) {
        this.tax = tax;
    }

    public List<Discount> getDiscount() {
        return discount;
    }

    public void setDiscount(List<Discount> discount) {
        this.discount = discount;
    }

    public List<ExtraCharge> getExtraCharges() {
        return extraCharges;
    }

    public void setExtraCharges(List<ExtraCharge> extraCharges) {
        this.extraCharges = extraCharges;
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

    public Double getInvoiceBalance() {
        return invoiceBalance;
    }

    public void setInvoiceBalance(Double invoiceBalance) {
        this.invoiceBalance = invoiceBalance;
    }

    // Custom functions

    // Status codes: 1 draft, 2 confirmed, 3 approved, 4 referred back, 5 deleted
    public String getStatusText() {
        // The switch unboxes the Integer status, so documentStatus must be non-null before this is
        // called or a NullPointerException is thrown; any code outside 1 to 5, such as 0 or 6,
        // yields an empty string.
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
     * Returns an R.color resource ID rather than a resolved color value, so the caller has to
     * resolve it through Android resources before painting text; status 3 gives R.color.m_teal_500
     * and status 2 gives R.color.m_blue_500. Like getStatusText, it needs a non-null status
     * because the switch unboxes it.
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
            // Deleted has no branch of its own and falls through to default, so it shares black
            // with every unknown code, such as 7.
            case 5:
            default:
                return R.color.black;
        }
    }

    /**
     * Builds a new list on each call from documentStatus, so a caller may add to or reorder it
     * without affecting other callers; for deleted or unknown codes the result is empty but never
     * null.
     */
    public List<ActionButton> getActionButtons() {
        List<ActionButton> actionButtons = new ArrayList<>();
        switch (getDocumentStatus()) {
            // Draft invoices offer edit and delete; case 4 offers the same pair again for
            // referred-back invoices.
            case 1:
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_EDIT));
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_DELETE));
                break;
            // A confirmed invoice offers only the refer-back action, with no edit or delete.
            case 2:
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_REFER_BACK));
                break;
            // An approved invoice offers only ACTION_CREATE_RV.
            case 3:
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_CREATE_RV));
                break;
            case 4:
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_EDIT));
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_DELETE));
                break;
            // Deleted and unrecognized statuses add nothing, so the list comes back empty.
            case 5:
            default:
                break;
        }
        return actionButtons;
    }
}
