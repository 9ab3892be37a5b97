package com.garrilin.streannott.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.google.gson.Gson;

import java.util.Locale;

/**
 * The signed-in account and app choices, kept in the "app_preferences" shared preferences.
 */
public class SharedPreferencesHelper {

    private static SharedPreferences preferences() {
        return AppController.getInstance().getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /**
     * The full reseller is stored as JSON; null when none is stored.
     */
    public static ResellerDTO getFullReseller() {
        String json = preferences().getString("full_reseller", null);
        return json == null ? null : new Gson().fromJson(json, ResellerDTO.class);
    }

    public static boolean getLoggedWithSkip() {
        return preferences().getBoolean("logged_with_skip", false);
    }

    public static String getUsername() {
        return preferences().getString("username", "");
    }

    public static String getFullAccessToken() {
        return preferences().getString("full_access_token", null);
    }

    public static String getAccountProfileId() {
        return preferences().getString("account_profile_id", null);
    }

    /**
     * The device's language until the user selects one.
     */
    public static String getSelectedLanguage() {
        return preferences().getString("selected_language", Locale.getDefault().getLanguage());
    }
}
