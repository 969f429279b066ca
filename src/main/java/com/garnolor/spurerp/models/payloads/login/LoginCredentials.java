package com.garnolor.spurerp.models.payloads.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the login request. The push token is sent so the server can notify this device; it is
 * sent as null when none is stored.
 */
public class LoginCredentials {

    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("firebaseToken")
    @Expose
    private String firebaseToken;

    public LoginCredentials(String username, String password, String firebaseToken) {
        this.username = username;
        this.password = password;
        this.firebaseToken = firebaseToken;
    }
}
