/*
 * Wraps the shimmer banner layout in a typed binding. inflate creates the layout and hands its
 * root to bind, and bind can also wrap an already inflated root. bind looks up both child views by
 * id and fails fast, naming the missing resource, so a binding object always holds non-null views.
 */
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
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Binds R.layout.shimmer_small_all_banner_layout: the banner goes into adViewContainer, and
 * shimmerEffect is the grey placeholder shown while it loads.
 */
public final class ShimmerSmallAllBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerEffect;

  /**
   * Private, so the only way to get an instance is through bind, after both child views have been
   * found.
   */
  private ShimmerSmallAllBannerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ShimmerFrameLayout shimmerEffect) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.shimmerEffect = shimmerEffect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerSmallAllBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerSmallAllBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so that bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.shimmer_small_all_banner_layout, parent, false);
    // A null parent with attachToParent true throws NullPointerException. The single-argument
    // inflate always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerSmallAllBannerLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup sets id before it is checked, so breaking out of the block leaves the failing id
    // ready for the error message.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // The container is checked first, so if both views are missing, only ad_view_container is
      // reported.
      id = R.id.shimmerEffect;
      ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEffect == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here instead
      // of the missing-view error.
      return new ShimmerSmallAllBannerLayoutBinding((FrameLayout) rootView, adViewContainer,
          shimmerEffect);
    }
    // getResourceName gives the full name, for example
    // "com.evrilia.gridartdrawmaker:id/shimmerEffect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
