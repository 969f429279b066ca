/*
 * Gson model of the leave cancellation request reply, mapping just the "success" and "message"
 * keys; Gson skips any other key.
 */
package com.garnolor.spurerp.models.api.leave_application.request_cancellation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancellationRequestResponse {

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
