/*
 * Holds one approval record for a receipt voucher as Gson reads it from JSON, each field bound to
 * its key through @SerializedName. Every value, including the dates, ids and the approved flag,
 * stays a String, so callers must parse or compare the text themselves; the class only stores and
 * returns what was received.
 */
package com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Approved {

    @SerializedName("approvalLevelID")
    @Expose
    private String approvalLevelID;
    /**
     * A text flag, not a boolean, so any check compares the raw string the server sends.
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
     * A separate key from "approvedDate" above; the two fields are filled independently and
     * neither is derived from the other.
     */
    @SerializedName("approveDate")
    @Expose
    private String approveDate;

    @SerializedName("EIdNo")
    @Expose
    private String eIdNo;
    @SerializedName("ECode")
    @Expose
    private String eCode;
    @SerializedName("Ename2")
    @Expose
    private String ename2;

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
