/*
 * Gson model of the employee block of a pay slip, mapping "name", "designation" and "code" to
 * strings.
 */
package com.garnolor.spurerp.models.api.payslips.payslip_details;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The employee a pay slip is for.
 */
public class Employee {

    /**
     * Each field stays null when its key is missing from the reply.
     */
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("code")
    @Expose
    private String code;

    public String getName() {
        return name;
    }

    public String getDesignation() {
        return designation;
    }

    public String getCode() {
        return code;
    }
}
