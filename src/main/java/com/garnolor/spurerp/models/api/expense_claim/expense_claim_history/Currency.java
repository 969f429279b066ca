package com.garnolor.spurerp.models.api.expense_claim.expense_claim_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Currency of a claim in the history list: its code and the number of decimals its amount is
 * shown with.
 */
public class Currency {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("decimals")
    @Expose
    private Integer decimals;

    public String getCode() {
        return code;
    }

    public Integer getDecimals() {
        return decimals;
    }
}
