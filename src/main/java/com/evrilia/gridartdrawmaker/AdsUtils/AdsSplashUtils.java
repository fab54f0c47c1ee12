/*
 * Runs the splash-screen ad flow for an activity, from construction until it hands control to the
 * next screen. Cached ad settings are first copied from SharedPreferences into the static
 * AdsVariable fields. A key$value list is then fetched from serverLink, overrides those fields and
 * is written back to the cache. Control then passes through next (consent), initializeMobileAdsSdk
 * and goToMain, which either waits for the app-open ad on a countdown or tries the splash
 * interstitials. Each path ends by calling SplashInterface.nextActivity, and it works with state
 * shared through AdsVariable, MyApplication.needToShow and the application's appOpenAdManager.
 */
package com.evrilia.gridartdrawmaker.AdsUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.evrilia.gridartdrawmaker.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Construct one instance per splash activity; the constructor starts the whole chain at once, so
 * the caller only supplies callbacks and waits for nextActivity.
 */
public class AdsSplashUtils {
    /**
     * Preferences file named after the app_name string; it keeps the last ad settings received so
     * a later launch without a response still has values.
     */
    SharedPreferences sharedPreferences;
    /**
     * Editor opened in getOnlineIds and committed from the HTTP callback, so all puts in
     * onResponse go into one commit.
     */
    SharedPreferences.Editor myEdit;
    /**
     * Seconds left on the app-open countdown as computed in onTick; goToMain and onFinish reset it
     * to 0.
     */
    private long secondsRemaining;
    /**
     * Receives the two outcomes of the flow: a request to preload native ads, and the move to the
     * next screen.
     */
    SplashInterface splashInterface;
    /**
     * URL fetched by getOnlineIds; its response body must be '#'-separated key$value entries.
     */
    String serverLink;
    Activity activity;
    /**
     * Shows the splash interstitials; created once here and reused by every fallback chain below.
     */
    AdsLoadUtil adsLoadUtil;

    /**
     * Set in next before the consent update request, then read inside the form callback to check
     * canRequestAds().
     */
    private ConsentInformation consentInformation;
    /**
     * Because getOnlineIds runs here, fields must be assigned before it, since the network and
     * consent callbacks use activity, serverLink and splashInterface.
     */
    public AdsSplashUtils(Activity activity, String serverLink, SplashInterface splashInterface) {
        this.activity = activity;
        this.serverLink = serverLink;
        this.splashInterface = splashInterface;
        adsLoadUtil = new AdsLoadUtil(activity);
        getOnlineIds();
    }

