package com.garnolor.spurerp.models.api.approvals.approval_details.leave_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of GET Approval_Details for a leave application or leave cancellation.
 */
public class LeaveApprovalDetailsResponse {

    /**
     * Unboxed by callers in an if, so the server must always send it.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

}
