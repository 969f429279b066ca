/*
 * Holds two Integer values that Gson parses from the JSON keys bankCheckNumber and isCash. Without
 * a toString override, it prints as Object's default text rather than a label.
 */
package com.garnolor.spurerp.models.api.documents.commons.header_dropdowns;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Master {

    @SerializedName("bankCheckNumber")
    @Expose
    private Integer bankCheckNumber;
    @SerializedName("isCash")
    @Expose
    private Integer isCash;

    public Integer getBankCheckNumber() {
        return bankCheckNumber;
    }

    public void setBankCheckNumber(Integer bankCheckNumber) {
        this.bankCheckNumber = bankCheckNumber;
    }

    public Integer getIsCash() {
        return isCash;
    }

    public void setIsCash(Integer isCash) {
        this.isCash = isCash;
    }
}
