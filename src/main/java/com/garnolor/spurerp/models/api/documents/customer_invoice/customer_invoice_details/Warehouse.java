/*
 * Holds one warehouse entry of the invoice detail data as Gson maps it from JSON, with a getter
 * and setter for each of its four fields and no conversion or other logic. Values are only ever
 * changed by parsing or by the setters, and nothing here checks or derives them.
 */
package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Warehouse {

    /**
     * Boxed Integer, so a missing "wareHouseAutoID" key leaves null, and unboxing it into an int
     * would throw.
     */
    @SerializedName("wareHouseAutoID")
    @Expose
    private Integer wareHouseAutoID;
    @SerializedName("wareHouseCode")
    @Expose
    private String wareHouseCode;
    @SerializedName("wareHouseLocation")
    @Expose
    private String wareHouseLocation;
    @SerializedName("wareHouseDescription")
    @Expose
    private String wareHouseDescription;

    public Integer getWareHouseAutoID() {
        return wareHouseAutoID;
    }

    public void setWareHouseAutoID(Integer wareHouseAutoID) {
        this.wareHouseAutoID = wareHouseAutoID;
    }

    public String getWareHouseCode() {
        return wareHouseCode;
    }

    public void setWareHouseCode(String wareHouseCode) {
        this.wareHouseCode = wareHouseCode;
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

}
