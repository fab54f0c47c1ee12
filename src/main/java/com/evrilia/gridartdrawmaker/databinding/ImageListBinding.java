/*
 * Binds the image_list layout, a ConstraintLayout root with a CardView card and an ImageView
 * images, to a holder of typed references. inflate creates the layout and passes it to bind. bind
 * looks up card and then images, and throws a NullPointerException naming whichever was missing
 * first.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;

public final class ImageListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView card;

    /**
     * Same object as rootView: bind assigns the cast root to both, so this field is an alias of
     * the root, not a separate child.
     */
    @NonNull
    public final ConstraintLayout imagelistLayout;

    @NonNull
    public final ImageView images;

    private ImageListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
                             @NonNull ConstraintLayout imagelistLayout, @NonNull ImageView images) {
        this.rootView = rootView;
        this.card = card;
        this.imagelistLayout = imagelistLayout;
        this.images = images;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageListBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root can be added by addView only when asked. With
        // attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.image_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageListBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            // The root doubles as imagelistLayout, so no lookup or null check is needed. If the
            // root is not a ConstraintLayout, this cast throws before images is searched.
            ConstraintLayout imagelistLayout = (ConstraintLayout) rootView;

            id = R.id.images;
            ImageView images = ViewBindings.findChildViewById(rootView, id);
            if (images == null) {
                break missingId;
            }

            return new ImageListBinding((ConstraintLayout) rootView, card, imagelistLayout, images
                );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
