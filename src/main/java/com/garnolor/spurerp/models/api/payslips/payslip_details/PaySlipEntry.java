package com.garnolor.spurerp.models.api.payslips.payslip_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of a pay slip: a fixed declaration, an addition or a deduction.
 */
public class PaySlipEntry {

    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("amount")
    @Expose
    private Double amount;

    public String getDescription() {
        return description;
    }

    public Double getAmount() {
        return amount;
    }
}
