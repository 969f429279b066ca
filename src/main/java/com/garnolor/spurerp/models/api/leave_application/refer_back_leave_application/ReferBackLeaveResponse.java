/*
 * Gson model of the refer-back leave application reply: a success flag and the server's message,
 * with no payload to read.
 */
package com.garnolor.spurerp.models.api.leave_application.refer_back_leave_application;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferBackLeaveResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
