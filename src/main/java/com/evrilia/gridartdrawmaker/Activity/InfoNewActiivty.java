/*
 * Runs the intro pager shown before the main screen. It builds a list of instruction pages, may
 * insert a native-ad page, and hands the list to IntroViewPagerAdapter. The adapter's button
 * callback either advances the pager or, on the final page, marks the guide completed and opens
 * MainActivity. Moving on may first show an interstitial, gated by the shared introFlag counter in
 * AdsVariable.
 */
package com.evrilia.gridartdrawmaker.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.evrilia.gridartdrawmaker.Adapters.IntroViewPagerAdapter;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsLoadUtil;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsPreloadUtils;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsVariable;
import com.evrilia.gridartdrawmaker.Language.BOOKER_SpManager;
import com.evrilia.gridartdrawmaker.Language.BaseActivity;
import com.evrilia.gridartdrawmaker.R;
import com.evrilia.gridartdrawmaker.Utils.HelperResizer;
import com.evrilia.gridartdrawmaker.Utils.ScreenItem;
import com.evrilia.gridartdrawmaker.databinding.ActivityInfoNewActiivtyBinding;

import java.util.ArrayList;
import java.util.List;

public class InfoNewActiivty extends BaseActivity {
    ActivityInfoNewActiivtyBinding binding;
    IntroViewPagerAdapter introViewPagerAdapter;
    /**
     * Page order drives navigation: click compares against the list's last index, so the ad page's
     * presence moves the final position between 2 and 3.
     */
    List<ScreenItem> mList;

    SharedPreferences preferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfoNewActiivtyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        HelperResizer.FS(this);
        preferences = getSharedPreferences("MySharedPref123", MODE_PRIVATE);

        mList = new ArrayList<>();
        mList.add(new ScreenItem(getString(R.string.instruction_first), getString(R.string.instruction_first_subtext), R.drawable.first_instruction_logo));
        mList.add(new ScreenItem(getString(R.string.instruction_second), getString(R.string.instruction_second_subtext), R.drawable.second_instruction_logo));

        // The ad page is added only when a preloaded full-screen native ad exists, the network is
        // up and native_intro_full_screen is not "11". It goes in before the third instruction, so
        // the last page is always an instruction page.
        if (AdsVariable.adsPreloadUtilsfullIntro!=null && AdsVariable.adsPreloadUtilsfullIntro.fullNativeAdmob != null && AdsPreloadUtils.isNetworkAvailable(InfoNewActiivty.this) && !AdsVariable.native_intro_full_screen.equals("11")) {
            // This entry carries "AdsView" text instead of string resources and reuses the second
            // logo as its image.
            mList.add(new ScreenItem("AdsView", "AdsView", R.drawable.second_instruction_logo));

        }

        mList.add(new ScreenItem(getString(R.string.instruction_third), getString(R.string.instruction_third_subtext), R.drawable.third_instruction_logo));
        introViewPagerAdapter = new IntroViewPagerAdapter(this, mList, new IntroViewPagerAdapter.ClickButton() {
            @Override
            public void click(int position) {
                Log.d("TAG", "click:CHECK " + position);
                // With the ad page the list has four items and only position 3 finishes the intro;
                // with three items only position 2 does. Every other position advances by one.
                if (position == mList.size() - 1) {
                    BOOKER_SpManager.setGuideCompleted(true);
                    // A value of "0" resets the counter, so an interstitial is offered on every
                    // completion. Otherwise one is offered only on even counts.
                    if (AdsVariable.intro_avoid_continue_ads_online.equalsIgnoreCase("0")) {
                        AdsVariable.introFlag = 0;
                    }
                    if (AdsVariable.introFlag % 2 == 0) {
                        new AdsLoadUtil(InfoNewActiivty.this).callAdMobAds(AdsVariable.fullscreen_intro_high, InfoNewActiivty.this, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                // The ad success and failure callbacks both open MainActivity, so
                                // a missing ad never blocks the user.
                                Intent intent = new Intent(InfoNewActiivty.this, MainActivity.class);
                                startActivity(intent);
                                finish();
                            }

                            @Override
                            public void loadToFail() {
                                Intent intent = new Intent(InfoNewActiivty.this, MainActivity.class);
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
                        Intent intent = new Intent(InfoNewActiivty.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                    // Incremented after the ad request starts, whether or not an ad was offered,
                    // so the next completion flips parity; for example, count 1 goes straight to
                    // MainActivity.
                    AdsVariable.introFlag++;
                } else {
                    binding.screenViewpager.setCurrentItem(position + 1);
                }
            }
        });
        binding.screenViewpager.setAdapter(introViewPagerAdapter);
    }

}
