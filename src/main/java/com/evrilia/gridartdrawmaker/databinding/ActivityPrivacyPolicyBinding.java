/*
 * Binds the activity_privacy_policy layout: a back image, a top bar, a title text and a WebView
 * become final fields. inflate produces the tree and hands its root to bind. bind looks up each id
 * among the root's descendants and throws a NullPointerException at the first one it cannot find.
 * The holder is created only once all four views are present.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;

// Minimal ViewBinding for activity_privacy_policy.xml (ConstraintLayout)
public final class ActivityPrivacyPolicyBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final LinearLayout privacyTopBar;

    @NonNull
    public final TextView titleTx;

    @NonNull
    public final WebView webView;

    /**
     * Private; bind is the only caller, so every field here is guaranteed non-null.
     */
    private ActivityPrivacyPolicyBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull LinearLayout privacyTopBar,
            @NonNull TextView titleTx,
            @NonNull WebView webView
    ) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.privacyTopBar = privacyTopBar;
        this.titleTx = titleTx;
        this.webView = webView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's own layout attributes get no container to build params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyPolicyBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent serves only for layout params; attaching separately means bind always
        // receives the layout's root, never the parent.
        View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Needs a ConstraintLayout root, or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
        int id;
        // Checks stop at the first missing id; if both btnBack and web_view are absent, the
        // message names btnBack.
        id = R.id.btnBack;
        ImageView btnBack = ViewBindings.findChildViewById(view, id);
        if (btnBack == null) throw NPE(view, id);

        id = R.id.privacy_topBar;
        LinearLayout privacyTopBar = ViewBindings.findChildViewById(view, id);
        if (privacyTopBar == null) throw NPE(view, id);

        id = R.id.title_tx;
        TextView titleTx = ViewBindings.findChildViewById(view, id);
        if (titleTx == null) throw NPE(view, id);

        id = R.id.web_view;
        WebView webView = ViewBindings.findChildViewById(view, id);
        if (webView == null) throw NPE(view, id);

        return new ActivityPrivacyPolicyBinding(
                (ConstraintLayout) view, btnBack, privacyTopBar, titleTx, webView
        );
    }

    /**
     * Builds, but does not throw, an exception whose message carries the full resource name of the
     * missing id.
     */
    private static NullPointerException NPE(View v, int res) {
        String name = v.getResources().getResourceName(res);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
