/*
 * Binds the activity_select_image layout, exposing back, confirm and cancel image buttons, a
 * zoomable image view from the zoomage library and a top bar. inflate builds the view tree and
 * then calls bind. bind finds each id under the root, throws a NullPointerException for the first
 * one absent, and wraps the root ConstraintLayout with the found views.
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

import com.jsibbold.zoomage.ZoomageView;
import com.evrilia.gridartdrawmaker.R;

// Minimal ViewBinding for activity_select_image.xml (ConstraintLayout)
public final class ActivitySelectImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView selectBack;

    @NonNull
    public final ImageView selectBtn;

    @NonNull
    public final ImageView selectCancel;

    /**
     * The element with this id must be a ZoomageView or a subclass of it; the typed assignment in
     * bind otherwise throws ClassCastException.
     */
    @NonNull
    public final ZoomageView selectImage;

    @NonNull
    public final ConstraintLayout selectTopBar;

    /**
     * Private so construction happens only through bind after all five lookups have succeeded.
     */
    private ActivitySelectImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView selectBack,
            @NonNull ImageView selectBtn,
            @NonNull ImageView selectCancel,
            @NonNull ZoomageView selectImage,
            @NonNull ConstraintLayout selectTopBar
    ) {
        this.rootView = rootView;
        this.selectBack = selectBack;
        this.selectBtn = selectBtn;
        this.selectCancel = selectCancel;
        this.selectImage = selectImage;
        this.selectTopBar = selectTopBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root without container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent helps build layout params only; attaching afterwards keeps bind's input the
        // layout root rather than the parent.
        View root = inflater.inflate(R.layout.activity_select_image, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Expects a ConstraintLayout root, which the final cast enforces.
     */
    @NonNull
    public static ActivitySelectImageBinding bind(@NonNull View view) {
        int id;

        // The first missing id ends binding; with select_back and select_topBar both absent, only
        // select_back is named.
        id = R.id.select_back;
        ImageView selectBack = ViewBindings.findChildViewById(view, id);
        if (selectBack == null) throw NPE(view, id);

        id = R.id.selectBtn;
        ImageView selectBtn = ViewBindings.findChildViewById(view, id);
        if (selectBtn == null) throw NPE(view, id);

        id = R.id.select_cancel;
        ImageView selectCancel = ViewBindings.findChildViewById(view, id);
        if (selectCancel == null) throw NPE(view, id);

        id = R.id.selectImage;
        ZoomageView selectImage = ViewBindings.findChildViewById(view, id);
        if (selectImage == null) throw NPE(view, id);

        id = R.id.select_topBar;
        ConstraintLayout selectTopBar = ViewBindings.findChildViewById(view, id);
        if (selectTopBar == null) throw NPE(view, id);

        return new ActivitySelectImageBinding(
                (ConstraintLayout) view,
                selectBack, selectBtn, selectCancel, selectImage, selectTopBar
        );
    }

    /**
     * Turns the numeric id into its full resource name for the message and returns the exception
     * for the caller to throw.
     */
    private static NullPointerException NPE(View v, int res) {
        String name = v.getResources().getResourceName(res);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