    /**
     * Loads the cached settings, then refreshes them from serverLink when a network is up. Each
     * outcome leads to next() except a non-successful HTTP status, which goes straight to
     * splashInterface.nextActivity and skips consent and the SDK start.
     */
    public void getOnlineIds() {
        // The same file name is used for reading here and for writing in onResponse, so values
        // saved on one launch are the defaults of the next.
        sharedPreferences = activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();

        // Each static field gets its cached value or a built-in default ("1", "11" or a colour
        // code). The server response later overrides only the keys it contains, so any key it
        // leaves out keeps this value.
        AdsVariable.intro_avoid_continue_ads_online = sharedPreferences.getString("intro_avoid_continue_ads_online", "1");
        AdsVariable.main_avoid_continue_ads_online = sharedPreferences.getString("main_avoid_continue_ads_online", "1");
        AdsVariable.select_avoid_continue_ads_online = sharedPreferences.getString("select_avoid_continue_ads_online", "1");
        AdsVariable.fullBack_avoid_continue_ads_online = sharedPreferences.getString("fullBack_avoid_continue_ads_online", "1");


        AdsVariable.ads_load = sharedPreferences.getString("ads_load", "1");
        AdsVariable.ads_load_all = sharedPreferences.getString("ads_load_all", "1");


        AdsVariable.fullscreen_preload_high = sharedPreferences.getString("fullscreen_preload_high", "11");
        AdsVariable.fullscreen_preload_medium = sharedPreferences.getString("fullscreen_preload_medium", "11");
        AdsVariable.fullscreen_preload_normal = sharedPreferences.getString("fullscreen_preload_normal", "11");

        AdsVariable.appopenSplash = sharedPreferences.getString("appopenSplash", "11");
        AdsVariable.appopen = sharedPreferences.getString("appopen", "11");
        AdsVariable.pubid = sharedPreferences.getString("pubid", "11");

        AdsVariable.full_Splash_Activity_high = sharedPreferences.getString("full_Splash_Activity_high", "11");
        AdsVariable.full_Splash_Activity_medium = sharedPreferences.getString("full_Splash_Activity_medium", "11");
        AdsVariable.full_Splash_Activity_normal = sharedPreferences.getString("full_Splash_Activity_normal", "11");
        AdsVariable.fullscreen_intro_high = sharedPreferences.getString("fullscreen_intro_high", "11");
        AdsVariable.fullscreen_main_high = sharedPreferences.getString("fullscreen_main_high", "11");
        AdsVariable.ads_dialog = sharedPreferences.getString("ads_dialog", "1");
        AdsVariable.fullscreen_select = sharedPreferences.getString("fullscreen_select", "11");
        AdsVariable.fullscreen_selectBack = sharedPreferences.getString("fullscreen_selectBack", "11");

        AdsVariable.fullscreen_fullImage_back = sharedPreferences.getString("fullscreen_fullImage_back", "11");
        AdsVariable.native_language_high = sharedPreferences.getString("native_language_high", "11");
        AdsVariable.native_language = sharedPreferences.getString("native_language", "11");
        AdsVariable.native_intro_high = sharedPreferences.getString("native_intro_high", "11");
        AdsVariable.native_intro = sharedPreferences.getString("native_intro", "11");

        AdsVariable.banner_savedImage = sharedPreferences.getString("banner_savedImage", "11");

        // native ui customization
        AdsVariable.native_bg_color = sharedPreferences.getString("native_bg_color", "F1EFEF");
        AdsVariable.native_text_color_title = sharedPreferences.getString("native_text_color_title", "dda276");
        AdsVariable.native_text_color_body = sharedPreferences.getString("native_text_color_body", "000000");
        AdsVariable.native_text_color_app_name = sharedPreferences.getString("native_text_color_app_name", "ACACAC");
        AdsVariable.native_button_color = sharedPreferences.getString("native_button_color", "dda276");
        AdsVariable.native_button_text_color = sharedPreferences.getString("native_button_text_color", "FFFFFF");
        // native ad tag ui customization
        AdsVariable.native_ad_tag_bg = sharedPreferences.getString("native_ad_tag_bg", "dda276");
        AdsVariable.native_ad_tag_text = sharedPreferences.getString("native_ad_tag_text", "ffffff");

        // With no active connection the fetch is skipped entirely and the flow continues on cached
        // or default values.
        if (isNetworkAvailable()) {

            try {
                // A new client is built on every call; enqueue runs the request off the calling
                // thread and reports to one of the two callbacks below.
                OkHttpClient okHttpClient = new OkHttpClient();
                Request request = new Request.Builder().url(serverLink).build();
                Call call = okHttpClient.newCall(request);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        // OkHttp callbacks do not run on the main thread, so next() is posted to
                        // the UI thread, where the consent form can be shown.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("TAG", "run: 123 onFailure");
                                next();
                            }
                        });
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // A non-2xx status ends the splash at once through nextActivity; neither
                        // the consent step nor the SDK initialization runs on this path.
                        if (!response.isSuccessful()) {
                            Log.d("TAG", "run: 123 !response.isSuccessful()");
                            splashInterface.nextActivity();
                            return;
                        }

                        // Every response header is printed to standard output as "name: value";
                        // nothing else reads them.
                        Headers responseHeaders = response.headers();
                        for (int i = 0, size = responseHeaders.size(); i < size; i++) {
                            System.out.println(responseHeaders.name(i) + ": " + responseHeaders.value(i));
                        }

