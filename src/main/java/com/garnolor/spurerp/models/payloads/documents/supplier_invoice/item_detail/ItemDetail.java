/*
 * Holds one line of a supplier invoice as a Gson-mapped object. Each field is bound to a JSON key
 * by @SerializedName and marked with @Expose, so it is kept even by a Gson instance built with
 * excludeFieldsWithoutExposeAnnotation. The sixteen-argument constructor fills every field at
 * once, and the getters and setters read or replace them afterwards with no checks and no derived
 * values. All numbers are boxed types, so any of them may be null. The item is carried as a nested
 * Datum object rather than as a plain string.
 */
package com.garnolor.spurerp.models.payloads.documents.supplier_invoice.item_detail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.commons.search_item.Datum;

public class ItemDetail {

    /**
     * Both the JSON key and the field start with a capital letter, unlike their neighbours. Gson
     * matches keys case-sensitively, so changing the capitalisation of this key changes what is
     * read and written.
     */
    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer InvoiceAutoID;

    @SerializedName("invoiceDetailID")
    @Expose
    private Integer invoiceDetailID;

    @SerializedName("itemAutoID")
    @Expose
    private Integer itemAutoID;

    @SerializedName("warehouseID")
    @Expose
    private Integer warehouseID;

    @SerializedName("UOMID")
    @Expose
    private Integer UOMID;


    @SerializedName("qty")
    @Expose
    private Integer qty;

    /**
     * amount, discountPercentage, discountAmount and netAmount are stored independently. No method
     * here computes one from the others, so whoever fills the object must keep them consistent.
     */
    @SerializedName("amount")
    @Expose
    private Double amount;

    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;


    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;

    @SerializedName("netAmount")
    @Expose
    private Double netAmount;

    @SerializedName("remark")
    @Expose
    private String remark;

    /**
     * Despite the key name, this holds a whole Datum object. Gson writes it as a nested JSON
     * object under itemCode, and reads it back only when the incoming value is an object shaped
     * like Datum.
     */
    @SerializedName("itemCode")
    @Expose
    private Datum itemCode;

    @SerializedName("itemSystemCode")
    @Expose
    private String itemSystemCode;

    @SerializedName("itemDescription")
    @Expose
    private String itemDescription;

    @SerializedName("UnitShortCode")
    @Expose
    private String unitShortCode;

    @SerializedName("UnitDes")
    @Expose
    private String unitDes;


    /**
     * The argument order differs from the field order: the two item text fields follow itemAutoID,
     * the two unit texts follow UOMID, and itemCode comes last. Several adjacent parameters share
     * a type, such as warehouseID and UOMID or the four Double amounts, so swapped arguments still
     * compile.
     */
    public ItemDetail(Integer invoiceAutoID, Integer invoiceDetailID, Integer itemAutoID, String itemSystemCode
            , String itemDescription, Integer warehouseID, Integer UOMID, String unitShortCode,String unitDes, Integer qty,
                      Double amount, Double discountPercentage, Double discountAmount, Double netAmount,
                      String remark, Datum itemCode) {
        // No this. prefix is needed here because the field InvoiceAutoID differs in case from the
        // parameter invoiceAutoID, so the bare name already refers to the field.
        InvoiceAutoID = invoiceAutoID;
        this.invoiceDetailID = invoiceDetailID;
        this.itemAutoID = itemAutoID;
        this.itemSystemCode = itemSystemCode;
        this.itemDescription = itemDescription;
        this.warehouseID = warehouseID;
        this.UOMID = UOMID;
        this.unitShortCode = unitShortCode;
        this.unitDes = unitDes;
        this.qty = qty;
        this.amount = amount;
        this.discountPercentage = discountPercentage;
        this.discountAmount = discountAmount;
        this.netAmount = netAmount;
        this.remark = remark;
        this.itemCode = itemCode;
    }

    public Integer getInvoiceAutoID() {
        return InvoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        InvoiceAutoID = invoiceAutoID;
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

    public Integer getUOMID() {
        return UOMID;
    }

    public void setUOMID(Integer UOMID) {
        this.UOMID = UOMID;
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

    /**
     * Returns the same Datum instance that is stored, not a copy.
     */
    public Datum getItemCode() {
        return itemCode;
    }

    public void setItemCode(Datum itemCode) {
        this.itemCode = itemCode;
    }
}
