/*
 * Gives typed access to the views of the fragment_second_instruction layout, a LinearLayout root
 * holding one ImageView under second_logo. Both inflate overloads end in bind. bind looks the
 * image up and throws a NullPointerException naming its id if it is absent. Otherwise it wraps the
 * root and the image in a holder with final fields.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;

public final class FragmentSecondInstructionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView secondLogo;

    /**
     * Private, so every instance comes from bind, which has already checked that the image exists.
     */
    private FragmentSecondInstructionBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView secondLogo) {
        this.rootView = rootView;
        this.secondLogo = secondLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSecondInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSecondInstructionBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false even when the caller asked to attach, so parent only
        // supplies layout parameters. Attaching is done by addView below, so a caller passing true
        // must also pass a non-null parent.
        View root = inflater.inflate(R.layout.fragment_second_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSecondInstructionBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            id = R.id.second_logo;
            ImageView secondLogo = ViewBindings.findChildViewById(rootView, id);
            if (secondLogo == null) {
                break missingId;
            }

            return new FragmentSecondInstructionBinding((LinearLayout) rootView, secondLogo
                );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
