/*
 * Gson model of the update leave application reply; its Data payload lists the approvers to e-mail
 * under "email", the same key the submit reply uses.
 */
package com.garnolor.spurerp.models.api.leave_application.update_leave_application;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateLeaveApplicationResponse {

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
     * Null when "data" is absent.
     */
    public Data getData() {
        return data;
    }
}
