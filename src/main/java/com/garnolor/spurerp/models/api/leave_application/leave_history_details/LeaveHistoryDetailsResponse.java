/*
 * Gson model wrapping one leave application's details: success and message at the top, and the
 * application as a Data object under "data".
 */
package com.garnolor.spurerp.models.api.leave_application.leave_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One leave application with its type, attachments and approvals.
 */
public class LeaveHistoryDetailsResponse {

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

    /**
     * Null when the reply has no "data" key.
     */
    public Data getData() {
        return data;
    }
}
