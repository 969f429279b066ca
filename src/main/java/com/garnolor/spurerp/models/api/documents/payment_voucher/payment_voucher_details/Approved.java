/*
 * Holds one approval entry for a payment voucher as a Gson JSON model. It records the approval
 * level, the approved flag, dates and comments, the document code and confirmation details, and
 * three keys beginning with E. Each field maps to a fixed JSON key through @SerializedName. The
 * class only stores and returns values and does no conversion.
 */
package com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Approved {

    /**
     * Every field is a String, including IDs, the flag and dates. No number or date parsing
     * happens here, so any comparison or sorting works on text.
     */
    @SerializedName("approvalLevelID")
    @Expose
    private String approvalLevelID;
    /**
     * approvedYN is kept as free text, and nothing here limits it to particular values.
     */
    @SerializedName("approvedYN")
    @Expose
    private String approvedYN;
    /**
     * approvedDate and approveDate are two distinct JSON keys held in separate fields, so filling
     * one never fills the other.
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
    /**
     * docConfirmedByEmpID is a String here, while Header holds confirmedEmpID as an Integer, so
     * matching the two needs a conversion.
     */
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
     * The keys "EIdNo", "ECode" and "Ename2" start with a capital letter and the fields with a
     * lower-case one. Binding depends only on the annotation strings, and the accessors keep the
     * capitals, as in getEIdNo.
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
