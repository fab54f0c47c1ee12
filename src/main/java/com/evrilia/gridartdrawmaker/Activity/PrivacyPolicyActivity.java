/*
 * Shows the privacy policy by loading the address from the privacy_link string resource into a
 * WebView, with a back button that closes the screen.
 */
package com.evrilia.gridartdrawmaker.Activity;

import android.os.Bundle;
import android.os.SystemClock;

import com.evrilia.gridartdrawmaker.Language.BaseActivity;
import com.evrilia.gridartdrawmaker.R;
import com.evrilia.gridartdrawmaker.Utils.HelperResizer;
import com.evrilia.gridartdrawmaker.databinding.ActivityPrivacyPolicyBinding;

public class PrivacyPolicyActivity extends BaseActivity {

    ActivityPrivacyPolicyBinding binding;
    long mLastClickTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperResizer.FS(this);
        binding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        resize();

        binding.btnBack.setOnClickListener(v -> {
            // A tap within 1500 ms of the last accepted tap is ignored, so a quick double tap
            // cannot run onBackPressed twice.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1500) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            onBackPressed();
        });

        binding.webView.loadUrl(this.getResources().getString(R.string.privacy_link));
        binding.webView.requestFocus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish is called after the default back handling as well.
        this.finish();
    }

    private void resize() {
        HelperResizer.getheightandwidth(getApplicationContext());

        HelperResizer.setSize(binding.btnBack,90,90,true);
    }
}
