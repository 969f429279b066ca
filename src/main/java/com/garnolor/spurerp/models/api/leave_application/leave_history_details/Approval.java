/*
 * Holds one approval entry of a leave-history detail as Gson maps it from JSON, one field per key,
 * with plain getters and setters and no logic. Dates arrive and stay as strings, and nothing here
 * parses or checks them.
 */
package com.garnolor.spurerp.models.api.leave_application.leave_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Approval {

    /**
     * Typed Integer rather than int, so an absent level stays null instead of defaulting to 0.
     */
    @SerializedName("approvalLevelID")
    @Expose
    private Integer approvalLevelID;
    @SerializedName("approvedYN")
    @Expose
    private Integer approvedYN;
    /**
     * approvedDate and approveDate, further down, map to two distinct JSON keys and are stored
     * separately, so setting one never changes the other.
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
     * Kept as an Integer, so it stays null when the key is missing or null in the JSON.
     */
    @SerializedName("docConfirmedByEmpID")
    @Expose
    private Integer docConfirmedByEmpID;
    @SerializedName("documentDate")
    @Expose
    private String documentDate;
    /**
     * The key "Ename2" differs from the field name only in the case of its first letter, and the
     * annotation is what binds them, because Gson compares names exactly.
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
