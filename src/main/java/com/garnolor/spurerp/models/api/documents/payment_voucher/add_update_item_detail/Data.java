/*
 * Holds one item line of a payment voucher as a Gson JSON model, covering identity, quantity,
 * unit, pricing, discount, total, narration and warehouse. Each field is tied to a fixed JSON key
 * by @SerializedName, so Java names can change without breaking parsing, but the annotation
 * strings cannot. Values are only stored and returned; the class computes, checks or rounds
 * nothing. @Expose matters only if the Gson instance is built to exclude fields without it.
 */
package com.garnolor.spurerp.models.api.documents.payment_voucher.add_update_item_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * documentDetailAutoID and itemAutoID are separate keys, and both are kept. Because they are
     * boxed, a key the JSON omits stays null.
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
     * Quantity and every amount field below are Double, so fractional values such as 12.5 parse.
     */
    @SerializedName("requestedQty")
    @Expose
    private Double requestedQty;
    /**
     * The unit is carried twice, as the numeric unitOfMeasureID and the text unitOfMeasure, and
     * nothing here keeps the two consistent.
     */
    @SerializedName("unitOfMeasureID")
    @Expose
    private Integer unitOfMeasureID;
    @SerializedName("unitOfMeasure")
    @Expose
    private String unitOfMeasure;
    /**
     * The amounts are stored exactly as supplied. Nothing here checks, for example, that a
     * quantity of 2, a unitAmount of 50.0 and a discountAmount of 10.0 agree with a totalAmount of
     * 90.0.
     */
    @SerializedName("unitAmount")
    @Expose
    private Double unitAmount;
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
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
     * The key "wareHouseLocation" has an upper-case H and must match the JSON text exactly,
     * because Gson's key matching is case-sensitive.
     */
    @SerializedName("wareHouseLocation")
    @Expose
    private String wareHouseLocation;

    /**
     * By default Gson fills fields by reflection, not through these setters. The setters serve app
     * code that builds or edits an instance before it is serialized.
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

    public Double getRequestedQty() {
        return requestedQty;
    }

    public void setRequestedQty(Double requestedQty) {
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
