/*
 * Holds one cheque entry that Gson parses from JSON, and its cheque number and description form
 * its toString label.
 */
package com.garnolor.spurerp.models.api.documents.commons.header_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Detail {

    @SerializedName("chequeRegisterDetailID")
    @Expose
    private Integer chequeRegisterDetailID;
    /**
     * Held as an Integer, so the JSON value must read as a number or be null. Any other value
     * makes the Gson parse fail.
     */
    @SerializedName("chequeNo")
    @Expose
    private Integer chequeNo;
    @SerializedName("description")
    @Expose
    private String description;

    public Integer getChequeRegisterDetailID() {
        return chequeRegisterDetailID;
    }

    public void setChequeRegisterDetailID(Integer chequeRegisterDetailID) {
        this.chequeRegisterDetailID = chequeRegisterDetailID;
    }

    public Integer getChequeNo() {
        return chequeNo;
    }

    public void setChequeNo(Integer chequeNo) {
        this.chequeNo = chequeNo;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // For example, chequeNo 1001 and description "Open" give "1001 - Open".
        return chequeNo + " - " + description;
    }
}
