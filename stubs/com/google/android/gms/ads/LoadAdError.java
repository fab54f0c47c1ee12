// Stand-in for the Google Mobile Ads SDK: the load error every load answers with (code 3, no fill).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /**
     * Not in the SDK: the stand-in's one answer to every load, a no-fill error posted to the main
     * thread.
     */
    public static void noFill(Consumer<LoadAdError> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(new LoadAdError(3, "No fill.", "com.google.android.gms.ads")));
    }
}
