/*
 * Inflates the activity_full_screen layout and turns it into an object holding its
 * ConstraintLayout root and five child views as final fields. Either inflate overload hands the
 * new view to bind, which looks each child up by ID and fails on the first one absent. The
 * mainNative child is wrapped in its own nested binding instead of being kept as a raw View.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jsibbold.zoomage.ZoomageView;
import com.evrilia.gridartdrawmaker.R;

public final class ActivityFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final ImageView fullScreenBack;

  @NonNull
  public final ZoomageView fullScreenImage;

  @NonNull
  public final ConstraintLayout fullScreenTopBar;

  /**
   * Reached through its own binding, so the nested layout's children are read as fields of
   * mainNative.
   */
  @NonNull
  public final MainSmallNativeBottomButtonBinding mainNative;

  private ActivityFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteBtn, @NonNull ImageView fullScreenBack,
      @NonNull ZoomageView fullScreenImage, @NonNull ConstraintLayout fullScreenTopBar,
      @NonNull MainSmallNativeBottomButtonBinding mainNative) {
    this.rootView = rootView;
    this.deleteBtn = deleteBtn;
    this.fullScreenBack = fullScreenBack;
    this.fullScreenImage = fullScreenImage;
    this.fullScreenTopBar = fullScreenTopBar;
    this.mainNative = mainNative;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added afterwards so bind always receives the
    // same root view. With attachToParent true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    // id always holds the last ID tried, so after a break it names the first missing view; with
    // deleteBtn and full_screen_back both absent, only deleteBtn is reported.
    missingId: {
      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.full_screen_back;
      ImageView fullScreenBack = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBack == null) {
        break missingId;
      }

      id = R.id.fullScreenImage;
      ZoomageView fullScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenImage == null) {
        break missingId;
      }

      id = R.id.full_screen_topBar;
      ConstraintLayout fullScreenTopBar = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenTopBar == null) {
        break missingId;
      }

      id = R.id.mainNative;
      View mainNative = ViewBindings.findChildViewById(rootView, id);
      if (mainNative == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method unchanged.
      MainSmallNativeBottomButtonBinding binding_mainNative = MainSmallNativeBottomButtonBinding.bind(mainNative);

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new ActivityFullScreenBinding((ConstraintLayout) rootView, deleteBtn, fullScreenBack,
          fullScreenImage, fullScreenTopBar, binding_mainNative);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
