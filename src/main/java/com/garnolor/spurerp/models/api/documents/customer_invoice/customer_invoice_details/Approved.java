/*
 * Holds one approval record of a customer invoice as Gson maps it from JSON, with every field a
 * String bound to its key by @SerializedName and marked @Expose. Getters and setters pass values
 * through unchanged, so dates, flags and IDs stay as raw text and any parsing or comparison
 * happens in calling code.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Because every field is a String, Gson also accepts JSON numbers for these keys and stores their
 * text, so a numeric ID arrives as, for example, "12".
 */
public class Approved {

    @SerializedName("approvalLevelID")
    @Expose
    private String approvalLevelID;
    /**
     * approvedYN is kept as text; no mapping to a boolean is done here, so callers compare the
     * string themselves.
     */
    @SerializedName("approvedYN")
    @Expose
    private String approvedYN;
    @SerializedName("approvedDate")
    @Expose
    private String approvedDate;
    @SerializedName("approvedComments")
    @Expose
    private String approvedComments;
    @SerializedName("documentCode")
    @Expose
    private String documentCode;
    /**
     * These three JSON keys are capitalised differently from their fields; Gson matches the key
     * text exactly, so the annotation spelling must be kept.
     */
    @SerializedName("ECode")
    @Expose
    private String eCode;
    @SerializedName("Ename2")
    @Expose
    private String ename2;
    @SerializedName("EIdNo")
    @Expose
    private String eIdNo;
    @SerializedName("docConfirmedByEmpID")
    @Expose
    private String docConfirmedByEmpID;
    @SerializedName("documentDate")
    @Expose
    private String documentDate;
    @SerializedName("docConfirmedDate")
    @Expose
    private String docConfirmedDate;
    /**
     * approveDate is a separate key from approvedDate above; both are read independently and
     * neither fills the other when missing.
     */
    @SerializedName("approveDate")
    @Expose
    private String approveDate;

    /**
     * The accessors are listed in a different order from the fields, which has no effect on Gson
     * since it binds through the field annotations, not the getters.
     */
    public String getEIdNo() {
        return eIdNo;
    }

    public void setEIdNo(String eIdNo) {
        this.eIdNo = eIdNo;
    }

    public String getECode() {
        return eCode;
    }

    public void setECode(String eCode) {
        this.eCode = eCode;
    }

    public String getEname2() {
        return ename2;
    }

    public void setEname2(String ename2) {
        this.ename2 = ename2;
    }

    public String getApprovalLevelID() {
        return approvalLevelID;
    }

    public void setApprovalLevelID(String approvalLevelID) {
        this.approvalLevelID = approvalLevelID;
    }

    public String getApprovedYN() {
        return approvedYN;
    }

    public void setApprovedYN(String approvedYN) {
        this.approvedYN = approvedYN;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public String getApprovedComments() {
        return approvedComments;
    }

    public void setApprovedComments(String approvedComments) {
        this.approvedComments = approvedComments;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public String getDocConfirmedByEmpID() {
        return docConfirmedByEmpID;
    }

    public void setDocConfirmedByEmpID(String docConfirmedByEmpID) {
        this.docConfirmedByEmpID = docConfirmedByEmpID;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public String getDocConfirmedDate() {
        return docConfirmedDate;
    }

    public void setDocConfirmedDate(String docConfirmedDate) {
        this.docConfirmedDate = docConfirmedDate;
    }

    public String getApproveDate() {
        return approveDate;
    }

    public void setApproveDate(String approveDate) {
        this.approveDate = approveDate;
    }
}
