/*
 * Holds one warehouse entry parsed from JSON by Gson, read through getters and setters, and shows
 * it as one label combining code, description and location.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.detail_drops_data;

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
     * Joins code, description and location, e.g. "WH1", "Main Store" and "Block A" give "WH1 -
     * Main Store, Block A"; a missing key leaves its field null, which prints as the word "null".
     */
    @Override
    public String toString() {
        return this.wareHouseCode + " - " + this.wareHouseDescription + ", " + this.wareHouseLocation;
    }
}
