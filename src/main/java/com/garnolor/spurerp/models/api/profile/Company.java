package com.garnolor.spurerp.models.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A company the user can work in, with the locations where attendance may be marked.
 */
public class Company {

    /**
     * A numeric string, e.g. "4"; the company switcher parses it to an int.
     */
    @SerializedName("companyId")
    @Expose
    private String companyId;
    @SerializedName("companyName")
    @Expose
    private String companyName;
    @SerializedName("companyCity")
    @Expose
    private String companyCity;
    @SerializedName("companyCountry")
    @Expose
    private String companyCountry;
    @SerializedName("location")
    @Expose
    private Location location;
    @SerializedName("locations")
    @Expose
    private List<Location> locations = null;

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyCity() {
        return companyCity;
    }

    public String getCompanyCountry() {
        return companyCountry;
    }

    public Location getLocation() {
        return location;
    }

    public List<Location> getLocations() {
        return locations;
    }
}
