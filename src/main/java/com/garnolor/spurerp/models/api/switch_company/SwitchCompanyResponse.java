/*
 * Gson model of the switch company reply; its Data carries the new token that replaces the stored
 * login token.
 */
package com.garnolor.spurerp.models.api.switch_company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SwitchCompanyResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when "data" is absent, which leaves no token to read.
     */
    public Data getData() {
        return data;
    }
}
