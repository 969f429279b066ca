package com.garnolor.spurerp.network.error;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a non-2xx response, e.g. {"message": "Invalid token"}.
 */
public class APIError {

    @SerializedName("message")
    @Expose
    private String message;

    public APIError() {
    }

    public String getMessage() {
        return message;
    }
}
