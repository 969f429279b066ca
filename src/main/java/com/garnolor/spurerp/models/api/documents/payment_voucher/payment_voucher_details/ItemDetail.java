/*
 * Holds one item line of a payment voucher as Gson reads it from JSON, with each @SerializedName
 * fixing the JSON key, and turns it into the form-side item detail object. toItemDetailFormObject
 * copies the scalar fields into the payload type and builds a search-item Datum from the same
 * identifiers. It then converts each nested UOM entry with UOM.toFormObject and attaches the
 * result as the payload's item code. The conversion reads the fields as they are when it is
 * called, so any setter calls must come before it.
 */
package com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.commons.search_item.Datum;

import java.util.ArrayList;
import java.util.List;

public class ItemDetail {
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
    @SerializedName("requestedQty")
    @Expose
    private Double requestedQty;
    @SerializedName("unitOfMeasureID")
    @Expose
    private Integer unitOfMeasureID;
    @SerializedName("unitOfMeasure")
    @Expose
    private String unitOfMeasure;
    @SerializedName("unitAmount")
    @Expose
    private Double unitAmount;
    /**
     * Both discount fields are Integer while the other amounts are Double, so Gson reads them only
     * from whole-number JSON values; a value such as 2.5 fails to parse instead of being
     * truncated.
     */
    @SerializedName("discountPercentage")
    @Expose
    private Integer discountPercentage;
    @SerializedName("discountAmount")
    @Expose
    private Integer discountAmount;
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;
    @SerializedName("narration")
    @Expose
    private String narration;
    @SerializedName("pulledDocCode")
    @Expose
    private String pulledDocCode;
    @SerializedName("warehouse")
    @Expose
    private String warehouse;
    @SerializedName("wareHouseLocation")
    @Expose
    private String wareHouseLocation;
    @SerializedName("wareHouseAutoID")
    @Expose
    private Integer wareHouseAutoID;
    /**
     * Filled from the JSON array under the capitalised key "UOM". The field starts null and stays
     * null when that key is absent, which matters to toItemDetailFormObject below.
     */
    @SerializedName("UOM")
    @Expose
    private List<UOM> uOM = null;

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

    public Integer getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Integer discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public Integer getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Integer discountAmount) {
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

    public String getPulledDocCode() {
        return pulledDocCode;
    }

    public void setPulledDocCode(String pulledDocCode) {
        this.pulledDocCode = pulledDocCode;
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

    public Integer getWareHouseAutoID() {
        return wareHouseAutoID;
    }

    public void setWareHouseAutoID(Integer wareHouseAutoID) {
        this.wareHouseAutoID = wareHouseAutoID;
    }

    public List<UOM> getuOM() {
        return uOM;
    }

    public void setuOM(List<UOM> uOM) {
        this.uOM = uOM;
    }

    /**
     * Builds the payload item detail for the given pos, which goes through unchanged as the first
     * constructor argument. The other arguments come from this object, except the fixed "No
     * Description" string in the ninth position.
     */
    public com.garnolor.spurerp.models.payloads.documents.payment_voucher.item_detail.ItemDetail toItemDetailFormObject(int pos) {
        com.garnolor.spurerp.models.payloads.documents.payment_voucher.item_detail.ItemDetail formDataObject = new com.garnolor.spurerp.models.payloads.documents.payment_voucher.item_detail.ItemDetail(
                pos,
                documentDetailAutoID,
                itemAutoID,
                itemSystemCode,
                itemDescription,
                wareHouseAutoID,
                unitOfMeasureID,
                unitOfMeasure,
                "No Description",
                requestedQty,
                unitAmount,
                totalAmount,
                narration
        );

        // The Datum takes its identifiers as strings, so the Integer ids go through
        // String.valueOf: unitOfMeasureID 7 becomes "7" and itemAutoID 1523 becomes "1523", while
        // a null id becomes the text "null". The remaining arguments are fixed literals and an
        // empty list.
        Datum commonItem = new Datum(
                "",
                itemSystemCode,
                String.valueOf(unitOfMeasureID),
                itemDescription,
                String.valueOf(itemAutoID),
                "0",
                new ArrayList<>()
        );

        // Each UOM entry is converted in list order into the search-item UOM type. The list must
        // be non-null, because a for-each over a null getuOM() throws NullPointerException; an
        // empty list leaves commonItem with no units.
        List<com.garnolor.spurerp.models.api.documents.commons.search_item.UOM> common_uom = new ArrayList<>();
        for (UOM u : getuOM()) {
            common_uom.add(u.toFormObject());
        }
        // The converted units are set on commonItem before it is handed to the payload, so the
        // payload's item code carries the same unit choices as this line's UOM list.
        commonItem.setUOM(common_uom);
        formDataObject.setItemCode(commonItem);

        return formDataObject;
    }
}
