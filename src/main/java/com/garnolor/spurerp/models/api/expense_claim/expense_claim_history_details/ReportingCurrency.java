package com.garnolor.spurerp.models.api.expense_claim.expense_claim_history_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Currency of the claim total in the details response, under the key "currency". Same shape as
 * the history row's Currency: its code and the decimals the amount is shown with.
 */
public class ReportingCurrency {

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
