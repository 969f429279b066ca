/*
 * Holds the unit of measure nested under "selectedUOM" in a Detail. Gson maps capitalised keys
 * such as "UnitID" onto lowercase fields through the annotations.
 */
package com.garnolor.spurerp.models.api.approvals.approval_details.document_approval.supplier_invoice_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedUOM {

    @SerializedName("UnitID")
    @Expose
    private Integer unitID;
    @SerializedName("UnitShortCode")
    @Expose
    private String unitShortCode;
    @SerializedName("UnitDes")
    @Expose
    private String unitDes;
    /**
     * The conversion value is a String, so any factor must be parsed before use. It stays null
     * when the key is absent from the JSON.
     */
    @SerializedName("conversion")
    @Expose
    private String conversion;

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

    public String getConversion() {
        return conversion;
    }

    public void setConversion(String conversion) {
        this.conversion = conversion;
    }

}
