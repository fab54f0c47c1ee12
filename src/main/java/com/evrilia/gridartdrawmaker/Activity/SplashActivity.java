/*
 * Launch screen that plays a loading animation while AdsSplashUtils fetches remote configuration,
 * then routes the user. The remote file name is built from srv_link, the package name and a fixed
 * suffix. When the utility calls nextActivity, the user goes to language selection if no language
 * is saved, to the guide screen if the guide is not done, and to the home screen otherwise.
 */
package com.evrilia.gridartdrawmaker.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsPreloadUtils;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsSplashUtils;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsVariable;
import com.evrilia.gridartdrawmaker.Language.BOOKER_SpManager;
import com.evrilia.gridartdrawmaker.Language.BaseActivity;
import com.evrilia.gridartdrawmaker.Language.LanguageActivity;
import com.evrilia.gridartdrawmaker.R;
import com.evrilia.gridartdrawmaker.Utils.HelperResizer;
import com.evrilia.gridartdrawmaker.databinding.ActivitySplashBinding;

public class SplashActivity extends BaseActivity {

    ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperResizer.FS(this);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        reSize();

        Glide.with(this).load(R.drawable.splash_loading).into(binding.splashLoading);

        String API_URL = getResources().getString(R.string.srv_link) + getPackageName() + "_v4_0.txt";

        new AdsSplashUtils(this, API_URL, new AdsSplashUtils.SplashInterface() {
            @Override
            public void nextActivity() {
                nextactivity();
            }

            @Override
            public void callNativePreload() {
                // The language screen's native ad is preloaded only when no language is saved yet
                // and the remote id is not "11"; the preloader is kept in AdsVariable for that
                // screen.
                if (!BOOKER_SpManager.getLanguageSelected() && !AdsVariable.new_native_launguage.equals("11")) {
                    AdsVariable.adsPreloadUtilsLanguage = new AdsPreloadUtils(SplashActivity.this);
                    AdsVariable.adsPreloadUtilsLanguage.callPreloadBigNative(AdsVariable.new_native_launguage);
                }
            }
        });
    }

    private void nextactivity(){
        // Navigation is posted to the UI thread, so the callback may arrive on any thread.
        runOnUiThread(() -> {
            // Preferences are initialized before the two flags are read.
            BOOKER_SpManager.initializingSharedPreference(SplashActivity.this);
            if (BOOKER_SpManager.getLanguageSelected()) {
                if (BOOKER_SpManager.getGuideCompleted()) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                } else {
                    startActivity(new Intent(SplashActivity.this, InfoNewActiivty.class));
                    finish();
                }
            } else {
                startActivity(new Intent(SplashActivity.this, LanguageActivity.class).putExtra("from", 1));
                finish();
            }
        });
    }

    private void reSize() {
        HelperResizer.getheightandwidth(this);

        HelperResizer.setSize(binding.splashLogo, 757, 463, true);
        HelperResizer.setSize(binding.splashText, 733, 175, true);
        HelperResizer.setSize(binding.splashLoading, 455, 14, true);
    }
}
