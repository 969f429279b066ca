package com.garnolor.spurerp.models.ui.profile_detail;

/**
 * One labelled row of the profile details list, e.g. "Email" and its value.
 */
public class ProfileDetailItem {

    private String detailName;
    private String detailValue;

    public ProfileDetailItem(String detailName, String detailValue) {
        this.detailName = detailName;
        this.detailValue = detailValue;
    }

    public String getDetailName() {
        return detailName;
    }

    public String getDetailValue() {
        return detailValue;
    }
}
