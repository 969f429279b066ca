package com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of the transaction currency nested in a claim line item. Same keys as the dropdown
 * Currency.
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
     * The dropdown class has the same simple name, so it is written fully qualified.
     */
    public com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns.Currency toFormObject() {
        return new com.garnolor.spurerp.models.api.expense_claim.expense_claim_dropdowns.Currency(currencyID, currencyCode, decimalPlaces);
    }
}
