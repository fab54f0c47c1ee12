/*
 * Wraps the views of the drawer_layout layout in typed, final fields, so callers reach them
 * without their own lookups. A caller can inflate the layout with either inflate overload, and
 * both end in bind. A caller can also pass a root that is already inflated straight to bind. bind
 * looks up each required child by id and stops at the first one absent, throwing with that id's
 * resource name, so a returned binding always has every field set. The root must be a ScrollView;
 * it is kept as rootView and also exposed as leftSideBar.
 */
package com.evrilia.gridartdrawmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrilia.gridartdrawmaker.R;

/**
 * Holds nothing but view references, all final and fixed when bind builds the object; the views
 * themselves stay mutable and belong to the hierarchy under the root.
 */
public final class DrawerLayoutBinding implements ViewBinding {
  /**
   * Outermost view of the hierarchy, handed back by getRoot; bind stores the same ScrollView
   * object in leftSideBar.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field from here on is filled in bind, mostly by a lookup of its own R.id; none can
   * be null once a binding exists, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageView addImageIcon;

  @NonNull
  public final EditText colEditTextDrawer;

  @NonNull
  public final EditText colEditTextRectGrid;

  @NonNull
  public final TextView cropDrawerItem;

  @NonNull
  public final ImageView cropIcon;

  @NonNull
  public final LinearLayout customGridDrawerBtn;

  @NonNull
  public final LinearLayout dimenLayout;

  /**
   * The nine divider fields are separate ImageViews, each matched to its own divider_ id; bind
   * checks them in alphabetical order of field name (eight, five, four, nine, one, seven, six,
   * three, two), not numeric order.
   */
  @NonNull
  public final ImageView dividerEight;

  @NonNull
  public final ImageView dividerFive;

  @NonNull
  public final ImageView dividerFour;

  @NonNull
  public final ImageView dividerNine;

  @NonNull
  public final ImageView dividerOne;

  @NonNull
  public final ImageView dividerSeven;

  @NonNull
  public final ImageView dividerSix;

  @NonNull
  public final ImageView dividerThree;

  @NonNull
  public final ImageView dividerTwo;

  /**
   * The binding neither reads nor sets the checked state of any check box; it only hands the views
   * over.
   */
  @NonNull
  public final CheckBox fullScreenCheckBox;

  @NonNull
  public final TextView galleryDrawerItem;

  @NonNull
  public final CheckBox gridNoCheckBox;

  @NonNull
  public final LinearLayout gridRectDrawerBtn;

  @NonNull
  public final EditText heightEditTextDrawerGrid;

  @NonNull
  public final CheckBox hideColorSeekbarCheckBox;

  @NonNull
  public final CheckBox hideLineCheckBox;

  @NonNull
  public final CheckBox hideNumCheckBox;

  @NonNull
  public final CheckBox hideToolbarCheckBox;

  /**
   * Not found by a lookup: bind casts the root itself into this field, so leftSideBar and rootView
   * point at one ScrollView.
   */
  @NonNull
  public final ScrollView leftSideBar;

  @NonNull
  public final ImageView navigationBackBtn;

  @NonNull
  public final LinearLayout normalThumbnailLayout;

  /**
   * The binding attaches no adapter or listener to either spinner; it only exposes them.
   */
  @NonNull
  public final Spinner paperDimenUnitSpinner;

  @NonNull
  public final Spinner paperSizeSpinner;

  @NonNull
  public final EditText rowEditTextRectGrid;

  @NonNull
  public final TextView saveDrawerItem;

  @NonNull
  public final ImageView saveIcon;

  @NonNull
  public final LinearLayout sizeLayout;

  @NonNull
  public final ImageView sketchImageNormal;

  @NonNull
  public final ImageView sketchImageView;

  @NonNull
  public final ImageView sketchImageViewGrayscale;

  @NonNull
  public final ImageView sketchImageViewMediumHard;

  @NonNull
  public final LinearLayout squareGridBtnDrawer;

  @NonNull
  public final CheckBox strokeCheckBoxDrawer;

  @NonNull
  public final ImageView textIcon;

  @NonNull
  public final TextView textSizeDrawerItem;

  @NonNull
  public final EditText widthEditTextDrawerGrid;

