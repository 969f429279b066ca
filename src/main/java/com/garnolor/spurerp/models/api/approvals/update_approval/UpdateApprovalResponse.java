package com.garnolor.spurerp.models.api.approvals.update_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of POST update_approval. data lists the notification emails the app then asks
 * the server to send, one SendEmailRequestService start per entry.
 */
public class UpdateApprovalResponse {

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
    private List<Data> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Data> getData() {
        return data;
    }

}
