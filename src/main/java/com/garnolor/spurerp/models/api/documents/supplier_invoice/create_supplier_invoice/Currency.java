package com.garnolor.spurerp.models.api.documents.supplier_invoice.create_supplier_invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Currency of a created supplier invoice: its code and decimal places.
 */
public class Currency {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("decimals")
    @Expose
    private Integer decimals;
}
