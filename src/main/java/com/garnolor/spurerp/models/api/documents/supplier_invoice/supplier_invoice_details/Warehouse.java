/*
 * Holds the warehouse chosen on an invoice line, as Gson reads it from the JSON object under
 * "warehouse". Detail.toItemDetailFormObject passes only wareHouseAutoID into the ItemDetail; the
 * code, location and description stay on this object.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Warehouse {

    /**
     * Being an Integer, the ID stays null rather than 0 when the JSON omits it.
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
