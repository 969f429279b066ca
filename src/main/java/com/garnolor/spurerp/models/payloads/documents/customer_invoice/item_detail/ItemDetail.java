/*
 * Holds one line of a customer invoice as a flat Gson payload. Each field maps to a fixed JSON key
 * through @SerializedName, and @Expose marks it for inclusion when the Gson instance serializes
 * only exposed fields. Values enter through the all-fields constructor or the setters and leave
 * unchanged through the getters, and no method computes or checks any figure. Quantity, money,
 * discount and tax values sit side by side exactly as supplied, so whoever fills the object must
 * keep netAmount, discountAmount and taxAmount consistent with amount and the percentages.
 */
package com.garnolor.spurerp.models.payloads.documents.customer_invoice.item_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.commons.search_item.Datum;

public class ItemDetail {
    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer invoiceAutoID;

    @SerializedName("invoiceDetailID")
    @Expose
    private Integer invoiceDetailID;

    @SerializedName("itemAutoID")
    @Expose
    private Integer itemAutoID;

    @SerializedName("itemSystemCode")
    @Expose
    private String itemSystemCode;

    @SerializedName("itemDescription")
    @Expose
    private String itemDescription;

    @SerializedName("warehouseID")
    @Expose
    private Integer warehouseID;

    /**
     * Serialized under UOMID, while the field is uOMID and its accessors are getuOMID and
     * setuOMID. Gson reads fields directly, so the accessor names never affect the JSON.
     */
    @SerializedName("UOMID")
    @Expose
    private Integer uOMID;

    @SerializedName("UnitShortCode")
    @Expose
    private String unitShortCode;

    @SerializedName("UnitDes")
    @Expose
    private String unitDes;

    /**
     * A boxed Integer, so this line cannot hold a fractional quantity, and a missing quantity
     * stays null rather than becoming zero.
     */
    @SerializedName("qty")
    @Expose
    private Integer qty;

    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;

    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;

    /**
     * Stored, not derived: nothing in this class recalculates it when amount or either discount
     * field is set, so a caller changing those must set this too.
     */
    @SerializedName("netAmount")
    @Expose
    private Double netAmount;

    @SerializedName("remark")
    @Expose
    private String remark;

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
     * A nested object from the item search model, serialized as a JSON object under itemCode. This
     * class does not fill itemAutoID or itemSystemCode from it, so those two must be set
     * separately.
     */
    @SerializedName("itemCode")
    @Expose
    private Datum itemCode;

    /**
     * Assigns the arguments in field order with no validation, so any of them may be null.
     * Swapping two neighbours of the same type, such as discountPercentage and discountAmount,
     * compiles without complaint and sends the wrong figures.
     */
    public ItemDetail(Integer invoiceAutoID, Integer invoiceDetailID, Integer itemAutoID, String itemSystemCode, String itemDescription, Integer warehouseID, Integer uOMID, String unitShortCode, String unitDes, Integer qty, Double amount, Double discountPercentage, Double discountAmount, Double netAmount, String remark, Integer taxMasterAutoID, Double taxPercentage, Double taxAmount, Datum itemCode) {
        this.invoiceAutoID = invoiceAutoID;
        this.invoiceDetailID = invoiceDetailID;
        this.itemAutoID = itemAutoID;
        this.itemSystemCode = itemSystemCode;
        this.itemDescription = itemDescription;
        this.warehouseID = warehouseID;
        this.uOMID = uOMID;
        this.unitShortCode = unitShortCode;
        this.unitDes = unitDes;
        this.qty = qty;
        this.amount = amount;
        this.discountPercentage = discountPercentage;
        this.discountAmount = discountAmount;
        this.netAmount = netAmount;
        this.remark = remark;
        this.taxMasterAutoID = taxMasterAutoID;
        this.taxPercentage = taxPercentage;
        this.taxAmount = taxAmount;
        this.itemCode = itemCode;
    }

    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    public Integer getInvoiceDetailID() {
        return invoiceDetailID;
    }

    public void setInvoiceDetailID(Integer invoiceDetailID) {
        this.invoiceDetailID = invoiceDetailID;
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

    public Integer getWarehouseID() {
        return warehouseID;
    }

    public void setWarehouseID(Integer warehouseID) {
        this.warehouseID = warehouseID;
    }

    /**
     * These accessor names keep the field's lowercase u, unlike getUOMID on the payment voucher
     * line item, so shared code cannot call one name on both classes.
     */
    public Integer getuOMID() {
        return uOMID;
    }

    public void setuOMID(Integer uOMID) {
        this.uOMID = uOMID;
    }

    public String getUnitShortCode() {
        return unitShortCode;
    }

    public void setUnitShortCode(String unitShortCode) {
        this.unitShortCode = unitShortCode;
    }

    public String getUnitDes() {
        return unitDes;
    }

    public void setUnitDes(String unitDes) {
        this.unitDes = unitDes;
    }

    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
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

    public Double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Datum getItemCode() {
        return itemCode;
    }

    public void setItemCode(Datum itemCode) {
        this.itemCode = itemCode;
    }
}
