/*
 * Holds one item line of a receipt voucher for Gson. It carries ids for the invoice, line, item,
 * warehouse and unit, the item and unit text, a quantity, two amounts, a remark and a Datum for
 * the chosen item. The two constructors differ only in whether that Datum is set. All other
 * methods are plain gets and sets with no checks or derived values. Every field carries @Expose,
 * so a Gson built to skip unexposed fields still maps all fourteen.
 */
package com.garnolor.spurerp.models.payloads.documents.receipt_voucher.item_detail;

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
     * The field is uOMID but its JSON key is UOMID, and the accessors are getUOMID and setUOMID.
     * Gson goes by the annotation, so the key stays UOMID whatever the field is renamed to.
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
     * An Integer, so only whole quantities can be held here. It is null if the qty key is missing.
     */
    @SerializedName("qty")
    @Expose
    private Integer qty;
    /**
     * amount and netAmount are stored exactly as passed. Nothing in the class computes one from
     * the other or from qty.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SerializedName("netAmount")
    @Expose
    private Double netAmount;
    @SerializedName("remark")
    @Expose
    private String remark;
    /**
     * The key itemCode maps to a whole Datum object, written as a nested JSON object rather than a
     * plain code string. It is null after the thirteen-argument constructor.
     */
    @SerializedName("itemCode")
    @Expose
    private Datum itemCode;

    /**
     * The parameters ammount and netAmmount fill amount and netAmount. The arguments are
     * positional, so swapping the Integer ids at the front or the two Doubles near the end still
     * compiles.
     */
    public ItemDetail(Integer invoiceAutoID, Integer invoiceDetailID, Integer itemAutoID, String itemSystemCode, String itemDescription, Integer warehouseID, Integer uOMID, String unitShortCode, String unitDes, Integer qty, Double ammount, Double netAmmount, String remark, Datum itemCode) {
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
        this.amount = ammount;
        this.netAmount = netAmmount;
        this.remark = remark;
        this.itemCode = itemCode;
    }

    /**
     * Makes the same assignments as the constructor above minus itemCode, which stays null until
     * setItemCode is called. With Gson's default settings a null field is left out of the output,
     * so no itemCode key is written.
     */
    public ItemDetail(Integer invoiceAutoID, Integer invoiceDetailID, Integer itemAutoID, String itemSystemCode, String itemDescription, Integer warehouseID, Integer uOMID, String unitShortCode, String unitDes, Integer qty, Double ammount, Double netAmmount, String remark) {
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
        this.amount = ammount;
        this.netAmount = netAmmount;
        this.remark = remark;
    }

    /**
     * 
     * @return
     *     The InvoiceAutoID
     */
    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    /**
     * 
     * @param invoiceAutoID
     *     The invoiceAutoID
     */
    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    /**
     * 
     * @return
     *     The invoiceDetailID
     */
    public Integer getInvoiceDetailID() {
        return invoiceDetailID;
    }

    /**
     * 
     * @param invoiceDetailID
     *     The invoiceDetailID
     */
    public void setInvoiceDetailID(Integer invoiceDetailID) {
        this.invoiceDetailID = invoiceDetailID;
    }

    /**
     * 
     * @return
     *     The itemAutoID
     */
    public Integer getItemAutoID() {
        return itemAutoID;
    }

    /**
     * 
     * @param itemAutoID
     *     The itemAutoID
     */
    public void setItemAutoID(Integer itemAutoID) {
        this.itemAutoID = itemAutoID;
    }

    /**
     * 
     * @return
     *     The warehouseID
     */
    public Integer getWarehouseID() {
        return warehouseID;
    }

    /**
     * 
     * @param warehouseID
     *     The warehouseID
     */
    public void setWarehouseID(Integer warehouseID) {
        this.warehouseID = warehouseID;
    }

    /**
     * 
     * @return
     *     The uOMID
     */
    public Integer getUOMID() {
        return uOMID;
    }

    /**
     * 
     * @param uOMID
     *     The UOMID
     */
    public void setUOMID(Integer uOMID) {
        this.uOMID = uOMID;
    }

    /**
     * 
     * @return
     *     The qty
     */
    public Integer getQty() {
        // Returns null when qty was never set or was absent from the JSON, and unboxing it to int
        // then throws NullPointerException.
        return qty;
    }

    /**
     * 
     * @param qty
     *     The qty
     */
    public void setQty(Integer qty) {
        this.qty = qty;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public Double getAmount() {
        return amount;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    /**
     * 
     * @return
     *     The remark
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 
     * @param remark
     *     The remark
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * itemSystemCode and itemDescription are stored apart from itemAutoID, and no lookup ties them
     * together. Changing the id through setItemAutoID leaves these strings as they were.
     */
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

    /**
     * unitShortCode and unitDes likewise sit beside uOMID with no link to it, so a caller changing
     * the unit must set all three.
     */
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

    /**
     * Returns the held Datum itself, so changes made through the returned object show up in this
     * line's serialized output.
     */
    public Datum getItemCode() {
        return itemCode;
    }

    public void setItemCode(Datum itemCode) {
        this.itemCode = itemCode;
    }
}
