/*
 * Holds one extra-charge entry parsed from JSON by Gson, with the same keys and fields as
 * Discount, and shows only its description through toString. It differs from Discount only in its
 * constructor, which also takes the tax-applicable flag.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraCharge {

    @SerializedName("discountExtraChargeID")
    @Expose
    private Integer discountExtraChargeID;
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("isChargeToExpense")
    @Expose
    private Integer isChargeToExpense;
    /**
     * The only flag the constructor sets, so entries built in code carry it while type and
     * isChargeToExpense stay null.
     */
    @SerializedName("isTaxApplicable")
    @Expose
    private Integer isTaxApplicable;
    @SerializedName("glCode")
    @Expose
    private String glCode;

    /**
     * Takes isTaxApplicable in addition to the ID and description that Discount's constructor
     * takes; glCode, type and isChargeToExpense stay null until set. Gson cannot use this
     * constructor when parsing, since it has arguments, so parsed entries get only the keys
     * present in the JSON.
     */
    public ExtraCharge(Integer discountExtraChargeID, String description, Integer isTaxApplicable) {
        this.discountExtraChargeID = discountExtraChargeID;
        this.description = description;
        this.isTaxApplicable = isTaxApplicable;
    }

    public Integer getDiscountExtraChargeID() {
        return discountExtraChargeID;
    }

    public void setDiscountExtraChargeID(Integer discountExtraChargeID) {
        this.discountExtraChargeID = discountExtraChargeID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getIsChargeToExpense() {
        return isChargeToExpense;
    }

    public void setIsChargeToExpense(Integer isChargeToExpense) {
        this.isChargeToExpense = isChargeToExpense;
    }

    public Integer getIsTaxApplicable() {
        return isTaxApplicable;
    }

    public void setIsTaxApplicable(Integer isTaxApplicable) {
        this.isTaxApplicable = isTaxApplicable;
    }

    public String getGlCode() {
        return glCode;
    }

    public void setGlCode(String glCode) {
        this.glCode = glCode;
    }

    /**
     * Returns the description alone; a null description makes this return null rather than a
     * string.
     */
    @Override
    public String toString() {
        return this.description;
    }
}
