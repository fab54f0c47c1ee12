/*
 * Inflates the activity_info_new_actiivty layout and binds its single child, a ViewPager under
 * screen_viewpager, alongside the ConstraintLayout root. Both inflate overloads route the new view
 * through bind, which throws NullPointerException with the resource name if the pager is missing.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evrilia.gridartdrawmaker.R;

public final class ActivityInfoNewActiivtyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager screenViewpager;

  private ActivityInfoNewActiivtyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager screenViewpager) {
    this.rootView = rootView;
    this.screenViewpager = screenViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoNewActiivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoNewActiivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the root to parent only when asked; parent must be non-null in
    // that case or addView throws.
    View root = inflater.inflate(R.layout.activity_info_new_actiivty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoNewActiivtyBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    // With only one child, id can only point at screen_viewpager when the error below is reached.
    missingId: {
      id = R.id.screen_viewpager;
      ViewPager screenViewpager = ViewBindings.findChildViewById(rootView, id);
      if (screenViewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new ActivityInfoNewActiivtyBinding((ConstraintLayout) rootView, screenViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
