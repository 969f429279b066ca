package com.garnolor.spurerp.models.api.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login result kept by SharedPrefsHandler. The token is sent as the SME-API-KEY header and is
 * replaced when the user switches company.
 */
public class Data {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
