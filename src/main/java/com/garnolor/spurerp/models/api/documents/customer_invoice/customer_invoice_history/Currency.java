package com.garnolor.spurerp.models.api.documents.customer_invoice.customer_invoice_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Currency of one invoice in the history list: its code and decimal places.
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
