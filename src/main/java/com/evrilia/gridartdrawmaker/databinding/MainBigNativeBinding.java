/*
 * Gives typed access to main_big_native, a ConstraintLayout root. It holds constraintAds,
 * native_ad_layout, a ShimmerFrameLayout, and a nested NativeAdmobBigBinding over the nativeView1
 * child. inflate builds the tree and hands it to bind. bind checks constraintAds,
 * native_ad_layout, nativeView1 and shimmerEffect in that order, binding nativeView1's contents as
 * soon as it is found. It throws a NullPointerException naming the first absent id.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrilia.gridartdrawmaker.R;

public final class MainBigNativeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout constraintAds;

    /**
     * Alias of rootView, not a child: bind assigns the cast root to it.
     */
    @NonNull
    public final ConstraintLayout mainBigNative;

    @NonNull
    public final FrameLayout nativeAdLayout;

    /**
     * Binding, not a view; its own fields reach the views inside the nativeView1 child.
     */
    @NonNull
    public final NativeAdmobBigBinding nativeView1;

    @NonNull
    public final ShimmerFrameLayout shimmerEffect;

    private MainBigNativeBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull RelativeLayout constraintAds, @NonNull ConstraintLayout mainBigNative,
                                 @NonNull FrameLayout nativeAdLayout,
                                 @NonNull NativeAdmobBigBinding nativeView1,
                                 @NonNull ShimmerFrameLayout shimmerEffect) {
        this.rootView = rootView;
        this.constraintAds = constraintAds;
        this.mainBigNative = mainBigNative;
        this.nativeAdLayout = nativeAdLayout;
        this.nativeView1 = nativeView1;
        this.shimmerEffect = shimmerEffect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBigNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBigNativeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so parent only provides layout parameters; addView
        // attaches afterwards on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.main_big_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBigNativeBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            id = R.id.constraintAds;
            RelativeLayout constraintAds = ViewBindings.findChildViewById(rootView, id);
            if (constraintAds == null) {
                break missingId;
            }

            // The root is not looked up but cast. A root of another type throws a
            // ClassCastException here, after constraintAds was found but before native_ad_layout
            // is searched.
            ConstraintLayout mainBigNative = (ConstraintLayout) rootView;

            id = R.id.native_ad_layout;
            FrameLayout nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdLayout == null) {
                break missingId;
            }

            id = R.id.nativeView1;
            View nativeView1 = ViewBindings.findChildViewById(rootView, id);
            if (nativeView1 == null) {
                break missingId;
            }
            // The nested bind runs immediately. A view missing inside nativeView1 is reported by
            // NativeAdmobBigBinding with its own id, and shimmerEffect is then never searched.
            NativeAdmobBigBinding binding_nativeView1 = NativeAdmobBigBinding.bind(nativeView1);

            id = R.id.shimmerEffect;
            ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
            if (shimmerEffect == null) {
                break missingId;
            }

            return new MainBigNativeBinding((ConstraintLayout) rootView, constraintAds,
                    mainBigNative, nativeAdLayout, binding_nativeView1, shimmerEffect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
