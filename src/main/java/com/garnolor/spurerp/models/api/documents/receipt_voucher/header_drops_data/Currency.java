package com.garnolor.spurerp.models.api.documents.receipt_voucher.header_drops_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the currency picker.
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
     * The picker shows the code and selections are matched against it.
     */
    @Override
    public String toString() {
        return currencyCode;
    }
}
