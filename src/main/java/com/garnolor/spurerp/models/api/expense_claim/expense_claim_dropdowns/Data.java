/*
 * Holds the option lists for the expense claim form (segments, currencies and claim categories)
 * plus two Integer values keyed user_segment and user_currency, all read by Gson from the named
 * JSON keys.
 */
package com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("user_segment")
    @Expose
    private Integer userSegment;
    /**
     * Lists start as null, and Gson leaves them null when the key is missing, so callers must
     * null-check before iterating. An empty JSON array gives an empty list instead.
     */
    @SerializedName("segment")
    @Expose
    private List<Segment> segment = null;
    @SerializedName("user_currency")
    @Expose
    private Integer userCurrency;
    @SerializedName("currency")
    @Expose
    private List<Currency> currency = null;
    @SerializedName("claim_category")
    @Expose
    private List<ClaimCategory> claimCategory = null;

    public Integer getUserSegment() {
        return userSegment;
    }

    public void setUserSegment(Integer userSegment) {
        this.userSegment = userSegment;
    }

    public List<Segment> getSegment() {
        return segment;
    }

    public void setSegment(List<Segment> segment) {
        this.segment = segment;
    }

    public Integer getUserCurrency() {
        return userCurrency;
    }

    public void setUserCurrency(Integer userCurrency) {
        this.userCurrency = userCurrency;
    }

    public List<Currency> getCurrency() {
        return currency;
    }

    public void setCurrency(List<Currency> currency) {
        this.currency = currency;
    }

    public List<ClaimCategory> getClaimCategory() {
        return claimCategory;
    }

    public void setClaimCategory(List<ClaimCategory> claimCategory) {
        this.claimCategory = claimCategory;
    }

}
