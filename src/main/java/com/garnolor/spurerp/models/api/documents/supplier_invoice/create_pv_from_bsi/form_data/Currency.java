/*
 * Invoice currency for the payment voucher form, read by Gson from the "currencyCode" and
 * "currencyDecimalPlaces" keys.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.form_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Currency of the invoice a payment voucher is generated for.
 */
public class Currency {

    @SerializedName("currencyCode")
    @Expose
    private String currencyCode;
    @SerializedName("currencyDecimalPlaces")
    @Expose
    private Integer currencyDecimalPlaces;

    public String getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Boxed, so it is null when the key is missing, and unboxing it to an int would then throw.
     */
    public Integer getCurrencyDecimalPlaces() {
        return currencyDecimalPlaces;
    }
}
