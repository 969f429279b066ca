/*
 * Holds the result that the leave_calculation package receives as JSON, mapped by Gson field by
 * field: an error value alongside numeric counts. The counts are Double, so values such as 0.5
 * parse. error and calenderYN are Integer, so a JSON value with a fraction makes the parse fail.
 */
package com.garnolor.spurerp.models.api.leave_application.leave_calculation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * A missing key leaves error null. Comparing it with an int through == unboxes it and throws
     * NullPointerException, while Integer.valueOf(0).equals(getError()) does not.
     */
    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("appliedLeave")
    @Expose
    private Double appliedLeave;
    @SerializedName("leaveBlance")
    @Expose
    private Double leaveBlance;
    @SerializedName("calenderYN")
    @Expose
    private Integer calenderYN;
    @SerializedName("workingDays")
    @Expose
    private Double workingDays;
    @SerializedName("available")
    @Expose
    private Double available;

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public Double getAppliedLeave() {
        return appliedLeave;
    }

    public void setAppliedLeave(Double appliedLeave) {
        this.appliedLeave = appliedLeave;
    }

    public Double getLeaveBlance() {
        return leaveBlance;
    }

    public void setLeaveBlance(Double leaveBlance) {
        this.leaveBlance = leaveBlance;
    }

    public Integer getCalenderYN() {
        return calenderYN;
    }

    public void setCalenderYN(Integer calenderYN) {
        this.calenderYN = calenderYN;
    }

    public Double getWorkingDays() {
        return workingDays;
    }

    public void setWorkingDays(Double workingDays) {
        this.workingDays = workingDays;
    }

    public Double getAvailable() {
        return available;
    }

    public void setAvailable(Double available) {
        this.available = available;
    }
}
