/*
 * Wraps the single att_status number of an attendance status response; as an Integer, it is null
 * when the key is missing.
 */
package com.garnolor.spurerp.models.api.clock_in.attendance_status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("att_status")
    @Expose
    private Integer attStatus;

    public Integer getAttStatus() {
        return attStatus;
    }

    public void setAttStatus(Integer attStatus) {
        this.attStatus = attStatus;
    }

}