  @NonNull
  public final CheckBox xMarkCheckBox;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every view
   * is found; arguments arrive in field order and are simply stored.
   */
  private DrawerLayoutBinding(@NonNull ScrollView rootView, @NonNull ImageView addImageIcon,
      @NonNull EditText colEditTextDrawer, @NonNull EditText colEditTextRectGrid,
      @NonNull TextView cropDrawerItem, @NonNull ImageView cropIcon,
      @NonNull LinearLayout customGridDrawerBtn, @NonNull LinearLayout dimenLayout,
      @NonNull ImageView dividerEight, @NonNull ImageView dividerFive,
      @NonNull ImageView dividerFour, @NonNull ImageView dividerNine,
      @NonNull ImageView dividerOne, @NonNull ImageView dividerSeven,
      @NonNull ImageView dividerSix, @NonNull ImageView dividerThree,
      @NonNull ImageView dividerTwo, @NonNull CheckBox fullScreenCheckBox,
      @NonNull TextView galleryDrawerItem, @NonNull CheckBox gridNoCheckBox,
      @NonNull LinearLayout gridRectDrawerBtn, @NonNull EditText heightEditTextDrawerGrid,
      @NonNull CheckBox hideColorSeekbarCheckBox, @NonNull CheckBox hideLineCheckBox,
      @NonNull CheckBox hideNumCheckBox, @NonNull CheckBox hideToolbarCheckBox,
      @NonNull ScrollView leftSideBar, @NonNull ImageView navigationBackBtn,
      @NonNull LinearLayout normalThumbnailLayout, @NonNull Spinner paperDimenUnitSpinner,
      @NonNull Spinner paperSizeSpinner, @NonNull EditText rowEditTextRectGrid,
      @NonNull TextView saveDrawerItem, @NonNull ImageView saveIcon,
      @NonNull LinearLayout sizeLayout, @NonNull ImageView sketchImageNormal,
      @NonNull ImageView sketchImageView, @NonNull ImageView sketchImageViewGrayscale,
      @NonNull ImageView sketchImageViewMediumHard, @NonNull LinearLayout squareGridBtnDrawer,
      @NonNull CheckBox strokeCheckBoxDrawer, @NonNull ImageView textIcon,
      @NonNull TextView textSizeDrawerItem, @NonNull EditText widthEditTextDrawerGrid,
      @NonNull CheckBox xMarkCheckBox) {
    this.rootView = rootView;
    this.addImageIcon = addImageIcon;
    this.colEditTextDrawer = colEditTextDrawer;
    this.colEditTextRectGrid = colEditTextRectGrid;
    this.cropDrawerItem = cropDrawerItem;
    this.cropIcon = cropIcon;
    this.customGridDrawerBtn = customGridDrawerBtn;
    this.dimenLayout = dimenLayout;
    this.dividerEight = dividerEight;
    this.dividerFive = dividerFive;
    this.dividerFour = dividerFour;
    this.dividerNine = dividerNine;
    this.dividerOne = dividerOne;
    this.dividerSeven = dividerSeven;
    this.dividerSix = dividerSix;
    this.dividerThree = dividerThree;
    this.dividerTwo = dividerTwo;
    this.fullScreenCheckBox = fullScreenCheckBox;
    this.galleryDrawerItem = galleryDrawerItem;
    this.gridNoCheckBox = gridNoCheckBox;
    this.gridRectDrawerBtn = gridRectDrawerBtn;
    this.heightEditTextDrawerGrid = heightEditTextDrawerGrid;
    this.hideColorSeekbarCheckBox = hideColorSeekbarCheckBox;
    this.hideLineCheckBox = hideLineCheckBox;
    this.hideNumCheckBox = hideNumCheckBox;
    this.hideToolbarCheckBox = hideToolbarCheckBox;
    this.leftSideBar = leftSideBar;
    this.navigationBackBtn = navigationBackBtn;
    this.normalThumbnailLayout = normalThumbnailLayout;
    this.paperDimenUnitSpinner = paperDimenUnitSpinner;
    this.paperSizeSpinner = paperSizeSpinner;
    this.rowEditTextRectGrid = rowEditTextRectGrid;
    this.saveDrawerItem = saveDrawerItem;
    this.saveIcon = saveIcon;
    this.sizeLayout = sizeLayout;
    this.sketchImageNormal = sketchImageNormal;
    this.sketchImageView = sketchImageView;
    this.sketchImageViewGrayscale = sketchImageViewGrayscale;
    this.sketchImageViewMediumHard = sketchImageViewMediumHard;
    this.squareGridBtnDrawer = squareGridBtnDrawer;
    this.strokeCheckBoxDrawer = strokeCheckBoxDrawer;
    this.textIcon = textIcon;
    this.textSizeDrawerItem = textSizeDrawerItem;
    this.widthEditTextDrawerGrid = widthEditTextDrawerGrid;
    this.xMarkCheckBox = xMarkCheckBox;
  }

