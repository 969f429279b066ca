/*
 * Gson model of the employee's designation in the profile reply; only the "description" text is
 * mapped.
 */
package com.garnolor.spurerp.models.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Designation {

    @SerializedName("description")
    @Expose
    private String description;

    public String getDescription() {
        return description;
    }
}
