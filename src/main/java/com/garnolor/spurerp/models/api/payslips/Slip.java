package com.garnolor.spurerp.models.api.payslips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One pay slip month. id is the slip's id as text; month is the month number (1-12) and year has
 * four digits.
 */
public class Slip {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("month")
    @Expose
    private Integer month;
    @SerializedName("year")
    @Expose
    private Integer year;

    public String getId() {
        return id;
    }

    public Integer getMonth() {
        return month;
    }

    public Integer getYear() {
        return year;
    }
}
