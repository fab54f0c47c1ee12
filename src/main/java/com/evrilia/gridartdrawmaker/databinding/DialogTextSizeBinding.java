/*
 * Binds the text settings dialog layout, exposing a size SeekBar, two ColorSeekBar controls, a
 * stroke CheckBox with its label, two divider images, a dismiss layout and the root. inflate
 * builds the layout and passes it to bind, and bind can also wrap a view inflated elsewhere. bind
 * looks up the eight required children in the order the fields are declared and stops at the first
 * absent one, throwing a NullPointerException with that id's resource name. The root is stored as
 * both rootView and textLayout, so these two fields refer to one object.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public final class DialogTextSizeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout dismissBtnTextSize;
    /**
     * Comes from the colorseekbar library; bind requires the view under seekBar_num_color to be a
     * ColorSeekBar.
     */
    @NonNull
    public final ColorSeekBar seekBarNumColor;
    @NonNull
    public final ColorSeekBar seekBarNumStrokeColor;
    @NonNull
    public final SeekBar seekbarTextSize;
    /**
     * Both divider images are required, so bind fails if either id is absent from the layout.
     */
    @NonNull
    public final ImageView textDivider1;
    @NonNull
    public final ImageView textDivider2;
    /**
     * Same object as rootView, taken from the root view inside bind.
     */
    @NonNull
    public final LinearLayout textLayout;
    @NonNull
    public final CheckBox textStrokeCheckBox;
    @NonNull
    public final TextView textStrokeTv;

    private DialogTextSizeBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout dismissBtnTextSize, @NonNull ColorSeekBar seekBarNumColor,
            @NonNull ColorSeekBar seekBarNumStrokeColor, @NonNull SeekBar seekbarTextSize,
            @NonNull ImageView textDivider1, @NonNull ImageView textDivider2,
            @NonNull LinearLayout textLayout, @NonNull CheckBox textStrokeCheckBox,
            @NonNull TextView textStrokeTv) {
        this.rootView = rootView;
        this.dismissBtnTextSize = dismissBtnTextSize;
        this.seekBarNumColor = seekBarNumColor;
        this.seekBarNumStrokeColor = seekBarNumStrokeColor;
        this.seekbarTextSize = seekbarTextSize;
        this.textDivider1 = textDivider1;
        this.textDivider2 = textDivider2;
        this.textLayout = textLayout;
        this.textStrokeCheckBox = textStrokeCheckBox;
        this.textStrokeTv = textStrokeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTextSizeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTextSizeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root and the parent only
        // supplies layout params.
        View root = inflater.inflate(R.layout.dialog_text_size, parent, false);
        // A null parent with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTextSizeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        // A failed lookup breaks out of this block, skipping the return, so control reaches the
        // throw with id holding the view that was not found.
        missingId: {
            id = R.id.dismiss_btn_text_size;
            LinearLayout dismissBtnTextSize = ViewBindings.findChildViewById(rootView, id);
            if (dismissBtnTextSize == null) {
                break missingId;
            }

            id = R.id.seekBar_num_color;
            // The assignment casts the found view to ColorSeekBar, so a different view type under
            // this id throws ClassCastException instead of the missing-view error.
            ColorSeekBar seekBarNumColor = ViewBindings.findChildViewById(rootView, id);
            if (seekBarNumColor == null) {
                break missingId;
            }

            id = R.id.seekBar_num_stroke_color;
            ColorSeekBar seekBarNumStrokeColor = ViewBindings.findChildViewById(rootView, id);
            if (seekBarNumStrokeColor == null) {
                break missingId;
            }

            id = R.id.seekbar_text_size;
            SeekBar seekbarTextSize = ViewBindings.findChildViewById(rootView, id);
            if (seekbarTextSize == null) {
                break missingId;
            }

            id = R.id.text_divider1;
            ImageView textDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (textDivider1 == null) {
                break missingId;
            }

            id = R.id.text_divider2;
            ImageView textDivider2 = ViewBindings.findChildViewById(rootView, id);
            if (textDivider2 == null) {
                break missingId;
            }

            // This cast follows six lookups, so a missing child among those is reported before a
            // root that is not a LinearLayout would throw ClassCastException.
            LinearLayout textLayout = (LinearLayout) rootView;

            id = R.id.text_stroke_check_box;
            CheckBox textStrokeCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (textStrokeCheckBox == null) {
                break missingId;
            }

            id = R.id.text_stroke_tv;
            TextView textStrokeTv = ViewBindings.findChildViewById(rootView, id);
            if (textStrokeTv == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the second cast of the root cannot
            // fail once the one above has passed.
            return new DialogTextSizeBinding((LinearLayout) rootView, dismissBtnTextSize,
                    seekBarNumColor, seekBarNumStrokeColor, seekbarTextSize, textDivider1,
                    textDivider2, textLayout, textStrokeCheckBox, textStrokeTv);
        }
        // For example, if only text_stroke_tv is absent, the seven earlier lookups pass, id ends
        // as R.id.text_stroke_tv, and the message ends with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
