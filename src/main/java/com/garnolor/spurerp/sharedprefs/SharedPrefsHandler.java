package com.garnolor.spurerp.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnolor.spurerp.application.MyApplication;
import com.garnolor.spurerp.models.api.login.Data;
import com.google.gson.Gson;

/**
 * Keeps the logged-in user's data in SharedPreferences, each object stored as its Gson JSON.
 */
public class SharedPrefsHandler {

    private static final String PREFS_NAME = "spurerp_prefs";
    private static final String KEY_LOGIN_DATA = "loginData";
    private static final String KEY_PROFILE_DATA = "profileData";
    private static final String KEY_FIREBASE_TOKEN = "firebaseToken";

    private static SharedPreferences getPrefs() {
        return MyApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The push token of this device, or null when none is stored.
     */
    public static String getFirebaseToken() {
        return getPrefs().getString(KEY_FIREBASE_TOKEN, null);
    }

    public static void setLoginData(Data loginData) {
        getPrefs().edit().putString(KEY_LOGIN_DATA, new Gson().toJson(loginData)).apply();
    }

    /**
     * Null when no user is logged in.
     */
    public static Data getLoginData() {
        return new Gson().fromJson(getPrefs().getString(KEY_LOGIN_DATA, null), Data.class);
    }

    public static void setProfileData(com.garnolor.spurerp.models.api.profile.Data profileData) {
        getPrefs().edit().putString(KEY_PROFILE_DATA, new Gson().toJson(profileData)).apply();
    }

    /**
     * Null when no profile has been fetched since the last login.
     */
    public static com.garnolor.spurerp.models.api.profile.Data getProfileData() {
        return new Gson().fromJson(getPrefs().getString(KEY_PROFILE_DATA, null),
                com.garnolor.spurerp.models.api.profile.Data.class);
    }

    /**
     * Forgets the logged-in user. The device's push token stays, so the next login sends it.
     */
    public static void clearData() {
        getPrefs().edit()
                .remove(KEY_LOGIN_DATA)
                .remove(KEY_PROFILE_DATA)
                .apply();
    }
}
