/*
 * Shows a fixed list of ten languages, lets the user pick one, saves the choice and moves on.
 * onCreate reads the saved row position, applies the saved locale, preloads native ads while the
 * guide is not completed, builds the list with getAllData and hands it to LanguageAdapter_new. Row
 * taps come back through onClickItem, which updates selectedPosition and globalLanguage. The done
 * button stores the row and the chosen language through BOOKER_SpManager and sets the locale. It
 * then starts MainActivity when opened with from == 2, otherwise InfoNewActiivty, each as the root
 * of a fresh task.
 */
package com.evrilia.gridartdrawmaker.Language;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrilia.gridartdrawmaker.Activity.InfoNewActiivty;
import com.evrilia.gridartdrawmaker.Activity.MainActivity;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsNativeBigUtils;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsPreloadUtils;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsVariable;
import com.evrilia.gridartdrawmaker.R;
import com.evrilia.gridartdrawmaker.Utils.HelperResizer;
import com.evrilia.gridartdrawmaker.databinding.ActivityLanguageBinding;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class LanguageActivity extends BaseActivity implements LanguageAdapter_new.OnClickItemListener {

    private long mLastClickTime = 0;
    Resources resourcesLang;
    /**
     * Read from the "from" extra. The value 2 shows the back button, lets back act normally and
     * returns to MainActivity. Any other value, default -1, hides back, closes the task on back
     * and goes on to InfoNewActiivty.
     */
    int from = -1;
    List<LanguageModel_new> languageList = new ArrayList<>();
    LanguageAdapter_new adapter;
    String selectedCode = "en";
    /**
     * Row index of the highlighted language. It is read from the "Positon" preferences, updated on
     * each tap and written back when done is pressed.
     */
    int selectedPosition;
    /**
     * The chosen language model. getAllData sets it when the stored code matches a row, and
     * onClickItem sets it on a tap. It is null when neither has happened.
     */
    private LanguageModel_new globalLanguage = null;
    SharedPreferences sharedPreferences;
    Context context;
    ActivityLanguageBinding binding;
    /**
     * Makes only the first row tap swap in the second language native ad.
     */
    boolean isFirstClick = true;

    @Override
    protected void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        context = LanguageActivity.this;
        binding = ActivityLanguageBinding.inflate(getLayoutInflater());
        HelperResizer.FS(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        // Replaced a few lines below by the value in the "Positon" preferences, which is the value
        // the adapter receives.
        selectedPosition = BOOKER_SpManager.getPos();

        resize();
        // The file name "Positon" and the key "pos" are also used by the done handler; both places
        // must match or the saved row is lost.
        sharedPreferences = getSharedPreferences("Positon", Context.MODE_PRIVATE);
        selectedPosition = sharedPreferences.getInt("pos", 0);
        // Rebuilds context with the saved language, so resourcesLang and the layout manager below
        // use that locale.
        context = BaseActivity.setLocale(LanguageActivity.this, BaseActivity.getSelectedLanguage(context));
        resourcesLang = context.getResources();
        from = getIntent().getIntExtra("from", -1);

        if (from == 2) {
            binding.back.setVisibility(View.VISIBLE);
            binding.back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        } else {
            binding.back.setVisibility(View.GONE);
            // On first run, preloads the intro native ads for the next screen. The small pair
            // loads only when Small_Native_Check is "1" and neither id is "11". The full-screen
            // one loads only with a network and an id other than "11".
            if (!BOOKER_SpManager.getGuideCompleted()) {
                if (AdsVariable.Small_Native_Check.equals("1")) {
                    if (!AdsVariable.native_intro_high.equals("11") && !AdsVariable.native_intro.equals("11")) {
                        AdsVariable.adsPreloadUtilsIntro = new AdsPreloadUtils(this);
                        AdsVariable.adsPreloadUtilsIntro.callPreloadSmallNativeDouble(AdsVariable.native_intro_high, AdsVariable.native_intro);
                    }
                }
                if (AdsPreloadUtils.isNetworkAvailable(this) && !AdsVariable.native_intro_full_screen.equals("11")) {
                    AdsVariable.adsPreloadUtilsfullIntro = new AdsPreloadUtils(this);
                    AdsVariable.adsPreloadUtilsfullIntro.callPreloadFullNative(AdsVariable.native_intro_full_screen);
                }

            }
        }


        // Requests the second language native with the high id first. If its callback runs with
        // bigNativeAdmob still null, a fresh AdsPreloadUtils retries with native_language_second.
        // In both branches the full-screen intro native is then preloaded again under the same
        // network and "11" checks.
        if (!BOOKER_SpManager.getGuideCompleted()) {
            AdsVariable.adsPreloadUtilsLanguage2 = new AdsPreloadUtils(this);
            AdsVariable.adsPreloadUtilsLanguage2.callCustomPreloadBigNative(AdsVariable.native_language_second_high, new AdsPreloadUtils.FullscreenAds() {
                @Override
                public void nextActivity() {
                    if (AdsVariable.adsPreloadUtilsLanguage2.bigNativeAdmob == null) {
                        AdsVariable.adsPreloadUtilsLanguage2 = new AdsPreloadUtils(LanguageActivity.this);
                        AdsVariable.adsPreloadUtilsLanguage2.bigNativeAdmob = null;
                        AdsVariable.adsPreloadUtilsLanguage2.bigNativeAdLoader = null;
                        AdsVariable.adsPreloadUtilsLanguage2.callCustomPreloadBigNative(AdsVariable.native_language_second, new AdsPreloadUtils.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                if (AdsPreloadUtils.isNetworkAvailable(LanguageActivity.this) && !AdsVariable.native_intro_full_screen.equals("11")) {
                                    AdsVariable.adsPreloadUtilsfullIntro = new AdsPreloadUtils(LanguageActivity.this);
                                    AdsVariable.adsPreloadUtilsfullIntro.callPreloadFullNative(AdsVariable.native_intro_full_screen);
                                }
                            }
                        });
                    } else {
                        if (AdsPreloadUtils.isNetworkAvailable(LanguageActivity.this) && !AdsVariable.native_intro_full_screen.equals("11")) {
                            AdsVariable.adsPreloadUtilsfullIntro = new AdsPreloadUtils(LanguageActivity.this);
                            AdsVariable.adsPreloadUtilsfullIntro.callPreloadFullNative(AdsVariable.native_intro_full_screen);
                        }
                    }
                }
            });
        }

        // A value of "11" hides the ad area. Otherwise a shimmer runs until the preloaded language
        // ad fills the frame, and the area is hidden if loading fails.
        if (AdsVariable.new_native_launguage.equals("11")) {
            binding.mainNative.getRoot().setVisibility(View.GONE);
        } else {
            AdsNativeBigUtils adsNativeBigUtils = new AdsNativeBigUtils(this);
            binding.mainNative.constraintAds.setBackground(adsNativeBigUtils.getRoundRectForBg());
            binding.mainNative.getRoot().setVisibility(View.VISIBLE);
            binding.mainNative.shimmerEffect.startShimmer();
            adsNativeBigUtils.callAdMobNative(AdsVariable.adsPreloadUtilsLanguage, binding.mainNative.nativeView1.flNativeAds, AdsVariable.new_native_launguage, this, new AdsNativeBigUtils.AdsInterface() {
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

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // getAllData must run before the adapter is built, because the adapter keeps this same
        // list and getAllData sets globalLanguage from the stored code.
        getAllData();
        // The highlighted row comes from the stored position, while globalLanguage comes from the
        // stored language code.
        adapter = new LanguageAdapter_new(languageList, this, this, selectedPosition);
        binding.recyclerView.setAdapter(adapter);

        binding.done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row position is saved first, for both branches.
                sharedPreferences.edit().putInt("pos", selectedPosition).apply();
                // setLanguageCode receives the display name and setLanguageCodeSnip receives the
                // code. getAllData later matches rows on the value from getLanguageCodeSnip.
                if (globalLanguage != null) {
                    BOOKER_SpManager.initializingSharedPreference(LanguageActivity.this);
                    BOOKER_SpManager.setLanguageCode(globalLanguage.lan_name);
                    setLocale(LanguageActivity.this, globalLanguage.lan_code);
                    BOOKER_SpManager.setLanguageCode(globalLanguage.lan_name);
                    BOOKER_SpManager.setLanguageSelected(true);
                    BOOKER_SpManager.setLanguageCodeSnip(globalLanguage.lan_code);
                    setResult(RESULT_OK);
                    finish();
                    // from is read again from the intent. The value 2 goes to MainActivity, and
                    // anything else goes to InfoNewActiivty, both as the root of a fresh task.
                    if (getIntent().getIntExtra("from", -1) == 2) {
                        startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        startActivity(new Intent(context, InfoNewActiivty.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    finish();
                } else {
                    // Falls back to the row at selectedPosition. A stored position outside 0..9
                    // throws IndexOutOfBoundsException.
                    globalLanguage = languageList.get(selectedPosition);
                    Log.d("milin", "init: else");
                    BOOKER_SpManager.initializingSharedPreference(LanguageActivity.this);
                    setLocale(LanguageActivity.this, globalLanguage.lan_code);
                    BOOKER_SpManager.setLanguageCode(globalLanguage.lan_name);
                    BOOKER_SpManager.setLanguageSelected(true);
                    BOOKER_SpManager.setLanguageCodeSnip(globalLanguage.lan_code);
                    setResult(RESULT_OK);
                    finish();
                    if (getIntent().getIntExtra("from", -1) == 2) {
                        startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        startActivity(new Intent(context, InfoNewActiivty.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                    finish();
                }
            }
        });
    }


    /**
     * Adds the ten rows in a fixed order, so positions 0 to 9 stay stable between runs. The row
     * whose code equals getLanguageCodeSnip is marked selected and becomes globalLanguage. With no
     * match, globalLanguage stays null and the done button falls back to selectedPosition.
     */
    private void getAllData() {
        languageList.add(new LanguageModel_new("en", "English", false, R.drawable.flag_english));
        languageList.add(new LanguageModel_new("es", "Spanish", false, R.drawable.flag_spanish));
        languageList.add(new LanguageModel_new("pt", "Portuguese", false, R.drawable.flag_portuguese));
        languageList.add(new LanguageModel_new("hi", "Hindi", false, R.drawable.flag_hindi));
        languageList.add(new LanguageModel_new("fr", "French", false, R.drawable.flag_french));
        languageList.add(new LanguageModel_new("de", "German", false, R.drawable.flag_german));
        languageList.add(new LanguageModel_new("pa", "Punjabi", false, R.drawable.flag_punjabi));
        languageList.add(new LanguageModel_new("ru", "Russian", false, R.drawable.flag_russian));
        languageList.add(new LanguageModel_new("in", "Indonesian", false, R.drawable.flag_indonesian));
        languageList.add(new LanguageModel_new("ja", "Japanese", false, R.drawable.flag_japanese));

        for (LanguageModel_new languageModel : languageList) {
            if (languageModel.lan_code.equals(BOOKER_SpManager.getLanguageCodeSnip())) {
                languageModel.select = true;
                globalLanguage = languageModel;
            }
        }
    }

    /**
     * getheightandwidth is called before the setSize calls, which give the done and back buttons
     * 90 by 90.
     */
    private void resize() {
        HelperResizer.getheightandwidth(context);
        HelperResizer.setSize(binding.done, 90, 90, true);
        HelperResizer.setSize(binding.back, 90, 90, true);
    }

    /**
     * Outside the from == 2 flow, back also calls finishAffinity, which closes every activity of
     * this task.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (from == 2) {
            super.onBackPressed();
        } else {
           finishAffinity();
        }
    }

    /**
     * Called by the adapter on each row tap, before the adapter records its own selectedPosition.
     * notifyDataSetChanged then rebinds every row.
     */
    @Override
    public void onClickItem(LanguageModel_new clickedLanguage, int position) {
        selectedPosition = position;
        globalLanguage = clickedLanguage;
        adapter.notifyDataSetChanged();
        // On first run, the first tap shows the preloaded second language native, using the high
        // id unless it is "11". If that ad has not loaded yet, nothing happens and isFirstClick
        // stays true, so a later tap can still show it.
        if (!BOOKER_SpManager.getGuideCompleted()) {
            if (AdsVariable.adsPreloadUtilsLanguage2 != null) {
                if (AdsVariable.adsPreloadUtilsLanguage2.bigNativeAdmob != null) {
                    if (isFirstClick) {
                        isFirstClick = false;
                        AdsNativeBigUtils adsNativeBigUtils = new AdsNativeBigUtils(this);
                        binding.mainNative.constraintAds.setBackground(adsNativeBigUtils.getRoundRectForBg());
                        binding.mainNative.getRoot().setVisibility(View.VISIBLE);
                        binding.mainNative.shimmerEffect.startShimmer();
                        adsNativeBigUtils.callAdMobNative(AdsVariable.adsPreloadUtilsLanguage2, binding.mainNative.nativeView1.flNativeAds, AdsVariable.native_language_second_high.equals("11") ? AdsVariable.native_language_second : AdsVariable.native_language_second_high, this, new AdsNativeBigUtils.AdsInterface() {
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
                }
            }
        }
    }
}
