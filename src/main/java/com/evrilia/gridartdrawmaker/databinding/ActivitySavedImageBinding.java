/*
 * Binds the activity_saved_image layout: an empty-state container and logo, a back button, a top
 * bar, a RecyclerView, a text view and an included banner layout become final fields. inflate
 * creates the tree and passes its root to bind. bind resolves each id in turn and throws a
 * NullPointerException at the first absent one. The banner is the only entry held as its own
 * binding object, built from the root view of the included layout.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;

// Minimal ViewBinding for activity_saved_image.xml (ConstraintLayout)
public final class ActivitySavedImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout emptylay;

    @NonNull
    public final ImageView emptylogo;

    /**
     * Unlike the other fields this is a nested binding, so its views are reached through it
     * instead of directly.
     */
    @NonNull
    public final ShimmerSmallAllBannerLayoutBinding mainbanner; // shimmer_small_all_banner_layout

    @NonNull
    public final ImageView savedImageBack;

    @NonNull
    public final LinearLayout savedImageTopBar;

    @NonNull
    public final RecyclerView savedRecyclerView;

    @NonNull
    public final TextView textView;

    /**
     * Private, so every instance comes from bind with all eight arguments already checked.
     */
    private ActivitySavedImageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout emptylay,
            @NonNull ImageView emptylogo,
            @NonNull ShimmerSmallAllBannerLayoutBinding mainbanner,
            @NonNull ImageView savedImageBack,
            @NonNull LinearLayout savedImageTopBar,
            @NonNull RecyclerView savedRecyclerView,
            @NonNull TextView textView
    ) {
        this.rootView = rootView;
        this.emptylay = emptylay;
        this.emptylogo = emptylogo;
        this.mainbanner = mainbanner;
        this.savedImageBack = savedImageBack;
        this.savedImageTopBar = savedImageTopBar;
        this.savedRecyclerView = savedRecyclerView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySavedImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the root's layout params are not built against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySavedImageBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is used only for layout params; attaching by hand keeps the value handed to
        // bind the layout's own root.
        View root = inflater.inflate(R.layout.activity_saved_image, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * The root passed in must be a ConstraintLayout; otherwise the final cast throws
     * ClassCastException.
     */
    @NonNull
    public static ActivitySavedImageBinding bind(@NonNull View view) {
        int id;

        // Order matters for error reporting: a layout missing both emptylay and textView fails on
        // emptylay, and the later lookups never run.
        id = R.id.emptylay;
        ConstraintLayout emptylay = ViewBindings.findChildViewById(view, id);
        if (emptylay == null) throw NPE(view, id);

        id = R.id.emptylogo;
        ImageView emptylogo = ViewBindings.findChildViewById(view, id);
        if (emptylogo == null) throw NPE(view, id);

        // The included layout's root carries this id, so it is found like any other child. The
        // null check runs before the nested bind, so a missing include is reported under this
        // layout's id.
        id = R.id.mainbanner;
        View mainbannerRoot = ViewBindings.findChildViewById(view, id);
        if (mainbannerRoot == null) throw NPE(view, id);
        ShimmerSmallAllBannerLayoutBinding mainbanner = ShimmerSmallAllBannerLayoutBinding.bind(mainbannerRoot);

        id = R.id.savedImage_back;
        ImageView savedImageBack = ViewBindings.findChildViewById(view, id);
        if (savedImageBack == null) throw NPE(view, id);

        id = R.id.savedImage_topBar;
        LinearLayout savedImageTopBar = ViewBindings.findChildViewById(view, id);
        if (savedImageTopBar == null) throw NPE(view, id);

        id = R.id.savedRecyclerView;
        RecyclerView savedRecyclerView = ViewBindings.findChildViewById(view, id);
        if (savedRecyclerView == null) throw NPE(view, id);

        id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(view, id);
        if (textView == null) throw NPE(view, id);

        return new ActivitySavedImageBinding(
                (ConstraintLayout) view,
                emptylay,
                emptylogo,
                mainbanner,
                savedImageBack,
                savedImageTopBar,
                savedRecyclerView,
                textView
        );
    }

    /**
     * Creates the exception with the resolved resource name; callers throw it themselves.
     */
    private static NullPointerException NPE(View v, int res) {
        String name = v.getResources().getResourceName(res);
        return new NullPointerException("Missing required view with ID: " + name);
    }
}
