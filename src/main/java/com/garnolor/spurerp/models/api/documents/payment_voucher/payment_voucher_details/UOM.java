/*
 * Holds one unit of measure attached to an item line, read by Gson under capitalised JSON keys
 * except for conversion. It turns that unit into the search-item UOM that ItemDetail attaches to
 * the form's item code.
 */
package com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UOM {
    @SerializedName("UnitID")
    @Expose
    private Integer unitID;
    @SerializedName("UnitShortCode")
    @Expose
    private String unitShortCode;
    @SerializedName("UnitDes")
    @Expose
    private String unitDes;
    @SerializedName("conversion")
    @Expose
    private Double conversion;

    public Integer getUnitID() {
        return unitID;
    }

    public void setUnitID(Integer unitID) {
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

    public Double getConversion() {
        return conversion;
    }

    public void setConversion(Double conversion) {
        this.conversion = conversion;
    }

    /**
     * Every value is passed as text through String.valueOf: unitID 3 becomes "3", conversion 12.0
     * becomes "12.0" and 0.5 becomes "0.5", and a null field becomes "null".
     */
    public com.garnolor.spurerp.models.api.documents.commons.search_item.UOM toFormObject() {
        return new com.garnolor.spurerp.models.api.documents.commons.search_item.UOM(
                String.valueOf(unitID),
                unitShortCode,
                unitDes,
                String.valueOf(conversion)
        );
    }
}
