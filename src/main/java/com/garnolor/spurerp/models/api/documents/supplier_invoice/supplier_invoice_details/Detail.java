/*
 * Holds one line of a supplier invoice as Gson reads it from JSON, with nested objects for the GL
 * account, segment, warehouse, selected unit and item, and turns it into one of two payload
 * objects. toGLDetailFormObject copies the invoice and detail IDs, the GL code parts, the segment
 * and the amounts into a GLDetail. toItemDetailFormObject copies the IDs, item, warehouse, unit,
 * quantity and amounts into an ItemDetail, along with a search-item Datum built by ItemCode.
 * Neither method reads type, so the caller picks which conversion applies, and each conversion
 * needs the nested objects it reads to be present.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.payloads.documents.supplier_invoice.gl_detail.GLDetail;
import com.garnolor.spurerp.models.payloads.documents.supplier_invoice.item_detail.ItemDetail;

public class Detail {

    /**
     * Both IDs are Integer, so a JSON line without the key leaves them null rather than 0.
     */
    @SerializedName("InvoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("currency")
    @Expose
    private Currency_ currency;
    @SerializedName("segmentCode")
    @Expose
    private SegmentCode segmentCode;
    @SerializedName("warehouse")
    @Expose
    private Warehouse warehouse;
    @SerializedName("selectedUOM")
    @Expose
    private SelectedUOM selectedUOM;
    @SerializedName("GLCode")
    @Expose
    private GLCode gLCode;
    @SerializedName("itemCode")
    @Expose
    private ItemCode itemCode;
    @SerializedName("InvoiceDetailAutoID")
    @Expose
    private Integer invoiceDetailAutoID;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * The three amounts are boxed Doubles. toGLDetailFormObject adds transactionAmount and
     * discountAmount with +, which unboxes both, so a null in either throws NullPointerException
     * there.
     */
    @SerializedName("transactionAmount")
    @Expose
    private Double transactionAmount;
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;

    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    public Currency_ getCurrency() {
        return currency;
    }

    public void setCurrency(Currency_ currency) {
        this.currency = currency;
    }

    public SegmentCode getSegmentCode() {
        return segmentCode;
    }

    public void setSegmentCode(SegmentCode segmentCode) {
        this.segmentCode = segmentCode;
    }

    public Warehouse getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(Warehouse warehouse) {
        this.warehouse = warehouse;
    }

    public SelectedUOM getSelectedUOM() {
        return selectedUOM;
    }

    public void setSelectedUOM(SelectedUOM selectedUOM) {
        this.selectedUOM = selectedUOM;
    }

    public GLCode getGLCode() {
        return gLCode;
    }

    public void setGLCode(GLCode gLCode) {
        this.gLCode = gLCode;
    }

    public ItemCode getItemCode() {
        return itemCode;
    }

    public void setItemCode(ItemCode itemCode) {
        this.itemCode = itemCode;
    }

    public Integer getInvoiceDetailAutoID() {
        return invoiceDetailAutoID;
    }

    public void setInvoiceDetailAutoID(Integer invoiceDetailAutoID) {
        this.invoiceDetailAutoID = invoiceDetailAutoID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Double getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(Double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    /**
     * Reads gLCode and segmentCode without null checks, so a line deserialized without a "GLCode"
     * or "segmentCode" object throws NullPointerException here.
     */
    public GLDetail toGLDetailFormObject(){
        // The eighth argument is the sum of transactionAmount and discountAmount. For a line
        // holding 90.0 with a 10.0 discount it is 100.0, followed by the percentage, the 10.0 and
        // the 90.0 unchanged.
        return new GLDetail(
                this.invoiceAutoID,
                this.invoiceDetailAutoID,
                this.gLCode.getGLAutoID(),
                this.gLCode.getGLSecondaryCode(),
                this.gLCode.getGLDescription(),
                this.segmentCode.getSegmentID(),
                this.segmentCode.getSegmentCode(),
                this.transactionAmount + this.discountAmount,
                this.discountPercentage,
                this.discountAmount,
                this.transactionAmount,
                this.description
        );
    }

    /**
     * Reads itemCode, warehouse and selectedUOM without null checks. itemCode.toFormObject() also
     * walks the item's UOM list, so a missing nested object or a missing "UOM" array throws
     * NullPointerException.
     */
    public ItemDetail toItemDetailFormObject(){
        // Quantity and unit amount come from the nested itemCode, while the discounts and
        // transactionAmount come from this line. The unit's conversion and the warehouse code are
        // not passed.
        return new ItemDetail(
                this.invoiceAutoID,
                this.invoiceDetailAutoID,
                this.itemCode.getItemAutoID(),
                this.itemCode.getItemSystemCode(),
                this.itemCode.getItemDescription(),
                this.warehouse.getWareHouseAutoID(),
                this.selectedUOM.getUnitID(),
                this.selectedUOM.getUnitShortCode(),
                this.selectedUOM.getUnitDes(),
                this.itemCode.getRequestedQty(),
                this.itemCode.getUnittransactionAmount(),
                this.discountPercentage,
                this.discountAmount,
                this.transactionAmount,
                this.description,
                this.itemCode.toFormObject()

        );
    }

}
