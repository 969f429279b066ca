/*
 * Holds the email part of a leave-application update as a plain Gson-mapped bean. Each field is
 * read and written under the JSON key named in its @SerializedName, and the getters and setters
 * pass values through without any checks.
 */
package com.garnolor.spurerp.models.api.leave_application.update_leave_application;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.approvals.update_approval.Param;

public class Email {

    @SerializedName("approvalEmpID")
    @Expose
    private String approvalEmpID;
    @SerializedName("documentCode")
    @Expose
    private String documentCode;
    @SerializedName("toEmail")
    @Expose
    private String toEmail;
    @SerializedName("subject")
    @Expose
    private String subject;
    /**
     * The nested param object uses the Param class from the approvals update_approval package, so
     * its JSON shape follows whatever that class declares.
     */
    @SerializedName("param")
    @Expose
    private Param param;

    public String getApprovalEmpID() {
        return approvalEmpID;
    }

    public void setApprovalEmpID(String approvalEmpID) {
        this.approvalEmpID = approvalEmpID;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getToEmail() {
        return toEmail;
    }

    public void setToEmail(String toEmail) {
        this.toEmail = toEmail;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public Param getParam() {
        return param;
    }

    public void setParam(Param param) {
        this.param = param;
    }

}
