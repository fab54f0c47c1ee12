/*
 * Binds the activity_splash layout, exposing a loading image, a logo image and a text image as
 * fields. inflate builds the tree and calls bind, which finds the three ids under the root and
 * throws a NullPointerException naming the first missing one. The holder wraps the root
 * ConstraintLayout once all three lookups succeed.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;

public final class ActivitySplashBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    public final ImageView splashLoading;

    public final ImageView splashLogo;

    public final ImageView splashText;

    /**
     * Private; bind is the only caller and rejects null for every view argument.
     */
    private ActivitySplashBinding(
            @NonNull ConstraintLayout rootView,
            ImageView splashLoading,
            ImageView splashLogo,
            ImageView splashText
    ) {
        this.rootView = rootView;
        this.splashLoading = splashLoading;
        this.splashLogo = splashLogo;
        this.splashText = splashText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent supplied, so no container builds the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only for layout params; attaching separately keeps bind's input the
        // layout root.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the final cast throws ClassCastException.
     */
    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {

        int id;

        // Checks stop at the first absent id; with splash_loading and splash_text both missing,
        // splash_loading is reported.
        id = R.id.splash_loading;
        ImageView splashLoading = ViewBindings.findChildViewById(rootView, id);
        if (splashLoading == null) throw NPE(rootView, id);

        id = R.id.splash_logo;
        ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
        if (splashLogo == null) throw NPE(rootView, id);

        id = R.id.splash_text;
        ImageView splashText = ViewBindings.findChildViewById(rootView, id);
        if (splashText == null) throw NPE(rootView, id);

        return new ActivitySplashBinding(
                (ConstraintLayout) rootView,
                splashLoading,
                splashLogo,
                splashText
        );
    }

    /**
     * Builds the exception message from the full resource name of the missing id and leaves
     * throwing to the caller.
     */
    private static NullPointerException NPE(View v, int res) {
        String name = v.getResources().getResourceName(res);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
