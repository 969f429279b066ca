/*
 * Carries one expense claim line for Gson. Every serialized value, amount included, is held as a
 * String, and the chosen Segment, ClaimCategory and Currency objects are kept beside their string
 * IDs. One constructor sets all eleven fields; the other leaves expenseClaimDetailsID null. The
 * getters and setters pass values through without parsing or validation.
 */
package com.garnolor.spurerp.models.payloads.expense_claim_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns.ClaimCategory;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns.Currency;
import com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns.Segment;

public class ExpenseClaimDetail {

    @SerializedName("expenseClaimDetailsID")
    @Expose
    private String expenseClaimDetailsID;

    @SerializedName("masterID")
    @Expose
    private String masterID;

    @SerializedName("category_id")
    @Expose
    private String categoryId;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("reference")
    @Expose
    private String reference;

    @SerializedName("segment_id")
    @Expose
    private String segmentId;

    @SerializedName("currency_id")
    @Expose
    private String currencyId;

    /**
     * The amount is kept as text, so nothing here checks that it is numeric. A value such as
     * "12.50" or "abc" is stored as given, and any arithmetic requires the caller to parse it
     * first.
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    private Segment segment;
    private ClaimCategory claimCategory;
    private Currency currency;

    /**
     * Takes the detail ID first and the three objects last, matching the field order.
     */
    public ExpenseClaimDetail(String expenseClaimDetailsID, String masterID, String categoryId, String description, String reference, String segmentId, String currencyId, String amount, Segment segment, ClaimCategory claimCategory, Currency currency) {
        this.expenseClaimDetailsID = expenseClaimDetailsID;
        this.masterID = masterID;
        this.categoryId = categoryId;
        this.description = description;
        this.reference = reference;
        this.segmentId = segmentId;
        this.currencyId = currencyId;
        this.amount = amount;
        this.segment = segment;
        this.claimCategory = claimCategory;
        this.currency = currency;
    }

    /**
     * Identical to the constructor above except that expenseClaimDetailsID is left null. By
     * default Gson omits null fields unless serializeNulls is enabled, so that key is then absent
     * from the JSON output.
     */
    public ExpenseClaimDetail(String masterID, String categoryId, String description, String reference, String segmentId, String currencyId, String amount, Segment segment, ClaimCategory claimCategory, Currency currency) {
        this.masterID = masterID;
        this.categoryId = categoryId;
        this.description = description;
        this.reference = reference;
        this.segmentId = segmentId;
        this.currencyId = currencyId;
        this.amount = amount;
        this.segment = segment;
        this.claimCategory = claimCategory;
        this.currency = currency;
    }

    public String getExpenseClaimDetailsID() {
        return expenseClaimDetailsID;
    }

    public void setExpenseClaimDetailsID(String expenseClaimDetailsID) {
        this.expenseClaimDetailsID = expenseClaimDetailsID;
    }

    public String getMasterID() {
        return masterID;
    }

    public void setMasterID(String masterID) {
        this.masterID = masterID;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getSegmentId() {
        return segmentId;
    }

    /**
     * Changing the ID here does not replace the Segment object, and setSegment does not change
     * this ID.
     */
    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Segment getSegment() {
        return segment;
    }

    public void setSegment(Segment segment) {
        this.segment = segment;
    }

    public ClaimCategory getClaimCategory() {
        return claimCategory;
    }

    public void setClaimCategory(ClaimCategory claimCategory) {
        this.claimCategory = claimCategory;
    }

    /**
     * Returns the Currency object as held; it is not looked up from currencyId.
     */
    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }
}
