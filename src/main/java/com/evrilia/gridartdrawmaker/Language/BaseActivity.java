package com.evrilia.gridartdrawmaker.Language;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

/**
 * Base of the app's screens: each one runs with the language code stored by LanguageActivity.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        // getSelectedLanguage also initializes BOOKER_SpManager, which the first screens read
        // before the splash initializes it.
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        config.setLocale(new Locale(getSelectedLanguage(newBase)));
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    /**
     * Makes the code the default locale and the activity's resources' locale, and returns a
     * context whose resources use it.
     */
    public static Context setLocale(Activity activity, String code) {
        Locale.setDefault(new Locale(code));
        Resources resources = activity.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(Locale.getDefault());
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        return activity.createConfigurationContext(config);
    }

    public static String getSelectedLanguage(Context context) {
        BOOKER_SpManager.initializingSharedPreference(context);
        return BOOKER_SpManager.getLanguageCodeSnip();
    }
}
