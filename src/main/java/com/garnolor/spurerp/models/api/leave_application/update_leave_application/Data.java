package com.garnolor.spurerp.models.api.leave_application.update_leave_application;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Payload of the update leave application response.
 */
public class Data {

    /**
     * One entry per approver to notify; null when the response has no "email" key. Same key as in
     * the submit response.
     */
    @SerializedName("email")
    @Expose
    private List<Email> emails = null;

    public List<Email> getEmails() {
        return emails;
    }
}
