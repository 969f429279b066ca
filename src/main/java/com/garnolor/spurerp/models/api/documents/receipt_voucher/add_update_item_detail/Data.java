/*
 * Carries one item line of a document as Gson parses it from JSON. It holds the item identity, a
 * requested quantity with its unit of measure, pricing with discount and total, and warehouse
 * text. Every value is kept exactly as the server sent it. No method here computes or checks a
 * figure, so totals and discounts have to be trusted or recalculated by the caller.
 */
package com.garnolor.spurerp.models.api.documents.receipt_voucher.add_update_item_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only the implicit no-argument constructor exists, so fields the response leaves out remain null.
 */
public class Data {

    /**
     * Identifies this line within its document, separately from itemAutoID, which identifies the
     * item itself.
     */
    @SerializedName("documentDetailAutoID")
    @Expose
    private Integer documentDetailAutoID;
    @SerializedName("itemAutoID")
    @Expose
    private Integer itemAutoID;
    @SerializedName("itemSystemCode")
    @Expose
    private String itemSystemCode;
    @SerializedName("itemDescription")
    @Expose
    private String itemDescription;
    /**
     * Typed as Integer, so the JSON must carry a whole number here. A fractional quantity such as
     * 2.5 makes Gson throw a JsonSyntaxException for the whole response rather than rounding.
     */
    @SerializedName("requestedQty")
    @Expose
    private Integer requestedQty;
    @SerializedName("unitOfMeasureID")
    @Expose
    private Integer unitOfMeasureID;
    @SerializedName("unitOfMeasure")
    @Expose
    private String unitOfMeasure;
    /**
     * The amount and discount fields are Double, so fractional values such as 12.5 parse.
     */
    @SerializedName("unitAmount")
    @Expose
    private Double unitAmount;
    /**
     * Both the percentage and the absolute discount are read as given. For example, a unit amount
     * of 100 with 10 percent might arrive with a discount amount of 10, but nothing ties the two
     * fields together.
     */
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
    /**
     * Stored as received, not recomputed from unitAmount, requestedQty and the discount fields, so
     * changing those through setters leaves this value untouched.
     */
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("narration")
    @Expose
    private String narration;
    @SerializedName("warehouse")
    @Expose
    private String warehouse;
    /**
     * The key uses an upper-case H, unlike the warehouse key above. The annotation string must
     * keep that spelling for Gson to fill the field.
     */
    @SerializedName("wareHouseLocation")
    @Expose
    private String wareHouseLocation;

    /**
     * All getters return boxed values, so callers doing arithmetic must check for null before
     * unboxing.
     */
    public Integer getDocumentDetailAutoID() {
        return documentDetailAutoID;
    }

    public void setDocumentDetailAutoID(Integer documentDetailAutoID) {
        this.documentDetailAutoID = documentDetailAutoID;
    }

    public Integer getItemAutoID() {
        return itemAutoID;
    }

    public void setItemAutoID(Integer itemAutoID) {
        this.itemAutoID = itemAutoID;
    }

    public String getItemSystemCode() {
        return itemSystemCode;
    }

    public void setItemSystemCode(String itemSystemCode) {
        this.itemSystemCode = itemSystemCode;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public Integer getRequestedQty() {
        return requestedQty;
    }

    public void setRequestedQty(Integer requestedQty) {
        this.requestedQty = requestedQty;
    }

    public Integer getUnitOfMeasureID() {
        return unitOfMeasureID;
    }

    public void setUnitOfMeasureID(Integer unitOfMeasureID) {
        this.unitOfMeasureID = unitOfMeasureID;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public Double getUnitAmount() {
        return unitAmount;
    }

    public void setUnitAmount(Double unitAmount) {
        this.unitAmount = unitAmount;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getNarration() {
        return narration;
    }

    public void setNarration(String narration) {
        this.narration = narration;
    }

    public String getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(String warehouse) {
        this.warehouse = warehouse;
    }

    public String getWareHouseLocation() {
        return wareHouseLocation;
    }

    public void setWareHouseLocation(String wareHouseLocation) {
        this.wareHouseLocation = wareHouseLocation;
    }

}
