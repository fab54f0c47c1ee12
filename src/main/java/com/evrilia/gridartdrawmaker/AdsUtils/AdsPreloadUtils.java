/*
 * Preloads AdMob interstitial and native ads ahead of time and keeps each loaded ad in a public
 * field, where other code can read it and clear it. Each preload method first checks that its ad
 * unit id is not the sentinel "11" and that its slot is still empty, so calling it again while an
 * ad is cached does nothing. The interstitial slot is static and shared by all instances, while
 * the native slots and the isRunning guard belong to one instance bound to one Activity. The
 * Double variants try a primary id and fall back to a second id on failure.
 * callCustomPreloadBigNative also calls FullscreenAds.nextActivity once the big native attempt has
 * failed, succeeded or been skipped.
 */
package com.evrilia.gridartdrawmaker.AdsUtils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdsPreloadUtils {

    /**
     * Static, so one interstitial is shared by every instance. The load callbacks set it on
     * success and null it on failure, and nothing here clears it after a success, so a new load
     * starts only once other code sets it back to null.
     */
    public static InterstitialAd interstitialAdmob;
    /**
     * Each loader field is replaced whenever a preload or its fallback builds a new loader. The
     * loaded listeners read the field at callback time, not the loader that fired them.
     */
    public AdLoader smallNativeAdLoader;
    /**
     * Stays null until a load succeeds while the loader reports it is not loading. While it is
     * non-null, further small preloads return without loading.
     */
    public NativeAd smallNativeAdmob;
    public AdLoader bigNativeAdLoader;
    public NativeAd bigNativeAdmob;
    public AdLoader fullNativeAdLoader;
    public NativeAd fullNativeAdmob;
    /**
     * Per-instance busy guard for the interstitial preloads only. It is set false when a load
     * starts, and set back to true by every final load outcome or when an ad is already cached, so
     * overlapping calls on one instance are dropped. The native preloads never read it.
     */
    public boolean isRunning = true;
    /**
     * Activity used as the Context for every ad load and for the connectivity check.
     */
    Activity context;


    public AdsPreloadUtils(Activity context) {
        this.context = context;
    }
     /**
      * Loads one interstitial into the shared static slot. It does nothing when offline, when
      * admobId is "11", or while a load on this instance is in flight. If an ad is already cached,
      * only the guard is reset. A failed load is retried once with the same id, and a second
      * failure is logged and leaves the slot null.
      */
     public void callPreloadInterstitial(String admobId) {
        if (AdsPreloadUtils.isNetworkAvailable(context)) {
            if (!admobId.equalsIgnoreCase("11")) {
                if (isRunning) {
                    isRunning = false;
                    if (interstitialAdmob == null) {
                        InterstitialAd.load(context, admobId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                                interstitialAdmob = mInterstitialAd;
                                isRunning = true;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                interstitialAdmob = null;
                                // A single retry with the same id. Its own failure handler does
                                // not retry, so one call makes at most two requests.
                                InterstitialAd.load(context, admobId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                                        interstitialAdmob = mInterstitialAd;
                                        isRunning = true;
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        Log.e("TAG", "onAdFailedToLoad: " + loadAdError);
                                        interstitialAdmob = null;
                                        // Reset on the final failure too, otherwise this instance
                                        // could never start another interstitial load.
                                        isRunning = true;
                                    }

                                });
                            }


                        });
                    } else {
                        isRunning = true;
                    }
                }
            }

        }
    }

    /**
     * Same flow as callPreloadInterstitial, but the retry uses admobIdNormal. Example with ids "a"
     * and "b": load "a"; if it fails, load "b"; if that fails too, log and leave the slot null.
     * With admobId "11" it loads admobIdNormal and retries that same id once. With both ids "11"
     * it clears the shared slot.
     */
    public void callPreloadInterstitialDouble(String admobId, String admobIdNormal) {
        if (isNetworkAvailable(context)) {
            if (!admobId.equalsIgnoreCase("11")) {
                if (isRunning) {
                    isRunning = false;
                    if (interstitialAdmob == null) {
                        InterstitialAd.load(context, admobId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                                interstitialAdmob = mInterstitialAd;
                                isRunning = true;
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                interstitialAdmob = null;
                                // Fallback request to the second id. A failure here ends the
                                // attempt.
                                InterstitialAd.load(context, admobIdNormal, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                                        interstitialAdmob = mInterstitialAd;
                                        isRunning = true;
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        Log.e("TAG", "onAdFailedToLoad: " + loadAdError);
                                        interstitialAdmob = null;
                                        isRunning = true;
                                    }
                                });
                            }
                        });
                    } else {
                        isRunning = true;
                    }
                }

            } else {
                // The primary id is disabled, so the second id is used for both the first attempt
                // and the retry.
                if (!admobIdNormal.equalsIgnoreCase("11")) {
                    if (isRunning) {
                        isRunning = false;
                        if (interstitialAdmob == null) {
                            InterstitialAd.load(context, admobIdNormal, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                                @Override
                                public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                                    interstitialAdmob = mInterstitialAd;
                                    isRunning = true;
                                }

                                @Override
                                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                    interstitialAdmob = null;
                                    InterstitialAd.load(context, admobIdNormal, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                                        @Override
                                        public void onAdLoaded(@NonNull InterstitialAd mInterstitialAd) {
                                            interstitialAdmob = mInterstitialAd;
                                            isRunning = true;
                                        }

                                        @Override
                                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                            Log.e("TAG", "onAdFailedToLoad: " + loadAdError);
                                            interstitialAdmob = null;
                                            isRunning = true;
                                        }
                                    });
                                }
                            });
                        } else {
                            isRunning = true;
                        }
                    }
                } else {
                    // Both ids are disabled. The shared slot is cleared even if an ad was cached,
                    // and isRunning is left unchanged.
                    interstitialAdmob = null;
                }
            }

        }
    }

    /**
     * Starts one small native load for admobId unless the id is "11" or an ad is already cached.
     * Unlike the interstitial path, it neither checks connectivity nor uses isRunning, and it
     * makes no retry. Calling it again before an ad arrives builds a fresh loader and stores it in
     * the field.
     */
    public void callPreloadSmallNative(String admobId) {
        if (!admobId.equals("11")) {
            if (smallNativeAdmob == null) {
                // Video ads in this slot start with sound on.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(false)
                        .build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                smallNativeAdLoader = new AdLoader.Builder(context, admobId)
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                // Failure is only passed to the base listener. The slot stays
                                // null, so a later call will try again.
                                super.onAdFailedToLoad(adError);
                            }
                        })
                        .withNativeAdOptions(adOptions)
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                // The ad is kept only when the loader reports that no further ads
                                // are pending. The check reads the field, so it consults whichever
                                // loader was stored last.
                                if (!smallNativeAdLoader.isLoading()) {
                                    smallNativeAdmob = nativeAd;
                                }
                            }
                        })
                        .build();

                // Loading is asynchronous, so the slot is still null when this method returns.
                smallNativeAdLoader.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Small native preload with a fallback: it loads admobId and, if that fails, builds a second
     * loader for admobIdNormal inside the failure callback. When admobId is "11" it loads
     * admobIdNormal alone with no fallback, and when both are "11" it does nothing. The cached-ad
     * check is made only before the first attempt.
     */
    public void callPreloadSmallNativeDouble(String admobId, String admobIdNormal) {
        if (!admobId.equalsIgnoreCase("11")) {

            if (smallNativeAdmob == null) {
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(false)
                        .build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                smallNativeAdLoader = new AdLoader.Builder(context, admobId)
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                // Replaces the field with the fallback loader, so from here the
                                // isLoading checks in both loaded listeners consult this loader.
                                // The fallback reuses the options built above.
                                smallNativeAdLoader = new AdLoader.Builder(context, admobIdNormal)
                                        .withAdListener(new AdListener() {
                                            @Override
                                            public void onAdFailedToLoad(LoadAdError adError) {
                                                super.onAdFailedToLoad(adError);

                                            }
                                        })
                                        .withNativeAdOptions(adOptions)
                                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                            @Override
                                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                                if (!smallNativeAdLoader.isLoading()) {
                                                    smallNativeAdmob = nativeAd;
                                                }
                                            }


                                        }).build();

                                // A failure of the fallback only reaches the base listener, and no
                                // further attempt is made.
                                smallNativeAdLoader.loadAd(new AdRequest.Builder().build());
                            }
                        })
                        .withNativeAdOptions(adOptions)
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                if (!smallNativeAdLoader.isLoading()) {
                                    smallNativeAdmob = nativeAd;
                                }
                            }


                        }).build();

                smallNativeAdLoader.loadAd(new AdRequest.Builder().build());
            }
        } else {
            // The primary id is disabled, so a single load on the second id is made with no
            // fallback.
            if (!admobIdNormal.equalsIgnoreCase("11")) {

                if (smallNativeAdmob == null) {
                    VideoOptions videoOptions = new VideoOptions.Builder()
                            .setStartMuted(false)
                            .build();
                    NativeAdOptions adOptions = new NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build();

                    smallNativeAdLoader = new AdLoader.Builder(context, admobIdNormal)
                            .withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    super.onAdFailedToLoad(adError);
                                }
                            })
                            .withNativeAdOptions(adOptions)
                            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(NativeAd nativeAd) {
                                    if (!smallNativeAdLoader.isLoading()) {
                                        smallNativeAdmob = nativeAd;
                                    }
                                }
                            })
                            .build();

                    smallNativeAdLoader.loadAd(new AdRequest.Builder().build());
                }
            }
        }
    }

    /**
     * Big-native counterpart of callPreloadSmallNative. It fills bigNativeAdmob through
     * bigNativeAdLoader with the same unmuted video options, a single attempt and no network
     * check.
     */
    public void callPreloadBigNative(String admobId) {
        if (!admobId.equals("11")) {
            if (bigNativeAdmob == null) {
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(false)
                        .build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                bigNativeAdLoader = new AdLoader.Builder(context, admobId)
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                super.onAdFailedToLoad(adError);
                            }
                        })
                        .withNativeAdOptions(adOptions)
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                if (!bigNativeAdLoader.isLoading()) {
                                    bigNativeAdmob = nativeAd;
                                }
                            }
                        })
                        .build();

                bigNativeAdLoader.loadAd(new AdRequest.Builder().build());
            }
        }
    }

    /**
     * Big-native counterpart of callPreloadSmallNativeDouble, with the same fallback from admobId
     * to admobIdNormal on failure and the same handling of "11".
     */
    public void callPreloadBigNativeDouble(String admobId, String admobIdNormal) {
        if (!admobId.equalsIgnoreCase("11")) {

            if (bigNativeAdmob == null) {
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(false)
                        .build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                 bigNativeAdLoader = new AdLoader.Builder(context, admobId)
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                // Swapping the field here makes the isLoading checks consult the
                                // fallback loader.
                                bigNativeAdLoader = new AdLoader.Builder(context, admobIdNormal)
                                        .withAdListener(new AdListener() {
                                            @Override
                                            public void onAdFailedToLoad(LoadAdError adError) {
                                                super.onAdFailedToLoad(adError);

                                            }
                                        })
                                        .withNativeAdOptions(adOptions)
                                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                            @Override
                                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                                if (!bigNativeAdLoader.isLoading()) {
                                                    bigNativeAdmob = nativeAd;
                                                }
                                            }


                                        }).build();

                                bigNativeAdLoader.loadAd(new AdRequest.Builder().build());
                            }
                        })
                        .withNativeAdOptions(adOptions)
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                if (!bigNativeAdLoader.isLoading()) {
                                    bigNativeAdmob = nativeAd;
                                }
                            }


                        }).build();

                bigNativeAdLoader.loadAd(new AdRequest.Builder().build());
            }
        } else {
            if (!admobIdNormal.equalsIgnoreCase("11")) {

                if (bigNativeAdmob == null) {
                    VideoOptions videoOptions = new VideoOptions.Builder()
                            .setStartMuted(false)
                            .build();
                    NativeAdOptions adOptions = new NativeAdOptions.Builder()
                            .setVideoOptions(videoOptions)
                            .build();

                    bigNativeAdLoader = new AdLoader.Builder(context, admobIdNormal)
                            .withAdListener(new AdListener() {
                                @Override
                                public void onAdFailedToLoad(LoadAdError adError) {
                                    super.onAdFailedToLoad(adError);
                                }
                            })
                            .withNativeAdOptions(adOptions)
                            .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                                @Override
                                public void onNativeAdLoaded(NativeAd nativeAd) {
                                    if (!bigNativeAdLoader.isLoading()) {
                                        bigNativeAdmob = nativeAd;
                                    }
                                }
                            })
                            .build();

                    bigNativeAdLoader.loadAd(new AdRequest.Builder().build());
                }
            }
        }
    }

    /**
     * Big native preload that reports to fullscreenAds. nextActivity is called at once when
     * admobId is "11" or an ad is already cached. Otherwise it is called from the failure
     * callback, or from the loaded callback when the loader no longer reports loading. If an ad
     * arrives while the loader still reports loading, neither the slot nor the callback is
     * touched.
     */
    public void callCustomPreloadBigNative(String admobId, FullscreenAds fullscreenAds) {

        if (!admobId.equals("11")) {
            if (bigNativeAdmob == null) {
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(false)
                        .build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                bigNativeAdLoader = new AdLoader.Builder(context, admobId)
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                super.onAdFailedToLoad(adError);
                                // A failed load still calls nextActivity, so the caller is not
                                // left waiting for an ad.
                                fullscreenAds.nextActivity();
                            }
                        })
                        .withNativeAdOptions(adOptions)
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                if (!bigNativeAdLoader.isLoading()) {
                                    bigNativeAdmob = nativeAd;
                                    fullscreenAds.nextActivity();
                                }
                            }
                        })
                        .build();

                bigNativeAdLoader.loadAd(new AdRequest.Builder().build());
            } else {
                // An ad is already cached, so the existing one is kept and the caller is advanced
                // at once.
                fullscreenAds.nextActivity();
            }
        } else {
            fullscreenAds.nextActivity();
        }
    }


    /**
     * Single-method callback used by callCustomPreloadBigNative. Depending on the path, it runs
     * inline in the caller or later from an AdMob load callback.
     */
    public interface FullscreenAds {
        void nextActivity();
    }


    /**
     * Loads a native ad for the full slot with a portrait media aspect ratio and no video options.
     * It follows the same rules as the other single-id native preloads: skip on "11" or a cached
     * ad, one attempt, and no network check.
     */
    public void callPreloadFullNative(String admobId) {

        if (!admobId.equals("11")) {
            if (fullNativeAdmob == null) {
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                        .build();

                fullNativeAdLoader = new AdLoader.Builder(context, admobId)
                        .withAdListener(new AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError adError) {
                                super.onAdFailedToLoad(adError);
                                Log.d("TAG", "callPreloadFullNative: 1 " + adError.toString());

                            }
                        })
                        .withNativeAdOptions(adOptions)
                        .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                Log.d("TAG", "callPreloadFullNative: 2 load Ads ");
                                // Message 3 is logged only when the ad is stored. Seeing message 2
                                // without message 3 means the loader still reported loading.
                                if (!fullNativeAdLoader.isLoading()) {
                                    Log.d("TAG", "callPreloadFullNative: 3 load Ads ");
                                    fullNativeAdmob = nativeAd;
                                }
                            }
                        })
                        .build();

                fullNativeAdLoader.loadAd(new AdRequest.Builder().build());
            }
        }

    }


    /**
     * Returns true only when the ConnectivityManager reports an active network that is connected.
     * When there is no active network, the null result gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
