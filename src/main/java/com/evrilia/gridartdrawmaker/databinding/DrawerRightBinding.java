/*
 * Wraps the drawer_right layout, whose root must be a LinearLayout, in final fields for its label
 * image views. Both inflate overloads end in bind. bind finds each label by id and throws
 * NullPointerException naming the first id that is absent; otherwise it builds the binding. The
 * root itself fills both rootView and rightSideBar.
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

public final class DrawerRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView labelAlphaNumSuperScript;

  @NonNull
  public final ImageView labelCloseBtn;

  @NonNull
  public final ImageView labelNumAlpha;

  @NonNull
  public final ImageView labelNumAlphaBothSide;

  @NonNull
  public final ImageView labelNumeric;

  /**
   * Same object as rootView: bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout rightSideBar;

  private DrawerRightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView labelAlphaNumSuperScript, @NonNull ImageView labelCloseBtn,
      @NonNull ImageView labelNumAlpha, @NonNull ImageView labelNumAlphaBothSide,
      @NonNull ImageView labelNumeric, @NonNull LinearLayout rightSideBar) {
    this.rootView = rootView;
    this.labelAlphaNumSuperScript = labelAlphaNumSuperScript;
    this.labelCloseBtn = labelCloseBtn;
    this.labelNumAlpha = labelNumAlpha;
    this.labelNumAlphaBothSide = labelNumAlphaBothSide;
    this.labelNumeric = labelNumeric;
    this.rightSideBar = rightSideBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never does the attaching; a non-null parent only shapes the root's layout
    // params, and attachToParent true needs one for addView.
    View root = inflater.inflate(R.layout.drawer_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups run in field-name order, and the first id not found is the one reported; later
      // ones are not checked.
      id = R.id.label_alpha_num_super_script;
      ImageView labelAlphaNumSuperScript = ViewBindings.findChildViewById(rootView, id);
      if (labelAlphaNumSuperScript == null) {
        break missingId;
      }

      id = R.id.label_close_btn;
      ImageView labelCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (labelCloseBtn == null) {
        break missingId;
      }

      id = R.id.label_num_alpha;
      ImageView labelNumAlpha = ViewBindings.findChildViewById(rootView, id);
      if (labelNumAlpha == null) {
        break missingId;
      }

      id = R.id.label_num_alpha_both_side;
      ImageView labelNumAlphaBothSide = ViewBindings.findChildViewById(rootView, id);
      if (labelNumAlphaBothSide == null) {
        break missingId;
      }

      id = R.id.label_numeric;
      ImageView labelNumeric = ViewBindings.findChildViewById(rootView, id);
      if (labelNumeric == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, not the missing-view
      // error.
      LinearLayout rightSideBar = (LinearLayout) rootView;

      return new DrawerRightBinding((LinearLayout) rootView, labelAlphaNumSuperScript,
          labelCloseBtn, labelNumAlpha, labelNumAlphaBothSide, labelNumeric, rightSideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the failed label's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
