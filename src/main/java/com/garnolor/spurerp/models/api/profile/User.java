package com.garnolor.spurerp.models.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The logged-in employee.
 */
public class User {

    /**
     * Profile picture URL; null when the user has none.
     */
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name2")
    @Expose
    private String name2;
    @SerializedName("empCode")
    @Expose
    private String empCode;
    /**
     * yyyy-MM-dd, or null when unknown.
     */
    @SerializedName("dateOfJoin")
    @Expose
    private String dateOfJoin;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    /**
     * 1 when the employee may clock in from the phone.
     */
    @SerializedName("isMobileCheckIn")
    @Expose
    private Integer isMobileCheckIn;

    public String getImage() {
        return image;
    }

    public String getName2() {
        return name2;
    }

    public String getEmpCode() {
        return empCode;
    }

    public String getDateOfJoin() {
        return dateOfJoin;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public Integer getIsMobileCheckIn() {
        return isMobileCheckIn;
    }
}