                        // Leading and trailing whitespace is trimmed from the whole body so the
                        // first key and the last value carry no stray newline.
                        String body = response.body().string().trim();
                        // entries are separated by '#', each entry is key$value

                        String[] entries = body.split("#");
                        for (String s : entries) {
                            // Only the part before the first '$' is the key and only the part
                            // between the first and second '$' is used as the value. For
                            // "pubid$abc$x" the key is "pubid" and the value is "abc".
                            String key = s.split("\\$")[0].trim();
                            // An entry with no value keeps the cached one.
                            if (s.split("\\$").length < 2) continue;
                            // Unknown keys match no case and are ignored. A repeated key is
                            // applied in order, so its last occurrence wins; for
                            // "appopen$a#appopen$b" the field ends as "b".
                            switch (key) {
                                case "native_ad_tag_text":
                                    AdsVariable.native_ad_tag_text = s.split("\\$")[1].trim();
                                    break;
                                case "native_ad_tag_bg":
                                    AdsVariable.native_ad_tag_bg = s.split("\\$")[1].trim();
                                    break;
                                case "native_button_text_color":
                                    AdsVariable.native_button_text_color = s.split("\\$")[1].trim();
                                    break;
                                case "native_button_color":
                                    AdsVariable.native_button_color = s.split("\\$")[1].trim();
                                    break;
                                case "native_text_color_app_name":
                                    AdsVariable.native_text_color_app_name = s.split("\\$")[1].trim();
                                    break;
                                case "native_text_color_body":
                                    AdsVariable.native_text_color_body = s.split("\\$")[1].trim();
                                    break;
                                case "native_text_color_title":
                                    AdsVariable.native_text_color_title = s.split("\\$")[1].trim();
                                    break;
                                case "native_bg_color":
                                    AdsVariable.native_bg_color = s.split("\\$")[1].trim();
                                    break;
                                    // banner Ads
                                case "banner_savedImage":
                                    AdsVariable.banner_savedImage = s.split("\\$")[1].trim();
                                    break;
                                case "native_language_high":
                                    AdsVariable.native_language_high = s.split("\\$")[1].trim();
                                    break;
                                case "native_intro_high":
                                    AdsVariable.native_intro_high = s.split("\\$")[1].trim();
                                    break;
                                case "native_intro":
                                    AdsVariable.native_intro = s.split("\\$")[1].trim();
                                    break;
                                case "native_language":
                                    AdsVariable.native_language = s.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_fullImage_back":
                                    AdsVariable.fullscreen_fullImage_back = s.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_selectBack":
                                    AdsVariable.fullscreen_selectBack = s.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_select":
                                    AdsVariable.fullscreen_select = s.split("\\$")[1].trim();
                                    break;
                                case "ads_dialog":
                                    AdsVariable.ads_dialog = s.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_main_high":
                                    AdsVariable.fullscreen_main_high = s.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_intro_high":
                                    AdsVariable.fullscreen_intro_high = s.split("\\$")[1].trim();
                                    break;
                                case "full_Splash_Activity_normal":
                                    AdsVariable.full_Splash_Activity_normal = s.split("\\$")[1].trim();
                                    break;
                                case "full_Splash_Activity_medium":
                                    AdsVariable.full_Splash_Activity_medium = s.split("\\$")[1].trim();
                                    break;
                                case "full_Splash_Activity_high":
                                    AdsVariable.full_Splash_Activity_high = s.split("\\$")[1].trim();
                                    break;
                                case "pubid":
                                    AdsVariable.pubid = s.split("\\$")[1].trim();
                                    break;
                                case "appopenSplash":
                                    AdsVariable.appopenSplash = s.split("\\$")[1].trim();
                                    break;
                                case "appopen":
                                    AdsVariable.appopen = s.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_preload_normal":
                                    AdsVariable.fullscreen_preload_normal = s.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_preload_medium":
                                    AdsVariable.fullscreen_preload_medium = s.split("\\$")[1].trim();
                                    break;
                                case "fullscreen_preload_high":
                                    AdsVariable.fullscreen_preload_high = s.split("\\$")[1].trim();
                                    break;
                                case "ads_load_all":
                                    AdsVariable.ads_load_all = s.split("\\$")[1].trim();
                                    break;
                                case "ads_load":
                                    AdsVariable.ads_load = s.split("\\$")[1].trim();
                                    break;
                                // The value is parsed as an int; for "ads_CountGap$ten" parseInt
                                // throws, the exception is swallowed and the previous value stays.
                                // This key and oneMinAds_TimeGap are not read from or written to
                                // the preferences in this class.
                                case "ads_CountGap":
                                    try {
                                        AdsVariable.ads_CountGap = Integer.parseInt(s.split("\\$")[1].trim());
                                    } catch (Exception ignored) {
                                    }
                                    break;
                                // Parsed the same way as ads_CountGap: "oneMinAds_TimeGap$30" sets
                                // 30, and a non-numeric value leaves the field unchanged.
                                case "oneMinAds_TimeGap":
                                    try {
                                        AdsVariable.oneMinAds_TimeGap = Integer.parseInt(s.split("\\$")[1].trim());
                                    } catch (Exception ignored) {
                                    }
                                    break;


                                case "intro_avoid_continue_ads_online":
                                    AdsVariable.intro_avoid_continue_ads_online = s.split("\\$")[1].trim();
                                    break;
                                case "main_avoid_continue_ads_online":
                                    AdsVariable.main_avoid_continue_ads_online = s.split("\\$")[1].trim();
                                    break;
                                case "select_avoid_continue_ads_online":
                                    AdsVariable.select_avoid_continue_ads_online = s.split("\\$")[1].trim();
                                    break;
                                case "fullBack_avoid_continue_ads_online":
                                    AdsVariable.fullBack_avoid_continue_ads_online = s.split("\\$")[1].trim();
                                    break;
                            }
                        }
                        // Every string field is written back, not only those in the response, so
                        // values kept from the cache are saved again unchanged.
                        myEdit.putString("intro_avoid_continue_ads_online", AdsVariable.intro_avoid_continue_ads_online);
                        myEdit.putString("main_avoid_continue_ads_online", AdsVariable.main_avoid_continue_ads_online);
                        myEdit.putString("select_avoid_continue_ads_online", AdsVariable.select_avoid_continue_ads_online);
                        myEdit.putString("fullBack_avoid_continue_ads_online", AdsVariable.fullBack_avoid_continue_ads_online);

