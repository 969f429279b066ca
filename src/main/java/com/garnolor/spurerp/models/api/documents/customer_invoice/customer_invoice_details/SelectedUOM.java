/*
 * Holds a unit of measure chosen for an invoice line as Gson reads it from JSON, with plain
 * getters and setters and no other logic. It uses the same JSON keys as UOM in this package, but
 * types the unit ID as Integer and the conversion as Double, so a non-numeric value under those
 * keys fails to parse into this class.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedUOM {

    @SerializedName("UnitID")
    @Expose
    private Integer unitID;
    @SerializedName("UnitShortCode")
    @Expose
    private String unitShortCode;
    /**
     * Boxed Double, so an absent "conversion" key leaves null rather than 0.0, and callers that do
     * arithmetic on it must check for that first.
     */
    @SerializedName("conversion")
    @Expose
    private Double conversion;
    @SerializedName("UnitDes")
    @Expose
    private String unitDes;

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

    public Double getConversion() {
        return conversion;
    }

    public void setConversion(Double conversion) {
        this.conversion = conversion;
    }

    public String getUnitDes() {
        return unitDes;
    }

    public void setUnitDes(String unitDes) {
        this.unitDes = unitDes;
    }

}
