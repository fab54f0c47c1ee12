package com.evrilia.gridartdrawmaker.Utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Sizes views given in units of a 1080 x 1920 portrait design, scaled to the screen size read
 * by getheightandwidth.
 */
public class HelperResizer {
    public static int width, height;

    public static void FS(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void getheightandwidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    /**
     * sameRatio scales the height by the width factor too, so the view keeps its design shape.
     */
    public static void setSize(View view, int w, int h, boolean sameRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width * w / 1080;
        params.height = sameRatio ? width * h / 1080 : height * h / 1920;
        view.setLayoutParams(params);
    }

    public static void setSize(View view, int w, int h) {
        setSize(view, w, h, false);
    }

    public static void setWidth(Context context, View view, int w) {
        getheightandwidth(context);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width * w / 1080;
        view.setLayoutParams(params);
    }
}
