/*
 * Wraps main_full_native, a ConstraintLayout root with a constraintAds RelativeLayout, a
 * ShimmerFrameLayout and a nativeView1 child whose contents get their own NativeAdmobFullBinding.
 * Unlike the big and small variants, it has no native_ad_layout. bind checks constraintAds,
 * nativeView1 and shimmerEffect in that order. It throws a NullPointerException with the first
 * missing id, or returns the holder built from them.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrilia.gridartdrawmaker.R;

public final class MainFullNativeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout constraintAds;

    /**
     * Alias of rootView: bind stores the cast root here as well.
     */
    @NonNull
    public final ConstraintLayout mainBigNative;

    /**
     * Binding over the nativeView1 child rather than the view itself, built during bind.
     */
    @NonNull
    public final NativeAdmobFullBinding nativeView1;

    @NonNull
    public final ShimmerFrameLayout shimmerEffect;

    private MainFullNativeBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull RelativeLayout constraintAds,
                                  @NonNull ConstraintLayout mainBigNative,
                                  @NonNull NativeAdmobFullBinding nativeView1,
                                  @NonNull ShimmerFrameLayout shimmerEffect) {
        this.rootView = rootView;
        this.constraintAds = constraintAds;
        this.mainBigNative = mainBigNative;
        this.nativeView1 = nativeView1;
        this.shimmerEffect = shimmerEffect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFullNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainFullNativeBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; the root is added to parent only when attachToParent is true, in
        // which case parent must be non-null.
        View root = inflater.inflate(R.layout.main_full_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainFullNativeBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            id = R.id.constraintAds;
            RelativeLayout constraintAds = ViewBindings.findChildViewById(rootView, id);
            if (constraintAds == null) {
                break missingId;
            }

            // Taking the root by cast means a root that is not a ConstraintLayout throws a
            // ClassCastException here, after constraintAds passed.
            ConstraintLayout mainBigNative = (ConstraintLayout) rootView;

            id = R.id.nativeView1;
            View nativeView1 = ViewBindings.findChildViewById(rootView, id);
            if (nativeView1 == null) {
                break missingId;
            }
            // Inner checks of NativeAdmobFullBinding run now, so their failure is reported with an
            // inner id before shimmerEffect is searched.
            NativeAdmobFullBinding binding_nativeView1 = NativeAdmobFullBinding.bind(nativeView1);

            id = R.id.shimmerEffect;
            ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
            if (shimmerEffect == null) {
                break missingId;
            }

            return new MainFullNativeBinding((ConstraintLayout) rootView, constraintAds,
                    mainBigNative, binding_nativeView1, shimmerEffect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
