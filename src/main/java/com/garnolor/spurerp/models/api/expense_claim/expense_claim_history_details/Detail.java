/*
 * Holds one line item of an expense claim as Gson reads it, including its nested category, segment
 * and currency objects. toFormObject turns it into an ExpenseClaimDetail payload, which holds the
 * ids and the amount as Strings along with form versions of the three nested objects, so an
 * existing line can be loaded back into an edit form.
 */
package com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.payloads.expense_claim_detail.ExpenseClaimDetail;

public class Detail {

    @SerializedName("expenseClaimDetailsID")
    @Expose
    private Integer expenseClaimDetailsID;
    @SerializedName("expenseClaimMasterAutoID")
    @Expose
    private Integer expenseClaimMasterAutoID;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("referenceNo")
    @Expose
    private String referenceNo;
    /**
     * A Double, so toFormObject writes it in Java's default form: 100 becomes "100.0" and 12.5
     * becomes "12.5".
     */
    @SerializedName("transactionAmount")
    @Expose
    private Double transactionAmount;
    @SerializedName("category")
    @Expose
    private Category category;
    @SerializedName("segment")
    @Expose
    private Segment segment;
    @SerializedName("currency")
    @Expose
    private Currency currency;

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

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(Double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Segment getSegment() {
        return segment;
    }

    public void setSegment(Segment segment) {
        this.segment = segment;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    /**
     * Requires category, segment and currency to be non-null, since each one is dereferenced. A
     * null Integer id or a null amount does not throw here; String.valueOf turns it into the text
     * "null".
     */
    public ExpenseClaimDetail toFormObject() {
        ExpenseClaimDetail expenseClaimDetail =
                new ExpenseClaimDetail(
                        String.valueOf(expenseClaimDetailsID),
                        String.valueOf(expenseClaimMasterAutoID),
                        String.valueOf(category.getCategoryId()),
                        description,
                        referenceNo,
                        String.valueOf(segment.getSegmentId()),
                        String.valueOf(currency.getCurrencyID()),
                        String.valueOf(transactionAmount),
                        segment.toFormObject(),
                        category.toFormObject(),
                        currency.toFormObject());

        return expenseClaimDetail;
    }
}
