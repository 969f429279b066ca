/*
 * Keeps the coordinates and radius as the strings received from JSON, each defaulting to "0.0"
 * when its key is absent, and converts them to Double only when a getter is called.
 */
package com.garnolor.spurerp.models.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Location {

    @SerializedName("latitude")
    @Expose
    private String latitude = "0.0";
    @SerializedName("longitude")
    @Expose
    private String longitude = "0.0";
    @SerializedName("locationRadius")
    @Expose
    private String locationRadius = "0.0";

    /**
     * An explicit JSON null makes parseDouble throw NullPointerException, and text such as "abc"
     * throws NumberFormatException. Both are caught and yield 0.0, while "25.5" returns 25.5; the
     * other two getters behave the same way.
     */
    public Double getLatitude() {
        try {
            return Double.parseDouble(this.latitude);
        } catch (Exception e) {
            return  0.0;
        }

    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        try {
            return Double.parseDouble(this.longitude);
        } catch (Exception e) {
            return  0.0;
        }
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public Double getLocationRadius() {
        try {
            return Double.parseDouble(this.locationRadius);
        } catch (Exception e) {
            return  0.0;
        }
    }

    public void setLocationRadius(String locationRadius) {
        this.locationRadius = locationRadius;
    }

}
