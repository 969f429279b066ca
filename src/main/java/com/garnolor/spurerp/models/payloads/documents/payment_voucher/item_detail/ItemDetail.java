/*
 * Holds one line of a payment voucher as a Gson payload, with the same item, warehouse and unit
 * keys as the customer invoice line. It has no discount or tax fields and keeps its quantity as a
 * Double. The two constructors differ only in whether itemCode is set. Getters and setters pass
 * values through unchanged, and no method derives netAmount from qty and amount.
 */
package com.garnolor.spurerp.models.payloads.documents.payment_voucher.item_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.commons.search_item.Datum;

public class ItemDetail {
    /**
     * The JSON key is InvoiceAutoID, the same key the customer invoice line uses for its parent
     * id.
     */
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
     * A Double, so a quantity such as 2.5 is kept, unlike the Integer qty on the customer invoice
     * line. Gson writes it with a decimal point, so 3 goes out as 3.0.
     */
    @SerializedName("qty")
    @Expose
    private Double qty;

    @SerializedName("amount")
    @Expose
    private Double amount;

    /**
     * Stored as passed; setting qty or amount later leaves it unchanged, so a caller changing
     * either must set this too.
     */
    @SerializedName("netAmount")
    @Expose
    private Double netAmount;

    @SerializedName("remark")
    @Expose
    private String remark;

    /**
     * The shorter constructor leaves this null. Gson omits null fields unless the instance is
     * configured to serialize nulls, so the itemCode key is then absent from the JSON.
     */
    @SerializedName("itemCode")
    @Expose
    private Datum itemCode;

    /**
     * Sets all fourteen fields in field order, with no checks.
     */
    public ItemDetail(Integer invoiceAutoID, Integer invoiceDetailID, Integer itemAutoID, String itemSystemCode, String itemDescription, Integer warehouseID, Integer uOMID, String unitShortCode, String unitDes, Double qty, Double amount, Double netAmount, String remark, Datum itemCode) {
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
        this.netAmount = netAmount;
        this.remark = remark;
        this.itemCode = itemCode;
    }

    /**
     * Takes the same arguments as the constructor above minus the last one, leaving itemCode null
     * until setItemCode is called. Both constructors need the same edit if a field is added.
     */
    public ItemDetail(Integer invoiceAutoID, Integer invoiceDetailID, Integer itemAutoID, String itemSystemCode, String itemDescription, Integer warehouseID, Integer uOMID, String unitShortCode, String unitDes, Double qty, Double amount, Double netAmount, String remark) {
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
        this.netAmount = netAmount;
        this.remark = remark;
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

    public Integer getWarehouseID() {
        return warehouseID;
    }

    public void setWarehouseID(Integer warehouseID) {
        this.warehouseID = warehouseID;
    }

    /**
     * Named getUOMID here, while the customer invoice line names the same accessor getuOMID.
     */
    public Integer getUOMID() {
        return uOMID;
    }

    public void setUOMID(Integer uOMID) {
        this.uOMID = uOMID;
    }

    public Double getQty() {
        return qty;
    }

    public void setQty(Double qty) {
        this.qty = qty;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public Double getNetAmount() {
        return netAmount;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public Datum getItemCode() {
        return itemCode;
    }

    public void setItemCode(Datum itemCode) {
        this.itemCode = itemCode;
    }
}
