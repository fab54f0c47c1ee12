/*
 * Binds the column-count dialog layout, exposing a number input, dismiss and draw layouts, a label
 * and the root LinearLayout. inflate creates the layout and hands it to bind; bind can also wrap
 * an existing view. bind checks three children, takes the root as squareGidLayout, then checks the
 * label, throwing a NullPointerException that names the first absent id. Fields are final and set
 * once, so an instance does not change after bind returns it.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;

public final class DialogNoOfColBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout dismissBtnDialogNoOfCol;
    @NonNull
    public final LinearLayout drawBtnDialogNoOfCol;
    @NonNull
    public final EditText editTextNoOfCol;
    /**
     * Same object as rootView; bind assigns both from the root view.
     */
    @NonNull
    public final LinearLayout squareGidLayout;
    @NonNull
    public final TextView tvSquareGrid;

    private DialogNoOfColBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dismissBtnDialogNoOfCol,
            @NonNull LinearLayout drawBtnDialogNoOfCol, @NonNull EditText editTextNoOfCol,
            @NonNull LinearLayout squareGidLayout, @NonNull TextView tvSquareGrid) {
        this.rootView = rootView;
        this.dismissBtnDialogNoOfCol = dismissBtnDialogNoOfCol;
        this.drawBtnDialogNoOfCol = drawBtnDialogNoOfCol;
        this.editTextNoOfCol = editTextNoOfCol;
        this.squareGidLayout = squareGidLayout;
        this.tvSquareGrid = tvSquareGrid;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoOfColBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoOfColBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the result is the layout root and the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_no_of_col, parent, false);
        // Requires a non-null parent when attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoOfColBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A failed lookup breaks out of this block and skips the return, leaving id set to the
        // view that was not found.
        missingId: {
            id = R.id.dismiss_btn_dialog_noOfCol;
            // The assignment casts the found view, so a view of another type under this id throws
            // ClassCastException rather than reaching the missing-view error.
            LinearLayout dismissBtnDialogNoOfCol = ViewBindings.findChildViewById(rootView, id);
            if (dismissBtnDialogNoOfCol == null) {
                break missingId;
            }

            id = R.id.draw_btn_dialog_noOfCol;
            LinearLayout drawBtnDialogNoOfCol = ViewBindings.findChildViewById(rootView, id);
            if (drawBtnDialogNoOfCol == null) {
                break missingId;
            }

            id = R.id.editText_noOfCol;
            EditText editTextNoOfCol = ViewBindings.findChildViewById(rootView, id);
            if (editTextNoOfCol == null) {
                break missingId;
            }

            // Here the cast follows three lookups, so a layout missing one of those children
            // reports that id before a root that is not a LinearLayout would throw
            // ClassCastException.
            LinearLayout squareGidLayout = (LinearLayout) rootView;

            id = R.id.tv_square_grid;
            TextView tvSquareGrid = ViewBindings.findChildViewById(rootView, id);
            if (tvSquareGrid == null) {
                break missingId;
            }

            // This second cast of the same root cannot fail, because the cast above already
            // succeeded.
            return new DialogNoOfColBinding((LinearLayout) rootView, dismissBtnDialogNoOfCol,
                    drawBtnDialogNoOfCol, editTextNoOfCol, squareGidLayout, tvSquareGrid);
        }
        // For example, if only tv_square_grid is absent, the first three lookups pass, id ends as
        // R.id.tv_square_grid, and the message ends with that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
