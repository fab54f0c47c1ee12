package com.evrilia.gridartdrawmaker.AdsUtils;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;

import com.evrilia.gridartdrawmaker.R;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Shows a full-page native ad (native_admob_full) in a container.
 */
public class AdsNativeFullUtils {
    Activity activity;

    public AdsNativeFullUtils(Activity activity) {
        this.activity = activity;
    }

    public GradientDrawable getRoundRectForBg() {
        return AdsNativeBigUtils.roundRect(activity);
    }

    /**
     * Shows the preloaded fullNativeAdmob when there is one, else loads adId with portrait media,
     * as callPreloadFullNative does.
     */
    public void callAdMobNative(AdsPreloadUtils preloaded, FrameLayout frameLayout, String adId, Activity activity, AdsInterface adsInterface) {
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                .build();
        AdsNativeBigUtils.loadNative(preloaded == null ? null : preloaded.fullNativeAdmob, frameLayout, adId, activity, R.layout.native_admob_full, adOptions, adsInterface::nextActivity, adsInterface::loadToFail);
    }

    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }
}
