/*
 * Gson reads the attendance-history reply into a success flag, a message and the list of day rows,
 * and the getters return them unchanged.
 */
package com.garnolor.spurerp.models.api.attendance_history;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Attendance days in the requested date range, of the requested attendance types.
 */
public class AttendanceHistoryResponse {

    /**
     * Boxed Boolean, so a reply without "success" leaves it null, and unboxing it in a condition
     * throws.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Null, not an empty list, when "data" is absent.
     */
    @SerializedName("data")
    @Expose
    private List<Datum> data = null;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }
}
