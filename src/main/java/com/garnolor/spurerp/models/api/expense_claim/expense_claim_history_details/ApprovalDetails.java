package com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Approval levels of a confirmed claim, one Approval per level.
 */
public class ApprovalDetails {

    @SerializedName("approvals")
    @Expose
    private List<Approval> approvals = null;

    public List<Approval> getApprovals() {
        return approvals;
    }
}
