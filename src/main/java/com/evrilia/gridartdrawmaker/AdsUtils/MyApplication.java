/*
 * Holds the process-wide app-open ad logic. onCreate stores the singleton, registers this object
 * both as a per-activity lifecycle callback and as a process lifecycle observer, and builds the
 * shared AppOpenAdManager. onActivityStarted tracks the foreground activity. Each process ON_START
 * calls onMoveToForeground, which shows a cached ad on that activity unless it is a splash,
 * setting or privacy screen, or either needToShow flag is set. AppOpenAdManager keeps one loaded
 * ad with its load time and treats it as usable for four hours. After a show ends, whether
 * dismissed or failed, it clears the ad and starts a new load.
 */
package com.evrilia.gridartdrawmaker.AdsUtils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evrilia.gridartdrawmaker.Activity.PrivacyPolicyActivity;
import com.evrilia.gridartdrawmaker.Activity.SettingActivity;
import com.evrilia.gridartdrawmaker.Activity.SplashActivity;

import java.util.Date;

@SuppressWarnings("ALL")
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Assigned in onCreate and static, so it is null until the Application has been created.
     */
    public static MyApplication instance;
    /**
     * Last activity to reach onStart while no ad was showing. The ad is shown on this activity,
     * not on the activity passed to showAdIfAvailable.
     */
    public Activity currentActivity;
    /**
     * When true, foreground returns show no app-open ad; it is checked together with
     * AdsVariable.needToShow.
     */
    public static boolean needToShow = false;
    /**
     * Created once in onCreate and shared by every caller, so the loaded-ad state lives as long as
     * the process.
     */
    public static AppOpenAdManager appOpenAdManager;

    /**
     * Holds the callback of the latest load request; loadAd replaces it each time a load actually
     * starts.
     */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Called once a show attempt ends: at once when no ad is ready, otherwise after the ad is
     * dismissed or fails to show.
     */
    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Creates the analytics instance at startup; the returned object is not kept.
        FirebaseAnalytics.getInstance(this);


        // Both registrations are needed. The activity callbacks keep currentActivity up to date,
        // while the process observer fires onMoveToForeground when the app as a whole comes to the
        // foreground.
        this.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Only constructs the manager. The manager itself starts a load only when a show attempt
        // finds no usable ad.
        appOpenAdManager = new AppOpenAdManager();
    }

    /**
     * Runs on each process ON_START through MyApplication_LifecycleAdapter. The splash, setting
     * and privacy screens never get the ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {
        if (!(currentActivity instanceof SplashActivity) && !(currentActivity instanceof SettingActivity)
                && !(currentActivity instanceof PrivacyPolicyActivity)) {
            // Both flags must be false for the ad to be shown.
            if (!needToShow && !AdsVariable.needToShow)
                appOpenAdManager.showAdIfAvailable(currentActivity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While isShowingAd is true, started activities are not recorded, so currentActivity stays
        // on the activity that was current when the ad appeared.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }


    /**
     * Entry point for callers that need to wait for the app-open ad. The listener is called even
     * when no ad is ready, so the caller always gets a callback.
     */
    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener) {
        appOpenAdManager.showAdIfAvailable(activity, onShowAdCompleteListener);
    }


    /**
     * Inner, non-static class, so it reads currentActivity and writes loadCallback of the
     * enclosing MyApplication.
     */
    public class AppOpenAdManager {
        private static final String LOG_TAG = "AppOpenAdManager";

        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        /**
         * Set when the last load failed and cleared when a new load starts, so callers can read it
         * to stop waiting for an ad.
         */
        public boolean isFaildLoadingAd = false;
        private boolean isShowingAd = false;

        /**
         * Milliseconds since the epoch at the last successful load; it stays 0 until then.
         */
        private long loadTime = 0;

        public AppOpenAdManager() {
        }


        /**
         * Returns at once while a load is in flight or a fresh ad is cached, so repeated calls do
         * not start a second load. isLoadingAd is set before AppOpenAd.load, so a call made before
         * the callback returns is refused.
         */
        public void loadAd(Context context) {
            if (isLoadingAd || isAdAvailable()) {
                return;
            }

            isFaildLoadingAd = false;
            isLoadingAd = true;
            loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    super.onAdLoaded(appOpenAd);
                    appOpenAd = ad;
                    isLoadingAd = false;
                    // This timestamp drives the four-hour expiry in isAdAvailable.
                    loadTime = (new Date()).getTime();
                    Log.d(LOG_TAG, "onAdLoaded.");
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    isLoadingAd = false;
                    isFaildLoadingAd = true;
                    Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
                }
            };

            AdRequest request = new AdRequest.Builder().build();
            // AdsVariable.appopen is the ad unit id given to the SDK.
            AppOpenAd.load(context, AdsVariable.appopen, request, loadCallback);
        }

        /**
         * Example: an ad loaded at t and checked at t plus 3 h 59 min gives 14,340,000 ms, which
         * is below 4 × 3,600,000 = 14,400,000, so the result is true. At exactly four hours the
         * result is false.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        public boolean isAdAvailable() {
            // A loaded ad counts only within four hours of loadTime. An older one is treated as
            // missing, so loadAd will replace it.
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        public boolean isFaildLoadingAd() {
            return isFaildLoadingAd;
        }


        /**
         * Used by onMoveToForeground, which needs no completion notice, so it passes a listener
         * that does nothing.
         */
        private void showAdIfAvailable(Activity activity) {
            showAdIfAvailable(
                    activity,
                    new OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {

                        }
                    });
        }


        /**
         * The already-showing check comes first, so a second foreground event during an ad does
         * nothing. When no fresh ad exists, the listener is told at once and a load starts for the
         * next time.
         */
        private void showAdIfAvailable(
                Activity activity,
                OnShowAdCompleteListener onShowAdCompleteListener) {
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }

            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            Log.d(LOG_TAG, "Will show ad.");
            // Dismissal and failure both clear the ad and isShowingAd before the listener runs,
            // then start the next load, so a later foreground return can find a fresh ad.
            FullScreenContentCallback fullScreenCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            appOpenAd = null;
                            isShowingAd = false;

                            Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // isShowingAd turns true only when the SDK reports the ad on screen,
                            // not when show is called.
                            isShowingAd = true;
                            Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenCallback);
            // Shows on currentActivity rather than on the activity argument; the argument is only
            // used as the Context for the reload.
            appOpenAd.show(currentActivity);

        }
    }
}
