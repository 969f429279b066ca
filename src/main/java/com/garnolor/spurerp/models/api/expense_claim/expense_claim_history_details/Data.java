/*
 * Wraps the payload of an expense claim detail response: the claim header, its line items, its
 * attachments and its approval details, all filled by Gson. The only logic is getActionButtons,
 * which reads the header's confirmedYN and approvedYN to pick which actions a screen should offer
 * for the claim.
 */
package com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.ui.action_button.ActionButton;

import java.util.ArrayList;
import java.util.List;

public class Data {

    @SerializedName("master_data")
    @Expose
    private MasterData masterData;
    @SerializedName("details")
    @Expose
    private List<Detail> details = null;
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = null;
    @SerializedName("approval_details")
    @Expose
    private ApprovalDetails approvalDetails;

    public MasterData getMasterData() {
        return masterData;
    }

    public void setMasterData(MasterData masterData) {
        this.masterData = masterData;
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

    /**
     * Builds a new list on every call. For example, confirmedYN=0 or 2 gives edit and delete,
     * confirmedYN=1 with approvedYN=0 gives refer back, and confirmedYN=1 with approvedYN=1 gives
     * an empty list.
     */
    public List<ActionButton> getActionButtons() {
        List<ActionButton> buttons = new ArrayList<>();

        // Needs masterData and its confirmedYN to be non-null; otherwise this line throws
        // NullPointerException.
        if (masterData.getConfirmedYN() != 1) {
            buttons.add(new ActionButton(ActionButton.ActionType.ACTION_EDIT));
            buttons.add(new ActionButton(ActionButton.ActionType.ACTION_DELETE));
        } else if (masterData.getConfirmedYN() == 1 &&
                    masterData.getApprovedYN() == 0) {
            buttons.add(new ActionButton(ActionButton.ActionType.ACTION_REFER_BACK));
        }

        return buttons;
    }
}
