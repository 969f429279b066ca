/*
 * Holds a full receipt voucher as returned by the API, read by Gson into header fields plus nested
 * lists of detail rows, taxes, attachments and approval details. Beyond the getters and setters,
 * the numeric status drives three view helpers: getStatusText gives the label, getStatusTextColor
 * the color resource id and getActionButtons the actions offered for the voucher. All three switch
 * on the same status codes (1 draft, 2 confirmed, 3 approved, 4 referred back, 5 deleted), so a
 * new status has to be added to each of them to stay consistent.
 */
package com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.ui.action_button.ActionButton;

import java.util.ArrayList;
import java.util.List;

public class Data {

    /**
     * Server-side id of the voucher; as an Integer it is null when the key is missing.
     */
    @SerializedName("documentAutoID")
    @Expose
    private Integer documentAutoID;
    @SerializedName("documentCode")
    @Expose
    private String documentCode;
    @SerializedName("documentDate")
    @Expose
    private String documentDate;
    @SerializedName("RVchequeDate")
    @Expose
    private String rVchequeDate;
    @SerializedName("documentType")
    @Expose
    private String documentType;
    @SerializedName("referanceNo")
    @Expose
    private String referanceNo;
    /**
     * Payment type and mode are raw numeric codes; this class maps neither to a label.
     */
    @SerializedName("paymentType")
    @Expose
    private Integer paymentType;
    @SerializedName("modeOfPayment")
    @Expose
    private Integer modeOfPayment;
    @SerializedName("SalesPersonCode")
    @Expose
    private String salesPersonCode;
    @SerializedName("documentTypeLabel")
    @Expose
    private String documentTypeLabel;
    @SerializedName("RVbankCode")
    @Expose
    private String rVbankCode;
    @SerializedName("bankGLAutoID")
    @Expose
    private Integer bankGLAutoID;
    @SerializedName("bankSystemAccountCode")
    @Expose
    private String bankSystemAccountCode;
    @SerializedName("bankGLSecondaryCode")
    @Expose
    private String bankGLSecondaryCode;
    /**
     * Read as a Long, so the JSON value must be a whole number; a non-numeric account string fails
     * Gson parsing.
     */
    @SerializedName("RVbankAccount")
    @Expose
    private Long rVbankAccount;
    @SerializedName("RVchequeNo")
    @Expose
    private String rVchequeNo;
    @SerializedName("bankTransferDetails")
    @Expose
    private String bankTransferDetails;
    @SerializedName("RVNarration")
    @Expose
    private String rVNarration;
    @SerializedName("customerName")
    @Expose
    private String customerName;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    /**
     * A nested object here, unlike the numeric currency id carried by the header Customer options.
     */
    @SerializedName("currency")
    @Expose
    private Currency currency;
    /**
     * A numeric deletion flag; status 5 also labels a voucher as deleted, and the two fields are
     * read independently.
     */
    @SerializedName("isDeleted")
    @Expose
    private Integer isDeleted;
    /**
     * A Double, so amounts carry binary floating-point rounding; for example adding 0.1 and 0.2
     * gives 0.30000000000000004.
     */
    @SerializedName("transactionAmount")
    @Expose
    private Double transactionAmount;
    /**
     * Each list starts null and stays null when its key is absent from the JSON, so callers must
     * null-check before iterating rather than expect an empty list.
     */
    @SerializedName("itemDetails")
    @Expose
    private List<ItemDetail> itemDetails = null;

    /**
     * Typed as List<Object>, so Gson fills the elements with its generic values (maps, lists,
     * strings, numbers) rather than a model class.
     */
    @SerializedName("GLDetails")
    @Expose
    private List<Object> gLDetails = null;

