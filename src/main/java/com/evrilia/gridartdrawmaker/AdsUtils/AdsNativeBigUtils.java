/*
 * Renders AdMob native ads into a caller's FrameLayout. callAdMobNative chooses the preloaded big
 * ad when there is one and passes it to loadNative, which either uses that ad or starts a fresh
 * load. populate then inflates the given layout, fills and colours each asset view from the hex
 * strings in AdsVariable, and swaps the result into the container. The shown and failed Runnables
 * let the small and full helpers reuse this same path with their own layouts and options.
 */
package com.evrilia.gridartdrawmaker.AdsUtils;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrilia.gridartdrawmaker.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Shows a big native ad (native_admob_big) in a container. Its static helpers also serve the
 * small and full native helpers.
 */
public class AdsNativeBigUtils {
    /**
     * Read only by getRoundRectForBg; callAdMobNative works with its own activity parameter
     * instead.
     */
    Activity activity;

    public AdsNativeBigUtils(Activity activity) {
        this.activity = activity;
    }

    public GradientDrawable getRoundRectForBg() {
        return roundRect(activity);
    }

    /**
     * Shows the preloaded bigNativeAdmob when there is one, else loads adId.
     */
    public void callAdMobNative(AdsPreloadUtils preloaded, FrameLayout frameLayout, String adId, Activity activity, AdsInterface adsInterface) {
        // setStartMuted(false) makes video creatives start with sound.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(new VideoOptions.Builder().setStartMuted(false).build())
                .build();
        // The method references adapt AdsInterface to the two Runnables, so loadNative needs none
        // of the per-size interfaces. A null preloaded holder means a fresh load of adId.
        loadNative(preloaded == null ? null : preloaded.bigNativeAdmob, frameLayout, adId, activity, R.layout.native_admob_big, adOptions, adsInterface::nextActivity, adsInterface::loadToFail);
    }

    /**
     * A rounded background in native_bg_color.
     */
    static GradientDrawable roundRect(Activity activity) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color(AdsVariable.native_bg_color));
        // The radius is 10 dp in pixels: for example, at density 3 it is 30 px.
        drawable.setCornerRadius(10 * activity.getResources().getDisplayMetrics().density);
        return drawable;
    }

    /**
     * Fills layout with the preloaded ad, or else with a fresh load of adId ("11" loads nothing),
     * puts it in frameLayout and runs shown; runs failed when no ad comes.
     */
    static void loadNative(NativeAd preloaded, FrameLayout frameLayout, String adId, Activity activity, int layout, NativeAdOptions adOptions, Runnable shown, Runnable failed) {
        // A preloaded ad is rendered synchronously, so shown runs before this method returns. With
        // a fresh load, the callbacks run later.
        if (preloaded != null) {
            populate(preloaded, frameLayout, activity, layout);
            shown.run();
        } else if (adId.equalsIgnoreCase("11")) {
            failed.run();
        } else {
            // Success reaches forNativeAd and failure reaches the AdListener, so each load runs
            // exactly one of shown or failed.
            new AdLoader.Builder(activity, adId)
                    .withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError adError) {
                            failed.run();
                        }
                    })
                    .withNativeAdOptions(adOptions)
                    .forNativeAd(nativeAd -> {
                        populate(nativeAd, frameLayout, activity, layout);
                        shown.run();
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }

    private static void populate(NativeAd nativeAd, FrameLayout frameLayout, Activity activity, int layout) {
        // attachToParent is false: frameLayout only supplies layout params, and the view is added
        // at the end, once every asset is registered.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(layout, frameLayout, false);
        // text returns null when the layout has no such view, and that null is what gets
        // registered as the asset view.
        adView.setHeadlineView(text(adView, R.id.ad_headline, nativeAd.getHeadline(), AdsVariable.native_text_color_title));
        adView.setBodyView(text(adView, R.id.ad_body, nativeAd.getBody(), AdsVariable.native_text_color_body));
        adView.setAdvertiserView(text(adView, R.id.ad_advertiser, nativeAd.getAdvertiser(), AdsVariable.native_text_color_app_name));
        TextView callToAction = text(adView, R.id.ad_call_to_action, nativeAd.getCallToAction(), AdsVariable.native_button_text_color);
        // A background tint recolours the button while keeping the layout's own background shape.
        if (callToAction != null) {
            callToAction.setBackgroundTintList(ColorStateList.valueOf(color(AdsVariable.native_button_color)));
        }
        adView.setCallToActionView(callToAction);
        TextView attribution = adView.findViewById(R.id.ad_attribution);
        if (attribution != null) {
            attribution.setTextColor(color(AdsVariable.native_ad_tag_text));
            attribution.setBackgroundColor(color(AdsVariable.native_ad_tag_bg));
        }
        ImageView icon = adView.findViewById(R.id.ad_icon);
        if (icon != null) {
            // With no icon asset, the view is hidden but is still registered as the icon view.
            if (nativeAd.getIcon() == null) {
                icon.setVisibility(View.GONE);
            } else {
                icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            }
            adView.setIconView(icon);
        }
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        // setNativeAd runs after every asset view is registered, as the SDK expects, so that each
        // registered view is tied to the ad.
        adView.setNativeAd(nativeAd);
        // Replaces whatever the container held before, such as an earlier ad or a placeholder.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    /**
     * Sets an asset text in its colour, hiding the view when the ad has no such asset. The layout
     * may lack the view.
     */
    private static TextView text(NativeAdView adView, int id, String value, String color) {
        // Returns null when the layout does not contain this id.
        TextView textView = adView.findViewById(id);
        if (textView != null) {
            textView.setText(value);
            textView.setTextColor(color(color));
            // A null value leaves the text empty and hides the view, so no blank line is left in
            // the layout.
            textView.setVisibility(value == null ? View.GONE : View.VISIBLE);
        }
        return textView;
    }

    /**
     * AdsVariable holds colours as hex digits without '#'.
     */
    private static int color(String hex) {
        // For example, "FF0000" becomes "#FF0000", which is red. A malformed value makes
        // parseColor throw IllegalArgumentException.
        return Color.parseColor("#" + hex);
    }

    public interface AdsInterface {
        void nextActivity();

        void loadToFail();
    }
}
