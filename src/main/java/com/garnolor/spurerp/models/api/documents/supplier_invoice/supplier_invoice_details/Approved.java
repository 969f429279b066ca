/*
 * Holds one approval entry as Gson reads it from JSON, with every value kept as a String and each
 * field bound to its key by @SerializedName. Accessors only read or replace a single field;
 * nothing is parsed, validated or derived here.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Approved {

    /**
     * An ID kept as text; callers needing a number must parse it themselves.
     */
    @SerializedName("approvalLevelID")
    @Expose
    private String approvalLevelID;
    /**
     * Kept as the raw string the JSON sends; no boolean conversion happens in this class.
     */
    @SerializedName("approvedYN")
    @Expose
    private String approvedYN;
    /**
     * approvedDate and approveDate are bound to two distinct JSON keys and stored separately;
     * neither is copied into the other.
     */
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
    @SerializedName("approveDate")
    @Expose
    private String approveDate;
    /**
     * The last three keys start with a capital letter while the fields start lowercase. Gson
     * matches on the annotation string, so only that string must follow the JSON.
     */
    @SerializedName("EIdNo")
    @Expose
    private String eIdNo;
    @SerializedName("ECode")
    @Expose
    private String eCode;
    @SerializedName("Ename2")
    @Expose
    private String ename2;

    /**
     * The getter and setter names capitalise the E (getEIdNo), while the field is eIdNo. Gson uses
     * the field and ignores accessors, so renaming these methods does not change the JSON mapping.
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
