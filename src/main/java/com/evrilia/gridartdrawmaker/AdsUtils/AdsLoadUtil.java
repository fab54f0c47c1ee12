package com.evrilia.gridartdrawmaker.AdsUtils;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrilia.gridartdrawmaker.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Shows one full-screen ad between two screens: the interstitial AdsPreloadUtils preloaded, else a
 * fresh load of the given id. Every call ends in exactly one FullscreenAds callback:
 * nextActivity() after a shown ad is closed, loadToFail() when no ad is shown.
 */
public class AdsLoadUtil {
    Activity activity;
    Dialog dialog;

    public AdsLoadUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * Screen ad with the count gap: after a shown ad, the next ads_CountGap calls skip it.
     */
    public void callAdMobAds(String adId, Activity activity, FullscreenAds fullscreenAds) {
        if (AdsVariable.ads_CountLeft > 0) {
            AdsVariable.ads_CountLeft--;
            fullscreenAds.loadToFail();
        } else if (AdsVariable.ads_load.equals("1")) {
            callAdMobAdsSplash(adId, activity, fullscreenAds);
        } else {
            fullscreenAds.loadToFail();
        }
    }

    /**
     * Screen ad with the time gap: no ad until oneMinAds_TimeGap ms have passed since the last
     * shown ad was closed (oneMinAds_TimeLeft).
     */
    public void callAdMobAdsForOneMin(String adId, Activity activity, FullscreenAds fullscreenAds) {
        if (System.currentTimeMillis() - AdsVariable.oneMinAds_TimeLeft >= AdsVariable.oneMinAds_TimeGap && AdsVariable.ads_load.equals("1")) {
            callAdMobAdsSplash(adId, activity, fullscreenAds);
        } else {
            fullscreenAds.loadToFail();
        }
    }

    /**
     * Tries the ad without any gap. An id of "11", ads_load_all other than "1" or no network
     * skip it.
     */
    public void callAdMobAdsSplash(String adId, Activity activity, FullscreenAds fullscreenAds) {
        if (adId.equalsIgnoreCase("11") || !AdsVariable.ads_load_all.equals("1") || !AdsPreloadUtils.isNetworkAvailable(activity)) {
            fullscreenAds.loadToFail();
            return;
        }
        showDialog();
        if (AdsPreloadUtils.interstitialAdmob != null) {
            // The preloaded ad is used once.
            InterstitialAd interstitialAd = AdsPreloadUtils.interstitialAdmob;
            AdsPreloadUtils.interstitialAdmob = null;
            show(interstitialAd, activity, fullscreenAds);
        } else {
            InterstitialAd.load(activity, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    show(interstitialAd, activity, fullscreenAds);
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    dismissDialog();
                    fullscreenAds.loadToFail();
                }
            });
        }
    }

    private void show(InterstitialAd interstitialAd, Activity activity, FullscreenAds fullscreenAds) {
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                dismissDialog();
                AdsVariable.ads_CountLeft = AdsVariable.ads_CountGap;
                fullscreenAds.changeFlag();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                AdsVariable.oneMinAds_TimeLeft = System.currentTimeMillis();
                fullscreenAds.nextActivity();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                dismissDialog();
                fullscreenAds.loadToFail();
            }
        });
        interstitialAd.show(activity);
    }

    /**
     * The "showing ads" notice while the ad is loaded and opened, when ads_dialog is "1".
     */
    private void showDialog() {
        if (AdsVariable.ads_dialog.equals("1") && !activity.isFinishing()) {
            TextView textView = new TextView(activity);
            textView.setText(R.string.showing_ads);
            textView.setPadding(60, 60, 60, 60);
            dialog = new Dialog(activity);
            dialog.setCancelable(false);
            dialog.setContentView(textView);
            dialog.show();
        }
    }

    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * changeFlag() is called when an ad is shown, so the caller can make the next screen skip its
     * ad.
     */
    public interface FullscreenAds {
        void nextActivity();

        void loadToFail();

        void changeFlag();
    }
}
