/*
 * Gson model holding a bank cheque number and a cash flag. Both are boxed Integers that stay null
 * when their keys are missing from the JSON.
 */
package com.garnolor.spurerp.models.api.documents.supplier_invoice.create_pv_from_bsi.form_data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Master {

    /**
     * Stored as an Integer, so any leading zeros in a cheque number are lost.
     */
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
