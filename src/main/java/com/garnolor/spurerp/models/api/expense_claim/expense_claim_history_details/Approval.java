/*
 * Holds one approval entry from the expense claim detail response, with each field bound by Gson
 * to the JSON key named in its @SerializedName. It only stores and returns values and derives
 * nothing. The @Expose marks matter only when the Gson instance is built to exclude fields that
 * lack them.
 */
package com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Approval {

    @SerializedName("approvalLevelID")
    @Expose
    private Integer approvalLevelID;
    /**
     * Integer rather than int, so the value stays null when the key is missing instead of
     * defaulting to 0.
     */
    @SerializedName("approvedYN")
    @Expose
    private Integer approvedYN;
    /**
     * Bound to "approvedDate"; approveDate further down is bound to the separate key
     * "approveDate", and each one is filled only from its own key.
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
     * Held as an Integer here, while MasterData keeps its employee ids as Strings, so comparing
     * ids across the two classes needs a conversion.
     */
    @SerializedName("docConfirmedByEmpID")
    @Expose
    private Integer docConfirmedByEmpID;
    @SerializedName("documentDate")
    @Expose
    private String documentDate;
    /**
     * The JSON key starts with a capital E; Gson matches key names by case, so the annotation
     * value must stay as written for the field to be filled.
     */
    @SerializedName("Ename2")
    @Expose
    private String ename2;
    @SerializedName("docConfirmedDate")
    @Expose
    private String docConfirmedDate;
    @SerializedName("approveDate")
    @Expose
    private String approveDate;

    public Integer getApprovalLevelID() {
        return approvalLevelID;
    }

    public void setApprovalLevelID(Integer approvalLevelID) {
        this.approvalLevelID = approvalLevelID;
    }

    public Integer getApprovedYN() {
        return approvedYN;
    }

    public void setApprovedYN(Integer approvedYN) {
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

    public Integer getDocConfirmedByEmpID() {
        return docConfirmedByEmpID;
    }

    public void setDocConfirmedByEmpID(Integer docConfirmedByEmpID) {
        this.docConfirmedByEmpID = docConfirmedByEmpID;
    }

    public String getDocumentDate() {
        return documentDate;
    }

    public void setDocumentDate(String documentDate) {
        this.documentDate = documentDate;
    }

    public String getEname2() {
        return ename2;
    }

    public void setEname2(String ename2) {
        this.ename2 = ename2;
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
