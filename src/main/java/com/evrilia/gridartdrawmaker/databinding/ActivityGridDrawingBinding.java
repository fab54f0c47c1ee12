/*
 * Inflates the activity_grid_drawing layout and exposes its ConstraintLayout root and sixteen
 * child views as final public fields. Both inflate overloads end in bind, which looks the children
 * up by ID in the same order the fields are declared. It aborts on the first absent one with a
 * NullPointerException naming that ID. Once built, the object keeps no other state, and callers
 * read the fields directly.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.jsibbold.zoomage.ZoomageView;
import com.evrilia.gridartdrawmaker.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public final class ActivityGridDrawingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView colorImage;

  @NonNull
  public final LinearLayout colorLayout;

  /**
   * Typed as ColorSeekBar, so the view under colorSeekBar_gridMaker must be that class; any other
   * class fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final ColorSeekBar colorSeekBarGridMaker;

  @NonNull
  public final ImageView cropImage;

  /**
   * Found by ID beneath the root; it is not the root, which getRoot still returns as the
   * ConstraintLayout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView gridBtn;

  @NonNull
  public final ConstraintLayout gridDrawingLayout;

  /**
   * A ZoomageView rather than a plain ImageView; the lookup casts to this exact type.
   */
  @NonNull
  public final ZoomageView gridImageView;

  @NonNull
  public final ConstraintLayout gridImageViewLayout;

  /**
   * An ImageButton, unlike the ImageView controls beside it; changing the view class in the layout
   * requires changing this field type to match.
   */
  @NonNull
  public final ImageButton gridLine;

  @NonNull
  public final ImageView menuBar;

  /**
   * nav_view and nav_view_right are resolved as two separate NavigationView fields; this class
   * wires neither to drawerLayout.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final NavigationView navViewRight;

  @NonNull
  public final ImageView newImage;

  @NonNull
  public final ImageView saveGridImage;

  @NonNull
  public final LinearLayout toolbarWithTool;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup
   * returned non-null; hence each field is non-null.
   */
  private ActivityGridDrawingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView colorImage, @NonNull LinearLayout colorLayout,
      @NonNull ColorSeekBar colorSeekBarGridMaker, @NonNull ImageView cropImage,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView gridBtn,
      @NonNull ConstraintLayout gridDrawingLayout, @NonNull ZoomageView gridImageView,
      @NonNull ConstraintLayout gridImageViewLayout, @NonNull ImageButton gridLine,
      @NonNull ImageView menuBar, @NonNull NavigationView navView,
      @NonNull NavigationView navViewRight, @NonNull ImageView newImage,
      @NonNull ImageView saveGridImage, @NonNull LinearLayout toolbarWithTool) {
    this.rootView = rootView;
    this.colorImage = colorImage;
    this.colorLayout = colorLayout;
    this.colorSeekBarGridMaker = colorSeekBarGridMaker;
    this.cropImage = cropImage;
    this.drawerLayout = drawerLayout;
    this.gridBtn = gridBtn;
    this.gridDrawingLayout = gridDrawingLayout;
    this.gridImageView = gridImageView;
    this.gridImageViewLayout = gridImageViewLayout;
    this.gridLine = gridLine;
    this.menuBar = menuBar;
    this.navView = navView;
    this.navViewRight = navViewRight;
    this.newImage = newImage;
    this.saveGridImage = saveGridImage;
    this.toolbarWithTool = toolbarWithTool;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridDrawingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no parent-generated layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridDrawingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and attaches manually afterwards; with attachToParent true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_grid_drawing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridDrawingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its ID.
    int id;
    // id tracks the ID currently being tried, so after a break it identifies the first missing
    // view; if both cropImage and menuBar are absent, cropImage is reported because it is checked
    // fourth and menuBar eleventh.
    missingId: {
      id = R.id.colorImage;
      ImageView colorImage = ViewBindings.findChildViewById(rootView, id);
      if (colorImage == null) {
        break missingId;
      }

      id = R.id.color_layout;
      LinearLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
      if (colorLayout == null) {
        break missingId;
      }

      id = R.id.colorSeekBar_gridMaker;
      ColorSeekBar colorSeekBarGridMaker = ViewBindings.findChildViewById(rootView, id);
      if (colorSeekBarGridMaker == null) {
        break missingId;
      }

      id = R.id.cropImage;
      ImageView cropImage = ViewBindings.findChildViewById(rootView, id);
      if (cropImage == null) {
        break missingId;
      }

      id = R.id.drawer_layout;
      DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayout == null) {
        break missingId;
      }

      id = R.id.gridBtn;
      ImageView gridBtn = ViewBindings.findChildViewById(rootView, id);
      if (gridBtn == null) {
        break missingId;
      }

      id = R.id.grid_drawing_layout;
      ConstraintLayout gridDrawingLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridDrawingLayout == null) {
        break missingId;
      }

      id = R.id.gridImageView;
      ZoomageView gridImageView = ViewBindings.findChildViewById(rootView, id);
      if (gridImageView == null) {
        break missingId;
      }

      id = R.id.gridImageView_layout;
      ConstraintLayout gridImageViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridImageViewLayout == null) {
        break missingId;
      }

      id = R.id.gridLine;
      ImageButton gridLine = ViewBindings.findChildViewById(rootView, id);
      if (gridLine == null) {
        break missingId;
      }

      id = R.id.menuBar;
      ImageView menuBar = ViewBindings.findChildViewById(rootView, id);
      if (menuBar == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.nav_view_right;
      NavigationView navViewRight = ViewBindings.findChildViewById(rootView, id);
      if (navViewRight == null) {
        break missingId;
      }

      id = R.id.newImage;
      ImageView newImage = ViewBindings.findChildViewById(rootView, id);
      if (newImage == null) {
        break missingId;
      }

      id = R.id.saveGridImage;
      ImageView saveGridImage = ViewBindings.findChildViewById(rootView, id);
      if (saveGridImage == null) {
        break missingId;
      }

      id = R.id.toolbar_with_tool;
      LinearLayout toolbarWithTool = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithTool == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast still requires the layout's root itself
      // to be a ConstraintLayout.
      return new ActivityGridDrawingBinding((ConstraintLayout) rootView, colorImage, colorLayout,
          colorSeekBarGridMaker, cropImage, drawerLayout, gridBtn, gridDrawingLayout, gridImageView,
          gridImageViewLayout, gridLine, menuBar, navView, navViewRight, newImage, saveGridImage,
          toolbarWithTool);
    }
    // Converts the numeric ID to its full resource name, so the message shows the layout ID
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
