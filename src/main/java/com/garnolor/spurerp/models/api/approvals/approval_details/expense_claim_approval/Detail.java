/*
 * Gson maps one expense claim line onto these fields, and the getters return them as parsed: four
 * text fields and a boxed amount with its own currency.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.expense_claim_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of an expense claim under approval. category and segment are plain text here.
 */
public class Detail {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("referenceNo")
    @Expose
    private String referenceNo;
    @SerializedName("segment")
    @Expose
    private String segment;
    /**
     * Boxed Double, so it is null when the key is absent, and adding lines into a total throws on
     * unboxing unless null is checked first.
     */
    @SerializedName("transactionAmount")
    @Expose
    private Double transactionAmount;
    /**
     * The per-line currency, separate from the claim's, so a line can carry a different code or
     * number of decimal places.
     */
    @SerializedName("currency")
    @Expose
    private Currency currency;

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public String getSegment() {
        return segment;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public Currency getCurrency() {
        return currency;
    }

}