    @SerializedName("AdvanceDetails")
    @Expose
    private List<Object> advanceDetails = null;
    @SerializedName("DocumentDetails")
    @Expose
    private List<MergedDocDetail> documentDetails = null;
    @SerializedName("addonTax")
    @Expose
    private List<AddonTax> addonTax = null;
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = null;
    /**
     * A single nested object read from "approval_details"; null when the key is absent.
     */
    @SerializedName("approval_details")
    @Expose
    private ApprovalDetails approvalDetails;
    /**
     * The status code the three helpers at the end of the class switch on; see the overview for
     * the values.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    @SerializedName("customerID")
    @Expose
    private Integer customerID;


    public Integer getDocumentAutoID() {
        return documentAutoID;
    }

    public void setDocumentAutoID(Integer documentAutoID) {
        this.documentAutoID = documentAutoID;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public String getRVchequeDate() {
        return rVchequeDate;
    }

    public void setRVchequeDate(String rVchequeDate) {
        this.rVchequeDate = rVchequeDate;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getReferanceNo() {
        return referanceNo;
    }

    public void setReferanceNo(String referanceNo) {
        this.referanceNo = referanceNo;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public Integer getModeOfPayment() {
        return modeOfPayment;
    }

    public void setModeOfPayment(Integer modeOfPayment) {
        this.modeOfPayment = modeOfPayment;
    }

    public String getSalesPersonCode() {
        return salesPersonCode;
    }

    public void setSalesPersonCode(String salesPersonCode) {
        this.salesPersonCode = salesPersonCode;
    }

    public String getDocumentTypeLabel() {
        return documentTypeLabel;
    }

    public void setDocumentTypeLabel(String documentTypeLabel) {
        this.documentTypeLabel = documentTypeLabel;
    }

    public String getRVbankCode() {
        return rVbankCode;
    }

    public void setRVbankCode(String rVbankCode) {
        this.rVbankCode = rVbankCode;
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

    public Long getrVbankAccount() {
        return rVbankAccount;
    }

    public void setrVbankAccount(Long rVbankAccount) {
        this.rVbankAccount = rVbankAccount;
    }

    public String getrVchequeNo() {
        return rVchequeNo;
    }

    public void setrVchequeNo(String rVchequeNo) {
        this.rVchequeNo = rVchequeNo;
    }

    public String getBankTransferDetails() {
        return bankTransferDetails;
    }

    public void setBankTransferDetails(String bankTransferDetails) {
        this.bankTransferDetails = bankTransferDetails;
    }

    public String getRVNarration() {
        return rVNarration;
    }

    public void setRVNarration(String rVNarration) {
        this.rVNarration = rVNarration;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(Double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public List<ItemDetail> getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(List<ItemDetail> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public List<Object> getGLDetails() {
        return gLDetails;
    }

    public void setGLDetails(List<Object> gLDetails) {
        this.gLDetails = gLDetails;
    }

    public List<Object> getAdvanceDetails() {
        return advanceDetails;
    }

    public void setAdvanceDetails(List<Object> advanceDetails) {
        this.advanceDetails = advanceDetails;
    }

    public List<MergedDocDetail> getDocumentDetails() {
        return documentDetails;
    }

    public void setDocumentDetails(List<MergedDocDetail> documentDetails) {
        this.documentDetails = documentDetails;
    }

    public List<AddonTax> getAddonTax() {
        return addonTax;
    }

    public void setAddonTax(List<AddonTax> addonTax) {
        this.addonTax = addonTax;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it also change this object's
     * attachments; the same holds for the other list getters.
     */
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
    public String getSegmentCode() {
        return segmentCode;
    }

    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    public Integer getCustomerID() {
        return customerID;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    /**
     * Maps the status code to its upper-case label, so 3 gives "APPROVED", and any unmapped code
     * gives an empty string. The status must be non-null, because switching on a null Integer
     * unboxes it and throws NullPointerException.
     */
    public String getStatusText() {
        switch (this.getStatus()){
            case 5:
                //DELETED
                return "DELETED";

            case 4:
                //REFERRED BACK
                return "REFERRED BACK";

            case 3:
                //APPROVED
                return "APPROVED";

            case 2:
                //CONFIRMED
                return "CONFIRMED";

            case 1:
                //DRAFT
                return "DRAFT";

            // Codes outside 1 to 5, such as 0, land here and show no label.
            default:
                return "";
        }
    }
    /**
     * Returns an Android color resource id, not a color value, so callers must resolve it, for
     * example through a Context, before applying it. Deleted (5) has no case and shares the black
     * default with unknown codes; the same null-status rule as getStatusText applies.
     */
    public int getStatusTextColor() {
        switch (this.getStatus()){
            case 4:
                //REFERRED BACK
                return R.color.m_orange_500;

            case 3:
                //APPROVED
                return R.color.m_teal_500;

            case 2:
                //CONFIRMED
                return R.color.m_blue_500;

            case 1:
                //DRAFT
                return R.color.m_grey_900_a50;

            default:
                return R.color.black;
        }
    }

    /**
     * Builds a new list on each call with the actions allowed for the current status: draft (1)
     * and referred back (4) get edit then delete, confirmed (2) gets only refer back, and approved
     * (3), deleted (5) and unknown codes get an empty list. A null status throws
     * NullPointerException, as in the other helpers.
     */
    public List<ActionButton> getActionButtons() {
        List<ActionButton> buttons = new ArrayList<>();

        switch (this.getStatus()){
            case 4:
                //REFERRED BACK
                buttons.add(new ActionButton(ActionButton.ActionType.ACTION_EDIT));
                buttons.add(new ActionButton(ActionButton.ActionType.ACTION_DELETE));
                break;
            // A confirmed voucher is offered no edit or delete here, only refer back.
            case 2:
                //CONFIRMED
                buttons.add(new ActionButton(ActionButton.ActionType.ACTION_REFER_BACK));
                break;
            case 1:
                //DRAFT
                buttons.add(new ActionButton(ActionButton.ActionType.ACTION_EDIT));
                buttons.add(new ActionButton(ActionButton.ActionType.ACTION_DELETE));
                break;
            // Approved and deleted vouchers fall through to here, so the returned list is empty
            // but never null.
            default:
                break;
        }

        return buttons;
    }


}
