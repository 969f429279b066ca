package com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the currency picker, with the decimals its amounts are shown with.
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

    public Currency(Integer currencyID, String currencyCode, Integer decimalPlaces) {
        this.currencyID = currencyID;
        this.currencyCode = currencyCode;
        this.decimalPlaces = decimalPlaces;
    }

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
