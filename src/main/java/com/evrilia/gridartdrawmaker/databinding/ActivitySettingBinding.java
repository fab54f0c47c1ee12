/*
 * Gives typed access to the activity_setting layout: language, privacy policy, rate and share
 * rows, a back button, a logo and a top bar. Callers obtain an instance through either inflate
 * overload, which builds the tree and delegates to bind. bind resolves all seven ids, throws a
 * NullPointerException naming the first one it cannot find, and only then builds the holder around
 * the root ConstraintLayout.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;

public final class ActivitySettingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout languageLayout;

    @NonNull
    public final LinearLayout privacyPolicyLayout;

    @NonNull
    public final LinearLayout rateAppLayout;

    @NonNull
    public final ImageView settingBack;

    @NonNull
    public final ImageView settingLogo;

    @NonNull
    public final LinearLayout settingTopBar;

    @NonNull
    public final LinearLayout shareAppLayout;

    /**
     * Private; every argument reaching it has passed a null check in bind, which backs the
     * non-null annotations.
     */
    private ActivitySettingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout languageLayout,
            @NonNull LinearLayout privacyPolicyLayout,
            @NonNull LinearLayout rateAppLayout,
            @NonNull ImageView settingBack,
            @NonNull ImageView settingLogo,
            @NonNull LinearLayout settingTopBar,
            @NonNull LinearLayout shareAppLayout
    ) {
        this.rootView = rootView;
        this.languageLayout = languageLayout;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.rateAppLayout = rateAppLayout;
        this.settingBack = settingBack;
        this.settingLogo = settingLogo;
        this.settingTopBar = settingTopBar;
        this.shareAppLayout = shareAppLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the inflater has no container from which to build the root's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is deliberately not forwarded; with true the inflater would return the
        // parent, and bind would then search the parent instead of this layout.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);

        // Attaching here, after inflation, adds the root as a child while bind still receives the
        // layout root.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout whose descendants carry all seven ids; the cast at the
     * end throws ClassCastException for any other root type.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {

        int id;

        // Lookups run in a fixed order and the first miss stops the rest; missing both
        // language_layout and share_app_layout reports language_layout.
        id = R.id.language_layout;
        LinearLayout languageLayout = ViewBindings.findChildViewById(rootView, id);
        if (languageLayout == null) throw NPE(rootView, id);

        id = R.id.privacy_policy_layout;
        LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
        if (privacyPolicyLayout == null) throw NPE(rootView, id);

        id = R.id.rate_app_layout;
        LinearLayout rateAppLayout = ViewBindings.findChildViewById(rootView, id);
        if (rateAppLayout == null) throw NPE(rootView, id);

        id = R.id.setting_back;
        ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
        if (settingBack == null) throw NPE(rootView, id);

        id = R.id.setting_logo;
        ImageView settingLogo = ViewBindings.findChildViewById(rootView, id);
        if (settingLogo == null) throw NPE(rootView, id);

        id = R.id.setting_topBar;
        LinearLayout settingTopBar = ViewBindings.findChildViewById(rootView, id);
        if (settingTopBar == null) throw NPE(rootView, id);

        id = R.id.share_app_layout;
        LinearLayout shareAppLayout = ViewBindings.findChildViewById(rootView, id);
        if (shareAppLayout == null) throw NPE(rootView, id);

        // Reached only after all seven lookups succeed, so every field is set.
        return new ActivitySettingBinding(
                (ConstraintLayout) rootView,
                languageLayout,
                privacyPolicyLayout,
                rateAppLayout,
                settingBack,
                settingLogo,
                settingTopBar,
                shareAppLayout
        );
    }

    /**
     * Returns the exception rather than throwing it so each call site ends in an explicit throw;
     * the message uses the full package:type/entry name.
     */
    private static NullPointerException NPE(View v, int res) {
        String name = v.getResources().getResourceName(res);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
