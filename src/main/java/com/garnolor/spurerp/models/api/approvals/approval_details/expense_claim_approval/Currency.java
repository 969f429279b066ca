package com.garnolor.spurerp.models.api.approvals.approval_details.expense_claim_approval;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Currency of an expense claim and of each of its detail lines.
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
