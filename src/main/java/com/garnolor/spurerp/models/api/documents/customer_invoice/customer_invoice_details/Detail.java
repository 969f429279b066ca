/*
 * Holds one invoice line as the server returns it and converts it into the payload objects the
 * forms use. Gson fills the fields, including nested objects for the item, GL account, unit of
 * measure, warehouse, segment and currency. toGLDetailFormObject reads the GL and segment objects,
 * while toItemDetailFormObject reads the item, warehouse and unit objects. Which converter fits a
 * line is not decided here, so a caller must pick the one whose nested objects are present.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.gl_detail.GLDetail;
import com.garnolor.spurerp.models.payloads.documents.customer_invoice.item_detail.ItemDetail;

public class Detail {

    @SerializedName("invoiceAutoID")
    @Expose
    private Integer invoiceAutoID;
    @SerializedName("invoiceDetailsAutoID")
    @Expose
    private Integer invoiceDetailsAutoID;
    @SerializedName("itemCode")
    @Expose
    private ItemCode itemCode;
    @SerializedName("GLCode")
    @Expose
    private GLCode gLCode;
    @SerializedName("selectedUOM")
    @Expose
    private SelectedUOM selectedUOM;
    @SerializedName("warehouse")
    @Expose
    private Warehouse warehouse;
    @SerializedName("segmentCode")
    @Expose
    private SegmentCode segmentCode;
    @SerializedName("currency")
    @Expose
    private Currency currency;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("transactionAmount")
    @Expose
    private Double transactionAmount;
    @SerializedName("discountPercentage")
    @Expose
    private Double discountPercentage;
    @SerializedName("discountAmount")
    @Expose
    private Double discountAmount;
    /**
     * Defaults to the string "-1", so a response without this key still gives the integer -1 when
     * toItemDetailFormObject parses it; any non-numeric value makes Integer.parseInt throw
     * NumberFormatException there.
     */
    @SerializedName("taxMasterAutoID")
    @Expose
    private String taxMasterAutoID = "-1";
    @SerializedName("taxPercentage")
    @Expose
    private Double taxPercentage;
    @SerializedName("taxAmount")
    @Expose
    private Double taxAmount;
    @SerializedName("totalAfterTax")
    @Expose
    private Double totalAfterTax;
    @SerializedName("description")
    @Expose
    private String description;

    public Integer getInvoiceAutoID() {
        return invoiceAutoID;
    }

    public void setInvoiceAutoID(Integer invoiceAutoID) {
        this.invoiceAutoID = invoiceAutoID;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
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

    public GLCode getgLCode() {
        return gLCode;
    }

    public void setgLCode(GLCode gLCode) {
        this.gLCode = gLCode;
    }

    public ItemCode getItemCode() {
        return itemCode;
    }

    public void setItemCode(ItemCode itemCode) {
        this.itemCode = itemCode;
    }

    public Integer getInvoiceDetailsAutoID() {
        return invoiceDetailsAutoID;
    }

    public void setInvoiceDetailsAutoID(Integer invoiceDetailsAutoID) {
        this.invoiceDetailsAutoID = invoiceDetailsAutoID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getTaxMasterAutoID() {
        return taxMasterAutoID;
    }

    public void setTaxMasterAutoID(String taxMasterAutoID) {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // Custom functions

    public GLDetail toGLDetailFormObject() {
        // Needs gLCode, segmentCode, transactionAmount and discountAmount all non-null, because it
        // dereferences the objects and unboxes the amounts for the addition. The first amount
        // passed is the sum of the two, so transactionAmount 90.0 with discountAmount 10.0 sends
        // 100.0. The discount percentage, the discount amount alone and the transaction amount
        // alone follow it.
        return new GLDetail(
                invoiceAutoID,
                invoiceDetailsAutoID,
                gLCode.getGLAutoID(),
                gLCode.getGLSecondaryCode(),
                gLCode.getGLDescription(),
                segmentCode.getSegmentID(),
                segmentCode.getSegmentCode(),
                transactionAmount + discountAmount,
                discountPercentage,
                discountAmount,
                transactionAmount,
                description
        );
    }

    /**
     * Needs itemCode, warehouse, selectedUOM and the item's requested quantity all non-null, since
     * each is dereferenced; it also needs discountAmount and taxAmount non-null for the
     * multiplications.
     */
    public ItemDetail toItemDetailFormObject() {
        // Discount and tax amounts are multiplied by the requested quantity cut down to an int, so
        // discountAmount 2.5 with quantity 3.0 sends 7.5, while quantity 2.7 counts as 2 and sends
        // 5.0. The tax master ID string is parsed to an int, and the item's own form object from
        // itemCode.toFormObject() is the last argument.
        return new ItemDetail(
                invoiceAutoID,
                invoiceDetailsAutoID,
                itemCode.getItemAutoID(),
                itemCode.getItemSystemCode(),
                itemCode.getItemDescription(),
                warehouse.getWareHouseAutoID(),
                selectedUOM.getUnitID(),
                selectedUOM.getUnitShortCode(),
                selectedUOM.getUnitDes(),
                itemCode.getRequestedQty(),
                itemCode.getUnittransactionAmount(),
                discountPercentage,
                discountAmount * itemCode.getRequestedQty().intValue(),
                transactionAmount,
                description,
                Integer.parseInt(taxMasterAutoID),
                taxPercentage,
                taxAmount * itemCode.getRequestedQty().intValue(),
                itemCode.toFormObject()
        );
    }
}
