// Replacement for uCrop, written for this app: builds the request for the crop screen
// (UCropActivity) and reads its result.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

public class UCrop {

    /**
     * uCrop itself uses 69 here; callers that compare results with this constant still match.
     */
    public static final int REQUEST_CROP = 301;
    /**
     * uCrop uses 96 here; this stub uses Activity.RESULT_FIRST_USER, which is 1.
     */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    static final String EXTRA_MAX_WIDTH = "com.yalantis.ucrop.MaxWidth";
    static final String EXTRA_MAX_HEIGHT = "com.yalantis.ucrop.MaxHeight";
    static final String EXTRA_RATIO_X = "com.yalantis.ucrop.RatioX";
    static final String EXTRA_RATIO_Y = "com.yalantis.ucrop.RatioY";
    static final String EXTRA_FORMAT = "com.yalantis.ucrop.Format";
    static final String EXTRA_QUALITY = "com.yalantis.ucrop.Quality";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public UCrop withMaxResultSize(int width, int height) {
        extras.putInt(EXTRA_MAX_WIDTH, width);
        extras.putInt(EXTRA_MAX_HEIGHT, height);
        return this;
    }

    /**
     * Opens the crop screen; its result comes back to activity under requestCode.
     */
    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), requestCode);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    /**
     * The crop settings. Of the ratio setters the last call wins; without one the whole picture
     * is kept. The colour, title and animation setters only style the original's screen: they are
     * stored and otherwise ignored.
     */
    public static class Options {

        final Bundle bundle = new Bundle();

        public void withAspectRatio(float x, float y) {
            bundle.putFloat(EXTRA_RATIO_X, x);
            bundle.putFloat(EXTRA_RATIO_Y, y);
        }

        /**
         * The crop screen uses the ratio at index selectedByDefault.
         */
        public void setAspectRatioOptions(int selectedByDefault, AspectRatio... aspectRatios) {
            // Only the default ratio is passed on, so the crop screen offers no choice. uCrop
            // instead lets the user switch between all the given ratios.
            withAspectRatio(aspectRatios[selectedByDefault].x, aspectRatios[selectedByDefault].y);
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            bundle.putString(EXTRA_FORMAT, format.name());
        }

        public void setCompressionQuality(int quality) {
            bundle.putInt(EXTRA_QUALITY, quality);
        }

        public void setImageToCropBoundsAnimDuration(int duration) {
            bundle.putInt("com.yalantis.ucrop.AnimDuration", duration);
        }

        public void setToolbarTitle(String title) {
            bundle.putString("com.yalantis.ucrop.ToolbarTitle", title);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.ToolbarColor", color);
        }

        public void setToolbarWidgetColor(int color) {
            bundle.putInt("com.yalantis.ucrop.ToolbarWidgetColor", color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("com.yalantis.ucrop.StatusBarColor", color);
        }

        public void setActiveControlsWidgetColor(int color) {
            bundle.putInt("com.yalantis.ucrop.ActiveControlsWidgetColor", color);
        }
    }
}
