/*
 * Inflates the activity_instruction layout, whose root is a LinearLayout, and binds five children:
 * a DotsIndicator, a LinearLayout, a nested MainSmallNativeBottomButtonBinding, a TextView and a
 * ViewPager2. Both inflate overloads end in bind, which checks each ID in turn and throws
 * NullPointerException naming the first one missing.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evrilia.gridartdrawmaker.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityInstructionBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, not a ConstraintLayout, and getRoot is typed to match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DotsIndicator indicator;

  /**
   * llparent is a child found by ID under the root, separate from the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout llparent;

  @NonNull
  public final MainSmallNativeBottomButtonBinding mainNative;

  @NonNull
  public final TextView nextBtnScan;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull DotsIndicator indicator, @NonNull LinearLayout llparent,
      @NonNull MainSmallNativeBottomButtonBinding mainNative, @NonNull TextView nextBtnScan,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llparent = llparent;
    this.mainNative = mainNative;
    this.nextBtnScan = nextBtnScan;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand afterwards; a null parent with attachToParent true
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    // Order matters for error reports: with indicator and viewPager2 both absent, indicator is
    // reported, since id stops at the first failed lookup.
    missingId: {
      id = R.id.indicator;
      DotsIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.llparent;
      LinearLayout llparent = ViewBindings.findChildViewById(rootView, id);
      if (llparent == null) {
        break missingId;
      }

      id = R.id.mainNative;
      View mainNative = ViewBindings.findChildViewById(rootView, id);
      if (mainNative == null) {
        break missingId;
      }
      // The nested binding is built before nextBtn_scan and viewPager2 are checked, so an
      // exception from it surfaces ahead of any missing-view error for those two.
      MainSmallNativeBottomButtonBinding binding_mainNative = MainSmallNativeBottomButtonBinding.bind(mainNative);

      id = R.id.nextBtn_scan;
      TextView nextBtnScan = ViewBindings.findChildViewById(rootView, id);
      if (nextBtnScan == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new ActivityInstructionBinding((LinearLayout) rootView, indicator, llparent,
          binding_mainNative, nextBtnScan, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
