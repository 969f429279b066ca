package com.garnolor.spurerp.models.api.leave_application.leave_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Approval levels of a confirmed leave application, one Approval per level.
 */
public class ApprovalDetails {

    @SerializedName("approvals")
    @Expose
    private List<Approval> approvals = null;

    public List<Approval> getApprovals() {
        return approvals;
    }
}
