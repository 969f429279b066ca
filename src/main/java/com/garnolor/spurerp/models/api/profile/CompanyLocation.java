package com.garnolor.spurerp.models.api.profile;

/**
 * The "companyLocation" object of the profile. The app reads none of its keys; the locations it
 * uses come from Company.
 */
public class CompanyLocation {
}
