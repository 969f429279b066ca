package com.garnolor.spurerp.models.api.switch_company;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The token for the chosen company; it replaces the token of the stored login data.
 */
public class Data {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
