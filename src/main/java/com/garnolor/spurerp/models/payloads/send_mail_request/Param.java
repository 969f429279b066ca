package com.garnolor.spurerp.models.payloads.send_mail_request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "param" object of an approval e-mail, sent back as the server gave it. It declares the same
 * key as models.api.approvals.update_approval.Param, so the "emailData" JSON round trip keeps it.
 */
public class Param {

    /**
     * The text of the notification email.
     */
    @SerializedName("body")
    @Expose
    private String body;

}
