package com.garnolor.spurerp.models.api.approvals.update_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "param" object of a notification email entry. The app never reads it; it only passes it
 * back to the server inside the "emailData" JSON, so payloads.send_mail_request.Param must declare
 * the same key for the round trip to keep it.
 */
public class Param {

    /**
     * The text of the notification email.
     */
    @SerializedName("body")
    @Expose
    private String body;

}
