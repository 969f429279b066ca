package com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Currency of a supplier invoice: its code and decimal places.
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
