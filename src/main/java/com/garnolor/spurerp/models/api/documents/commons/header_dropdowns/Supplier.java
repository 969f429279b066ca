package com.garnolor.spurerp.models.api.documents.commons.header_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Supplier option; sup_currency is the id of the supplier's currency.
 */
public class Supplier {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("sup_code")
    @Expose
    private String supCode;
    @SerializedName("sup_desc")
    @Expose
    private String supDesc;
    @SerializedName("sup_currency")
    @Expose
    private Integer supCurrency;

    public Integer getId() {
        return id;
    }

    public Integer getSupCurrency() {
        return supCurrency;
    }

    @Override
    public String toString() {
        // Code and description joined by " - "; a missing field prints as "null".
        return supCode + " - " + supDesc;
    }
}
