/*
 * Groups the parts of one leave-application detail response (leave record, employee, entitlement,
 * attachments, approval details and leave type) under the JSON keys Gson reads. It also works out
 * which action buttons to offer from the leave record's status flags. getActionButtons reads only
 * leaveDet, so leaveDet must be set before that method is called.
 */
package com.garnolor.spurerp.models.api.leave_application.leave_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.ui.action_button.ActionButton;

import java.util.ArrayList;
import java.util.List;

public class Data {

    @SerializedName("leaveDet")
    @Expose
    private LeaveDet leaveDet;

    @SerializedName("empDet")
    @Expose
    private EmpDet empDet;

    @SerializedName("entitleDet")
    @Expose
    private EntitleDet entitleDet;

    /**
     * Starts as null and stays null when the response has no "attachments" key, so callers must
     * check for null before iterating.
     */
    @SerializedName("attachments")
    @Expose
    private List<Attachment> attachments = null;

    /**
     * The JSON key "approval_details" contains an underscore, so Gson fills this field only
     * through the annotation.
     */
    @SerializedName("approval_details")
    @Expose
    private ApprovalDetails approvalDetails;

    @SerializedName("leaveType")
    @Expose
    private LeaveType leaveType;


    public LeaveDet getLeaveDet() {
        return leaveDet;
    }

    public void setLeaveDet(LeaveDet leaveDet) {
        this.leaveDet = leaveDet;
    }

    public EmpDet getEmpDet() {
        return empDet;
    }

    public void setEmpDet(EmpDet empDet) {
        this.empDet = empDet;
    }

    public EntitleDet getEntitleDet() {
        return entitleDet;
    }

    public void setEntitleDet(EntitleDet entitleDet) {
        this.entitleDet = entitleDet;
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

    public LeaveType getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(LeaveType leaveType) {
        this.leaveType = leaveType;
    }

    /**
     * Builds a new list on each call, using the same first-match order as the leave-history status
     * label. confirmedYN 0, 2 or 3 gives edit and delete. confirmedYN 1 with approvedYN 0 gives
     * refer back. An approved leave with no cancellation request gives request cancellation.
     * requestForCancelYN 1 with cancelledYN 0 gives refer-back-cancellation. A rejected request
     * (requestForCancelYN 2, cancelledYN 0) or a cancelled leave returns an empty list.
     */
    public List<ActionButton> getActionButtons() {
        List<ActionButton> actionButtonList = new ArrayList<>();
        if(leaveDet.getConfirmedYN()==0){
            actionButtonList.add(new ActionButton(ActionButton.ActionType.ACTION_EDIT));
            actionButtonList.add(new ActionButton(ActionButton.ActionType.ACTION_DELETE));
        }
        else if(leaveDet.getConfirmedYN()==1&&leaveDet.getApprovedYN()==0){
            actionButtonList.add(new ActionButton(ActionButton.ActionType.ACTION_REFER_BACK));
        }
        else if(leaveDet.getConfirmedYN()==2||leaveDet.getConfirmedYN()==3){
            actionButtonList.add(new ActionButton(ActionButton.ActionType.ACTION_EDIT));
            actionButtonList.add(new ActionButton(ActionButton.ActionType.ACTION_DELETE));
        }
        else if(leaveDet.getApprovedYN()==1&&(leaveDet.getRequestForCancelYN()==null||leaveDet.getRequestForCancelYN()==0)) {
            actionButtonList.add(new ActionButton(ActionButton.ActionType.ACTION_REQUEST_CANCELLATION));
        }
        else if(leaveDet.getRequestForCancelYN()!=null&&leaveDet.getRequestForCancelYN()==1&&leaveDet.getCancelledYN()==0) {
            actionButtonList.add(new ActionButton(ActionButton.ActionType.ACTION_REFER_BACK_CANCELLATION));
        }
        else if(leaveDet.getCancelledYN()==1) {

        }
        return actionButtonList;
    }
}
