package com.garnolor.spurerp.models.payloads.logout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the logout request: the push token the server should stop notifying.
 */
public class LogOutPayload {

    @SerializedName("firebaseToken")
    @Expose
    private String firebaseToken;

    public LogOutPayload(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }
}
