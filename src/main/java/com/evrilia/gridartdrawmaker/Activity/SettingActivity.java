/*
 * Settings menu that opens the language screen, a share chooser, the store page for rating, and
 * the privacy policy screen. All four menu rows share one mLastClickTime. A tap on any row within
 * 1000 ms of the last accepted tap on any row is ignored.
 */
package com.evrilia.gridartdrawmaker.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;

import com.evrilia.gridartdrawmaker.Language.BaseActivity;
import com.evrilia.gridartdrawmaker.Language.LanguageActivity;
import com.evrilia.gridartdrawmaker.R;
import com.evrilia.gridartdrawmaker.Utils.HelperResizer;
import com.evrilia.gridartdrawmaker.databinding.ActivitySettingBinding;

public class SettingActivity extends BaseActivity {

    ActivitySettingBinding binding;

    /**
     * Time of the last accepted row tap on the elapsedRealtime clock, which keeps counting through
     * deep sleep and does not move with wall-clock changes.
     */
    long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperResizer.FS(this);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        reSize();

        // The back button has no tap debounce.
        binding.settingBack.setOnClickListener(v -> onBackPressed());

        binding.languageLayout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // "from" 2 marks the settings entry point; SplashActivity passes 1 for the first-run
            // route.
            startActivity(new Intent(SettingActivity.this, LanguageActivity.class).putExtra("from", 2));
        });

        binding.shareAppLayout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared text ends with a store listing address built from this package name.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Try this awesome application " + this.getResources().getString(R.string.app_name) + " .click the link to download now " + "http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        });

        binding.rateAppLayout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The rating address is the rateus string with the package name appended directly.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(this.getResources().getString(R.string.rateus)
                            + this.getPackageName())
            ));
        });

        binding.privacyPolicyLayout.setOnClickListener(v -> {
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            startActivity(new Intent(SettingActivity.this, PrivacyPolicyActivity.class));
        });

    }

    private void reSize(){
        HelperResizer.getheightandwidth(this);

        HelperResizer.setSize(binding.settingBack,90,90,true);
        HelperResizer.setSize(binding.settingLogo,811,622,true);
        HelperResizer.setSize(binding.languageLayout,904,194,true);
        HelperResizer.setSize(binding.shareAppLayout,904,194,true);
        HelperResizer.setSize(binding.rateAppLayout,904,194,true);
        HelperResizer.setSize(binding.privacyPolicyLayout,904,194,true);
    }
}
