/*
 * Gson model of the pay slips list reply: success, message and a Data payload under "data".
 */
package com.garnolor.spurerp.models.api.payslips;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaySlipsResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * A wrapper Boolean, so it is null if the key is absent.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply has no "data" key.
     */
    public Data getData() {
        return data;
    }
}
