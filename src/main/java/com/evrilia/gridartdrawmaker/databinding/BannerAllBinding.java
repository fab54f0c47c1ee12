/*
 * Binds the banner_all layout, exposing a call-to-action button, a FrameLayout container and a
 * LinearLayout. inflate creates the tree and hands its root to bind. bind resolves the three ids,
 * throws a NullPointerException naming the first absent one, and wraps the root ConstraintLayout.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;

// Minimal BannerAllBinding for the banner_all layout
public final class BannerAllBinding implements ViewBinding {

    @NonNull private final ConstraintLayout rootView;
    /**
     * Types are written fully qualified because only LinearLayout among these view classes is
     * imported.
     */
    @NonNull public final androidx.appcompat.widget.AppCompatButton adCallToAction;
    @NonNull public final android.widget.FrameLayout adViewContainer12;
    @NonNull public final LinearLayout layADs12;

    private BannerAllBinding(@NonNull ConstraintLayout rootView,
                             @NonNull androidx.appcompat.widget.AppCompatButton adCallToAction,
                             @NonNull android.widget.FrameLayout adViewContainer12,
                             @NonNull LinearLayout layADs12) {
        this.rootView = rootView;
        this.adCallToAction = adCallToAction;
        this.adViewContainer12 = adViewContainer12;
        this.layADs12 = layADs12;
    }

    @NonNull @Override public ConstraintLayout getRoot() { return rootView; }

    public static BannerAllBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BannerAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // The parent builds layout params only; attaching by hand keeps bind's argument the layout
        // root rather than the parent.
        View root = inflater.inflate(R.layout.banner_all, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /**
     * Expects a ConstraintLayout root, which the final cast enforces with ClassCastException
     * otherwise.
     */
    @NonNull
    public static BannerAllBinding bind(@NonNull View view) {
        int id;
        // The first missing id ends binding; if ad_call_to_action and layADs12 are both absent,
        // only ad_call_to_action is named.
        id = R.id.ad_call_to_action;
        androidx.appcompat.widget.AppCompatButton cta = ViewBindings.findChildViewById(view, id);
        if (cta == null) throw NPE(view, id);

        id = R.id.ad_view_container12;
        android.widget.FrameLayout container = ViewBindings.findChildViewById(view, id);
        if (container == null) throw NPE(view, id);

        id = R.id.layADs12;
        LinearLayout layADs12 = ViewBindings.findChildViewById(view, id);
        if (layADs12 == null) throw NPE(view, id);

        return new BannerAllBinding((ConstraintLayout) view, cta, container, layADs12);
    }

    /**
     * Returns the exception so callers throw it explicitly; the message carries the full resource
     * name.
     */
    private static NullPointerException NPE(View v, int res) {
        String name = v.getResources().getResourceName(res);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
