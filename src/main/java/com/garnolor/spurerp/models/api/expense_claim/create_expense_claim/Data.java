/*
 * Holds the claim header returned after an expense claim is created, as Gson reads it from the
 * named JSON keys. It covers the claim's ID, code, date, comments and segment, and who confirmed
 * and approved it and when. Every member is a plain accessor with no checks, so values reach
 * callers exactly as parsed.
 */
package com.garnolor.spurerp.models.api.expense_claim.create_expense_claim;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Boxed, so it stays null when the response has no id key.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("expenseClaimDate")
    @Expose
    private String expenseClaimDate;
    @SerializedName("expenseClaimCode")
    @Expose
    private String expenseClaimCode;
    @SerializedName("comments")
    @Expose
    private String comments;
    /**
     * segmentID and segmentCode are separate keys, and nothing here checks that they name the same
     * segment.
     */
    @SerializedName("segmentID")
    @Expose
    private Integer segmentID;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    /**
     * The YN flags are Integers, not Booleans. Gson will not turn JSON true or false into an
     * Integer and throws JsonSyntaxException instead, so the values must be numbers; null means
     * the key was absent.
     */
    @SerializedName("confirmedYN")
    @Expose
    private Integer confirmedYN;
    @SerializedName("confirmedByEmpID")
    @Expose
    private Integer confirmedByEmpID;
    /**
     * The name is parsed as its own key beside the employee ID, so it can be null even when
     * confirmedByEmpID is set.
     */
    @SerializedName("confirmedByName")
    @Expose
    private String confirmedByName;
    /**
     * Dates stay as raw strings, with no parsing or validation.
     */
    @SerializedName("confirmedDate")
    @Expose
    private String confirmedDate;
    @SerializedName("approvedYN")
    @Expose
    private Integer approvedYN;
    @SerializedName("approvedByEmpID")
    @Expose
    private Integer approvedByEmpID;
    /**
     * The approver's key is approvedByEmpName while the confirmer's is confirmedByName. Annotation
     * values must match the server keys exactly, or the field silently stays null.
     */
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
