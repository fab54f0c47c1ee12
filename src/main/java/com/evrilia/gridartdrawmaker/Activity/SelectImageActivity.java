/*
 * Previews the picked image and, on select, opens GridDrawingActivity with the same "imagePath"
 * extra and closes itself. The select and back actions share the global AdsVariable.selectFlag. On
 * even counts each tries a fullscreen ad and continues once the ad finishes or fails; on odd
 * counts it continues at once.
 */
package com.evrilia.gridartdrawmaker.Activity;

import android.content.Intent;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsLoadUtil;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsVariable;
import com.evrilia.gridartdrawmaker.Language.BaseActivity;
import com.evrilia.gridartdrawmaker.Utils.HelperResizer;
import com.evrilia.gridartdrawmaker.databinding.ActivitySelectImageBinding;

public class SelectImageActivity extends BaseActivity {

    ActivitySelectImageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperResizer.FS(this);
        binding = ActivitySelectImageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        reSize();

        // needToShow is cleared here on create and again on every resume.
        AdsVariable.needToShow = false;

        // The URI string MainActivity put in; Glide loads it as given.
        String path = getIntent().getStringExtra("imagePath");

        Glide.with(this).load(path).into(binding.selectImage);

        binding.selectBack.setOnClickListener(v -> onBackPressed());

        binding.selectCancel.setOnClickListener(v -> onBackPressed());

        binding.selectBtn.setOnClickListener(v -> {
            if (AdsVariable.select_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                AdsVariable.selectFlag = 0;
            }
            // selectFlag arrives as 0 from MainActivity, so the first tap tries an ad, and the
            // increment below makes the next tap skip one.
            if (AdsVariable.selectFlag % 2 == 0) {
                new AdsLoadUtil(SelectImageActivity.this).callAdMobAdsForOneMin(AdsVariable.fullscreen_select, SelectImageActivity.this, new AdsLoadUtil.FullscreenAds() {
                    @Override
                    public void changeFlag() {

                    }

                    @Override
                    public void nextActivity() {
                        // finish removes the preview, so going back from the drawing screen does
                        // not return here.
                        startActivity(new Intent(SelectImageActivity.this, GridDrawingActivity.class).putExtra("imagePath", path));
                        finish();
                    }

                    @Override
                    public void loadToFail() {
                        startActivity(new Intent(SelectImageActivity.this, GridDrawingActivity.class).putExtra("imagePath", path));
                        finish();
                    }
                });
            } else {
                startActivity(new Intent(SelectImageActivity.this, GridDrawingActivity.class).putExtra("imagePath", path));
                finish();
            }
            AdsVariable.selectFlag++;
        });
    }

    private void reSize() {
        HelperResizer.getheightandwidth(this);

        HelperResizer.setSize(binding.selectBack, 90, 90, true);
        HelperResizer.setSize(binding.selectCancel, 90, 90, true);
        HelperResizer.setSize(binding.selectBtn, 90, 90, true);

        // Only the width is set here.
        HelperResizer.setWidth(this, binding.selectImage, 1015);
    }

    @Override
    public void onBackPressed() {
        // Back follows the same even/odd rule with its own ad id, and it shares the counter with
        // the select button.
        if (AdsVariable.select_avoid_continue_ads_online.equalsIgnoreCase("0")) {
            AdsVariable.selectFlag = 0;
        }
        if (AdsVariable.selectFlag % 2 == 0) {
            new AdsLoadUtil(SelectImageActivity.this).callAdMobAdsForOneMin(AdsVariable.fullscreen_selectBack, SelectImageActivity.this, new AdsLoadUtil.FullscreenAds() {
                @Override
                public void changeFlag() {
                    // On changeFlag, mainFlag becomes 1, an odd value, so the next saved-images
                    // tap on the home screen skips its ad unless main_avoid_continue_ads_online is
                    // "0".
                    AdsVariable.mainFlag = 1;
                }

                @Override
                public void nextActivity() {
                    finish();
                }

                @Override
                public void loadToFail() {
                    finish();
                }
            });
        } else {
            finish();
        }
        AdsVariable.selectFlag++;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsVariable.needToShow = false;
    }
}
