/*
 * Holds one row of an expense claim history list as Gson fills it from JSON, with each field bound
 * to the key in its @SerializedName. Besides plain getters and setters it derives a status label
 * and a colour resource for that label, and both come from the same confirmedYN/approvedYN checks
 * in the same order. The colour method mirrors the text method branch for branch, so a change to
 * one set of conditions must be copied to the other or the label and its colour will disagree.
 */
package com.garnolor.spurerp.models.api.expense_claim.expense_claim_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.R;

public class Datum {

    /**
     * Status code read by getStatusText and getStatusTextColor: 0 gives draft, 1 gives confirmed
     * (or approved), and 2 or 3 give referred back.
     */
    @SerializedName("confirmedYN")
    @Expose
    private Integer confirmedYN;
    @SerializedName("approvedByEmpName")
    @Expose
    private String approvedByEmpName;
    @SerializedName("confirmedByName")
    @Expose
    private String confirmedByName;
    @SerializedName("currency")
    @Expose
    private Currency currency;
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("comments")
    @Expose
    private String comments;
    @SerializedName("approvedDate")
    @Expose
    private String approvedDate;
    @SerializedName("confirmedDate")
    @Expose
    private String confirmedDate;
    /**
     * Only read when confirmedYN is 1 in the second branch, or when the first three branches all
     * fail; a value of 1 gives approved.
     */
    @SerializedName("approvedYN")
    @Expose
    private Integer approvedYN;
    @SerializedName("expenseClaimCode")
    @Expose
    private String expenseClaimCode;
    @SerializedName("expenseClaimDate")
    @Expose
    private String expenseClaimDate;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    @SerializedName("id")
    @Expose
    private Integer id;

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

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    /**
     * Checks the branches top to bottom and takes the first match, so order decides overlapping
     * cases: confirmedYN=1, approvedYN=1 skips "CONFIRMED" and reaches "APPROVED", and
     * confirmedYN=3 with approvedYN=1 gives "REFERRED BACK".
     */
    public String getStatusText() {
        // Comparing an Integer with an int literal unboxes it, so a null confirmedYN throws
        // NullPointerException here; approvedYN is unboxed only when a branch reaches it.
        if (confirmedYN == 0)
            return "DRAFT";
        else if (confirmedYN == 1 && approvedYN == 0)
            return "CONFIRMED";
        else if (confirmedYN == 2 || confirmedYN == 3)
            return "REFERRED BACK";
        else if (approvedYN == 1)
            return "APPROVED";
        // Reached for combinations no branch covers, such as confirmedYN=1 with approvedYN=2.
        return "";
    }

    /**
     * Returns an Android color resource id, not a colour value, for the label that getStatusText
     * gives under the same conditions.
     */
    public int getStatusTextColor() {
        if (confirmedYN == 0)
            return R.color.m_grey_900_a50;
        else if (confirmedYN == 1 && approvedYN == 0)
            return R.color.m_blue_500;
        else if (confirmedYN == 2 || confirmedYN == 3)
            return R.color.m_orange_500;
        else if (approvedYN == 1)
            return R.color.m_teal_500;
        // The fallback that pairs with the empty label, so unmatched states still get a colour id.
        return R.color.black;
    }
}
