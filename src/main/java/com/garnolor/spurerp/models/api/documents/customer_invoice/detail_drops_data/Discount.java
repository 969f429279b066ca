/*
 * Holds one discount entry parsed from JSON by Gson, exposed through getters and setters and shown
 * by its description alone. Its fields and JSON keys are identical to ExtraCharge, so the same
 * payload shape can fill either class.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Discount {

    @SerializedName("discountExtraChargeID")
    @Expose
    private Integer discountExtraChargeID;
    /**
     * The payload key is capitalised "Description", so this annotation is what binds it to the
     * lowercase field.
     */
    @SerializedName("Description")
    @Expose
    private String description;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("isChargeToExpense")
    @Expose
    private Integer isChargeToExpense;
    @SerializedName("isTaxApplicable")
    @Expose
    private Integer isTaxApplicable;
    @SerializedName("glCode")
    @Expose
    private String glCode;

    /**
     * Builds an entry in code from only an ID and a description; type, expense, tax and GL fields
     * stay null until set. Because there is no no-argument constructor, Gson does not call this
     * one when parsing, and keys absent from the JSON leave fields null.
     */
    public Discount(Integer discountExtraChargeID, String description) {
        this.discountExtraChargeID = discountExtraChargeID;
        this.description = description;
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
     * Returns the description unchanged, so anything that displays this object through toString
     * shows only that text; a null description makes this return null.
     */
    @Override
    public String toString() {
        return this.description;
    }
}
