/*
 * Runs a three-page instruction guide in a ViewPager2 with a page indicator and a native ad strip
 * above it. The page callback stores the current position in fragPosition and relabels the button.
 * The button reads that field to either advance one page or finish the guide. Finishing marks the
 * guide completed in two stores and may show an interstitial gated by the shared introFlag
 * counter. It then opens MainActivity and closes this screen.
 */
package com.evrilia.gridartdrawmaker.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.evrilia.gridartdrawmaker.Adapters.GuidePagerAdapter;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsLoadUtil;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsNativeSmallUtils;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsVariable;
import com.evrilia.gridartdrawmaker.Fragments.FirstInstructionFragment;
import com.evrilia.gridartdrawmaker.Fragments.SecondInstructionFragment;
import com.evrilia.gridartdrawmaker.Fragments.ThirdInstructionFragment;
import com.evrilia.gridartdrawmaker.Language.BOOKER_SpManager;
import com.evrilia.gridartdrawmaker.Language.BaseActivity;
import com.evrilia.gridartdrawmaker.R;
import com.evrilia.gridartdrawmaker.Utils.HelperResizer;
import com.evrilia.gridartdrawmaker.databinding.ActivityInstructionBinding;

public class InstructionActivity extends BaseActivity {
    Context context;
    GuidePagerAdapter adapter;
    /**
     * Updated only by the page callback. It starts at 0, matching the first page the pager shows.
     */
    int fragPosition;
    ActivityInstructionBinding binding;
    SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        HelperResizer.FS(InstructionActivity.this);
        binding = ActivityInstructionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        preferences = getSharedPreferences("MySharedPref123", MODE_PRIVATE);


        // The ad strip is hidden only when both the high and the normal native ids are "11".
        // Otherwise it starts with a shimmer placeholder while the ad loads.
        if (AdsVariable.native_intro_high.equalsIgnoreCase("11") && AdsVariable.native_intro.equalsIgnoreCase("11")) {
            binding.mainNative.getRoot().setVisibility(View.GONE);
        } else {
            AdsNativeSmallUtils utils = new AdsNativeSmallUtils(this);
            binding.mainNative.constraintAds.setBackground(utils.getRoundRectForBg());
            binding.mainNative.shimmerEffect.startShimmer();
            binding.mainNative.getRoot().setVisibility(View.VISIBLE);
            // Loads from the intro preloader using two ids. On success the ad replaces the
            // shimmer; on failure the whole strip is removed so no empty box remains.
            utils.callAdMobNativeDouble(AdsVariable.adsPreloadUtilsIntro, binding.mainNative.nativeView1.flNativeAds, AdsVariable.native_intro_high, AdsVariable.native_intro, InstructionActivity.this, new AdsNativeSmallUtils.AdsInterface() {
                @Override
                public void nextActivity() {
                    binding.mainNative.nativeView1.flNativeAds.setVisibility(View.VISIBLE);
                    binding.mainNative.shimmerEffect.setVisibility(View.GONE);

                }

                @Override
                public void loadToFail() {
                    binding.mainNative.getRoot().setVisibility(View.GONE);

                }
            });

        }

        // There are exactly three pages, so index 2 is the last. The page callback and the
        // Next/Done button hardcode 2 and must change if pages are added or removed.
        adapter = new GuidePagerAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.addFragment(new FirstInstructionFragment());
        adapter.addFragment(new SecondInstructionFragment());
        adapter.addFragment(new ThirdInstructionFragment());
        binding.viewPager2.setAdapter(adapter);

        binding.indicator.setViewPager2(binding.viewPager2);
        binding.viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                fragPosition = position;
                if (position == 2)
                    binding.nextBtnScan.setText(getResources().getString(R.string.instruction_done));
                else binding.nextBtnScan.setText(getResources().getString(R.string.instruction_next));
            }
        });

        binding.nextBtnScan.setOnClickListener(view -> {
            if (fragPosition == 2) {
                // The completion flag is written both through BOOKER_SpManager and as
                // "guide_completed" in MySharedPref123, so code reading either store sees the
                // guide as done.
                BOOKER_SpManager.setGuideCompleted(true);
                preferences.edit().putBoolean("guide_completed", true).apply();
                // introFlag is shared with the other intro screen. "0" resets it so each
                // completion offers an ad; otherwise ads alternate, and a count of 1 goes straight
                // to MainActivity.
                if (AdsVariable.intro_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                    AdsVariable.introFlag = 0;
                }
                if (AdsVariable.introFlag % 2 == 0) {
                    new AdsLoadUtil(InstructionActivity.this).callAdMobAds(AdsVariable.fullscreen_intro_high, InstructionActivity.this, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            Intent intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void loadToFail() {
                            // Failure to load an ad takes the same route as a closed ad, so the
                            // guide always reaches MainActivity.
                            Intent intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                            finish();
                        }

                        @Override
                        public void changeFlag() {
                            AdsVariable.mainFlag = 1;

                        }
                    });
                }

                else {
                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }

                // Counted even when no ad is shown, which keeps the alternation.
                AdsVariable.introFlag++;

            } else {
                // Uses the pager's own current item. This branch never moves past page 2, because
                // at page 2 the finishing branch runs instead.
                int nextPosition = binding.viewPager2.getCurrentItem() + 1;
                binding.viewPager2.setCurrentItem(nextPosition, true);
            }

        });


    }


}
