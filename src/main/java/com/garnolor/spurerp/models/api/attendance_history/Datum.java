/*
 * Gson maps each attendance-day row onto these String and Integer fields, and the getters hand
 * them back raw; nothing here parses a date or a time.
 */
package com.garnolor.spurerp.models.api.attendance_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One attendance day. The times are shown as the server sends them; a time is null where there is
 * none.
 */
public class Datum {

    @SerializedName("attendanceDate")
    @Expose
    private String attendanceDate;
    /**
     * The weekend flag is a boxed Integer, not a Boolean, so callers compare its value and must
     * handle null when the key is missing.
     */
    @SerializedName("isWeekEndDay")
    @Expose
    private Integer isWeekEndDay;
    /**
     * checkIn/checkOut and onDuty/offDuty are separate pairs, and nothing here compares a check-in
     * with its on-duty time.
     */
    @SerializedName("checkIn")
    @Expose
    private String checkIn;
    @SerializedName("checkOut")
    @Expose
    private String checkOut;
    @SerializedName("onDuty")
    @Expose
    private String onDuty;
    @SerializedName("offDuty")
    @Expose
    private String offDuty;
    @SerializedName("presentTypeDes")
    @Expose
    private String presentTypeDes;

    /**
     * Returned as the server's string, so sorting rows by it gives date order only if the server
     * writes the year first.
     */
    public String getAttendanceDate() {
        return attendanceDate;
    }

    public Integer getIsWeekEndDay() {
        return isWeekEndDay;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public String getOnDuty() {
        return onDuty;
    }

    public String getOffDuty() {
        return offDuty;
    }

    public String getPresentTypeDes() {
        return presentTypeDes;
    }
}
