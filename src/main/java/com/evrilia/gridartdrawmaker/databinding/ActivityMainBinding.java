/*
 * Gives typed field access to the views of the activity_main layout, so callers never look them up
 * by id themselves. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves every required child id, throws a NullPointerException naming the first one that is
 * absent, and only then builds the immutable holder around the root ConstraintLayout. getRoot
 * returns that root for use as the activity content.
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

public final class ActivityMainBinding implements ViewBinding {

    /**
     * Top of the inflated tree; kept private and reached only through getRoot, which the
     * ViewBinding interface requires.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final LinearLayout btnLayout;
    @NonNull public final ConstraintLayout galleryBtn;
    @NonNull public final ImageView mainLogo;            // R.id.main_logo
    @NonNull public final LinearLayout mainTextLayout;

    @NonNull public final ConstraintLayout savedImage;
    @NonNull public final ImageView settingBtn;

    @NonNull public final ConstraintLayout topBar;
    @NonNull public final ImageView topLogo;

    /**
     * Private so instances come only from bind, after every argument has already been checked for
     * null.
     */
    private ActivityMainBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout btnLayout,
            @NonNull ConstraintLayout galleryBtn,
            @NonNull ImageView mainLogo,
            @NonNull LinearLayout mainTextLayout,
            @NonNull ConstraintLayout savedImage,
            @NonNull ImageView settingBtn,
            @NonNull ConstraintLayout topBar,
            @NonNull ImageView topLogo
    ) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.galleryBtn = galleryBtn;
        this.mainLogo = mainLogo;
        this.mainTextLayout = mainTextLayout;
        this.savedImage = savedImage;
        this.settingBtn = settingBtn;
        this.topBar = topBar;
        this.topLogo = topLogo;
    }

    @NonNull @Override public ConstraintLayout getRoot() { return rootView; }

    /**
     * Inflates with no parent container, so the root gets no layout params from one; this fits
     * when the root is then given to setContentView.
     */
    @NonNull public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull public static ActivityMainBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching by hand on the next line keeps bind working on the layout's own root, because
        // inflating with attach true would return the parent instead.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Requires view to be a ConstraintLayout whose descendants carry all eight ids; any other root
     * type makes the final cast throw ClassCastException.
     */
    @NonNull public static ActivityMainBinding bind(@NonNull View view) {
        int id;

        // Lookups run in a fixed order and stop at the first miss, so only that id is reported; a
        // layout missing both galleryBtn and topBar reports galleryBtn.
        id = R.id.btnLayout;
        LinearLayout btnLayout = ViewBindings.findChildViewById(view, id);
        if (btnLayout == null) throw NPE(view, id);

        id = R.id.galleryBtn;
        ConstraintLayout galleryBtn = ViewBindings.findChildViewById(view, id);
        if (galleryBtn == null) throw NPE(view, id);

        id = R.id.main_logo;
        ImageView mainLogo = ViewBindings.findChildViewById(view, id);
        if (mainLogo == null) throw NPE(view, id);

        id = R.id.mainTextLayout;
        LinearLayout mainTextLayout = ViewBindings.findChildViewById(view, id);
        if (mainTextLayout == null) throw NPE(view, id);

        id = R.id.savedImage;
        ConstraintLayout savedImage = ViewBindings.findChildViewById(view, id);
        if (savedImage == null) throw NPE(view, id);

        id = R.id.setting_btn;
        ImageView settingBtn = ViewBindings.findChildViewById(view, id);
        if (settingBtn == null) throw NPE(view, id);

        id = R.id.topBar;
        ConstraintLayout topBar = ViewBindings.findChildViewById(view, id);
        if (topBar == null) throw NPE(view, id);

        id = R.id.top_logo;
        ImageView topLogo = ViewBindings.findChildViewById(view, id);
        if (topLogo == null) throw NPE(view, id);

        return new ActivityMainBinding(
                (ConstraintLayout) view,
                btnLayout, galleryBtn, mainLogo,
                mainTextLayout, savedImage, settingBtn, topBar, topLogo
        );
    }

    /**
     * Returns the exception rather than throwing it, so call sites write throw NPE(...) and the
     * compiler sees that branch end; getResourceName yields the full package:type/entry form.
     */
    private static NullPointerException NPE(View v, int res) {
        String name = v.getResources().getResourceName(res);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
