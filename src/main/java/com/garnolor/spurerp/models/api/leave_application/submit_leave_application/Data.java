/*
 * Groups the parts of one JSON payload as Gson maps them: a res string, a document code, a list of
 * Email entries and a list of LeaveDet rows, each bound to its JSON key.
 */
package com.garnolor.spurerp.models.api.leave_application.submit_leave_application;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    /**
     * The JSON key is email but the field is emails. Its elements are the Email class from the
     * update_leave_application package, not the Email declared alongside this class.
     */
    @SerializedName("email")
    @Expose
    private List<com.garnolor.spurerp.models.api.leave_application.update_leave_application.Email> emails;

    @SerializedName("docCode")
    @Expose
    private String docCode;

    @SerializedName("res")
    @Expose
    private String res;

    /**
     * Unqualified LeaveDet resolves to the class in this same package, not the leave-history one.
     * The explicit null equals the default, so a missing key leaves the list null rather than
     * empty.
     */
    @SerializedName("leaveDet")
    @Expose
    private List<LeaveDet> leaveDet = null;

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public List<LeaveDet> getLeaveDet() {
        return leaveDet;
    }

    public void setLeaveDet(List<LeaveDet> leaveDet) {
        this.leaveDet = leaveDet;
    }

    public String getDocCode() {
        return docCode;
    }

    public void setDocCode(String docCode) {
        this.docCode = docCode;
    }

    public List<com.garnolor.spurerp.models.api.leave_application.update_leave_application.Email> getEmails() {
        return emails;
    }

    public void setEmails(List<com.garnolor.spurerp.models.api.leave_application.update_leave_application.Email> emails) {
        this.emails = emails;
    }
}
