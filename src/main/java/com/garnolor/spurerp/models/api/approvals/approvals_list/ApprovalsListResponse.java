package com.garnolor.spurerp.models.api.approvals.approvals_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of GET getAllApprovals (and getApprovals): the documents waiting for the
 * logged-in user's approval.
 */
public class ApprovalsListResponse {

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
    private List<Datum> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }

}