  /**
   * Fulfils ViewBinding by returning the ScrollView that bind received, so callers get the root
   * typed without a cast of their own.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout attributes are not resolved
   * against any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; a non-null
    // parent still lets it build layout params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.drawer_layout, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any root, inflated here or elsewhere, as long as it is a ScrollView containing every
   * required id; lookups go through ViewBindings.findChildViewById, which searches inside the root
   * rather than matching the root itself.
   */
  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    // A break from any failed lookup skips both the remaining lookups and the constructor; the
    // block's last statement returns, so control reaches the code after the block only through a
    // break.
    missingId: {
      // id is assigned before each lookup so that, after a break, it holds exactly the id that was
      // not found.
      id = R.id.add_image_icon;
      ImageView addImageIcon = ViewBindings.findChildViewById(rootView, id);
      // The first miss wins: if add_image_icon and crop_icon were both absent, only add_image_icon
      // would be reported, because the search for crop_icon never runs.
      if (addImageIcon == null) {
        break missingId;
      }

      id = R.id.col_editTextDrawer;
      EditText colEditTextDrawer = ViewBindings.findChildViewById(rootView, id);
      if (colEditTextDrawer == null) {
        break missingId;
      }

      id = R.id.col_editTextRectGrid;
      EditText colEditTextRectGrid = ViewBindings.findChildViewById(rootView, id);
      if (colEditTextRectGrid == null) {
        break missingId;
      }

      id = R.id.crop_drawer_item;
      TextView cropDrawerItem = ViewBindings.findChildViewById(rootView, id);
      if (cropDrawerItem == null) {
        break missingId;
      }

      id = R.id.crop_icon;
      ImageView cropIcon = ViewBindings.findChildViewById(rootView, id);
      if (cropIcon == null) {
        break missingId;
      }

      id = R.id.custom_grid_drawer_btn;
      LinearLayout customGridDrawerBtn = ViewBindings.findChildViewById(rootView, id);
      if (customGridDrawerBtn == null) {
        break missingId;
      }

      id = R.id.dimen_layout;
      LinearLayout dimenLayout = ViewBindings.findChildViewById(rootView, id);
      if (dimenLayout == null) {
        break missingId;
      }

      // Divider lookups follow the same alphabetical order as the other fields, so with
      // divider_five and divider_one both absent the error names divider_five.
      id = R.id.divider_eight;
      ImageView dividerEight = ViewBindings.findChildViewById(rootView, id);
      if (dividerEight == null) {
        break missingId;
      }

      id = R.id.divider_five;
      ImageView dividerFive = ViewBindings.findChildViewById(rootView, id);
      if (dividerFive == null) {
        break missingId;
      }

      id = R.id.divider_four;
      ImageView dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      id = R.id.divider_nine;
      ImageView dividerNine = ViewBindings.findChildViewById(rootView, id);
      if (dividerNine == null) {
        break missingId;
      }

      id = R.id.divider_one;
      ImageView dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_seven;
      ImageView dividerSeven = ViewBindings.findChildViewById(rootView, id);
      if (dividerSeven == null) {
        break missingId;
      }

      id = R.id.divider_six;
      ImageView dividerSix = ViewBindings.findChildViewById(rootView, id);
      if (dividerSix == null) {
        break missingId;
      }

      id = R.id.divider_three;
      ImageView dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_two;
      ImageView dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.full_screen_check_box;
      CheckBox fullScreenCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenCheckBox == null) {
        break missingId;
      }

      id = R.id.gallery_drawer_item;
      TextView galleryDrawerItem = ViewBindings.findChildViewById(rootView, id);
      if (galleryDrawerItem == null) {
        break missingId;
      }

      id = R.id.grid_no_check_box;
      CheckBox gridNoCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (gridNoCheckBox == null) {
        break missingId;
      }

      id = R.id.grid_rect_drawer_btn;
      LinearLayout gridRectDrawerBtn = ViewBindings.findChildViewById(rootView, id);
      if (gridRectDrawerBtn == null) {
        break missingId;
      }

      id = R.id.height_editText_drawer_grid;
      EditText heightEditTextDrawerGrid = ViewBindings.findChildViewById(rootView, id);
      if (heightEditTextDrawerGrid == null) {
        break missingId;
      }

      id = R.id.hide_color_seekbar_check_box;
      CheckBox hideColorSeekbarCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (hideColorSeekbarCheckBox == null) {
        break missingId;
      }

      id = R.id.hide_line_check_box;
      CheckBox hideLineCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (hideLineCheckBox == null) {
        break missingId;
      }

      id = R.id.hide_num_check_box;
      CheckBox hideNumCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (hideNumCheckBox == null) {
        break missingId;
      }

      id = R.id.hide_toolbar_check_box;
      CheckBox hideToolbarCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (hideToolbarCheckBox == null) {
        break missingId;
      }

      // Filled from the root rather than by a lookup, so id is not changed and no break can happen
      // here. A root that is not a ScrollView throws ClassCastException at this cast instead of
      // the missing-view error.
      ScrollView leftSideBar = (ScrollView) rootView;

