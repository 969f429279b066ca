package com.garnolor.spurerp.models.api.documents.supplier_invoice.supplier_invoice_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Currency of one invoice detail line; only its decimal places are read.
 */
public class Currency_ {

    @SerializedName("decimalPlaces")
    @Expose
    private Integer decimalPlaces;

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }
}