                        myEdit.putString("ads_load", AdsVariable.ads_load);
                        myEdit.putString("ads_load_all", AdsVariable.ads_load_all);
                        myEdit.putString("fullscreen_preload_high", AdsVariable.fullscreen_preload_high);
                        myEdit.putString("fullscreen_preload_medium", AdsVariable.fullscreen_preload_medium);
                        myEdit.putString("fullscreen_preload_normal", AdsVariable.fullscreen_preload_normal);

                        myEdit.putString("appopen", AdsVariable.appopen);
                        myEdit.putString("appopenSplash", AdsVariable.appopenSplash);
                        myEdit.putString("pubid", AdsVariable.pubid);
                        myEdit.putString("full_Splash_Activity_high", AdsVariable.full_Splash_Activity_high);
                        myEdit.putString("full_Splash_Activity_medium", AdsVariable.full_Splash_Activity_medium);
                        myEdit.putString("full_Splash_Activity_normal", AdsVariable.full_Splash_Activity_normal);
                        myEdit.putString("fullscreen_intro_high", AdsVariable.fullscreen_intro_high);
                        myEdit.putString("fullscreen_main_high", AdsVariable.fullscreen_main_high);
                        myEdit.putString("ads_dialog", AdsVariable.ads_dialog);
                        myEdit.putString("fullscreen_select", AdsVariable.fullscreen_select);
                        myEdit.putString("fullscreen_selectBack", AdsVariable.fullscreen_selectBack);

