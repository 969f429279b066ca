/*
 * Gson model of the reply to deleting one leave attachment: a success flag and the server's
 * message, each null when its key is absent.
 */
package com.garnolor.spurerp.models.api.leave_application.delete_leave_application_attachment;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteLeaveAttachmentResponse {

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
