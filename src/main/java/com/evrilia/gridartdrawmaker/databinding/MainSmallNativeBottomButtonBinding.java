/*
 * Binds main_small_native_bottom_button, a ConstraintLayout root with constraintAds,
 * native_ad_layout, a ShimmerFrameLayout, and a nativeView1 child wrapped by
 * NativeAdmobSmallBottomButtonBinding. This binding is itself nested inside IntroLayBinding as
 * mainNative, so its bind runs during that class's bind. bind checks its four ids in field order
 * and binds nativeView1's contents on the spot. It returns the holder, or throws a
 * NullPointerException naming the first missing id.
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

public final class MainSmallNativeBottomButtonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout constraintAds;

    /**
     * Holds the root of this layout itself, not a child: bind assigns the cast rootView to it.
     */
    @NonNull
    public final ConstraintLayout mainBigNative;

    @NonNull
    public final FrameLayout nativeAdLayout;

    /**
     * Binding, not a view; its fields reach the views inside the nativeView1 child.
     */
    @NonNull
    public final NativeAdmobSmallBottomButtonBinding nativeView1;

    @NonNull
    public final ShimmerFrameLayout shimmerEffect;

    /**
     * Private; instances come only from bind, after all lookups and the nested bind succeeded.
     */
    private MainSmallNativeBottomButtonBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull RelativeLayout constraintAds,
                                               @NonNull ConstraintLayout mainBigNative,
                                               @NonNull FrameLayout nativeAdLayout,
                                               @NonNull NativeAdmobSmallBottomButtonBinding nativeView1,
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
    public static MainSmallNativeBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainSmallNativeBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach, so parent only supplies layout parameters. addView attaches
        // when requested, which requires a non-null parent.
        View root = inflater.inflate(R.layout.main_small_native_bottom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainSmallNativeBottomButtonBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its id.
        int id;
        missingId: {
            id = R.id.constraintAds;
            RelativeLayout constraintAds = ViewBindings.findChildViewById(rootView, id);
            if (constraintAds == null) {
                break missingId;
            }

            // The root is cast rather than looked up. A root of another type fails here with a
            // ClassCastException, after constraintAds but before native_ad_layout is searched.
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
            // Binds the nested layout right away. A view missing inside nativeView1 throws from
            // NativeAdmobSmallBottomButtonBinding with that inner id, so shimmerEffect is never
            // checked in that case.
            NativeAdmobSmallBottomButtonBinding binding_nativeView1 = NativeAdmobSmallBottomButtonBinding.bind(nativeView1);

            id = R.id.shimmerEffect;
            ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
            if (shimmerEffect == null) {
                break missingId;
            }

            return new MainSmallNativeBottomButtonBinding((ConstraintLayout) rootView, constraintAds,
                    mainBigNative, nativeAdLayout, binding_nativeView1, shimmerEffect);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
