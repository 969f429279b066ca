/*
 * Holds one item line of a receipt voucher as Gson reads it from JSON, with each field bound to
 * its key through @SerializedName, and turns it into the form-side ItemDetail payload.
 * toItemDetailFormObject copies the scalar fields into that payload. It then builds a search_item
 * Datum from the item's code, description and IDs, fills the Datum's unit list by converting each
 * nested UOM through UOM.toFormObject, and attaches it as the payload's item code. The getters and
 * setters only read and write fields; nothing is computed until the conversion runs.
 */
package com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.garnolor.spurerp.models.api.documents.commons.search_item.Datum;

import java.util.ArrayList;
import java.util.List;

public class ItemDetail {

    /**
     * Every field uses a boxed type, so a key absent from the JSON leaves the field null rather
     * than 0 or 0.0.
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
    @SerializedName("requestedQty")
    @Expose
    private Integer requestedQty;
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
     * toItemDetailFormObject passes neither discount field into the payload, and of the three
     * warehouse fields it copies only wareHouseAutoID.
     */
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
    @SerializedName("wareHouseLocation")
    @Expose
    private String wareHouseLocation;
    @SerializedName("wareHouseAutoID")
    @Expose
    private Integer wareHouseAutoID;
    /**
     * Starts null and stays null when the JSON has no "UOM" key. toItemDetailFormObject iterates
     * this list, so it must be non-null before that call; an empty list yields an empty unit list
     * on the Datum.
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

    public Integer getWareHouseAutoID() {
        return wareHouseAutoID;
    }

    public void setWareHouseAutoID(Integer wareHouseAutoID) {
        this.wareHouseAutoID = wareHouseAutoID;
    }

    public List<UOM> getUOM() {
        return uOM;
    }

    public void setUOM(List<UOM> uOM) {
        this.uOM = uOM;
    }

    /**
     * Builds the form payload for this line. ID comes from the caller and goes in first, ahead of
     * the server's documentDetailAutoID, so the two identifiers stay separate. Call it only after
     * Gson or the setters have filled the fields, because every value is read at call time.
     */
    public com.garnolor.spurerp.models.payloads.documents.receipt_voucher.item_detail.ItemDetail toItemDetailFormObject(int ID) {
        // Arguments are positional, so their order must match the payload constructor's
        // parameters. The ninth argument is the fixed text "No Description", not itemDescription,
        // which goes in fifth.
        com.garnolor.spurerp.models.payloads.documents.receipt_voucher.item_detail.ItemDetail itemDetail =
                new com.garnolor.spurerp.models.payloads.documents.receipt_voucher.item_detail.ItemDetail(
                        ID,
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

        // String.valueOf turns an Integer 42 into "42", but it turns a null field into the text
        // "null" rather than an empty string. The empty list passed last is followed by setUOM
        // below, which supplies the converted unit list.
        Datum itemCode = new Datum(
                "",
                itemSystemCode,
                String.valueOf(unitOfMeasureID),
                itemDescription,
                String.valueOf(itemAutoID),
                "0",
                new ArrayList<>()
        );
                // Each nested UOM is mapped one-to-one, in order, to the search_item UOM type via
                // toFormObject. The loop variable is this package's UOM class, which is why the
                // list type is fully qualified.
                List<com.garnolor.spurerp.models.api.documents.commons.search_item.UOM> list = new ArrayList<>();
                for (UOM uom : getUOM()) {
                    list.add(uom.toFormObject());
                }
                itemCode.setUOM(list);
        // The Datum is attached only after its unit list is set, so the payload receives it
        // complete.
        itemDetail.setItemCode(itemCode);
        return itemDetail;
    }
}
