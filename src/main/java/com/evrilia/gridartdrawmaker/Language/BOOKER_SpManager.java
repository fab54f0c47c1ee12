package com.evrilia.gridartdrawmaker.Language;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored choices, kept in the "Positon" preferences where LanguageActivity also saves
 * the highlighted row under "pos". Must be initialized before the first read.
 */
public class BOOKER_SpManager {
    static SharedPreferences preferences;

    public static void initializingSharedPreference(Context context) {
        preferences = context.getSharedPreferences("Positon", Context.MODE_PRIVATE);
    }

    public static boolean getLanguageSelected() {
        return preferences.getBoolean("language_selected", false);
    }

    public static void setLanguageSelected(boolean selected) {
        preferences.edit().putBoolean("language_selected", selected).apply();
    }

    public static boolean getGuideCompleted() {
        return preferences.getBoolean("guide_completed", false);
    }

    public static void setGuideCompleted(boolean completed) {
        preferences.edit().putBoolean("guide_completed", completed).apply();
    }

    public static int getPos() {
        return preferences.getInt("pos", 0);
    }

    /**
     * Stores the language's name; the code itself is stored by setLanguageCodeSnip.
     */
    public static void setLanguageCode(String name) {
        preferences.edit().putString("language_name", name).apply();
    }

    public static String getLanguageCodeSnip() {
        return preferences.getString("language_code", "en");
    }

    public static void setLanguageCodeSnip(String code) {
        preferences.edit().putString("language_code", code).apply();
    }
}
