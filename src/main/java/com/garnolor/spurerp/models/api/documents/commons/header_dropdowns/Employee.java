/*
 * Holds one entry that Gson parses from the JSON keys EIdNo, ECode and Ename2, and toString
 * formats it as a label.
 */
package com.garnolor.spurerp.models.api.documents.commons.header_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Employee {

    @SerializedName("EIdNo")
    @Expose
    private Integer eIdNo;
    @SerializedName("ECode")
    @Expose
    private String eCode;
    @SerializedName("Ename2")
    @Expose
    private String ename2;

    public Integer getEIdNo() {
        return eIdNo;
    }

    public void setEIdNo(Integer eIdNo) {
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
        // Joins only eCode and ename2, so "E01" and "Name" give "E01 - Name"; eIdNo is left out.
        return  eCode + " - " + ename2;
    }
}
