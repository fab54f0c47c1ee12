/*
 * Shows a picture with a drawing grid painted over it, and lets the user change the grid, its
 * labels and colours, switch to filtered versions, crop, pick another picture and save the result
 * as a PNG. Handlers redraw in one pattern: they make a fresh bitmap the size of the view's
 * drawable, wrap it in a new canvas and put it in the view, have Glide reload imageBitmap, then
 * call drawingColumnRow or customGrid, which paint the view's bitmap, lines and text onto the
 * canvas. Grid settings live in the "preference" SharedPreferences file, which handlers write and
 * the draw methods read back. One background thread builds the compressed picture and its filtered
 * variants.
 */
package com.evrilia.gridartdrawmaker.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.devs.sketchimage.SketchImage;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsVariable;
import com.evrilia.gridartdrawmaker.Language.BaseActivity;
import com.evrilia.gridartdrawmaker.R;
import com.evrilia.gridartdrawmaker.Utils.HelperResizer;
import com.evrilia.gridartdrawmaker.databinding.ActivityGridDrawingBinding;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.rtugeek.android.colorseekbar.OnColorChangeListener;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * All drawing runs on the main thread. The exception is filterImage, whose worker thread writes
 * imageBitmap and the four variant bitmaps that the drawer thumbnails and the filter taps then
 * read.
 */
public class GridDrawingActivity extends BaseActivity {

    /**
     * Views from the right drawer: rBack closes that drawer, and the other four each store one
     * label mode, 1 to 4, before redrawing.
     */
    ImageView rBack, rBothSideLable, rNumAlphaLable, rSuperNumLable, rNumLable;
    /**
     * imageBitmap is the background that every redraw reloads into the view. filterImage first
     * sets it to the compressed picture, and the picker, the crop result and the filter taps later
     * replace it. normalBitmap is that same compressed object, and the other three are SketchImage
     * outputs made from it.
     */
    Bitmap imageBitmap, sketchBitmap, normalBitmap, hardBitmap, grayBitmap;
    LinearLayout lCustomGridBtn, lNonSquareBtn, lSquareBtn, lSizeLayout, lDimenLayout;
    /**
     * Inputs read by the square, rectangular and custom grid buttons. Only emptiness is checked
     * before parsing, and the counts go through Integer.parseInt.
     */
    EditText lEdCol, lEdNonRow, lEdNonCol, lEdWidth, lEdHeight;
    TextView lTextLabel, lTextSaveImage, lTextGallery, lTextCrop;
    ImageView divider1, divider2, divider3, divider4, divider5, divider6, divider7, divider8, divider9;
    ImageView lNormalImage, lSketchImage, lHardImage, lGrayScaleImage;
    ImageView lBack, lTextIcon, lCropIcon, lAddImageIcon, lSaveIcon;
    /**
     * The X-mark, stroke, hide-label and cell-number boxes write flags and redraw. The toolbar,
     * seek-bar and full-screen boxes only change the layout, and they keep each other in step
     * through setChecked, which does not fire their click listeners.
     */
    CheckBox lCbStroke, lCbXMark, lCbHideLabel, lCbCellNum, lCbToolBar, lCbSeekBar, lCbFullScreen;
    Spinner lSizeSpinner, lDimenSpinner;
    /**
     * UCrop options, built anew by cropDialog and by the custom grid button, then styled in
     * uCropMethod before the crop starts.
     */
    UCrop.Options options;
    /**
     * A shared dialog that is shown while a delayed redraw, save or crop result is pending. It is
     * made non-cancellable in onCreate so the back key cannot dismiss it early.
     */
    ProgressDialog progressDialog;
    ActivityGridDrawingBinding binding;
    /**
     * The drawing target, which holds a copy of the picture plus the grid. It is replaced before
     * each redraw so that old lines vanish, and saveImageMethod writes this bitmap to disk.
     */
    Bitmap bitmap;
    /**
     * Shared drawing cursors. Each draw method sets them to 0 before use, and setSuperNumLabel and
     * the cell-number loops reset them again. Because they are fields, the label helpers receive
     * the current x or y as a parameter rather than reading them.
     */
    float startX, endX, startY, endY;
    /**
     * Always wraps the current bitmap, so it must be recreated whenever bitmap is; otherwise lines
     * would go onto a bitmap the view no longer shows.
     */
    Canvas canvas;
    Paint linePaint, textStrokePaint, textFillPaint;
    /**
     * Starts as the "imagePath" intent extra; picking and cropping replace it with a URI string.
     * compressImage resolves it to a file path before decoding.
     */
    String imagePath;
    /**
     * Holds every grid setting: column, row, customWidth and customHeight in pixels, the
     * millimetre inputs, label mode, colours, textSize and the xMark, stroke, hideLabel, cellNum,
     * customGridFlag, customDrawFlag and textSizeFlag flags.
     */
    SharedPreferences preferences;
    /**
     * The intrinsic pixel size of the view's drawable, read on first load, after picking and after
     * cropping. All grid positions are computed in these units. Filter taps do not update them.
     */
    float width, height;
    /**
     * The most recent PNG written by saveImageMethod.
     */
    File file;
    /**
     * The window in milliseconds within which a second back press leaves the screen.
     */
    private static final int TIME_INTERVAL = 3000;
    /**
     * The time of the last back press that no open drawer consumed; 0 until the first such press.
     */
    private long mBackPressed;
    /**
     * Built on the worker thread from the compressed picture, and asked for three differently
     * parameterised outputs.
     */
    SketchImage sketchImage;
    /**
     * A single thread, so filterImage jobs queued by onCreate and onResume run one after another
     * and never at the same time.
     */
    ExecutorService executorService;
    /**
     * Header views of the left and right navigation drawers; every drawer control is looked up
     * inside them.
     */
    View navView, navViewRight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HelperResizer.FS(this);
        binding = ActivityGridDrawingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The file has to be open before the defaults below are written and before any handler
        // reads it.
        preferences = this.getSharedPreferences("preference", MODE_PRIVATE);
        // Created before filterImage is called at the end of onCreate, which submits work to it.
        executorService = Executors.newSingleThreadExecutor();
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        // Attaches the drawer toggle; syncState runs after the listener is added so the toggle
        // matches the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(GridDrawingActivity.this, binding.drawerLayout, R.string.open_drawer, R.string.close_drawer);
        binding.drawerLayout.addDrawerListener(toggle);

        toggle.syncState();

        // The drawers' controls sit in header view 0 of each navigation view, so every
        // findViewById below searches those headers, not the activity layout.
        navView = binding.navView.getHeaderView(0);
        navViewRight = binding.navViewRight.getHeaderView(0);

        lBack = navView.findViewById(R.id.navigation_back_btn);
        lNormalImage = navView.findViewById(R.id.sketch_image_normal);
        lSketchImage = navView.findViewById(R.id.sketch_image_view);
        lHardImage = navView.findViewById(R.id.sketch_image_view_medium_hard);
        lGrayScaleImage = navView.findViewById(R.id.sketch_image_view_grayscale);
        lTextIcon = navView.findViewById(R.id.text_icon);
        lCropIcon = navView.findViewById(R.id.crop_icon);
        lAddImageIcon = navView.findViewById(R.id.add_image_icon);
        lSaveIcon = navView.findViewById(R.id.save_icon);
        divider1 = navView.findViewById(R.id.divider_one);
        divider2 = navView.findViewById(R.id.divider_two);
        divider3 = navView.findViewById(R.id.divider_three);
        divider4 = navView.findViewById(R.id.divider_four);
        divider5 = navView.findViewById(R.id.divider_five);
        divider6 = navView.findViewById(R.id.divider_six);
        divider7 = navView.findViewById(R.id.divider_seven);
        divider8 = navView.findViewById(R.id.divider_eight);
        divider9 = navView.findViewById(R.id.divider_nine);
        lCbFullScreen = navView.findViewById(R.id.full_screen_check_box);
        lCbXMark = navView.findViewById(R.id.x_mark_check_box);
        lCbStroke = navView.findViewById(R.id.stroke_check_box_drawer);
        lCbToolBar = navView.findViewById(R.id.hide_toolbar_check_box);
        lCbSeekBar = navView.findViewById(R.id.hide_color_seekbar_check_box);
        lCbCellNum = navView.findViewById(R.id.grid_no_check_box);
        lCbHideLabel = navView.findViewById(R.id.hide_num_check_box);
        lTextLabel = navView.findViewById(R.id.text_size_drawer_item);
        lTextSaveImage = navView.findViewById(R.id.save_drawer_item);
        lTextGallery = navView.findViewById(R.id.gallery_drawer_item);
        lTextCrop = navView.findViewById(R.id.crop_drawer_item);
        lEdCol = navView.findViewById(R.id.col_editTextDrawer);
        lEdNonRow = navView.findViewById(R.id.row_editText_RectGrid);
        lEdNonCol = navView.findViewById(R.id.col_editTextRectGrid);
        lEdWidth = navView.findViewById(R.id.width_editText_drawer_grid);
        lEdHeight = navView.findViewById(R.id.height_editText_drawer_grid);
        lSquareBtn = navView.findViewById(R.id.square_grid_btn_drawer);
        lNonSquareBtn = navView.findViewById(R.id.grid_rect_drawer_btn);
        lCustomGridBtn = navView.findViewById(R.id.custom_grid_drawer_btn);
        lSizeLayout = navView.findViewById(R.id.size_layout);
        lDimenLayout = navView.findViewById(R.id.dimen_layout);
        lDimenSpinner = navView.findViewById(R.id.paper_dimen_unit_spinner);
        lSizeSpinner = navView.findViewById(R.id.paper_size_spinner);
        rBack = navViewRight.findViewById(R.id.label_close_btn);
        rNumLable = navViewRight.findViewById(R.id.label_numeric);
        rNumAlphaLable = navViewRight.findViewById(R.id.label_num_alpha);
        rBothSideLable = navViewRight.findViewById(R.id.label_num_alpha_both_side);
        rSuperNumLable = navViewRight.findViewById(R.id.label_alpha_num_super_script);

        // Sizes the drawer views found just above, so it has to run after those lookups.
        reSize();

