/*
 * Holds one unit entry from an item's UOM list, either parsed by Gson from JSON or built through
 * the constructor. All four values are kept as Strings.
 */
package com.garnolor.spurerp.models.api.documents.commons.search_item;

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
    /**
     * Kept as text like the other fields. A caller that needs it as a number must parse it and
     * deal with null or non-numeric values.
     */
    @SerializedName("conversion")
    @Expose
    private String conversion;

    public UOM(String unitID,String unitShortCode,String unitDes,String conversion) {
        this.unitID = unitID;
        this.unitShortCode = unitShortCode;
        this.unitDes = unitDes;
        this.conversion = conversion;
    }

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

    @Override
    public String toString() {
        // For example, UnitShortCode "KG" and UnitDes "Kilogram" give "KG - Kilogram"; unitID and
        // conversion are not shown.
        return unitShortCode + " - " + unitDes;
    }
}
