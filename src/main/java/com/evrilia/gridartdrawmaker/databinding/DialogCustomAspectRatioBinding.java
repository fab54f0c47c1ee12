/*
 * Wraps the custom aspect ratio dialog layout, turning its root view into typed references for the
 * width and height inputs, the OK, skip and dismiss layouts, a skip image and a label. Callers
 * either call inflate, which builds the layout and passes it to bind, or call bind on a view they
 * already have. bind looks up the eight required children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. All references are final, so an
 * instance never changes after it is built.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;

public final class DialogCustomAspectRatioBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind takes both this field and customRatioLayout from the same root
     * view, so the two refer to one object.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout customRatioLayout;
    @NonNull
    public final LinearLayout dismissBtnGridMaker;
    @NonNull
    public final EditText editTextHeight;
    @NonNull
    public final LinearLayout editTextLayout;
    @NonNull
    public final EditText editTextWidth;
    @NonNull
    public final LinearLayout okBtnGridMaker;
    @NonNull
    public final ImageView skipBtn;
    @NonNull
    public final LinearLayout skipBtnGridMaker;
    @NonNull
    public final TextView tvCustomRatio;

    /**
     * Private, so bind is the only way to build an instance, and bind passes only views it has
     * already checked are non-null.
     */
    private DialogCustomAspectRatioBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout customRatioLayout, @NonNull LinearLayout dismissBtnGridMaker,
            @NonNull EditText editTextHeight, @NonNull LinearLayout editTextLayout,
            @NonNull EditText editTextWidth, @NonNull LinearLayout okBtnGridMaker,
            @NonNull ImageView skipBtn, @NonNull LinearLayout skipBtnGridMaker,
            @NonNull TextView tvCustomRatio) {
        this.rootView = rootView;
        this.customRatioLayout = customRatioLayout;
        this.dismissBtnGridMaker = dismissBtnGridMaker;
        this.editTextHeight = editTextHeight;
        this.editTextLayout = editTextLayout;
        this.editTextWidth = editTextWidth;
        this.okBtnGridMaker = okBtnGridMaker;
        this.skipBtn = skipBtn;
        this.skipBtnGridMaker = skipBtnGridMaker;
        this.tvCustomRatio = tvCustomRatio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCustomAspectRatioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCustomAspectRatioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than the
        // parent; the parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_custom_aspect_ratio, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCustomAspectRatioBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the return, so control
        // reaches the throw below with id still holding the failed view's id.
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout throws
            // ClassCastException before any missing id is reported.
            LinearLayout customRatioLayout = (LinearLayout) rootView;

            id = R.id.dismiss_btn_gridMaker;
            // findChildViewById searches only rootView's descendants, and the assignment casts the
            // result, so a view of another type under this id throws ClassCastException.
            LinearLayout dismissBtnGridMaker = ViewBindings.findChildViewById(rootView, id);
            if (dismissBtnGridMaker == null) {
                break missingId;
            }

            id = R.id.editText_height;
            EditText editTextHeight = ViewBindings.findChildViewById(rootView, id);
            if (editTextHeight == null) {
                break missingId;
            }

            id = R.id.editText_layout;
            LinearLayout editTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (editTextLayout == null) {
                break missingId;
            }

            id = R.id.editText_width;
            EditText editTextWidth = ViewBindings.findChildViewById(rootView, id);
            if (editTextWidth == null) {
                break missingId;
            }

            id = R.id.ok_btn_gridMaker;
            LinearLayout okBtnGridMaker = ViewBindings.findChildViewById(rootView, id);
            if (okBtnGridMaker == null) {
                break missingId;
            }

            id = R.id.skipBtn;
            ImageView skipBtn = ViewBindings.findChildViewById(rootView, id);
            if (skipBtn == null) {
                break missingId;
            }

            id = R.id.skip_btn_gridMaker;
            LinearLayout skipBtnGridMaker = ViewBindings.findChildViewById(rootView, id);
            if (skipBtnGridMaker == null) {
                break missingId;
            }

            id = R.id.tv_custom_ratio;
            TextView tvCustomRatio = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomRatio == null) {
                break missingId;
            }

            // Reached only when all eight lookups found a view.
            return new DialogCustomAspectRatioBinding((LinearLayout) rootView, customRatioLayout,
                    dismissBtnGridMaker, editTextHeight, editTextLayout, editTextWidth,
                    okBtnGridMaker, skipBtn, skipBtnGridMaker, tvCustomRatio);
        }
        // Turns the numeric id into its resource name; for example, if editText_width is absent,
        // id was set to R.id.editText_width just before the break, so the message ends with that
        // entry name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