        // The menu button opens the left drawer or closes it if it is already open. The grid-line
        // button below does the same for the right drawer.
        binding.menuBar.setOnClickListener(v -> {
            if (!binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                binding.drawerLayout.openDrawer(Gravity.LEFT);
            } else {
                binding.drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });
        binding.gridLine.setOnClickListener(v -> {
            if (!binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                binding.drawerLayout.openDrawer(Gravity.RIGHT);
            } else {
                binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });

        // This path feeds both the Glide load below and the background decode in filterImage.
        imagePath = getIntent().getStringExtra("imagePath");

        // Glide loads asynchronously, so the view has no drawable right after this call; the
        // delayed runnable below waits for one.
        Glide.with(this).load(imagePath).into(binding.gridImageView);

        // Each launch resets the grid settings: label mode 1 (numbers), no X marks, outlined text,
        // size 40, yellow text with a red outline, the count-based grid rather than the custom
        // one, labels shown, no cell numbers, and text sized automatically.
        preferences.edit().putInt("label", 1).apply();
        preferences.edit().putBoolean("xMark", false).apply();
        preferences.edit().putBoolean("stroke", true).apply();
        preferences.edit().putInt("textSize", 40).apply();
        preferences.edit().putInt("textColor", Color.YELLOW).apply();
        preferences.edit().putInt("textStrokeColor", Color.RED).apply();
        preferences.edit().putBoolean("customDrawFlag", false).apply();
        preferences.edit().putBoolean("customGridFlag", false).apply();
        preferences.edit().putBoolean("hideLabel", false).apply();
        preferences.edit().putBoolean("cellNum", false).apply();
        preferences.edit().putBoolean("textSizeFlag", false).apply();
        preferences.edit().putInt("colorProgress", 0).apply();
        preferences.edit().putInt("strokeProgress", 0).apply();

        // A placeholder canvas; it is replaced as soon as the first bitmap exists.
        canvas = new Canvas();
        linePaint = new Paint();
        textStrokePaint = new Paint();
        textFillPaint = new Paint();
        // Grid lines start red at 1 px. The colour bar later changes both the colour and the
        // width.
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(1.0f);

        progressDialog.setMessage(getResources().getString(R.string.grid_processing));
        progressDialog.show();
        // The 2000 ms delay gives Glide time to set a drawable; a slower load is waited for in
        // 100 ms steps. Handler() here posts to the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (binding.gridImageView.getDrawable() == null) {
                    new Handler().postDelayed(this, 100);
                    return;
                }
                // The intrinsic size of the loaded drawable becomes width and height for all later
                // grid maths.
                width = binding.gridImageView.getDrawable().getIntrinsicWidth();
                height = binding.gridImageView.getDrawable().getIntrinsicHeight();
                bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                // The cell width is the image width over 7, truncated, and the row count is how
                // many such cells fit down the image, also truncated. A 612 x 816 picture gives 87
                // px and 9 rows. drawingColumnRow then divides by the counts again, so cells come
                // out 87.4 x 90.7: near square rather than exact.
                float gridWidth = (int) (width / 7);
                float gridHeight = gridWidth;
                float row = (int) (height / gridHeight);

                // The textSize argument only matters once textSizeFlag is set, which onCreate has
                // just cleared, so drawingColumnRow works out its own size here.
                drawingColumnRow(7, (int) row, preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                // The stored counts become the values every later restyle redraw reads back.
                preferences.edit().putInt("column", 7).apply();
                preferences.edit().putInt("row", (int) row).apply();

                // The dialog is dismissed only after a drawable has been found and drawn on. Until
                // then the 100 ms retry keeps it on screen.
                progressDialog.dismiss();
            }
        }, 2000);

        // The toolbar buttons and the matching drawer items share these same methods.
        binding.saveGridImage.setOnClickListener(v -> saveImageMethod());
        binding.cropImage.setOnClickListener(v -> cropDialog());
        binding.newImage.setOnClickListener(v -> newImageMethod());

        // The grid button asks for a column count in a non-cancellable dialog and then builds a
        // square-cell grid from it.
        binding.gridBtn.setOnClickListener(view -> {
            Dialog dialog = new Dialog(GridDrawingActivity.this);
            View mView = getLayoutInflater().inflate(R.layout.dialog_no_of_col, null);
            dialog.setContentView(mView);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();

            LinearLayout squareGridDialogLayout = mView.findViewById(R.id.square_gid_layout);
            EditText lEdNoOfCol = mView.findViewById(R.id.editText_noOfCol);
            LinearLayout lDismiss = mView.findViewById(R.id.dismiss_btn_dialog_noOfCol);
            LinearLayout lSubmit = mView.findViewById(R.id.draw_btn_dialog_noOfCol);

            HelperResizer.setSize(squareGridDialogLayout, 920, 653, true);
            HelperResizer.setSize(lDismiss, 300, 115, true);
            HelperResizer.setSize(lSubmit, 300, 115, true);

            lDismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            lSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only emptiness is checked here; the text is parsed with Integer.parseInt
                    // below.
                    if (lEdNoOfCol.getText().toString().isEmpty()) {
                        lEdNoOfCol.setError(getResources().getString(R.string.grid_please_enter_no_column));
                    } else {
                        // This is the reset every redraw uses. A blank bitmap replaces the old one
                        // so earlier lines disappear, the view shows it, and Glide puts
                        // imageBitmap back in the view for the draw method to copy as the
                        // background.
                        bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                        canvas = new Canvas(bitmap);
                        binding.gridImageView.setImageBitmap(bitmap);
                        Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);
                        // The same square-cell maths as at start-up, with the user's count. With
                        // 612 x 816 and 4 columns, cells are 153 px and 816 / 153 = 5.33 gives 5
                        // rows.
                        float gridWidth = (int) (width / Integer.parseInt(lEdNoOfCol.getText().toString()));
                        float gridHeight = gridWidth;
                        float row = (int) (height / gridHeight);

                        // Drawing is delayed 80 ms on the main thread. The draw method copies
                        // whatever bitmap the view holds when it runs, so running after Glide's
                        // reload is what puts the picture under the grid.
                        progressDialog.setMessage(getResources().getString(R.string.grid_processing));
                        progressDialog.show();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();

                                // The runnable reads the text field again; the dialog has been
                                // dismissed by then, but its views still exist.
                                drawingColumnRow(Integer.parseInt(lEdNoOfCol.getText().toString()), (int) row, preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));

                            }
                        }, 80);

                        // The new counts are stored at once, before the delayed draw. Clearing
                        // customGridFlag and customDrawFlag sends later redraws to the count-based
                        // grid, and clearing textSizeFlag turns automatic text sizing back on.
                        preferences.edit().putInt("column", Integer.parseInt(lEdNoOfCol.getText().toString())).apply();
                        preferences.edit().putInt("row", (int) row).apply();
                        preferences.edit().putBoolean("customGridFlag", false).apply();
                        preferences.edit().putBoolean("customDrawFlag", false).apply();
                        preferences.edit().putBoolean("textSizeFlag", false).apply();
                        dialog.dismiss();
                    }


                }
            });

        });

        binding.colorSeekBarGridMaker.setOnColorChangeListener((position, color) -> {
            //A fresh bitmap is created so the old grid lines are cleared before redrawing

            linePaint.setColor(color);
            // Any colour change also sets the line width to 2 px, and because linePaint is shared,
            // later redraws keep that width.
            linePaint.setStrokeWidth(2.0f);
            bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            binding.gridImageView.setImageBitmap(bitmap);
            Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);

            // This branch appears in every restyle handler. With customGridFlag set, customGrid
            // draws using the stored pixel cell sizes (default 100); otherwise drawingColumnRow
            // draws using the stored counts (default 7).
            if (preferences.getBoolean("customGridFlag", false)) {
                customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
            } else {
                drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
            }

        });

        // The left drawer's back arrow only closes the drawer.
        lBack.setOnClickListener(view -> binding.drawerLayout.closeDrawer(Gravity.LEFT));

        // Both branches redraw the same way and differ only in the stored xMark flag, which the
        // draw methods read to add or leave out the cell diagonals.
        lCbXMark.setOnClickListener(v -> {
            if (lCbXMark.isChecked()) {
                bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                binding.gridImageView.setImageBitmap(bitmap);
                Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);
                preferences.edit().putBoolean("xMark", true).apply();
                if (preferences.getBoolean("customGridFlag", false)) {
                    customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                } else {
                    drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                }
            } else {
                bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                binding.gridImageView.setImageBitmap(bitmap);
                Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);
                preferences.edit().putBoolean("xMark", false).apply();
                if (preferences.getBoolean("customGridFlag", false)) {
                    customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                } else {
                    drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                }

            }

        });

        // The stroke flag decides whether each label gets an outlined pass in textStrokePaint
        // before its fill pass.
        lCbStroke.setOnClickListener(v -> {
            bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            binding.gridImageView.setImageBitmap(bitmap);
            Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);

            // The dialog's own stroke box writes this same key, so the two controls share one
            // setting.
            if (lCbStroke.isChecked()) {
                preferences.edit().putBoolean("stroke", true).apply();
            } else {
                preferences.edit().putBoolean("stroke", false).apply();
            }

            if (preferences.getBoolean("customGridFlag", false)) {
                customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
            } else {
                drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
            }

        });

        // Turning full screen on hides the four toolbar buttons with INVISIBLE, so they keep their
        // space, and removes the colour bar with GONE; the image area is then anchored to the
        // parent's bottom instead of the colour bar's top.
        lCbFullScreen.setOnClickListener(v -> {
            if (lCbFullScreen.isChecked()) {

                // setChecked does not run the click listeners of those boxes, so their state
                // changes without triggering their handlers.
                lCbToolBar.setChecked(false);
                lCbSeekBar.setChecked(false);
                binding.cropImage.setVisibility(View.INVISIBLE);
                binding.newImage.setVisibility(View.INVISIBLE);
                binding.gridBtn.setVisibility(View.INVISIBLE);
                binding.saveGridImage.setVisibility(View.INVISIBLE);

                // A height of 0 with both top and bottom constraints lets ConstraintLayout stretch
                // the image area between the toolbar and the bottom anchor.
                ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        0);
                // The bottom margin is 10 sdp, read from the intuit sdp dimension resources.
                params1.setMargins(0, 0, 0, getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp));
                params1.topToBottom = R.id.toolbar_with_tool;
                params1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                binding.gridImageViewLayout.setLayoutParams(params1);


                binding.colorLayout.setVisibility(View.GONE);
            } else {
                // Leaving full screen ticks the toolbar and seek-bar boxes again, matching the
                // buttons and colour bar it shows.
                lCbToolBar.setChecked(true);
                lCbSeekBar.setChecked(true);
                binding.cropImage.setVisibility(View.VISIBLE);
                binding.newImage.setVisibility(View.VISIBLE);
                binding.gridBtn.setVisibility(View.VISIBLE);
                binding.saveGridImage.setVisibility(View.VISIBLE);

                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        0);
                params.setMargins(0, 0, 0, getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp));
                params.topToBottom = R.id.toolbar_with_tool;
                params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                // The image area's bottom is tied back to the colour bar, because that bar is
                // visible again.
                params.bottomToTop = R.id.color_layout;
                binding.gridImageViewLayout.setLayoutParams(params);


                binding.colorLayout.setVisibility(View.VISIBLE);
            }
        });

        // This box affects only the four toolbar buttons and leaves the image layout unchanged.
        // Ticking it also unticks full screen.
        lCbToolBar.setOnClickListener(v -> {
            if (lCbToolBar.isChecked()) {
                lCbFullScreen.setChecked(false);
                binding.cropImage.setVisibility(View.VISIBLE);
                binding.newImage.setVisibility(View.VISIBLE);
                binding.gridBtn.setVisibility(View.VISIBLE);
                binding.saveGridImage.setVisibility(View.VISIBLE);
            } else {
                binding.cropImage.setVisibility(View.INVISIBLE);
                binding.newImage.setVisibility(View.INVISIBLE);
                binding.gridBtn.setVisibility(View.INVISIBLE);
                binding.saveGridImage.setVisibility(View.INVISIBLE);

            }


        });

        // This box moves the image area's bottom anchor between the colour bar and the parent, in
        // step with the bar's visibility.
        lCbSeekBar.setOnClickListener(v -> {
            if (lCbSeekBar.isChecked()) {
                lCbFullScreen.setChecked(false);
                //params
                ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        0);
                params1.setMargins(0, 0, 0, getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp));
                params1.topToBottom = R.id.toolbar_with_tool;
                params1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                // The layout is rebuilt from scratch, because replacing the LayoutParams discards
                // every earlier constraint.
                params1.bottomToTop = R.id.color_layout;
                binding.gridImageViewLayout.setLayoutParams(params1);

                binding.colorLayout.setVisibility(View.VISIBLE);
            } else {
                //params
                ConstraintLayout.LayoutParams params1 = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        0);
                params1.setMargins(0, 0, 0, getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._10sdp));
                params1.topToBottom = R.id.toolbar_with_tool;
                params1.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                params1.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params1.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                binding.gridImageViewLayout.setLayoutParams(params1);

                binding.colorLayout.setVisibility(View.GONE);
            }


        });

        // Cell numbers replace the edge labels. Ticking sets hideLabel and cellNum together, so
        // the draw methods skip row and column labels and number each cell, and the hide-label box
        // is unticked so at most one of the two boxes shows ticked.
        lCbCellNum.setOnClickListener(v -> {
            if (lCbCellNum.isChecked()) {
                lCbHideLabel.setChecked(false);
                preferences.edit().putBoolean("hideLabel", true).apply();
                preferences.edit().putBoolean("cellNum", true).apply();
                bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                binding.gridImageView.setImageBitmap(bitmap);
                Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);

                // Same 80 ms deferral as the grid button, so the draw copies the picture Glide has
                // put back.
                progressDialog.setMessage(getResources().getString(R.string.grid_processing));
                progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (preferences.getBoolean("customGridFlag", false)) {
                            customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                        } else {
                            drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                        }

                    }
                }, 80);
            } else {
                // Unticking clears both flags, so the edge labels return in the stored label mode.
                preferences.edit().putBoolean("hideLabel", false).apply();
                preferences.edit().putBoolean("cellNum", false).apply();
                bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                binding.gridImageView.setImageBitmap(bitmap);
                Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);

                progressDialog.setMessage(getResources().getString(R.string.grid_processing));
                progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (preferences.getBoolean("customGridFlag", false)) {
                            customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                        } else {
                            drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                        }

                    }
                }, 80);
            }

        });

        // Hiding labels sets hideLabel and clears cellNum, which leaves only lines and any X
        // marks.
        lCbHideLabel.setOnClickListener(v -> {
            if (lCbHideLabel.isChecked()) {
                lCbCellNum.setChecked(false);
                preferences.edit().putBoolean("hideLabel", true).apply();
                preferences.edit().putBoolean("cellNum", false).apply();
                bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                binding.gridImageView.setImageBitmap(bitmap);
                Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);

                progressDialog.setMessage(getResources().getString(R.string.grid_processing));
                progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (preferences.getBoolean("customGridFlag", false)) {
                            customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                        } else {
                            drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                        }

                    }
                }, 80);
            } else {
                // Unticking clears hideLabel only; cellNum was already cleared when this box was
                // ticked.
                preferences.edit().putBoolean("hideLabel", false).apply();
                bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                binding.gridImageView.setImageBitmap(bitmap);
                Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);

                progressDialog.setMessage(getResources().getString(R.string.grid_processing));
                progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (preferences.getBoolean("customGridFlag", false)) {
                            customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                        } else {
                            drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                        }

                    }
                }, 80);
            }

        });

        // Opens the text style dialog. Just opening it sets textSizeFlag, which stops the draw
        // methods from resizing text until a new grid, crop or custom grid clears the flag.
        lTextLabel.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
            preferences.edit().putBoolean("textSizeFlag", true).apply();
            Dialog dialog = new Dialog(GridDrawingActivity.this);
            View mView = getLayoutInflater().inflate(R.layout.dialog_text_size, null);
            dialog.setContentView(mView);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.show();

            LinearLayout textSizeLayout = mView.findViewById(R.id.text_layout);
            SeekBar textSizeSeekBar = mView.findViewById(R.id.seekbar_text_size);
            ColorSeekBar colorSeekBar = mView.findViewById(R.id.seekBar_num_color);
            ColorSeekBar strokeColorSeekBar = mView.findViewById(R.id.seekBar_num_stroke_color);
            CheckBox textStrokeCheck = mView.findViewById(R.id.text_stroke_check_box);
            LinearLayout dismiss = mView.findViewById(R.id.dismiss_btn_text_size);
            ImageView divider1 = mView.findViewById(R.id.text_divider1);
            ImageView divider2 = mView.findViewById(R.id.text_divider2);

            HelperResizer.setSize(textSizeLayout, 950, 1350, true);
            HelperResizer.setWidth(this, textSizeSeekBar, 850);
            HelperResizer.setWidth(this, colorSeekBar, 790);
            HelperResizer.setWidth(this, strokeColorSeekBar, 790);
            HelperResizer.setSize(textStrokeCheck, 80, 80, true);
            HelperResizer.setSize(dismiss, 380, 140, true);
            HelperResizer.setSize(divider1, 826, 1, true);
            HelperResizer.setSize(divider2, 826, 1, true);

            // The box shows the stored stroke flag; false is only the fallback when the key is
            // missing.
            textStrokeCheck.setChecked(preferences.getBoolean("stroke", false));

            dismiss.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // The bar starts at the stored text size, which the auto sizing in the draw methods
            // may have overwritten.
            textSizeSeekBar.setProgress(preferences.getInt("textSize", 40));
            // The bar ends at 70, the same ceiling that the automatic sizing in drawingColumnRow
            // and customGrid applies.
            textSizeSeekBar.setMax(70);
            textSizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                    // Every progress step rebuilds the whole grid, so dragging redraws once per
                    // step.
                    bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    binding.gridImageView.setImageBitmap(bitmap);
                    Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);
                    preferences.edit().putInt("textSize", progress).apply();
                    if (preferences.getBoolean("customGridFlag", false)) {
                        // progress goes straight in as the text size, and because textSizeFlag is
                        // set the draw methods keep it.
                        customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), progress, preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    } else {
                        drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), progress, preferences.getInt("textColor", Color.RED), preferences.getInt("textStrokeColor", Color.YELLOW));
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // The bar position is stored alongside the colour, so reopening the dialog puts the
            // thumb back where it was.
            colorSeekBar.setProgress(preferences.getInt("colorProgress", 0));

            colorSeekBar.setOnColorChangeListener(new OnColorChangeListener() {
                @Override
                public void onColorChangeListener(int colorBarPosition, int color) {

                    bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    binding.gridImageView.setImageBitmap(bitmap);
                    Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);
                    // The colour is stored for later redraws and also passed straight in, so this
                    // redraw does not depend on the stored value.
                    preferences.edit().putInt("textColor", color).apply();
                    preferences.edit().putInt("colorProgress", colorBarPosition).apply();
                    if (preferences.getBoolean("customGridFlag", false)) {
                        customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), color, preferences.getInt("textStrokeColor", Color.RED));
                    } else {
                        drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), color, preferences.getInt("textStrokeColor", Color.RED));
                    }


                }
            });

            // The outline colour bar mirrors the fill colour bar, using the strokeProgress and
            // textStrokeColor keys.
            strokeColorSeekBar.setProgress(preferences.getInt("strokeProgress", 0));
            strokeColorSeekBar.setOnColorChangeListener(new OnColorChangeListener() {
                @Override
                public void onColorChangeListener(int colorBarPosition, int color) {

                    bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    binding.gridImageView.setImageBitmap(bitmap);
                    Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);
                    // The outline colour is used only when the stroke flag is on.
                    preferences.edit().putInt("textStrokeColor", color).apply();
                    preferences.edit().putInt("strokeProgress", colorBarPosition).apply();
                    if (preferences.getBoolean("customGridFlag", false)) {
                        customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), color);
                    } else {
                        drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), color);
                    }


                }
            });

            // Redraws after toggling outlined text. The flag is written before the redraw so the
            // label helpers see the new value.
            textStrokeCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    binding.gridImageView.setImageBitmap(bitmap);
                    Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);
                    if (textStrokeCheck.isChecked()) {
                        preferences.edit().putBoolean("stroke", true).apply();
                    } else {
                        preferences.edit().putBoolean("stroke", false).apply();
                    }


                    if (preferences.getBoolean("customGridFlag", false)) {
                        customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    } else {
                        drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    }

                }
            });

        });

        // The drawer's save, gallery and crop items reuse the toolbar's methods; only gallery
        // closes the drawer first.
        lTextSaveImage.setOnClickListener(v -> saveImageMethod());

        lTextGallery.setOnClickListener(view -> {
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
            newImageMethod();
        });

        lTextCrop.setOnClickListener(v -> cropDialog());

        // The square grid built from the drawer, with the same maths as the toolbar grid dialog.
        lSquareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lEdCol.getText().toString().isEmpty()) {
                    lEdCol.setError(getResources().getString(R.string.grid_please_enter_no_column));
                } else {
                    binding.drawerLayout.closeDrawer(Gravity.LEFT);
                    bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    binding.gridImageView.setImageBitmap(bitmap);
                    Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);

                    // Example: 612 x 816 with 6 columns gives 102 px cells and 8 rows.
                    float gridWidth = (int) (width / Integer.parseInt(lEdCol.getText().toString()));
                    float gridHeight = gridWidth;
                    float row = (int) (height / gridHeight);

                    progressDialog.setMessage(getResources().getString(R.string.grid_processing));
                    progressDialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            // The count is read from the field again inside the runnable, 80 ms
                            // after the click.
                            drawingColumnRow(Integer.parseInt(lEdCol.getText().toString()), (int) row, preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));

                        }
                    }, 80);

                    // The new counts are stored and the custom flags cleared, exactly as in the
                    // grid dialog.
                    preferences.edit().putInt("column", Integer.parseInt(lEdCol.getText().toString())).apply();
                    preferences.edit().putInt("row", (int) row).apply();
                    preferences.edit().putBoolean("customGridFlag", false).apply();
                    preferences.edit().putBoolean("customDrawFlag", false).apply();
                    preferences.edit().putBoolean("textSizeFlag", false).apply();

                    binding.drawerLayout.closeDrawer(Gravity.LEFT);
                    // Closes the keyboard left open by the edit field.
                    hideSoftKeyboard(GridDrawingActivity.this);

                }

            }
        });

        // The rectangular grid uses both counts directly, so cells stretch to fill the picture.
        // For example, 612 x 816 with 4 columns and 3 rows gives 153 x 272 px cells.
        lNonSquareBtn.setOnClickListener(view -> {
            if (lEdNonRow.getText().toString().isEmpty()) {
                lEdNonRow.setError(getResources().getString(R.string.grid_please_enter_no_row));
            } else if (lEdNonCol.getText().toString().isEmpty()) {
                lEdNonCol.setError(getResources().getString(R.string.grid_please_enter_no_column));
            } else {
                // The usual reset before a redraw: a blank bitmap, a new canvas, and imageBitmap
                // reloaded.
                bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                binding.gridImageView.setImageBitmap(bitmap);
                Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);

                progressDialog.setMessage(getResources().getString(R.string.grid_processing));
                progressDialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        if (preferences.getBoolean("customGridFlag", false)) {
                            preferences.edit().putFloat("customWidth", width / Integer.parseInt(lEdNonCol.getText().toString())).apply();
                            preferences.edit().putFloat("customHeight", height / Integer.parseInt(lEdNonRow.getText().toString())).apply();
                            customGrid(width / Integer.parseInt(lEdNonCol.getText().toString()), height / Integer.parseInt(lEdNonRow.getText().toString()), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                        } else {
                            // The column count goes first, matching drawingColumnRow's (col, row)
                            // order.
                            drawingColumnRow(Integer.parseInt(lEdNonCol.getText().toString()), Integer.parseInt(lEdNonRow.getText().toString()), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                        }

                    }
                }, 80);
                //set data in shared preference
                preferences.edit().putInt("column", Integer.parseInt(lEdNonCol.getText().toString())).apply();
                preferences.edit().putInt("row", Integer.parseInt(lEdNonRow.getText().toString())).apply();
                preferences.edit().putBoolean("customGridFlag", false).apply();
                preferences.edit().putBoolean("customDrawFlag", false).apply();
                preferences.edit().putBoolean("textSizeFlag", false).apply();

                binding.drawerLayout.closeDrawer(Gravity.LEFT);
                hideSoftKeyboard(GridDrawingActivity.this);
            }
        });

        //Spinner Adapter
        final String[] sizeString = {getResources().getString(R.string.grid_a0), getResources().getString(R.string.grid_a1), getResources().getString(R.string.grid_a2),
                getResources().getString(R.string.grid_a3), getResources().getString(R.string.grid_a4)};
        // The size list order, A0 to A4 by positions 0 to 4, and the unit order, mm, cm, inch by
        // positions 0 to 2, are what the custom grid handler branches on, so reordering these
        // arrays needs matching changes there.
        ArrayAdapter<String> sizeAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, sizeString);
        sizeAdapter.setDropDownViewResource(R.layout.spinner_item);
        lSizeSpinner.setAdapter(sizeAdapter);

        final String[] dimenString = {getResources().getString(R.string.grid_mm), getResources().getString(R.string.grid_cm), getResources().getString(R.string.grid_inch)};
        ArrayAdapter<String> dimenAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, dimenString);
        dimenAdapter.setDropDownViewResource(R.layout.spinner_item);
        lDimenSpinner.setAdapter(dimenAdapter);

        // The custom grid takes a cell size in paper units, converts it to millimetres, stores it
        // and opens UCrop at the chosen paper's aspect ratio. Millimetres become pixels only in
        // onActivityResult, once the cropped picture's width is known.
        lCustomGridBtn.setOnClickListener(view -> {
            if (lEdWidth.getText().toString().isEmpty()) {
                lEdWidth.setError(getResources().getString(R.string.grid_please_enter_width));
            } else if (lEdHeight.getText().toString().isEmpty()) {
                lEdHeight.setError(getResources().getString(R.string.grid_please_enter_height));
            } else {
                // The keyboard is closed before validation, so it is gone even when a toast
                // rejects the input.
                hideSoftKeyboard(GridDrawingActivity.this);
                //Logic for grid custom
                float widthMm = 0, heightMm = 0;
                // Millimetre input goes through Integer.parseInt, so only whole numbers are taken,
                // and values under 10 stop here with a toast.
                if (lDimenSpinner.getSelectedItemPosition() == 0) { // if mm is selected on dimen spinner
                    int mmW = Integer.parseInt(lEdWidth.getText().toString());
                    int mmH = Integer.parseInt(lEdHeight.getText().toString());

                    // The early returns leave the drawer open and start no crop.
                    if (mmW < 10) {
                        Toast.makeText(GridDrawingActivity.this, getResources().getString(R.string.grid_width_more_than), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (mmH < 10) {
                        Toast.makeText(GridDrawingActivity.this, getResources().getString(R.string.grid_height_more_than), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    widthMm = Float.parseFloat(lEdWidth.getText().toString());
                    heightMm = Float.parseFloat(lEdHeight.getText().toString());

                } else if (lDimenSpinner.getSelectedItemPosition() == 1) {//if cm is selected on dimen spinner
                    // Centimetres times 10: 2.5 cm becomes 25 mm. The cm and inch branches have no
                    // minimum.
                    widthMm = Float.parseFloat(lEdWidth.getText().toString()) * 10;
                    heightMm = Float.parseFloat(lEdHeight.getText().toString()) * 10;

                } else if (lDimenSpinner.getSelectedItemPosition() == 2) {//if inch is selected on dimen spinner
                    // Inches times 25.4: 0.5 in becomes 12.7 mm.
                    widthMm = Float.parseFloat(lEdWidth.getText().toString()) * 25.4f;
                    heightMm = Float.parseFloat(lEdHeight.getText().toString()) * 25.4f;

                }
                //Data Save in Shared Preference; the crop result turns the millimetres into pixels.
                preferences.edit().putFloat("customWidthMm", widthMm).apply();
                preferences.edit().putFloat("customHeightMm", heightMm).apply();
                // customDrawFlag tells the crop result to build a custom grid. customGridFlag
                // itself is set only when the crop comes back successfully.
                preferences.edit().putBoolean("customDrawFlag", true).apply();
                preferences.edit().putBoolean("textSizeFlag", false).apply();

                // A fresh options object, so a ratio left over from the crop dialog does not carry
                // over.
                options = new UCrop.Options();
                // The ratios are the A0 to A4 sheet sizes in millimetres, width to height in
                // portrait, in the same order as the size spinner.
                if (lSizeSpinner.getSelectedItemPosition() == 0) {
                    options.withAspectRatio(841, 1189);
                } else if (lSizeSpinner.getSelectedItemPosition() == 1) {
                    options.withAspectRatio(594, 841);
                } else if (lSizeSpinner.getSelectedItemPosition() == 2) {
                    options.withAspectRatio(420, 594);
                } else if (lSizeSpinner.getSelectedItemPosition() == 3) {
                    options.withAspectRatio(297, 420);
                } else if (lSizeSpinner.getSelectedItemPosition() == 4) {
                    options.withAspectRatio(210, 297);
                }
                // The array is indexed by the same spinner position. The crop result divides the
                // cropped picture's pixel width by this value to get pixels per millimetre: an A4
                // width of 210 with a 1050 px crop gives 5 px/mm, so a 20 mm cell becomes 100 px.
                preferences.edit().putFloat("paperWidthMm", new float[]{841, 594, 420, 297, 210}[lSizeSpinner.getSelectedItemPosition()]).apply();

                binding.drawerLayout.closeDrawer(Gravity.LEFT);
                // The current imageBitmap is what gets cropped, so a chosen filter variant is
                // carried into the crop.
                uCropMethod(options, imageBitmap);

            }
        });

        // Builds the filter variants in the background. onResume calls it again, and the
        // single-thread executor runs the two jobs one after the other.
        filterImage();

        lNormalImage.setOnClickListener(view -> {
            if (normalBitmap == null) return; // filterImage has not finished yet
            progressDialog.setMessage(getResources().getString(R.string.grid_processing));
            Log.d("TAG1", "onActivityResult: " + getResources().getString(R.string.grid_processing));
            progressDialog.show();
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
            // The usual reset, except that the background becomes the chosen variant instead of
            // the current imageBitmap.
            bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            binding.gridImageView.setImageBitmap(bitmap);
            // Making the variant the current imageBitmap keeps it as the background for every
            // later redraw and as the source for the next crop.
            imageBitmap = normalBitmap;
            Glide.with(GridDrawingActivity.this).load(normalBitmap).into(binding.gridImageView);
            // Drawing waits 500 ms so the Glide load of the variant can reach the view before the
            // draw method copies it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (preferences.getBoolean("customGridFlag", false)) {
                        customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    } else {
                        drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    }
                    progressDialog.dismiss();
                }
            }, 500);
        });

        // Same sequence as the normal tap, using sketchBitmap.
        lSketchImage.setOnClickListener(view -> {
            if (sketchBitmap == null) return; // filterImage has not finished yet
            progressDialog.setMessage(getResources().getString(R.string.grid_processing));
            Log.d("TAG1", "onActivityResult: " + getResources().getString(R.string.grid_processing));
            progressDialog.show();
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
            bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            binding.gridImageView.setImageBitmap(bitmap);
            imageBitmap = sketchBitmap;
            Glide.with(GridDrawingActivity.this).load(sketchBitmap).into(binding.gridImageView);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (preferences.getBoolean("customGridFlag", false)) {
                        customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    } else {
                        drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    }
                    progressDialog.dismiss();
                }
            }, 500);
        });

        // Same sequence as the normal tap, using hardBitmap.
        lHardImage.setOnClickListener(view -> {
            if (hardBitmap == null) return; // filterImage has not finished yet
            progressDialog.setMessage(getResources().getString(R.string.grid_processing));
            progressDialog.show();
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
            bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            binding.gridImageView.setImageBitmap(bitmap);
            imageBitmap = hardBitmap;
            Glide.with(GridDrawingActivity.this).load(hardBitmap).into(binding.gridImageView);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (preferences.getBoolean("customGridFlag", false)) {
                        customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    } else {
                        drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    }
                    progressDialog.dismiss();
                }
            }, 500);
        });

        // Same sequence as the normal tap, using grayBitmap.
        lGrayScaleImage.setOnClickListener(view -> {
            if (grayBitmap == null) return; // filterImage has not finished yet
            progressDialog.setMessage(getResources().getString(R.string.grid_processing));
            progressDialog.show();
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
            bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            binding.gridImageView.setImageBitmap(bitmap);
            imageBitmap = grayBitmap;
            Glide.with(GridDrawingActivity.this).load(grayBitmap).into(binding.gridImageView);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (preferences.getBoolean("customGridFlag", false)) {
                        customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    } else {
                        drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    }
                    progressDialog.dismiss();
                }
            }, 500);
        });

        // Only closes the right drawer; the label mode stays unchanged.
        rBack.setOnClickListener(v -> {
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        });

        // Each label button turns labels back on and clears cell numbers, then stores its mode.
        // Mode 1 puts numbers along the top and down the left.
        rNumLable.setOnClickListener(v -> {
            preferences.edit().putBoolean("hideLabel", false).apply();
            preferences.edit().putBoolean("cellNum", false).apply();
            bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            binding.gridImageView.setImageBitmap(bitmap);
            Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);

            preferences.edit().putInt("label", 1).apply();

            if (preferences.getBoolean("customGridFlag", false)) {
                customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
            } else {
                drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
            }

            // The boxes are unticked to match the flags just cleared; setChecked does not run
            // their click handlers.
            lCbCellNum.setChecked(false);
            lCbHideLabel.setChecked(false);
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        });

        // Mode 2 puts letters across the top starting at A, and numbers down the left.
        rNumAlphaLable.setOnClickListener(v -> {
            preferences.edit().putBoolean("hideLabel", false).apply();
            preferences.edit().putBoolean("cellNum", false).apply();
            bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            binding.gridImageView.setImageBitmap(bitmap);
            Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);

            preferences.edit().putInt("label", 2).apply();
            if (preferences.getBoolean("customGridFlag", false)) {
                customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
            } else {
                drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
            }


            lCbCellNum.setChecked(false);
            lCbHideLabel.setChecked(false);
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        });

        // Mode 3 puts letters along the top and bottom edges, and numbers along the left and right
        // edges.
        rBothSideLable.setOnClickListener(v -> {
            preferences.edit().putBoolean("hideLabel", false).apply();
            preferences.edit().putBoolean("cellNum", false).apply();
            bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            binding.gridImageView.setImageBitmap(bitmap);
            Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);

            preferences.edit().putInt("label", 3).apply();
            if (preferences.getBoolean("customGridFlag", false)) {
                customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
            } else {
                drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
            }


            lCbCellNum.setChecked(false);
            lCbHideLabel.setChecked(false);
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        });

        // Mode 4 skips the edge labels; every cell gets its row letter plus a zero-based column
        // number, such as A0, A1, then B0 on the next row.
        rSuperNumLable.setOnClickListener(v -> {
            preferences.edit().putBoolean("hideLabel", false).apply();
            preferences.edit().putBoolean("cellNum", false).apply();
            bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            binding.gridImageView.setImageBitmap(bitmap);
            Glide.with(GridDrawingActivity.this).load(imageBitmap).into(binding.gridImageView);
            preferences.edit().putInt("label", 4).apply();
            if (preferences.getBoolean("customGridFlag", false)) {
                customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
            } else {
                drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
            }


            lCbCellNum.setChecked(false);
            lCbHideLabel.setChecked(false);
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
        });

    }

    /**
     * Draws cells of a fixed pixel size from the top-left corner, deriving how many fit, then adds
     * labels, X marks and cell numbers as the preferences say. It draws onto the current canvas,
     * which the caller must already have recreated, and it shows bitmap in the view as it goes.
     */
    public void customGrid(float gridWidth, float gridHeight, int textSize, int textColor, int textStrokeColor) {
        //setting float values
        startX = 0;
        startY = 0;

        // These are the whole cells that fit: 1000 px over 95.24 px gives 10. The loops run to <=
        // these counts, so one more line and label cover the partial strip after the last whole
        // cell (47.6 px here); a line past the bitmap edge is simply clipped by the canvas.
        float row = (int) (height / gridHeight);
        float col = (int) (width / gridWidth);
        // Unless the text dialog has set textSizeFlag, the text size comes from the cell: the
        // smaller of a third of its width and half its height, capped at 70, and it is stored
        // back. For example, 95 x 95 px cells give min(31.7, 47.5), truncated to 31.
        if (preferences.getBoolean("textSizeFlag", false)) {
        } else {
            if ((gridWidth / 3) > 70 && (gridHeight / 2) > 70) {
                textSize = 70;
                preferences.edit().putInt("textSize", textSize).apply();
            } else {
                if ((gridWidth / 3) > (gridHeight / 2)) {
                    textSize = (int) (gridHeight / 2);
                    preferences.edit().putInt("textSize", textSize).apply();
                } else {
                    textSize = (int) (gridWidth / 3);
                    preferences.edit().putInt("textSize", textSize).apply();
                }
            }
        }

        //Logic for vertical Lines
        int colText = 0;
        for (int k = 0; k <= col; k++) {
            //This Code is used for clear canvas or bitmap...(when change the color then old lines is repeat to need to clear)
            Drawable drawable = binding.gridImageView.getDrawable();
            // If the view holds something other than a bitmap, a full redraw is scheduled for 100
            // ms later using the stored sizes, not these arguments, while this pass carries on.
            // Each column pass that finds no bitmap schedules its own retry.
            if (drawable instanceof BitmapDrawable) {
                Bitmap image = ((BitmapDrawable) drawable).getBitmap();
                canvas.drawBitmap(image, 0, 0, null);
            } else {
                //Retry after 100 ms until the drawable is a Bitmap
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    }
                }, 100);
            }
            // Column labels are drawn at the column's left edge, before startX advances.
            if (!preferences.getBoolean("hideLabel", false)) {
                if (preferences.getInt("label", 1) == 1) {
                    setNumLabelX(colText, (int) col, startX, textSize, textColor, textStrokeColor);

                } else if (preferences.getInt("label", 1) == 2) {
                    setAlphaLabelX(colText, (int) col, startX, textSize, textColor, textStrokeColor);
                } else if (preferences.getInt("label", 1) == 3) {
                    setAlphaBothLabelX(colText, (int) col, startX, textSize, textColor, textStrokeColor);
                }
            }

            // The cursor moves to the column's right edge and the line is drawn there, so the
            // first vertical line sits at x = gridWidth, not at 0.
            colText++;
            startX = startX + gridWidth;
            startY = 0;
            endX = startX;
            endY = height;
            canvas.drawLine(startX, startY, endX, endY, linePaint);
            // Showing bitmap on each pass means that from the second pass on, the drawable check
            // above finds bitmap itself.
            binding.gridImageView.setImageBitmap(bitmap);

        }
        //Logic for Horizontal lines
        int rowNum = 0;

        // startY starts at 0 here because the vertical loop reset it on each pass. Row labels go
        // at the middle of each row, before the line under that row is drawn.
        for (int k = 0; k <= row; k++) {
            if (!preferences.getBoolean("hideLabel", false)) {
                if (preferences.getInt("label", 1) == 1 || preferences.getInt("label", 1) == 2) {
                    // Uses the stored text size, which equals the computed one because automatic
                    // sizing wrote it back above.
                    setNumLabelY(rowNum, (int) row, startY, preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                } else if (preferences.getInt("label", 1) == 3) {
                    setNumBothLabelY(rowNum, (int) row, startY, preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                }

            }
            rowNum++;
            startX = 0;

            startY = startY + gridHeight;
            endX = width;
            endY = startY;
            //Line create
            canvas.drawLine(startX, startY, endX, endY, linePaint);
            binding.gridImageView.setImageBitmap(bitmap);
        }

        //For X mark
        if (preferences.getBoolean("xMark", false)) {
            // For each cell, the first loop draws the diagonal from its top-left to its
            // bottom-right corner: with 100 px cells, the first is (0,0) to (100,100), then
            // (100,0) to (200,100).
            float xStartY = 0, xEndY = gridHeight;


            for (int k = 0; k <= row; k++) {
                //reset  value of X
                startX = 0;
                startY = 0;
                endX = 0;
                endY = 0;

                for (int l = 0; l <= col; l++) {
                    //Line create global
                    startY = xStartY;
                    endX = endX + gridWidth;
                    endY = xEndY;
                    //Line create to down   / mark
                    canvas.drawLine(startX, xStartY, endX, xEndY, linePaint);
                    startX = startX + gridWidth;
                    binding.gridImageView.setImageBitmap(bitmap);
                }
                xStartY = xStartY + gridHeight;
                xEndY = xEndY + gridHeight;
            }

            // The second loop advances startX before drawing, so its lines run from the top-right
            // to the bottom-left corner: the first is (100,0) to (0,100).
            float reverseY = 0, reversEndY = gridHeight;

            for (int k = 0; k <= row; k++) {
                //reset to original value
                startY = 0;
                startX = 0;
                endX = 0;
                endY = 0;

                for (int l = 0; l <= col; l++) {
                    //Line create Smaller
                    startX = startX + gridWidth;
                    startY = reverseY;
                    endY = reversEndY;
                    //Line create to down   \ mark
                    canvas.drawLine(startX, reverseY, endX, reversEndY, linePaint);
                    endX = endX + gridWidth;
                    binding.gridImageView.setImageBitmap(bitmap);

                }
                reverseY = reverseY + gridHeight;
                reversEndY = reversEndY + gridHeight;
            }
        }

        // Mode 4 labels are drawn after the lines and X marks so they sit on top.
        if (!preferences.getBoolean("hideLabel", false) && preferences.getInt("label", 1) == 4) {
            setSuperNumLabel(gridWidth, gridHeight, textSize, textColor, textStrokeColor);
        }
        // Cells are numbered row by row from 1, with the baseline at the middle of each row and 5
        // px in from the cell's left edge. With col = 10 the <= loop puts 11 cells in each row, so
        // the second row starts at 12.
        if (preferences.getBoolean("cellNum", false)) {
            int cellNumber = 0;
            startY = 0;
            for (int k = 0; k <= row; k++) {
                startX = 0;
                startY += gridHeight;
                for (int l = 0; l <= col; l++) {
                    cellNumber++;
                    // The outline pass comes first so the fill drawn next sits on top of it.
                    if (preferences.getBoolean("stroke", false)) {
                        textStrokePaint.setStyle(Paint.Style.STROKE);
                        textStrokePaint.setTextSize(textSize);
                        textStrokePaint.setAntiAlias(true);
                        textStrokePaint.setColor(textStrokeColor);
                        canvas.drawText(String.valueOf(cellNumber), startX + 5, startY - (gridHeight / 2), textStrokePaint);
                    }

                    textFillPaint.setStyle(Paint.Style.FILL);
                    textFillPaint.setTextSize(textSize);
                    textFillPaint.setAntiAlias(true);
                    textFillPaint.setColor(textColor);
                    canvas.drawText(String.valueOf(cellNumber), startX + 5, startY - (gridHeight / 2), textFillPaint);
                    startX += gridWidth;
                    binding.gridImageView.setImageBitmap(bitmap);
                }

            }
        }

    }


    /**
     * Divides the whole picture into exactly col x row cells of width/col by height/row pixels, so
     * the last lines land on the right and bottom edges. Both counts are used as divisors
     * throughout. Like customGrid, it draws onto the current canvas and bitmap, which the caller
     * recreates first.
     */
    public void drawingColumnRow(int col, int row, int textSize, int textColor, int textStrokeColor) {

        //setting float values
        startX = 0;
        startY = 0;

        // The same sizing rule as customGrid, applied to the computed cell. With 612 x 816 split 7
        // x 9, a third of 87.4 is 29.1 and half of 90.7 is 45.3, so the text size becomes 29 and
        // is stored.
        if (preferences.getBoolean("textSizeFlag", false)) {
        } else {
            if (((width / col) / 3) > 70 && ((height / row) / 2) > 70) {
                textSize = 70;
                preferences.edit().putInt("textSize", textSize).apply();
            } else {
                if (((width / col) / 3) > ((height / row) / 2)) {
                    textSize = (int) ((height / row) / 2);
                    preferences.edit().putInt("textSize", textSize).apply();
                } else {
                    textSize = (int) ((width / col) / 3);
                    preferences.edit().putInt("textSize", textSize).apply();
                }
            }
        }


        //Logic for vertical Lines
        for (int i = 0; i < col; i++) {
            //This Code is used for clear canvas or bitmap...(when change the color then old lines is repeat to need to clear)
            Drawable drawable = binding.gridImageView.getDrawable();
            // On the first pass this copies whatever bitmap the view shows onto the canvas as the
            // background. Each pass ends by putting bitmap itself into the view, so from the second
            // pass on this only redraws bitmap onto its own canvas.
            if (drawable instanceof BitmapDrawable) {
                Bitmap image = ((BitmapDrawable) drawable).getBitmap();
                canvas.drawBitmap(image, 0, 0, null);
            } else {
                //Retry after 100 ms until the drawable is a Bitmap
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    }
                }, 100);

            }

            // The label sits a third of a column width in from the column's left edge, at baseline
            // y = textSize.
            if (!preferences.getBoolean("hideLabel", false)) {
                if (preferences.getInt("label", 1) == 1) {
                    setNumLabelX(i, col, startX, textSize, textColor, textStrokeColor);

                } else if (preferences.getInt("label", 1) == 2) {
                    setAlphaLabelX(i, col, startX, textSize, textColor, textStrokeColor);
                } else if (preferences.getInt("label", 1) == 3) {
                    setAlphaBothLabelX(i, col, startX, textSize, textColor, textStrokeColor);
                }
            }

            // Vertical lines fall at multiples of width/col. For 612 px and 7 columns that is
            // 87.4, 174.9 and so on, ending at 612.
            startX = startX + width / col;
            startY = 0;
            endX = startX;
            endY = height;
            canvas.drawLine(startX, startY, endX, endY, linePaint);
            binding.gridImageView.setImageBitmap(bitmap);
        }
        //Logic for Horizontal lines
        int rowNum = 0;
        // Exactly row horizontal lines, each placed after its row's label; the last one falls on
        // the bottom edge.
        for (int k = 0; k < row; k++) {
            if (!preferences.getBoolean("hideLabel", false)) {
                if (preferences.getInt("label", 1) == 1 || preferences.getInt("label", 1) == 2) {
                    setNumLabelY(rowNum, row, startY, textSize, textColor, textStrokeColor);
                } else if (preferences.getInt("label", 1) == 3) {
                    setNumBothLabelY(rowNum, row, startY, textSize, textColor, textStrokeColor);
                }


            }
            rowNum++;
            startX = 0;

            // height/row is a float division, so cells keep fractional heights rather than being
            // rounded.
            startY = startY + height / row;
            endX = width;
            endY = startY;
            //Line create
            canvas.drawLine(startX, startY, endX, endY, linePaint);
            binding.gridImageView.setImageBitmap(bitmap);
        }

        //For X mark
        if (preferences.getBoolean("xMark", false)) {
            // The same two-diagonal geometry as in customGrid, but with exact cell sizes and <
            // loops. For a 612 x 816 picture split 7 x 9, the first cell gets (0,0) to (87.4,90.7)
            // and (87.4,0) to (0,90.7).
            float xStartY = 0, xEndY = height / row;

            for (int k = 0; k < row; k++) {
                //reset  value of X
                startX = 0;
                startY = 0;
                endX = 0;
                endY = 0;

                for (int l = 0; l < col; l++) {
                    //Line create global
                    startY = xStartY;
                    endX = endX + width / col;
                    endY = xEndY;
                    //Line create to down   / mark
                    canvas.drawLine(startX, xStartY, endX, xEndY, linePaint);
                    startX = startX + width / col;
                    binding.gridImageView.setImageBitmap(bitmap);

                }
                xStartY = xStartY + height / row;
                xEndY = xEndY + height / row;
            }
            // This second set of diagonals runs from each cell's top-right corner to its
            // bottom-left.
            float reverseY = 0, reversEndY = height / row;

            for (int k = 0; k < row; k++) {
                //reset to original value
                startY = 0;
                startX = 0;
                endX = 0;
                endY = 0;

                for (int l = 0; l < col; l++) {
                    //Line create Smaller
                    startX = startX + width / col;
                    startY = reverseY;
                    endY = reversEndY;
                    //Line create to down   \ mark
                    canvas.drawLine(startX, reverseY, endX, reversEndY, linePaint);
                    endX = endX + width / col;
                    binding.gridImageView.setImageBitmap(bitmap);

                }
                reverseY = reverseY + height / row;
                reversEndY = reversEndY + height / row;
            }

        }

        // Mode 4 receives the exact cell size; setSuperNumLabel works out its own counts from it.
        if (!preferences.getBoolean("hideLabel", false) && preferences.getInt("label", 1) == 4) {
            setSuperNumLabel(width / col, height / row, textSize, textColor, textStrokeColor);

        }
        // Cells are numbered row by row from 1 to col x row: a 7 x 9 grid gives 1 to 63, and the
        // second row starts at 8.
        if (preferences.getBoolean("cellNum", false)) {
            int cellNumber = 0;
            startY = 0;
            for (int k = 0; k < row; k++) {
                startX = 0;
                startY += height / row;
                for (int l = 0; l < col; l++) {
                    cellNumber++;
                    if (preferences.getBoolean("stroke", false)) {
                        textStrokePaint.setStyle(Paint.Style.STROKE);
                        textStrokePaint.setTextSize(textSize);
                        textStrokePaint.setAntiAlias(true);
                        textStrokePaint.setColor(textStrokeColor);
                        canvas.drawText(String.valueOf(cellNumber), startX + 5, startY - ((height / row) / 2), textStrokePaint);
                    }

                    textFillPaint.setStyle(Paint.Style.FILL);
                    textFillPaint.setTextSize(textSize);
                    textFillPaint.setAntiAlias(true);
                    textFillPaint.setColor(textColor);
                    canvas.drawText(String.valueOf(cellNumber), startX + 5, startY - ((height / row) / 2), textFillPaint);
                    startX += width / col;
                    binding.gridImageView.setImageBitmap(bitmap);
                }

            }
        }
    }

    /**
     * Writes column number colText + 1 a third of a column width right of the column's left edge,
     * at baseline y = textSize, so the text sits just under the top edge. The fill is drawn after
     * the optional outline so it covers the outline's inner half.
     */
    public void setNumLabelX(int colText, int col, float startX, int textSize, int textColor, int textStrokeColor) {
        if (preferences.getBoolean("stroke", false)) {
            textStrokePaint.setStyle(Paint.Style.STROKE);
            textStrokePaint.setAntiAlias(true);
            textStrokePaint.setColor(textStrokeColor);
            textStrokePaint.setTextSize(textSize);
            // Both passes use the same position; only the paint style and colour differ.
            canvas.drawText(String.valueOf(colText + 1), (width / col) / 3 + startX, textSize, textStrokePaint);
        }

        textFillPaint.setStyle(Paint.Style.FILL);
        textFillPaint.setTextSize(textSize);
        textFillPaint.setAntiAlias(true);
        textFillPaint.setColor(textColor);
        canvas.drawText(String.valueOf(colText + 1), startX + (width / col) / 3, textSize, textFillPaint);


    }

    /**
     * Writes row number rowText + 1 at x = 5, with the baseline half a row below the row's top
     * edge.
     */
    public void setNumLabelY(int rowText, int totalRow, float startY, int textSize, int textColor, int textStrokeColor) {
        if (preferences.getBoolean("stroke", false)) {
            textStrokePaint.setStyle(Paint.Style.STROKE);
            textStrokePaint.setTextSize(textSize);
            textStrokePaint.setAntiAlias(true);
            textStrokePaint.setColor(textStrokeColor);
            canvas.drawText(String.valueOf(rowText + 1), 5, startY + (height / totalRow) / 2, textStrokePaint);
        }

        textFillPaint.setStyle(Paint.Style.FILL);
        textFillPaint.setTextSize(textSize);
        textFillPaint.setAntiAlias(true);
        textFillPaint.setColor(textColor);
        canvas.drawText(String.valueOf(rowText + 1), 5, startY + (height / totalRow) / 2, textFillPaint);
    }

    /**
     * Writes a column letter at the same spot setNumLabelX uses for numbers.
     */
    public void setAlphaLabelX(int colText, int col, float startX, int textSize, int textColor, int textStrokeColor) {
        // Adding 65 maps index 0 to 'A' and 25 to 'Z'; from index 26 on the labels continue into
        // the characters that follow 'Z'.
        char alphabet = (char) (colText + 65);
        if (preferences.getBoolean("stroke", false)) {
            textStrokePaint.setStyle(Paint.Style.STROKE);
            textStrokePaint.setTextSize(textSize);
            textStrokePaint.setAntiAlias(true);
            textStrokePaint.setColor(textStrokeColor);
            canvas.drawText(String.valueOf(alphabet), (width / col) / 3 + startX, textSize, textStrokePaint);
        }


        textFillPaint.setStyle(Paint.Style.FILL);
        textFillPaint.setTextSize(textSize);
        textFillPaint.setAntiAlias(true);
        textFillPaint.setColor(textColor);
        canvas.drawText(String.valueOf(alphabet), startX + (width / col) / 3, textSize, textFillPaint);

    }

    /**
     * Like setAlphaLabelX, but writes each letter twice: at baseline y = textSize at the top and y
     * = height - textSize at the bottom.
     */
    public void setAlphaBothLabelX(int colText, int col, float startX, int textSize, int textColor, int textStrokeColor) {
        char alphabet = (char) (colText + 65);
        if (preferences.getBoolean("stroke", false)) {
            textStrokePaint.setStyle(Paint.Style.STROKE);
            textStrokePaint.setTextSize(textSize);
            textStrokePaint.setAntiAlias(true);
            textStrokePaint.setColor(textStrokeColor);

            canvas.drawText(String.valueOf(alphabet), (width / col) / 3 + startX, textSize, textStrokePaint);
            // The bottom copy's baseline is one text height above the picture's bottom edge.
            canvas.drawText(String.valueOf(alphabet), (width / col) / 3 + startX, height - textSize, textStrokePaint);
        }


        textFillPaint.setStyle(Paint.Style.FILL);
        textFillPaint.setTextSize(textSize);
        textFillPaint.setAntiAlias(true);
        textFillPaint.setColor(textColor);
        canvas.drawText(String.valueOf(alphabet), (width / col) / 3 + startX, textSize, textFillPaint);
        canvas.drawText(String.valueOf(alphabet), (width / col) / 3 + startX, height - textSize, textFillPaint);
    }

    /**
     * Like setNumLabelY, but also writes the number 40 px in from the right edge.
     */
    public void setNumBothLabelY(int rowText, int totalRow, float startY, int textSize, int textColor, int textStrokeColor) {
        if (preferences.getBoolean("stroke", false)) {
            textStrokePaint.setStyle(Paint.Style.STROKE);
            textStrokePaint.setTextSize(textSize);
            textStrokePaint.setAntiAlias(true);
            textStrokePaint.setColor(textStrokeColor);
            canvas.drawText(String.valueOf(rowText + 1), 5, startY + (height / totalRow) / 2, textStrokePaint);
            // The right-edge position is fixed at 40 px whatever the text size, so wide numbers
            // can reach the edge.
            canvas.drawText(String.valueOf(rowText + 1), width - 40, startY + (height / totalRow) / 2, textStrokePaint);
        }

        textFillPaint.setStyle(Paint.Style.FILL);
        textFillPaint.setTextSize(textSize);
        textFillPaint.setAntiAlias(true);
        textFillPaint.setColor(textColor);
        canvas.drawText(String.valueOf(rowText + 1), 5, startY + (height / totalRow) / 2, textFillPaint);
        canvas.drawText(String.valueOf(rowText + 1), width - 40, startY + (height / totalRow) / 2, textFillPaint);
    }

    /**
     * Labels every cell with its row letter and zero-based column index, at the same spot the cell
     * numbers use. The counts are truncations of width/xGrid and height/yGrid, and both loops
     * include the upper bound.
     */
    public void setSuperNumLabel(float xGrid, float yGrid, int textSize, int textColor, int textStrokeColor) {
        startY = 0;
        int col = (int) (width / xGrid);
        int row = (int) (height / yGrid);
        char alphabet = 0;
        for (int k = 0; k <= row; k++) {
            startX = 0;
            startY += yGrid;
            // The row letter comes from 'A' plus the row index, so row 0 is A and row 1 is B.
            alphabet = (char) (k + 65);

            for (int l = 0; l <= col; l++) {
                if (preferences.getBoolean("stroke", false)) {
                    textStrokePaint.setStyle(Paint.Style.STROKE);
                    textStrokePaint.setTextSize(textSize);
                    textStrokePaint.setAntiAlias(true);
                    textStrokePaint.setColor(textStrokeColor);
                    canvas.drawText(alphabet + "" + l, startX + 5, startY - (yGrid / 2), textStrokePaint);
                }

                textFillPaint.setStyle(Paint.Style.FILL);
                textFillPaint.setTextSize(textSize);
                textFillPaint.setAntiAlias(true);
                textFillPaint.setColor(textColor);
                canvas.drawText(alphabet + "" + l, startX + 5, startY - (yGrid / 2), textFillPaint);
                startX += xGrid;
                binding.gridImageView.setImageBitmap(bitmap);
            }
        }

    }

    /**
     * Opens a system chooser for any image; the result comes back to onActivityResult under
     * request code 201.
     */
    public void newImageMethod() {

        Intent i = new Intent(Intent.ACTION_PICK);
        i.setType("image/*");
        Intent chooser = Intent.createChooser(i, getResources().getString(R.string.select_image));
        // Try to invoke the intent
        if (chooser.resolveActivity(getPackageManager()) != null) {
            // If no app can handle the pick intent, nothing happens and no message is shown.
            startActivityForResult(chooser, 201);
        }

    }

    /**
     * Writes the current bitmap, which holds the picture together with its grid, as a PNG in a
     * folder under the public Pictures directory named after the app.
     */
    public void saveImageMethod() {
        progressDialog.setMessage(getResources().getString(R.string.grid_saving_image));
        progressDialog.show();
        // The write is posted 200 ms later on the main thread, so the progress dialog shown first
        // stays up for the length of the write.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //Create folder in Pictures
                File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getResources().getString(R.string.app_name));
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                //Create a File Name
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                //Create a file in folder
                file = new File(folder.getPath() + File.separator + "IMG_" + timeStamp + ".png");
                //Path of image
                try {
                    // The file name comes from a timestamp with one-second resolution, so two
                    // saves in the same second use the same name, and FileOutputStream replaces
                    // the earlier file.
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 100 does not affect the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.close();
                    Toast.makeText(GridDrawingActivity.this, getResources().getString(R.string.grid_save_successfully), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                } catch (FileNotFoundException e) {
                    Log.d("TAG", "File not found: " + e.getMessage());
                    progressDialog.dismiss();
                } catch (IOException e) {
                    Log.d("TAG", "Error accessing file: " + e.getMessage());
                    progressDialog.dismiss();
                }
            }
        }, 200);

    }

    /**
     * Offers either a typed width-to-height ratio (OK) or UCrop's own ratio list (Skip), then
     * crops imageBitmap.
     */
    public void cropDialog() {
        Dialog dialog = new Dialog(GridDrawingActivity.this);
        View mView = getLayoutInflater().inflate(R.layout.dialog_custom_aspect_ratio, null);
        dialog.setContentView(mView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

        LinearLayout lCustomRatio = mView.findViewById(R.id.custom_ratio_layout);
        EditText lCustomRatioWidth = mView.findViewById(R.id.editText_width);
        EditText lCustomRatioHeight = mView.findViewById(R.id.editText_height);
        LinearLayout lOk = mView.findViewById(R.id.ok_btn_gridMaker);
        LinearLayout lSkip = mView.findViewById(R.id.skip_btn_gridMaker);
        LinearLayout lDismiss = mView.findViewById(R.id.dismiss_btn_gridMaker);
        ImageView skipBtn = mView.findViewById(R.id.skipBtn);

        HelperResizer.setSize(lCustomRatio, 920, 790, true);
        HelperResizer.setSize(lOk, 300, 115, true);
        HelperResizer.setSize(lDismiss, 300, 115, true);
        HelperResizer.setSize(skipBtn, 40, 40, true);

        // A fresh options object for this dialog, replacing any the custom grid button left
        // behind.
        options = new UCrop.Options();
        //OnClick
        lDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Both ratio numbers must be filled in; they are parsed as floats, so a ratio such as 1.5
        // to 1 works.
        lOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lCustomRatioWidth.getText().toString().isEmpty()) {
                    lCustomRatioWidth.setError(getResources().getString(R.string.grid_please_enter_width));
                } else if (lCustomRatioHeight.getText().toString().isEmpty()) {
                    lCustomRatioHeight.setError(getResources().getString(R.string.grid_please_enter_height));
                } else {
                    float aspectRatioX = Float.parseFloat(lCustomRatioWidth.getText().toString());
                    float aspectRatioY = Float.parseFloat(lCustomRatioHeight.getText().toString());

                    // Fixes the crop box to the typed ratio before handing over to uCropMethod.
                    options.withAspectRatio(aspectRatioX, aspectRatioY);
                    uCropMethod(options, imageBitmap);

                    // Crops always clear textSizeFlag, so the grid drawn on the result sizes its
                    // own text.
                    preferences.edit().putBoolean("textSizeFlag", false).apply();
                    dialog.dismiss();
                    binding.drawerLayout.closeDrawer(Gravity.LEFT);
                }

            }
        });

        // Skip passes UCrop a list of named ratios; the leading 3 selects the fourth entry as the
        // starting choice.
        lSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Set Option
                options.setAspectRatioOptions(3,
                        new AspectRatio("9:16", 9, 16),
                        new AspectRatio("16:9", 16, 9),
                        new AspectRatio("A1", 297, 210),
                        new AspectRatio("A2", 210, 297),
                        new AspectRatio("A3", 297, 210),
                        new AspectRatio("A4", 210, 297),
                        new AspectRatio("3:4", 3, 4),
                        new AspectRatio("4:3", 4, 3)
                );
                uCropMethod(options, imageBitmap);
                preferences.edit().putBoolean("textSizeFlag", false).apply();
                dialog.dismiss();
                binding.drawerLayout.closeDrawer(Gravity.LEFT);
            }

        });

    }

    /**
     * Builds the compressed picture and its variants on the worker thread, then hands the
     * thumbnails to Glide on the main thread.
     */
    public void filterImage() {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Decodes from imagePath, replacing any imageBitmap set earlier, including a
                // full-size bitmap from the picker or the crop.
                imageBitmap = compressImage(imagePath);
                sketchImage = new SketchImage.Builder(GridDrawingActivity.this, imageBitmap).build();

                // normalBitmap is the compressed bitmap itself, not a copy, and the other three
                // come from SketchImage with different arguments.
                normalBitmap = imageBitmap;
                sketchBitmap = sketchImage.getImageAs(1, 95);
                hardBitmap = sketchImage.getImageAs(1, 80);
                grayBitmap = sketchImage.getImageAs(0, 100);

                // Glide needs to start its loads on the main thread, so the thumbnail loads are
                // posted back there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(GridDrawingActivity.this).load(normalBitmap).into(lNormalImage);
                        Glide.with(getApplicationContext()).load(sketchBitmap).into(lSketchImage);
                        Glide.with(getApplicationContext()).load(hardBitmap).into(lHardImage);
                        Glide.with(getApplicationContext()).load(grayBitmap).into(lGrayScaleImage);
                    }
                });

            }
        });

    }

    /**
     * Styles the options, saves the bitmap as a new MediaStore image to get a source URI, and
     * starts UCrop with a fixed cache file as the destination.
     */
    public void uCropMethod(UCrop.Options options, final Bitmap bitmap) {
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);

        options.setImageToCropBoundsAnimDuration(666);
        options.setToolbarTitle(getResources().getString(R.string.gird_edit_image));
        options.setToolbarColor(getResources().getColor(R.color.toolBar_bg));
        options.setToolbarWidgetColor(getResources().getColor(R.color.black));
        options.setStatusBarColor(getResources().getColor(R.color.toolBar_bg));
        options.setActiveControlsWidgetColor(getResources().getColor(R.color.toolBar_widget_color));
        // JPEG at quality 100 is UCrop's output format, although the destination file is named
        // .png.
        options.setCompressionQuality(100);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String title = "Image_" + System.currentTimeMillis();
        // insertImage adds the bitmap to the device's image collection and returns the new item's
        // content URI as a string; that item is UCrop's input.
        String path = MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), bitmap, title, null);
        // Every crop writes to this same cache file, overwriting the previous result.
        File croppedFileName = new File(getCacheDir(), "tempImgCropped.png");

        // The result is limited to 3000 x 3060 px and arrives in onActivityResult under
        // UCrop.REQUEST_CROP.
        UCrop.of(Uri.parse(path), Uri.fromFile(croppedFileName))

                .withOptions(options)
                .withMaxResultSize(3000, 3060)
                .start(GridDrawingActivity.this, UCrop.REQUEST_CROP);

    }

    /**
     * Static so any activity can use it; it acts only when a view has focus.
     */
    public static void hideSoftKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
            // Hides the keyboard only while the input method is taking text.
            if (inputMethodManager.isAcceptingText()) {
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }

    }


    /**
     * Handles two results: request 201 from the picker and UCrop.REQUEST_CROP from the cropper.
     * For both, drawing waits 1000 ms for Glide to load the new picture.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker result needs RESULT_OK and a non-null intent; a cancelled pick changes
        // nothing.
        if (requestCode == 201 && resultCode == RESULT_OK && data != null) {

            Uri uri = data.getData();
            try {
                // A full-size bitmap from MediaStore; if it cannot be read, the previous
                // imageBitmap stays. onResume, which runs right after this callback, then re-runs
                // filterImage on the new imagePath and replaces it.
                imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The URI string is kept both for Glide and for the decode in filterImage.
            imagePath = uri.toString();
            progressDialog.setMessage(getResources().getString(R.string.grid_processing));
            progressDialog.show();
            Glide.with(this).load(imagePath).into(binding.gridImageView);
            //Wait for the image to be loaded before drawing the grid

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    // width and height are taken from the newly loaded drawable; the stored counts
                    // or custom pixel sizes are reused unchanged.
                    bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    // A custom grid keeps its pixel cell size, so on a picture of a different size
                    // the number of cells changes.
                    width = binding.gridImageView.getDrawable().getIntrinsicWidth();
                    height = binding.gridImageView.getDrawable().getIntrinsicHeight();
                    if (preferences.getBoolean("customGridFlag", false)) {
                        customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    } else {
                        drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    }


                }
            }, 1000);


        }

        // The crop branch runs only for RESULT_OK; a cancelled crop leaves everything as it was.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                imagePath = resultUri.toString();
            }

            try {
                // Reads the cropped file back through the content resolver; onResume later re-runs
                // filterImage on the new imagePath.
                imageBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);


            } catch (IOException e) {
                e.printStackTrace();
            }

            // The flag set by the custom grid button is promoted to customGridFlag here, once a
            // crop has actually been produced.
            if (preferences.getBoolean("customDrawFlag", false)) {
                preferences.edit().putBoolean("customGridFlag", true).apply();
            }
            //Wait for the image to be loaded before drawing the grid
            Glide.with(this).load(imageBitmap).into(binding.gridImageView);
            progressDialog.setMessage(getResources().getString(R.string.grid_processing));
            progressDialog.show();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    progressDialog.dismiss();
                    // The usual reset, sized to the cropped picture.
                    bitmap = Bitmap.createBitmap(binding.gridImageView.getDrawable().getIntrinsicWidth(), binding.gridImageView.getDrawable().getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    canvas = new Canvas(bitmap);
                    width = binding.gridImageView.getDrawable().getIntrinsicWidth();
                    height = binding.gridImageView.getDrawable().getIntrinsicHeight();
                    if (preferences.getBoolean("customDrawFlag", false)) {
                        // The cropped picture spans the paper's width, so that width in pixels
                        // over the paper's in millimetres turns the cell size into pixels.
                        float pixelsPerMm = width / preferences.getFloat("paperWidthMm", 210);
                        // Example: 297 mm A3 paper cropped to 891 px wide gives 3 px/mm, so a 1 in
                        // (25.4 mm) cell becomes 76.2 px.
                        preferences.edit().putFloat("customWidth", preferences.getFloat("customWidthMm", 100) * pixelsPerMm).apply();
                        preferences.edit().putFloat("customHeight", preferences.getFloat("customHeightMm", 100) * pixelsPerMm).apply();
                    }
                    // If customGridFlag was set earlier, even a crop from the crop dialog is
                    // redrawn as a custom grid using the pixel sizes stored before.
                    if (preferences.getBoolean("customGridFlag", false)) {
                        customGrid(preferences.getFloat("customWidth", 100), preferences.getFloat("customHeight", 100), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));
                    } else {
                        drawingColumnRow(preferences.getInt("column", 7), preferences.getInt("row", 7), preferences.getInt("textSize", 40), preferences.getInt("textColor", Color.YELLOW), preferences.getInt("textStrokeColor", Color.RED));

                    }


                }
            }, 1000);

        } else if (resultCode == UCrop.RESULT_ERROR) {
            // UCrop errors are only logged; the picture and grid stay unchanged.
            Log.d("TAG1", "onActivityResult:1 " + UCrop.getError(data));
        }

    }

    /**
     * Sizes the toolbar buttons, colour bar and drawer controls through HelperResizer.
     */
    private void reSize() {
        // Runs before the setSize calls that follow.
        HelperResizer.getheightandwidth(this);
        HelperResizer.setSize(binding.menuBar, 90, 90, true);
        HelperResizer.setSize(binding.cropImage, 90, 90, true);
        HelperResizer.setSize(binding.newImage, 90, 90, true);
        HelperResizer.setSize(binding.gridBtn, 90, 90, true);
        HelperResizer.setSize(binding.saveGridImage, 90, 90, true);
        HelperResizer.setSize(binding.gridLine, 90, 90, true);
        HelperResizer.setSize(binding.colorImage, 90, 90, true);
        HelperResizer.setWidth(this, binding.colorSeekBarGridMaker, 850);
        HelperResizer.setSize(lBack, 100, 100, true);
        HelperResizer.setSize(lCbFullScreen, 80, 80, true);
        HelperResizer.setSize(lCbXMark, 80, 80, true);
        HelperResizer.setSize(lCbSeekBar, 80, 80, true);
        HelperResizer.setSize(lCbStroke, 80, 80, true);
        HelperResizer.setSize(lCbToolBar, 80, 80, true);
        HelperResizer.setSize(lCbCellNum, 80, 80, true);
        HelperResizer.setSize(lCbHideLabel, 80, 80, true);
        HelperResizer.setSize(lSquareBtn, 230, 100, true);
        HelperResizer.setSize(lNonSquareBtn, 230, 100, true);
        HelperResizer.setSize(lCustomGridBtn, 230, 100, true);
        HelperResizer.setSize(lSizeLayout, 330, 115, true);
        HelperResizer.setSize(lDimenLayout, 330, 115, true);
        HelperResizer.setSize(lTextIcon, 62, 62, true);
        HelperResizer.setSize(lCropIcon, 76, 76, true);
        HelperResizer.setSize(lAddImageIcon, 72, 72, true);
        HelperResizer.setSize(lSaveIcon, 64, 64, true);
        HelperResizer.setSize(lNormalImage, 400, 400, true);
        HelperResizer.setSize(lSketchImage, 400, 400, true);
        HelperResizer.setSize(lHardImage, 400, 400, true);
        HelperResizer.setSize(lGrayScaleImage, 400, 400, true);
        HelperResizer.setSize(divider1, 830, 2, true);
        HelperResizer.setSize(divider2, 830, 2, true);
        HelperResizer.setSize(divider3, 830, 2, true);
        HelperResizer.setSize(divider4, 830, 2, true);
        HelperResizer.setSize(divider5, 830, 2, true);
        HelperResizer.setSize(divider6, 830, 2, true);
        HelperResizer.setSize(divider7, 830, 2, true);
        HelperResizer.setSize(divider8, 830, 2, true);
        HelperResizer.setSize(divider9, 830, 2, true);

        HelperResizer.setSize(rBack, 100, 100, true);
        HelperResizer.setSize(rNumLable, 460, 460, true);
        HelperResizer.setSize(rNumAlphaLable, 460, 460, true);
        HelperResizer.setSize(rBothSideLable, 460, 460, true);
        HelperResizer.setSize(rSuperNumLable, 460, 460, true);
    }

    //image compress
    public Bitmap compressImage(String filePath) {
        //Using getRealPathFromURI in which we are getting image path from it
        String realPath = getRealPathFromURI(filePath);
        // Decodes the picture at filePath so that it fits within 612 px wide and 816 px tall,
        // keeping its aspect ratio, then turns it upright according to its EXIF orientation. It
        // runs on the filterImage worker thread.
        Bitmap scaledBitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();

//	by setting this field as true, the actual bitmap pixels are not

        //loaded in the memory. Just the bounds are loaded. If

        //you try the use the bitmap here, you will get null.

        options.inJustDecodeBounds = true;

        // With inJustDecodeBounds set, only outWidth and outHeight are filled in, and bmp is null
        // here.
        Bitmap bmp = BitmapFactory.decodeFile(realPath, options);
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
//max Height and width values of the compressed image is taken as 816x612

        float maxHeight = 816.0f;
        float maxWidth = 612.0f;
        // An image that fits within both limits keeps its size. Otherwise the side that overflows
        // more is pinned to its limit, for example 4000 x 3000 becomes 612 x 459 and 1500 x 3000
        // becomes 408 x 816.
        float imgRatio = (float) actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;
//width and height values are set maintaining the aspect ratio of the image

        if (actualHeight > maxHeight || actualWidth > maxWidth) {

            // A ratio below 0.75 means the image is taller in shape than the limit box, so its
            // height is the side pinned.
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;

            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }
//setting inSampleSize value allows to load a scaled down version of the original image
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

//inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

//this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        options.inInputShareable = true;
        // Gives the decoder a 16 KB scratch buffer.
        options.inTempStorage = new byte[16 * 1024];
        try {
//load the bitmap from its path
            bmp = BitmapFactory.decodeFile(realPath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }
        try {
            // The output bitmap is created at exactly the target size; the decoded bitmap is
            // scaled onto it below.
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }
        // After the full decode, outWidth and outHeight hold the decoded (sampled) size, so these
        // ratios stretch that bitmap to the target: 612 over a sampled width of 571 gives 1.07.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;
        Matrix scaleMatrix = new Matrix();
        // Scaling about the centre, with the bitmap drawn centred below, makes it fill the target
        // exactly.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // FILTER_BITMAP_FLAG smooths the scaled pixels.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
//check the rotation of the image and display it properly

        ExifInterface exif;
        try {
            exif = new ExifInterface(realPath);
            // A missing tag reads as 0, which leaves the picture unrotated.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            Log.d("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            // EXIF orientations 6, 3 and 8 need clockwise turns of 90, 180 and 270 degrees; any
            // other value, including the mirrored ones, leaves the picture as it is.
            if (orientation == 6) {
                matrix.postRotate(90);
                Log.d("EXIF", "Exif: " + orientation);

            } else if (orientation == 3) {
                matrix.postRotate(180);
                Log.d("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                Log.d("EXIF", "Exif: " + orientation);
            }

            // For 90 and 270 degrees the output's width and height swap, for example 612 x 459
            // becomes 459 x 612.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);

        } catch (IOException e) {
            e.printStackTrace();
        }
        // If reading EXIF fails, the scaled but unrotated bitmap is returned.
        return scaledBitmap;
    }

    /**
     * Turns a URI string into a file path for BitmapFactory. If the query returns no cursor, the
     * URI's own path part is used, so a plain file path comes back as it was.
     */
    private String getRealPathFromURI(String contentURI) {
        Uri contentUri = Uri.parse(contentURI);
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            // Takes the DATA column from the first row of the result.
            cursor.moveToFirst();
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.getString(index);
            cursor.close();
            return path;
        }

    }

    /**
     * Picks a decode sample factor for reaching roughly reqWidth x reqHeight. For 4000 x 3000
     * aimed at 612 x 459, both ratios round to 7; then 12,000,000 / 49 = 244,898 pixels is within
     * the 561,816 cap, so the result is 7.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within the request keeps a factor of 1, unless the pixel cap below
        // raises it.
        if (height > reqHeight || width > reqWidth) {

//calculate ratios of height and width to requested height and width

            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);

//choose the smallest ratio as inSampleSize value

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;

        }

//increase inSampleSize while the decoded pixel count is still more than
//twice the requested pixel count

        final float totalPixels = width * height;

        // The cap is twice the requested pixel count.
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        // Each step raises the factor by one, not by doubling, until the sampled pixel count falls
        // under the cap.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;

        }
        return inSampleSize;

    }


    /**
     * Re-runs the background decode on every resume, including the one right after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs just before onResume, so after a pick or crop this rebuilds the
        // variants from the new imagePath.
        filterImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shutdown lets a job already queued finish but accepts no new ones.
        executorService.shutdown();
    }

    /**
     * Back presses close an open drawer first, left before right. With no drawer open, two presses
     * within TIME_INTERVAL leave the screen, and a single press shows a toast.
     */
    @Override
    public void onBackPressed() {
        // Sets a static flag on AdsVariable on every back press, before any of the branches below.
        AdsVariable.needToShow = false;
        if (binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
            return;
        } else if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }

        // On the very first press, mBackPressed is 0, so this is false and only the toast appears.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {
            super.onBackPressed();
            AdsVariable.selectFlag = 0;
            AdsVariable.mainFlag = 0;
        } else {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.grid_exit), Toast.LENGTH_SHORT).show();
        }
        // Every press that reaches this point restarts the 3000 ms window, including the press
        // that leaves the screen.
        mBackPressed = System.currentTimeMillis();
    }
}
