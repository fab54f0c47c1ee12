package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Binds R.layout.native_admob_small_bottom_button; flNativeAds is the only view it looks up.
 * The native ad helper puts the filled-in ad there in place of the template's asset views.
 */
public final class NativeAdmobSmallBottomButtonBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final FrameLayout flNativeAds;

  private NativeAdmobSmallBottomButtonBinding(@NonNull NativeAdView rootView,
      @NonNull FrameLayout flNativeAds) {
    this.rootView = rootView;
    this.flNativeAds = flNativeAds;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdmobSmallBottomButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdmobSmallBottomButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so that bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.native_admob_small_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdmobSmallBottomButtonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.flNativeAds;
      FrameLayout flNativeAds = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAds == null) {
        break missingId;
      }

      // The root must be a NativeAdView; any other root type throws ClassCastException rather
      // than the missing-view error.
      return new NativeAdmobSmallBottomButtonBinding((NativeAdView) rootView, flNativeAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
