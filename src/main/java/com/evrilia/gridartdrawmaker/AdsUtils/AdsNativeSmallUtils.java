/*
 * Shows a small native ad through the shared AdsNativeBigUtils path, using the bottom-button
 * layout with unmuted video. callAdMobNativeDouble chains two of these calls, so a second ad id is
 * tried when the first attempt produces no ad. All results reach the caller through AdsInterface.
 */
package com.evrilia.gridartdrawmaker.AdsUtils;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import com.evrilia.gridartdrawmaker.R;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Shows a small native ad (native_admob_small_bottom_button) in a container.
 */
public class AdsNativeSmallUtils {
    Activity activity;

    public AdsNativeSmallUtils(Activity activity) {
        this.activity = activity;
    }

    public GradientDrawable getRoundRectForBg() {
        return AdsNativeBigUtils.roundRect(activity);
    }

    /**
     * Shows the preloaded smallNativeAdmob when there is one, else loads adId.
     */
    public void callAdMobNative(AdsPreloadUtils preloaded, FrameLayout frameLayout, String adId, Activity activity, AdsInterface adsInterface) {
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build())
                .build();
        // Only the preloaded smallNativeAdmob is considered here; the big and full preloaded ads
        // are never used by this class.
        AdsNativeBigUtils.loadNative(preloaded == null ? null : preloaded.smallNativeAdmob, frameLayout, adId, activity, R.layout.native_admob_small_bottom_button, adOptions, adsInterface::nextActivity, adsInterface::loadToFail);
    }

    /**
     * Like callAdMobNative with highId, and when that gives no ad, one more load of adId.
     */
    public void callAdMobNativeDouble(AdsPreloadUtils preloaded, FrameLayout frameLayout, String highId, String adId, Activity activity, AdsInterface adsInterface) {
        // If a preloaded small ad exists, it is shown and highId is never requested.
        callAdMobNative(preloaded, frameLayout, highId, activity, new AdsInterface() {
            @Override
            public void nextActivity() {
                adsInterface.nextActivity();
            }

            @Override
            public void loadToFail() {
                // The retry passes null so the preloaded ad is not tried a second time, and it
                // hands over the caller's own interface, so a second failure ends in
                // adsInterface.loadToFail() with no further retry. For example, if highId fails
                // and adId loads, nextActivity() runs once.
                callAdMobNative(null, frameLayout, adId, activity, adsInterface);
            }
        });
    }

    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }
}
