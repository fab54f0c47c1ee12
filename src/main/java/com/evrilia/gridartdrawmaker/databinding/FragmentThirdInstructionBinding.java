/*
 * Binds the fragment_third_instruction layout, a LinearLayout root with a single ImageView under
 * third_logo, to a holder with final fields. The inflate overloads create the tree and pass it to
 * bind. bind returns the holder, or throws a NullPointerException naming third_logo when that
 * child is not found.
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

public final class FragmentThirdInstructionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView thirdLogo;

    private FragmentThirdInstructionBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView thirdLogo) {
        this.rootView = rootView;
        this.thirdLogo = thirdLogo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThirdInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThirdInstructionBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters at inflation time. The view is attached
        // afterwards by addView, so passing true with a null parent throws there.
        View root = inflater.inflate(R.layout.fragment_third_instruction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThirdInstructionBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            id = R.id.third_logo;
            ImageView thirdLogo = ViewBindings.findChildViewById(rootView, id);
            if (thirdLogo == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a LinearLayout fails
            // here with a ClassCastException after third_logo was found.
            return new FragmentThirdInstructionBinding((LinearLayout) rootView, thirdLogo
                );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
