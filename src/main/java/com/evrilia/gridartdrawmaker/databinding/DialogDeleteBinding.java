/*
 * Binds the delete dialog layout: its LinearLayout root plus two LinearLayout children found under
 * the ids ll_delete and ll_later. inflate builds the layout and passes it to bind, and bind can
 * also wrap a view inflated elsewhere. bind throws a NullPointerException naming the first of the
 * two ids it cannot find.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;

public final class DialogDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Same object as rootView, since bind assigns both from the one root view.
     */
    @NonNull
    public final LinearLayout deleteDialogLayout;
    @NonNull
    public final LinearLayout llDelete;
    @NonNull
    public final LinearLayout llLater;

    private DialogDeleteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout deleteDialogLayout,
            @NonNull LinearLayout llDelete, @NonNull LinearLayout llLater) {
        this.rootView = rootView;
        this.deleteDialogLayout = deleteDialogLayout;
        this.llDelete = llDelete;
        this.llLater = llLater;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root; the parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.dialog_delete, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDeleteBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A failed lookup breaks out of this block, skipping the return, so the throw below
        // reports whichever id was assigned last.
        missingId: {
            // Throws ClassCastException if the root is not a LinearLayout, before either lookup
            // runs.
            LinearLayout deleteDialogLayout = (LinearLayout) rootView;

            id = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
            if (llDelete == null) {
                break missingId;
            }

            id = R.id.ll_later;
            LinearLayout llLater = ViewBindings.findChildViewById(rootView, id);
            if (llLater == null) {
                break missingId;
            }

            return new DialogDeleteBinding((LinearLayout) rootView, deleteDialogLayout, llDelete,
                    llLater);
        }
        // For example, if ll_delete is present but ll_later is absent, id equals R.id.ll_later and
        // the message carries that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
