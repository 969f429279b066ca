/*
 * Maps the profile response into designation, user, company and location objects plus a list of
 * navigation strings. Gson fills each field from the key named in its @SerializedName, and the
 * accessors pass values through unchanged.
 */
package com.garnolor.spurerp.models.api.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("designation")
    @Expose
    private Designation designation;
    @SerializedName("user")
    @Expose
    private User user;
    @SerializedName("companies")
    @Expose
    private List<Company> companies = null;
    /**
     * defaultCompany and currentCompany are parsed separately from their own keys. Even when the
     * JSON describes the same company twice, they are distinct Company instances, so comparing
     * them needs field values, not ==.
     */
    @SerializedName("defaultCompany")
    @Expose
    private Company defaultCompany;
    /**
     * Unlike the other keys, this one is snake_case. The JSON name comes from the annotation, so
     * renaming the field leaves the wire key unchanged.
     */
    @SerializedName("current_company")
    @Expose
    private Company currentCompany;
    @SerializedName("companyLocation")
    @Expose
    private CompanyLocation companyLocation;
    @SerializedName("userNavigation")
    @Expose
    private List<String> userNavigation = null;

    public Designation getDesignation() {
        return designation;
    }

    public void setDesignation(Designation designation) {
        this.designation = designation;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<Company> getCompanies() {
        return companies;
    }

    public void setCompanies(List<Company> companies) {
        this.companies = companies;
    }

    public Company getDefaultCompany() {
        return defaultCompany;
    }

    public void setDefaultCompany(Company defaultCompany) {
        this.defaultCompany = defaultCompany;
    }

    public Company getCurrentCompany() {
        return currentCompany;
    }

    public void setCurrentCompany(Company currentCompany) {
        this.currentCompany = currentCompany;
    }

    public CompanyLocation getCompanyLocation() {
        return companyLocation;
    }

    public void setCompanyLocation(CompanyLocation companyLocation) {
        this.companyLocation = companyLocation;
    }

    public List<String> getUserNavigation() {
        return userNavigation;
    }

    public void setUserNavigation(List<String> userNavigation) {
        this.userNavigation = userNavigation;
    }
}
