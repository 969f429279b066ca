/*
 * Holds one unit of measure offered for a receipt voucher item, read by Gson from the keys
 * "UnitID", "UnitShortCode", "UnitDes" and the lower-case "conversion", and turns it into the
 * search_item UOM through toFormObject.
 */
package com.garnolor.spurerp.models.api.documents.receipt_voucher.receipt_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UOM {

    @SerializedName("conversion")
    @Expose
    private Double conversion;
    @SerializedName("UnitDes")
    @Expose
    private String unitDes;
    @SerializedName("UnitID")
    @Expose
    private Integer unitID;
    @SerializedName("UnitShortCode")
    @Expose
    private String unitShortCode;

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
     * Passes all four values as text in the order ID, short code, description, conversion, which
     * differs from the field order. A conversion of 2.5 becomes "2.5", while a null unitID or
     * conversion becomes "null".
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
