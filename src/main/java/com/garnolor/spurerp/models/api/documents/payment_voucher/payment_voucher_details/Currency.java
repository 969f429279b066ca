/*
 * Gson reads a payment voucher's currency from the keys currency and decimalPlaces, unlike the
 * history Currency classes, which use code and decimals.
 */
package com.garnolor.spurerp.models.api.documents.payment_voucher.payment_voucher_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Currency of a payment voucher: currency holds the currency code.
 */
public class Currency {

    @SerializedName("currency")
    @Expose
    private String currency;
    @SerializedName("decimalPlaces")
    @Expose
    private Integer decimalPlaces;

    public String getCurrency() {
        return currency;
    }

    /**
     * Null when the key is absent, so check before unboxing.
     */
    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }
}
