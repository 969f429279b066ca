/*
 * Holds one entry of the coveringEmployees list that Gson maps from JSON, and supplies the text
 * the object gives when converted to a string.
 */
package com.garnolor.spurerp.models.api.leave_application.leave_form_initial_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoveringEmployee {

    @SerializedName("ECode")
    @Expose
    private String eCode;
    @SerializedName("Ename2")
    @Expose
    private String ename2;
    @SerializedName("EIdNo")
    @Expose
    private String eIdNo;

    public String getEIdNo() {
        return eIdNo;
    }

    public void setEIdNo(String eIdNo) {
        this.eIdNo = eIdNo;
    }

    public String getECode() {
        return eCode;
    }

    public void setECode(String eCode) {
        this.eCode = eCode;
    }

    public String getEname2() {
        return ename2;
    }

    public void setEname2(String ename2) {
        this.ename2 = ename2;
    }

    @Override
    public String toString() {
        // Starts with a left-to-right mark (U+200E), so the text begins in left-to-right order
        // even when ename2 is in a right-to-left script. A null ename2 or eCode prints as null,
        // for example null (E01).
        return "\u200e" + ename2 + " (" + eCode + ")";
    }
}
