/*
 * Carries the result of an approval update as Gson reads it: the approving employee ID, the
 * document code, an email recipient and subject, and a nested Param object, all stored as received
 * with plain getters and setters.
 */
package com.garnolor.spurerp.models.api.approvals.update_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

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
     * Nested object that Gson parses into Param; it is null when the key is absent, so check it
     * before reading its fields.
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
