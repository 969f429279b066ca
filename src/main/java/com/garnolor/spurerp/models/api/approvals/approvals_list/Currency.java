package com.garnolor.spurerp.models.api.approvals.approvals_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Currency of an approvals list row. code prefixes the amount and decimalPlaces sets its
 * rounding.
 */
public class Currency {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("decimalPlaces")
    @Expose
    private Integer decimalPlaces;

    public String getCode() {
        return code;
    }

    public Integer getDecimalPlaces() {
        return decimalPlaces;
    }

}
