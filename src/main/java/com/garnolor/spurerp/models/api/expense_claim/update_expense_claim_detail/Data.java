/*
 * Holds one line of the update_expense_claim_detail package as Gson maps it to and from JSON,
 * keyed by the @SerializedName names. Fields are read and written only through plain getters and
 * setters, with no checks, defaults or derived values.
 */
package com.garnolor.spurerp.models.api.expense_claim.update_expense_claim_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * The ID fields are Integer. A missing key gives null and a fractional number fails the parse
     * with a JsonSyntaxException. Unboxing a null into an int throws NullPointerException.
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
    /**
     * referenceNo is free text, stored exactly as it arrives.
     */
    @SerializedName("referenceNo")
    @Expose
    private String referenceNo;
    @SerializedName("segmentID")
    @Expose
    private Integer segmentID;
    @SerializedName("transactionCurrencyID")
    @Expose
    private Integer transactionCurrencyID;
    /**
     * Held as a Double, as in add_expense_claim_detail, so an amount with a fraction such as 12.5
     * parses.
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

    /**
     * A Double holds values such as 0.1 only approximately, so adding 0.1 and 0.2 gives
     * 0.30000000000000004. Exact totals across several lines need BigDecimal rather than repeated
     * Double addition.
     */
    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(Double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }
}
