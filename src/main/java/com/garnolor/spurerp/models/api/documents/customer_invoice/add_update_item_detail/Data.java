/*
 * Holds one item line of a customer invoice as Gson reads and writes it: each field is bound to a
 * JSON key by @SerializedName and marked @Expose, and the getters and setters only pass values
 * through. Item, warehouse, unit of measure and segment each appear as an ID alongside code or
 * description strings, stored side by side with no lookup between them. The amount fields are
 * independent Doubles; nothing here derives totalAfterTax, taxAmount or discountAmount from the
 * others, so each holds whatever the JSON or a caller supplied.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.add_update_item_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has no declared constructor, so Gson and callers start from the default one with every field
 * null.
 */
public class Data {

    @SerializedName("documentAutoID")
    @Expose
    private Integer documentAutoID;
    @SerializedName("documentDetailID")
    @Expose
    private Integer documentDetailID;
    /**
     * type is free text; no enum or check limits the values it takes.
     */
    @SerializedName("type")
    @Expose
    private String type;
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
     * The warehouse ID, code and description are separate fields; setting one does not update the
     * other two, so keeping them consistent is up to the caller.
     */
    @SerializedName("wareHouseAutoID")
    @Expose
    private Integer wareHouseAutoID;
    @SerializedName("wareHouseCode")
    @Expose
    private String wareHouseCode;
    @SerializedName("wareHouseDescription")
    @Expose
    private String wareHouseDescription;
    @SerializedName("unitOfMeasureID")
    @Expose
    private Integer unitOfMeasureID;
    @SerializedName("unitOfMeasure")
    @Expose
    private String unitOfMeasure;
    /**
     * requestedQty is an Integer, so Gson rejects a fractional quantity such as 1.5 in the JSON
     * with a parse exception rather than rounding it.
     */
    @SerializedName("requestedQty")
    @Expose
    private Integer requestedQty;
    /**
     * The key is spelled unittransactionAmount with a lowercase t; the getter and setter follow
     * that spelling, and the key must keep it exactly for Gson to match.
     */
    @SerializedName("unittransactionAmount")
    @Expose
    private Double unittransactionAmount;
    /**
     * Nothing links transactionAmount to requestedQty times unittransactionAmount; for example,
     * quantity 2 at 5.0 does not produce 10.0 here, any such total comes from outside this class.
     */
    @SerializedName("transactionAmount")
    @Expose
    private Double transactionAmount;
    /**
     * Both discountPercentage and discountAmount are kept; neither is recomputed when the other is
     * set.
     */
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
    @SerializedName("taxMasterAutoID")
    @Expose
    private Integer taxMasterAutoID;
    @SerializedName("taxPercentage")
    @Expose
    private Double taxPercentage;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;
    /**
     * totalAfterTax is stored as given, not summed from the amount, discount and tax fields.
     */
    @SerializedName("totalAfterTax")
    @Expose
    private Double totalAfterTax;
    /**
     * segmentID and segmentCode are kept as given and never resolved against each other.
     */
    @SerializedName("segmentID")
    @Expose
    private Integer segmentID;
    @SerializedName("segmentCode")
    @Expose
    private String segmentCode;
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Accessors return the stored boxed value, so a field absent from the JSON comes back null,
     * and unboxing it into a primitive would throw NullPointerException.
     */
    public Integer getDocumentAutoID() {
        return documentAutoID;
    }

    public void setDocumentAutoID(Integer documentAutoID) {
        this.documentAutoID = documentAutoID;
    }

    public Integer getDocumentDetailID() {
        return documentDetailID;
    }

    public void setDocumentDetailID(Integer documentDetailID) {
        this.documentDetailID = documentDetailID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public Integer getWareHouseAutoID() {
        return wareHouseAutoID;
    }

    public void setWareHouseAutoID(Integer wareHouseAutoID) {
        this.wareHouseAutoID = wareHouseAutoID;
    }

    public String getWareHouseCode() {
        return wareHouseCode;
    }

    public void setWareHouseCode(String wareHouseCode) {
        this.wareHouseCode = wareHouseCode;
    }

    public String getWareHouseDescription() {
        return wareHouseDescription;
    }

    public void setWareHouseDescription(String wareHouseDescription) {
        this.wareHouseDescription = wareHouseDescription;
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

    public Integer getRequestedQty() {
        return requestedQty;
    }

    public void setRequestedQty(Integer requestedQty) {
        this.requestedQty = requestedQty;
    }

    public Double getUnittransactionAmount() {
        return unittransactionAmount;
    }

    public void setUnittransactionAmount(Double unittransactionAmount) {
        this.unittransactionAmount = unittransactionAmount;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(Double transactionAmount) {
        this.transactionAmount = transactionAmount;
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

    public Integer getTaxMasterAutoID() {
        return taxMasterAutoID;
    }

    public void setTaxMasterAutoID(Integer taxMasterAutoID) {
        this.taxMasterAutoID = taxMasterAutoID;
    }

    public Double getTaxPercentage() {
        return taxPercentage;
    }

    public void setTaxPercentage(Double taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public Double getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(Double taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Double getTotalAfterTax() {
        return totalAfterTax;
    }

    public void setTotalAfterTax(Double totalAfterTax) {
        this.totalAfterTax = totalAfterTax;
    }

    public Integer getSegmentID() {
        return segmentID;
    }

    public void setSegmentID(Integer segmentID) {
        this.segmentID = segmentID;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public void setSegmentCode(String segmentCode) {
        this.segmentCode = segmentCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

}