                        myEdit.putString("fullscreen_fullImage_back", AdsVariable.fullscreen_fullImage_back);
                        myEdit.putString("native_language_high", AdsVariable.native_language_high);
                        myEdit.putString("native_language", AdsVariable.native_language);
                        myEdit.putString("native_intro_high", AdsVariable.native_intro_high);
                        myEdit.putString("native_intro", AdsVariable.native_intro);

                        myEdit.putString("banner_savedImage", AdsVariable.banner_savedImage);
                        // native ui customization
                        myEdit.putString("native_bg_color", AdsVariable.native_bg_color);
                        myEdit.putString("native_text_color_title", AdsVariable.native_text_color_title);
                        myEdit.putString("native_text_color_body", AdsVariable.native_text_color_body);
                        myEdit.putString("native_text_color_app_name", AdsVariable.native_text_color_app_name);
                        myEdit.putString("native_button_color", AdsVariable.native_button_color);
                        myEdit.putString("native_button_text_color", AdsVariable.native_button_text_color);
                        // native ad tag ui customization
                        myEdit.putString("native_ad_tag_bg", AdsVariable.native_ad_tag_bg);
                        myEdit.putString("native_ad_tag_text", AdsVariable.native_ad_tag_text);
                        // commit all data
                        myEdit.commit();
                        // move ahead
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                next();
                            }
                        });
                    }
                });
            } catch (Exception e) {
                // Any exception while building or enqueuing the request still moves the flow on.
                // For example, Request.Builder.url throws IllegalArgumentException for an
                // unparsable serverLink.
                next();
            }

        } else {
            // Offline, the cached values loaded above are the ones in use for this launch.
            next();
        }
    }

    /**
     * Runs the consent step before any ad is requested. It is reached from each getOnlineIds path
     * except the non-successful HTTP status.
     */
    void next() {
        // Requests are sent with the under-age-of-consent tag set to false; no other request
        // parameter is set.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        // Use the ConsentInformation object returned from getConsentInformation() in the following steps.
        consentInformation = UserMessagingPlatform.getConsentInformation(activity);

        // Every outcome but one leads to initializeMobileAdsSdk(). An update failure or a form
        // load/show error still starts the SDK; consent that allows no ads skips to the next screen.
        consentInformation.requestConsentInfoUpdate(
                activity, params,
                new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                    @Override
                    public void onConsentInfoUpdateSuccess() {
                        // The form is loaded and shown only when the consent library reports one
                        // is required. Otherwise the callback runs at once with a null error and
                        // canRequestAds() decides.
                        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                                activity,
                                loadAndShowError -> {
                                    if (loadAndShowError != null) {
                                        initializeMobileAdsSdk();
                                        return;
                                    }
                                    // With no form error, consent decides: the SDK, and so the
                                    // ads of the splash, start only when canRequestAds() is
                                    // true; otherwise the splash moves on without them.
                                    if (consentInformation.canRequestAds()) {
                                        initializeMobileAdsSdk();
                                    } else {
                                        splashInterface.nextActivity();
                                    }
                                }
                        );

                    }

                },
                new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                    @Override
                    public void onConsentInfoUpdateFailure(FormError formError) {
                        initializeMobileAdsSdk();
                    }
                });
    }
    /**
     * Starts the Mobile Ads SDK, then continues to goToMain from the completion listener. The
     * catch also calls goToMain, so an exception thrown by initialize still lets the splash move
     * on.
     */
    public void initializeMobileAdsSdk() {
        try {
            MobileAds.initialize(activity, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    goToMain();
                }
            });
        }catch (Exception e){
            goToMain();
        }
    }

    /**
     * Picks the splash ad path. When appopenSplash is not "11", the same value getOnlineIds uses
     * as its default, it waits for the app-open ad on a countdown of AdsVariable.appOpenSplashTime
     * seconds. Otherwise it shows the splash interstitials directly.
     */
    public void goToMain() {

        // Offline, no ad work is attempted and the next screen opens at once; callNativePreload is
        // not called.
        if (isNetworkAvailable()) {
            // Native preloading is requested before any fullscreen ad so it can run while the
            // splash ad is pending.
            splashInterface.callNativePreload();
            secondsRemaining = 0;

            // Load the app open ad if none is available yet.
            if (!((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable()) {
                ((MyApplication) activity.getApplication()).appOpenAdManager.loadAd(activity);
            }

            if (!AdsVariable.appopenSplash.equalsIgnoreCase("11")) {
                createTimer(AdsVariable.appOpenSplashTime);
            } else {
                // The interstitial request is posted to the UI thread because goToMain can be
                // reached from the SDK's initialization listener.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Fallback chain: the high unit is tried first. Its loadToFail tries the
                        // normal unit, whose failure opens the next screen, so each outcome of the
                        // chain ends in nextactivity. changeFlag is left empty.
                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                nextactivity();
                            }

                            @Override
                            public void loadToFail() {
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void changeFlag() {

                                    }
                                });
                            }

                            @Override
                            public void changeFlag() {

                            }
                        });
                    }
                });
            }

        } else {
            nextactivity();
        }

    }

    /**
     * Polls the app-open ad state once per second for up to seconds seconds. Each branch that acts
     * cancels the timer so no later tick repeats it, and onFinish handles the case where no tick
     * acted.
     */
    private void createTimer(final long seconds) {
        // Total time is seconds times 1000 ms with a 1000 ms tick; for appOpenSplashTime 5 that is
        // 5000 ms and up to five ticks.
        CountDownTimer countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds. With seconds 5, the first tick arrives at or just
                // under 5000 ms, giving 5 or 6, so the "< seconds" guards below skip it. At 3990
                // ms, 3990/1000+1 = 4 < 5, so the checks run.
                secondsRemaining = ((millisUntilFinished / 1000) + 1);

                // If the connection is lost during the wait, the app-open path is abandoned for
                // the splash interstitial chain. The return stops the later checks on this tick.
                if (secondsRemaining < seconds && !isNetworkAvailable()) {
                    // The shared MyApplication.needToShow flag is cleared before each ad shown
                    // from this timer.
                    MyApplication.needToShow = false;
                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();
                        }

                        @Override
                        public void loadToFail() {
                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    nextactivity();
                                }

                                @Override
                                public void changeFlag() {

                                }
                            });
                        }

                        @Override
                        public void changeFlag() {

                        }
                    });

                    // Cancelling stops further ticks and also prevents onFinish, so only this
                    // branch continues the flow.
                    cancel();
                    return;
                }

                // A failed app-open load switches to the splash interstitial chain. The manager's
                // failure flag is reset first, so it no longer reads as failed after this tick.
                if (secondsRemaining < seconds && ((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {

                    MyApplication.needToShow = false;
                    ((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd = false;
                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();
                        }

                        @Override
                        public void loadToFail() {
                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    nextactivity();
                                }

                                @Override
                                public void changeFlag() {

                                }
                            });
                        }

                        @Override
                        public void changeFlag() {

                        }
                    });

                    cancel();
                    return;
                }


                // Once the app-open ad has loaded, a flagged load failure still leads to the
                // interstitial chain. Otherwise the high and normal interstitials are preloaded
                // and the app-open ad is shown, with the next screen opening when it completes.
                if (secondsRemaining < seconds && ((MyApplication) activity.getApplication()).appOpenAdManager.isAdAvailable()) {
                    Application application = activity.getApplication();
                    if (!(application instanceof MyApplication)) {
                        MyApplication.needToShow = false;
                        if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                        @Override
                                        public void nextActivity() {
                                            nextactivity();
                                        }

                                        @Override
                                        public void loadToFail() {
                                            nextactivity();
                                        }

                                        @Override
                                        public void changeFlag() {

                                        }
                                    });
                                }

                                @Override
                                public void changeFlag() {

                                }
                            });
                        } else {
                            // Without a flagged failure this branch opens the next screen
                            // directly, without showing an ad.
                            nextactivity();
                        }
                        cancel();
                        return;
                    } else if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                        adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                            @Override
                            public void nextActivity() {
                                nextactivity();
                            }

                            @Override
                            public void loadToFail() {
                                adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                    @Override
                                    public void nextActivity() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void loadToFail() {
                                        nextactivity();
                                    }

                                    @Override
                                    public void changeFlag() {

                                    }
                                });
                            }

                            @Override
                            public void changeFlag() {

                            }
                        });
                    } else {
                        // Preloading the two fullscreen units before the app-open ad is shown lets
                        // later screens use them.
                        AdsPreloadUtils adsPreloadUtils = new AdsPreloadUtils(activity);
                        adsPreloadUtils.callPreloadInterstitialDouble(AdsVariable.fullscreen_preload_high, AdsVariable.fullscreen_preload_normal);
                        ((MyApplication) application).showAdIfAvailable(
                                activity
                                ,
                                new MyApplication.OnShowAdCompleteListener() {
                                    @Override
                                    public void onShowAdComplete() {
                                        MyApplication.needToShow = false;
                                        nextactivity();
                                    }
                                });
                        // No return follows because this is the last statement of the tick.
                        cancel();
                    }
                }
            }

            @Override
            public void onFinish() {
                secondsRemaining = 0;
                Application application = activity.getApplication();
                // If the application is not a MyApplication, no ad is attempted and the next
                // screen opens.
                if (!(application instanceof MyApplication)) {
                    MyApplication.needToShow = false;
                    nextactivity();
                    return;
                }
                // A flagged app-open failure at the end of the countdown falls back to the high
                // then normal interstitial chain, as in the ticks.
                if (((MyApplication) activity.getApplication()).appOpenAdManager.isFaildLoadingAd()) {
                    adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_high, activity, new AdsLoadUtil.FullscreenAds() {
                        @Override
                        public void nextActivity() {
                            nextactivity();
                        }

                        @Override
                        public void loadToFail() {
                            adsLoadUtil.callAdMobAdsSplash(AdsVariable.full_Splash_Activity_normal, activity, new AdsLoadUtil.FullscreenAds() {
                                @Override
                                public void nextActivity() {
                                    nextactivity();
                                }

                                @Override
                                public void loadToFail() {
                                    nextactivity();
                                }

                                @Override
                                public void changeFlag() {

                                }
                            });
                        }

                        @Override
                        public void changeFlag() {

                        }
                    });
                } else {
                    // Otherwise the fullscreen units are preloaded and showAdIfAvailable is asked
                    // to show the app-open ad; the next screen opens from its completion listener.
                    AdsPreloadUtils adsPreloadUtils = new AdsPreloadUtils(activity);
                    adsPreloadUtils.callPreloadInterstitialDouble(AdsVariable.fullscreen_preload_high, AdsVariable.fullscreen_preload_normal);
                    ((MyApplication) application).showAdIfAvailable(
                            activity
                            ,
                            new MyApplication.OnShowAdCompleteListener() {
                                @Override
                                public void onShowAdComplete() {
                                    MyApplication.needToShow = false;
                                    nextactivity();
                                }
                            });

                }
            }
        };
        // The timer starts only here, after goToMain has started the app-open load, so the first
        // checks see that load in progress.
        countDownTimer.start();
    }

    /**
     * Single place where the ad paths in this class hand over to the caller; the non-successful
     * HTTP branch and the consent refusal call splashInterface.nextActivity directly.
     */
    private void nextactivity() {

        splashInterface.nextActivity();
    }

    /**
     * Returns true only when there is an active network whose NetworkInfo reports connected; no
     * active network gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Callbacks from the splash flow: callNativePreload is called from goToMain only when online,
     * and nextActivity is the move to the next screen on every path.
     */
    public interface SplashInterface {
        void nextActivity();

        void callNativePreload();
    }

}
