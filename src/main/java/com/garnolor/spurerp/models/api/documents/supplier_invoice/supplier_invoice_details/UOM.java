/*
 * Holds one unit from an item's "UOM" array, with all four values as strings, and converts it into
 * the search-item UOM used in a Datum. ItemCode.toFormObject calls toFormObject once per unit.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details;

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
     * Copies the four values unchanged and in the same order: unit ID, short code, description and
     * conversion. The target class is written fully qualified because it shares this class's
     * simple name.
     */
    public com.garnolor.spurerp.models.api.documents.commons.search_item.UOM toFormObject(){
        return new com.garnolor.spurerp.models.api.documents.commons.search_item.UOM(
                this.unitID,
                this.unitShortCode,
                this.unitDes,
                this.conversion
        );

    }

}
