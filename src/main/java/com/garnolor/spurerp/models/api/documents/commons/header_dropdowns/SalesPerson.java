/*
 * Holds one entry that Gson parses from JSON, and toString formats it as a label of code, name and
 * location.
 */
package com.garnolor.spurerp.models.api.documents.commons.header_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SalesPerson {

    @SerializedName("salesPersonID")
    @Expose
    private Integer salesPersonID;
    /**
     * The JSON keys SalesPersonName and SalesPersonCode start with a capital letter while
     * salesPersonID does not. Each annotation must keep the exact case the JSON uses, or its field
     * stays null.
     */
    @SerializedName("SalesPersonName")
    @Expose
    private String salesPersonName;
    @SerializedName("SalesPersonCode")
    @Expose
    private String salesPersonCode;
    @SerializedName("wareHouseLocation")
    @Expose
    private String wareHouseLocation;

    public Integer getSalesPersonID() {
        return salesPersonID;
    }

    public void setSalesPersonID(Integer salesPersonID) {
        this.salesPersonID = salesPersonID;
    }

    public String getSalesPersonName() {
        return salesPersonName;
    }

    public void setSalesPersonName(String salesPersonName) {
        this.salesPersonName = salesPersonName;
    }

    public String getSalesPersonCode() {
        return salesPersonCode;
    }

    public void setSalesPersonCode(String salesPersonCode) {
        this.salesPersonCode = salesPersonCode;
    }

    public String getWareHouseLocation() {
        return wareHouseLocation;
    }

    public void setWareHouseLocation(String wareHouseLocation) {
        this.wareHouseLocation = wareHouseLocation;
    }

    @Override
    public String toString() {
        // For example, code "S01", name "Name" and location "Main" give "S01 - Name - Main". A
        // null part prints as null.
        return salesPersonCode + " - " + salesPersonName + " - " + wareHouseLocation;
    }
}
