/*
 * Binds one row of language_item_new, whose ConstraintLayout root holds two icon images, a
 * selection image, a RelativeLayout and the language label. Callers either inflate a fresh row or
 * pass an existing root to bind. bind casts the root first, then looks up five children in order.
 * It returns the holder, or throws a NullPointerException naming the first missing id.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;

public final class LanguageItemNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView; bind fills both from one cast of the root.
     */
    @NonNull
    public final ConstraintLayout conSelect;

    @NonNull
    public final ImageView iconLanguage;

    @NonNull
    public final ImageView imgSelectLanguage;

    @NonNull
    public final RelativeLayout rlselect;

    @NonNull
    public final ImageView selectUnselect;

    @NonNull
    public final TextView txtLanguage;

    /**
     * Private; bind is the only path that builds an instance, after all five lookups succeeded.
     */
    private LanguageItemNewBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout conSelect, @NonNull ImageView iconLanguage,
                                   @NonNull ImageView imgSelectLanguage, @NonNull RelativeLayout rlselect,
                                   @NonNull ImageView selectUnselect, @NonNull TextView txtLanguage) {
        this.rootView = rootView;
        this.conSelect = conSelect;
        this.iconLanguage = iconLanguage;
        this.imgSelectLanguage = imgSelectLanguage;
        this.rlselect = rlselect;
        this.selectUnselect = selectUnselect;
        this.txtLanguage = txtLanguage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageItemNewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly; the root is added with addView only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.language_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageItemNewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        ConstraintLayout conSelect = (ConstraintLayout) rootView;

        // The cast above sits outside the labeled block, so a root of another type throws a
        // ClassCastException before any child is searched. The other failures end in the
        // NullPointerException below.
        int id;
        // For example, with iconLanguage and imgSelectLanguage present but rlselect absent, the
        // third check breaks out with id still holding R.id.rlselect, and the message names
        // rlselect.
        missingId: {
            id = R.id.iconLanguage;
            ImageView iconLanguage = ViewBindings.findChildViewById(rootView, id);
            if (iconLanguage == null) {
                break missingId;
            }

            id = R.id.imgSelectLanguage;
            ImageView imgSelectLanguage = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectLanguage == null) {
                break missingId;
            }

            id = R.id.rlselect;
            RelativeLayout rlselect = ViewBindings.findChildViewById(rootView, id);
            if (rlselect == null) {
                break missingId;
            }

            id = R.id.select_unselect;
            ImageView selectUnselect = ViewBindings.findChildViewById(rootView, id);
            if (selectUnselect == null) {
                break missingId;
            }

            id = R.id.txtLanguage;
            TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
            if (txtLanguage == null) {
                break missingId;
            }

            // rootView is cast again here; it is the same object already held in conSelect.
            return new LanguageItemNewBinding((ConstraintLayout) rootView, conSelect, iconLanguage,
                    imgSelectLanguage, rlselect, selectUnselect, txtLanguage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
