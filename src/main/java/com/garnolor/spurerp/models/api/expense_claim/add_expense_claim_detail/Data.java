/*
 * Holds the body returned when an expense claim detail line is added, read by Gson from the JSON
 * keys named in @SerializedName. It has only plain getters and setters and no logic.
 */
package com.garnolor.spurerp.models.api.expense_claim.add_expense_claim_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * IDs are boxed Integers, so a key absent from the JSON leaves them null rather than 0, and
     * unboxing a missing one into int throws NullPointerException.
     */
    @SerializedName("expenseClaimDetailsID")
    @Expose
    private Integer expenseClaimDetailsID;
    @SerializedName("expenseClaimMasterAutoID")
    @Expose
    private Integer expenseClaimMasterAutoID;
    @SerializedName("expenseClaimCategoriesAutoID")
    @Expose
    private Integer expenseClaimCategoriesAutoID;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("referenceNo")
    @Expose
    private String referenceNo;
    @SerializedName("segmentID")
    @Expose
    private Integer segmentID;
    /**
     * Unlike the supplier invoice row, the currency ID here is an Integer. A non-numeric JSON
     * value makes Gson fail with JsonSyntaxException instead of storing it.
     */
    @SerializedName("transactionCurrencyID")
    @Expose
    private Integer transactionCurrencyID;
    /**
     * The amount is a binary Double and carries floating-point rounding: for example, 0.1 plus 0.2
     * sums to 0.30000000000000004 if amounts are added without rounding.
     */
    @SerializedName("transactionAmount")
    @Expose
    private Double transactionAmount;

    public Integer getExpenseClaimDetailsID() {
        return expenseClaimDetailsID;
    }

    public void setExpenseClaimDetailsID(Integer expenseClaimDetailsID) {
        this.expenseClaimDetailsID = expenseClaimDetailsID;
    }

    public Integer getExpenseClaimMasterAutoID() {
        return expenseClaimMasterAutoID;
    }

    public void setExpenseClaimMasterAutoID(Integer expenseClaimMasterAutoID) {
        this.expenseClaimMasterAutoID = expenseClaimMasterAutoID;
    }

    public Integer getExpenseClaimCategoriesAutoID() {
        return expenseClaimCategoriesAutoID;
    }

    public void setExpenseClaimCategoriesAutoID(Integer expenseClaimCategoriesAutoID) {
        this.expenseClaimCategoriesAutoID = expenseClaimCategoriesAutoID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public Integer getSegmentID() {
        return segmentID;
    }

    public void setSegmentID(Integer segmentID) {
        this.segmentID = segmentID;
    }

    public Integer getTransactionCurrencyID() {
        return transactionCurrencyID;
    }

    public void setTransactionCurrencyID(Integer transactionCurrencyID) {
        this.transactionCurrencyID = transactionCurrencyID;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(Double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }
}
