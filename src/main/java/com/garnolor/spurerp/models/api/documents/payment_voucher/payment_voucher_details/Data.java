/*
 * Holds the full payment voucher detail response as a Gson model: a Header, item, tax, attachment
 * and merged-document lists, approval details and a grand total. Beyond the plain accessors, three
 * methods read header.getStatus() and turn it into a display label, a color resource ID and the
 * list of allowed actions. Gson must have set the header before any of those three is called.
 */
package com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.R;
import com.garnolor.spurerp.models.ui.action_button.ActionButton;

import java.util.ArrayList;
import java.util.List;

public class Data {

    /**
     * getStatusText, getStatusTextColor and getActionButtons all dereference header, so a response
     * without "header" leaves it null and makes them throw.
     */
    @SerializedName("header")
    @Expose
    private Header header;
    /**
     * The lists start as null, and a key missing from the JSON leaves them null, not empty, so
     * callers must null-check before iterating.
     */
    @SerializedName("itemDetails")
    @Expose
    private List<ItemDetail> itemDetails = null;
    @SerializedName("taxDetails")
    @Expose
    private List<TaxDetail> taxDetails = null;
    @SerializedName("approval_details")
    @Expose
    private ApprovalDetails approvalDetails;
    /**
     * documentGrandTotal is taken from the server as is and is not recomputed from itemDetails or
     * taxDetails.
     */
    @SerializedName("documentGrandTotal")
    @Expose
    private Double documentGrandTotal;
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = null;
    @SerializedName("mergedDocDetails")
    @Expose
    private List<MergedDocDetail> mergedDocDetails = null;

    public Header getHeader() {
        return header;
    }

    public void setHeader(Header header) {
        this.header = header;
    }

    public List<ItemDetail> getItemDetails() {
        return itemDetails;
    }

    public void setItemDetails(List<ItemDetail> itemDetails) {
        this.itemDetails = itemDetails;
    }

    public List<TaxDetail> getTaxDetails() {
        return taxDetails;
    }

    public void setTaxDetails(List<TaxDetail> taxDetails) {
        this.taxDetails = taxDetails;
    }

    public ApprovalDetails getApprovalDetails() {
        return approvalDetails;
    }

    public void setApprovalDetails(ApprovalDetails approvalDetails) {
        this.approvalDetails = approvalDetails;
    }

    public Double getDocumentGrandTotal() {
        return documentGrandTotal;
    }

    public void setDocumentGrandTotal(Double documentGrandTotal) {
        this.documentGrandTotal = documentGrandTotal;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public List<MergedDocDetail> getMergedDocDetails() {
        return mergedDocDetails;
    }

    public void setMergedDocDetails(List<MergedDocDetail> mergedDocDetails) {
        this.mergedDocDetails = mergedDocDetails;
    }

    /**
     * Switching on the Integer status unboxes it, so a null status throws NullPointerException.
     * Values 1 to 5 map to the labels below, so status 4 gives "REFERRED BACK", and any other
     * value gives an empty string.
     */
    public String getStatusText() {
        switch (header.getStatus()) {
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
     * Returns an Android color resource ID, not a color value, so callers must resolve it before
     * use. Status 5 and every unmapped value both give R.color.black, so the two look alike.
     */
    public int getStatusTextColor() {
        switch (header.getStatus()) {
            case 1:
                return R.color.m_grey_900_a50;
            case 2:
                return R.color.m_blue_500;
            case 3:
                return R.color.m_teal_500;
            case 4:
                return R.color.m_orange_500;
            case 5:
                return R.color.black;
            default:
                return R.color.black;
        }
    }

    /**
     * Builds a new list on each call, so callers may change it freely. Status 1 and 4 give EDIT
     * then DELETE, status 2 gives only REFER_BACK, and status 3, 5 or any other value gives an
     * empty list, since there is no default branch.
     */
    public List<ActionButton> getActionButtons() {
        List<ActionButton> actionButtons = new ArrayList<>();

        switch (header.getStatus()) {
            case 1:
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_EDIT));
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_DELETE));
                break;
            case 2:
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_REFER_BACK));
                break;
            case 3:
                break;
            case 4:
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_EDIT));
                actionButtons.add(new ActionButton(ActionButton.ActionType.ACTION_DELETE));
                break;
            case 5:
                break;
        }

        return actionButtons;
    }

}
