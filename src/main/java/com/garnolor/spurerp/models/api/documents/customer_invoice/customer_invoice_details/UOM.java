/*
 * Holds one selectable unit of measure of an item as read from JSON, with every value kept as a
 * String, and converts it into the search_item UOM type through toFormObject.
 * ItemCode.toFormObject calls that method once per entry of its unit list.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UOM {

    @SerializedName("UnitID")
    @Expose
    private String unitID;
    @SerializedName("UnitShortCode")
    @Expose
    private String unitShortCode;
    @SerializedName("UnitDes")
    @Expose
    private String unitDes;
    @SerializedName("conversion")
    @Expose
    private String conversion;

    public String getUnitID() {
        return unitID;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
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

    public String getConversion() {
        return conversion;
    }

    public void setConversion(String conversion) {
        this.conversion = conversion;
    }

    /**
     * Copies the four strings unchanged and in the order ID, short code, description, conversion;
     * no number parsing happens, so a null field stays null in the result.
     */
    public com.garnolor.spurerp.models.api.documents.commons.search_item.UOM toFormObject() {

        return new com.garnolor.spurerp.models.api.documents.commons.search_item.UOM(unitID,
                unitShortCode,
                unitDes,
                conversion);
    }

}
