package com.garnolor.spurerp.models.api.documents.commons.header_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Currency option of the header dropdowns. It is also passed to the detail dialogs as Gson JSON.
 */
public class Currency {

    @SerializedName("currencyID")
    @Expose
    private Integer currencyID;
    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("decimalPlaces")
    @Expose
    private Integer decimalPlaces;

    public Integer getCurrencyID() {
        return currencyID;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

    /**
     * The picker shows the code, and selections are matched against it.
     */
    @Override
    public String toString() {
        return currencyCode;
    }
}
