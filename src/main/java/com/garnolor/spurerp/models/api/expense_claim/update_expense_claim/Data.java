/*
 * Holds the expense claim record of the update_expense_claim package as Gson maps it to and from
 * JSON. Each field is filled from the key in its @SerializedName annotation and read through a
 * plain getter. Setters store whatever they receive, null included, and there are no checks,
 * defaults or derived values.
 */
package com.garnolor.spurerp.models.api.expense_claim.update_expense_claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * The date is kept as the raw JSON text and no format is parsed or checked. Comparing or
     * sorting claims by date therefore needs a parse first; confirmedDate and approvedDate behave
     * the same way.
     */
    @SerializedName("expenseClaimDate")
    @Expose
    private String expenseClaimDate;
    @SerializedName("expenseClaimCode")
    @Expose
    private String expenseClaimCode;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("segmentID")
    @Expose
    private Integer segmentID;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    /**
     * confirmedYN and approvedYN are Integer. Gson rejects a JSON value with a fraction, such as
     * 1.5, with a JsonSyntaxException instead of rounding it.
     */
    @SerializedName("confirmedYN")
    @Expose
    private Integer confirmedYN;
    /**
     * The employee ID and the name are kept as separate fields, and nothing here keeps them
     * consistent with each other.
     */
    @SerializedName("confirmedByEmpID")
    @Expose
    private Integer confirmedByEmpID;
    @SerializedName("confirmedByName")
    @Expose
    private String confirmedByName;
    @SerializedName("confirmedDate")
    @Expose
    private String confirmedDate;
    @SerializedName("approvedYN")
    @Expose
    private Integer approvedYN;
    @SerializedName("approvedByEmpID")
    @Expose
    private Integer approvedByEmpID;
    @SerializedName("approvedByEmpName")
    @Expose
    private String approvedByEmpName;
    @SerializedName("approvedDate")
    @Expose
    private String approvedDate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getExpenseClaimDate() {
        return expenseClaimDate;
    }

    public void setExpenseClaimDate(String expenseClaimDate) {
        this.expenseClaimDate = expenseClaimDate;
    }

    public String getExpenseClaimCode() {
        return expenseClaimCode;
    }

    public void setExpenseClaimCode(String expenseClaimCode) {
        this.expenseClaimCode = expenseClaimCode;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public Integer getSegmentID() {
        return segmentID;
    }

    public void setSegmentID(Integer segmentID) {
        this.segmentID = segmentID;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    public Integer getConfirmedYN() {
        return confirmedYN;
    }

    public void setConfirmedYN(Integer confirmedYN) {
        this.confirmedYN = confirmedYN;
    }

    public Integer getConfirmedByEmpID() {
        return confirmedByEmpID;
    }

    public void setConfirmedByEmpID(Integer confirmedByEmpID) {
        this.confirmedByEmpID = confirmedByEmpID;
    }

    public String getConfirmedByName() {
        return confirmedByName;
    }

    public void setConfirmedByName(String confirmedByName) {
        this.confirmedByName = confirmedByName;
    }

    public String getConfirmedDate() {
        return confirmedDate;
    }

    public void setConfirmedDate(String confirmedDate) {
        this.confirmedDate = confirmedDate;
    }

    public Integer getApprovedYN() {
        return approvedYN;
    }

    public void setApprovedYN(Integer approvedYN) {
        this.approvedYN = approvedYN;
    }

    public Integer getApprovedByEmpID() {
        return approvedByEmpID;
    }

    public void setApprovedByEmpID(Integer approvedByEmpID) {
        this.approvedByEmpID = approvedByEmpID;
    }

    public String getApprovedByEmpName() {
        return approvedByEmpName;
    }

    public void setApprovedByEmpName(String approvedByEmpName) {
        this.approvedByEmpName = approvedByEmpName;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }
}
