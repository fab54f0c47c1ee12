/*
 * Builds an adaptive anchored banner sized to the activity's full width, loads it in the
 * background, and moves it into the caller's container only after a load succeeds. The result goes
 * back through AdsInterface: nextActivity() after a load, and loadToFail() on a skip or a load
 * failure.
 */
package com.evrilia.gridartdrawmaker.AdsUtils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads an adaptive banner into a container. An id of "11" skips it.
 */
public class AdsBannerUtils {
    /**
     * Used only to construct the AdView; the activity argument separately supplies the display
     * metrics for the banner size.
     */
    Context context;

    public AdsBannerUtils(Context context) {
        this.context = context;
    }

    /**
     * The banner is added to adContainer only once it has loaded, then nextActivity() runs;
     * loadToFail() when it is skipped or fails.
     */
    public void callAdMobBanner(FrameLayout adContainer, String adId, Activity activity, AdsInterface adsInterface) {
        // A null adId throws NullPointerException here before anything is loaded.
        if (adId.equalsIgnoreCase("11")) {
            adsInterface.loadToFail();
            return;
        }
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        AdView adView = new AdView(context);
        adView.setAdUnitId(adId);
        // The width is passed in dp, cut down to an int: for example, 1080 px at density 2.625
        // gives 411.43, which becomes 411.
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The clear has to come first. If the same AdView loads again, it is still
                // attached, and addView on a view that already has a parent throws.
                adContainer.removeAllViews();
                adContainer.addView(adView);
                adsInterface.nextActivity();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adsInterface.loadToFail();
            }
        });
        // The load is asynchronous, so this method returns before either listener callback runs.
        adView.loadAd(new AdRequest.Builder().build());
    }

    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }
}
