/*
 * Describes one warehouse read from JSON by Gson, with an ID, location, description and code,
 * plain accessors, and a toString that forms its display label.
 */
package com.garnolor.spurerp.models.api.documents.commons.details_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Warehouse {
    @SerializedName("wareHouseAutoID")
    @Expose
    private Integer wareHouseAutoID;
    @SerializedName("wareHouseLocation")
    @Expose
    private String wareHouseLocation;
    @SerializedName("wareHouseDescription")
    @Expose
    private String wareHouseDescription;
    @SerializedName("wareHouseCode")
    @Expose
    private String wareHouseCode;

    public Integer getWareHouseAutoID() {
        return wareHouseAutoID;
    }

    public void setWareHouseAutoID(Integer wareHouseAutoID) {
        this.wareHouseAutoID = wareHouseAutoID;
    }

    public String getWareHouseLocation() {
        return wareHouseLocation;
    }

    public void setWareHouseLocation(String wareHouseLocation) {
        this.wareHouseLocation = wareHouseLocation;
    }

    public String getWareHouseDescription() {
        return wareHouseDescription;
    }

    public void setWareHouseDescription(String wareHouseDescription) {
        this.wareHouseDescription = wareHouseDescription;
    }

    public String getWareHouseCode() {
        return wareHouseCode;
    }

    public void setWareHouseCode(String wareHouseCode) {
        this.wareHouseCode = wareHouseCode;
    }

    /**
     * Gives code, dash, description, comma, location, for example WH01 - Main Store, Block A. Any
     * null part prints as null, so all three keys must be present for a readable label.
     */
    @Override
    public String toString() {
        return getWareHouseCode() + " - " +getWareHouseDescription() + ", " + getWareHouseLocation();
    }

}