      id = R.id.navigation_back_btn;
      ImageView navigationBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (navigationBackBtn == null) {
        break missingId;
      }

      id = R.id.normal_thumbnail_layout;
      LinearLayout normalThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalThumbnailLayout == null) {
        break missingId;
      }

      id = R.id.paper_dimen_unit_spinner;
      Spinner paperDimenUnitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paperDimenUnitSpinner == null) {
        break missingId;
      }

      id = R.id.paper_size_spinner;
      Spinner paperSizeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paperSizeSpinner == null) {
        break missingId;
      }

      id = R.id.row_editText_RectGrid;
      EditText rowEditTextRectGrid = ViewBindings.findChildViewById(rootView, id);
      if (rowEditTextRectGrid == null) {
        break missingId;
      }

      id = R.id.save_drawer_item;
      TextView saveDrawerItem = ViewBindings.findChildViewById(rootView, id);
      if (saveDrawerItem == null) {
        break missingId;
      }

      id = R.id.save_icon;
      ImageView saveIcon = ViewBindings.findChildViewById(rootView, id);
      if (saveIcon == null) {
        break missingId;
      }

      id = R.id.size_layout;
      LinearLayout sizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (sizeLayout == null) {
        break missingId;
      }

      id = R.id.sketch_image_normal;
      ImageView sketchImageNormal = ViewBindings.findChildViewById(rootView, id);
      if (sketchImageNormal == null) {
        break missingId;
      }

      id = R.id.sketch_image_view;
      ImageView sketchImageView = ViewBindings.findChildViewById(rootView, id);
      if (sketchImageView == null) {
        break missingId;
      }

      id = R.id.sketch_image_view_grayscale;
      ImageView sketchImageViewGrayscale = ViewBindings.findChildViewById(rootView, id);
      if (sketchImageViewGrayscale == null) {
        break missingId;
      }

      id = R.id.sketch_image_view_medium_hard;
      ImageView sketchImageViewMediumHard = ViewBindings.findChildViewById(rootView, id);
      if (sketchImageViewMediumHard == null) {
        break missingId;
      }

      id = R.id.square_grid_btn_drawer;
      LinearLayout squareGridBtnDrawer = ViewBindings.findChildViewById(rootView, id);
      if (squareGridBtnDrawer == null) {
        break missingId;
      }

      id = R.id.stroke_check_box_drawer;
      CheckBox strokeCheckBoxDrawer = ViewBindings.findChildViewById(rootView, id);
      if (strokeCheckBoxDrawer == null) {
        break missingId;
      }

      id = R.id.text_icon;
      ImageView textIcon = ViewBindings.findChildViewById(rootView, id);
      if (textIcon == null) {
        break missingId;
      }

      id = R.id.text_size_drawer_item;
      TextView textSizeDrawerItem = ViewBindings.findChildViewById(rootView, id);
      if (textSizeDrawerItem == null) {
        break missingId;
      }

      id = R.id.width_editText_drawer_grid;
      EditText widthEditTextDrawerGrid = ViewBindings.findChildViewById(rootView, id);
      if (widthEditTextDrawerGrid == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required child exists and the constructor below
      // receives no nulls.
      id = R.id.x_mark_check_box;
      CheckBox xMarkCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (xMarkCheckBox == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; it is the same object already
      // passed as leftSideBar.
      return new DrawerLayoutBinding((ScrollView) rootView, addImageIcon, colEditTextDrawer,
          colEditTextRectGrid, cropDrawerItem, cropIcon, customGridDrawerBtn, dimenLayout,
          dividerEight, dividerFive, dividerFour, dividerNine, dividerOne, dividerSeven,
          dividerSix, dividerThree, dividerTwo, fullScreenCheckBox, galleryDrawerItem,
          gridNoCheckBox, gridRectDrawerBtn, heightEditTextDrawerGrid, hideColorSeekbarCheckBox,
          hideLineCheckBox, hideNumCheckBox, hideToolbarCheckBox, leftSideBar, navigationBackBtn,
          normalThumbnailLayout, paperDimenUnitSpinner, paperSizeSpinner, rowEditTextRectGrid,
          saveDrawerItem, saveIcon, sizeLayout, sketchImageNormal, sketchImageView,
          sketchImageViewGrayscale, sketchImageViewMediumHard, squareGridBtnDrawer,
          strokeCheckBoxDrawer, textIcon, textSizeDrawerItem, widthEditTextDrawerGrid,
          xMarkCheckBox);
    }
    // Reached only through a break, with id still holding the id that failed. getResourceName
    // returns package:type/entry, e.g. com.evrilia.gridartdrawmaker:id/crop_icon.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked NullPointerException, so callers need no throws clause; inflate passes it on
    // unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
