/*
 * Maps a payslips response whose payRoll and nonPayRoll arrays each become a list of Slip objects.
 * A key missing from the JSON leaves its list null rather than empty, so callers must check before
 * iterating.
 */
package com.garnolor.spurerp.models.api.payslips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("payRoll")
    @Expose
    private List<Slip> payRoll = null;
    @SerializedName("nonPayRoll")
    @Expose
    private List<Slip> nonPayRoll = null;

    public List<Slip> getPayRoll() {
        return payRoll;
    }

    public void setPayRoll(List<Slip> payRoll) {
        this.payRoll = payRoll;
    }

    public List<Slip> getNonPayRoll() {
        return nonPayRoll;
    }

    public void setNonPayRoll(List<Slip> nonPayRoll) {
        this.nonPayRoll = nonPayRoll;
    }
}
