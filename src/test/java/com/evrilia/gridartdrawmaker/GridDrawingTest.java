/*
 * Robolectric tests that open the grid drawing screen on a generated blue PNG, drive its drawers,
 * dialogs and crop screen, and judge the result by counting matching pixels in the bitmap the grid
 * ImageView shows. open() starts the activity and fills the shared fields (activity, image, left,
 * right, prefs, w, h); every other helper reads them, so each test calls open first. await and
 * step advance real time and the main looper together, so background decoding and the app's posted
 * delays both finish. customGrid goes through the crop screen and then refreshes w and h, because
 * the cropped picture has a new size. The MediaStore shadow makes getBitmap decode whatever stream
 * the URI's resolver gives.
 */
package com.evrilia.gridartdrawmaker;

import static android.graphics.Color.blue;
import static android.graphics.Color.green;
import static android.graphics.Color.red;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.evrilia.gridartdrawmaker.Activity.GridDrawingActivity;
import com.google.android.material.navigation.NavigationView;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

/** Jobs 6–8 (draw, label and style the grid, view modes) and the grid arithmetic rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GridDrawingTest.MediaStoreImages.class)
public class GridDrawingTest {

    /** Plays the MediaStore's part as Android does: getBitmap decodes what the URI holds. */
    @Implements(MediaStore.Images.Media.class)
    public static class MediaStoreImages {
        /**
         * Opens the resolver stream for the URI and decodes it, so a registered slow stream
         * supplier delays the screen's bitmap; decodeStream returns null for data it cannot
         * decode.
         */
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * Each predicate accepts a range per channel, not one exact value, so pixels blended at line
     * or text edges still match; RED does not test blue at all.
     */
    static final IntPredicate RED = p -> red(p) > 100 && green(p) < 60;
    static final IntPredicate YELLOW = p -> red(p) > 150 && green(p) > 150 && blue(p) < 100;
    static final IntPredicate GREEN = p -> green(p) > 150 && red(p) < 80 && blue(p) < 100;
    static final IntPredicate CYAN = p -> green(p) > 200 && blue(p) > 200 && red(p) < 80;
    static final IntPredicate BLUE = p -> blue(p) > 200 && red(p) < 60 && green(p) < 60;
    static final IntPredicate WHITE = p -> red(p) > 200 && green(p) > 200 && blue(p) > 200;

    /**
     * Set by open(); the helpers below assume open has run.
     */
    GridDrawingActivity activity;
    ImageView image;
    View left, right;
    SharedPreferences prefs;
    /**
     * Size of the shown bitmap, not of the 140x210 source; the test comments work with 244 x 366,
     * and customGrid resets both after a crop.
     */
    int w, h;

    /** A 140x210 blue picture. */
    static File picture() throws IOException {
        // The same cache file name is used on every call, so each call overwrites the previous
        // picture.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.png");
        // The 140x210 size gives a 2:3 picture; PNG at quality 100 is lossless, so the decoded
        // cells stay pure Color.BLUE and match BLUE exactly.
        Bitmap picture = Bitmap.createBitmap(140, 210, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    void open() throws Exception {
        open(Uri.fromFile(picture()));
    }

    /** Starts the screen as SelectImageActivity does, with the picture's URI, and waits for the first grid. */
    void open(Uri uri) throws Exception {
        // The URI goes in as a string under "imagePath", the same key the select screen test
        // checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridDrawingActivity.class)
                .putExtra("imagePath", uri.toString());
        // setup() runs create, start and resume, so the first grid draw is already scheduled when
        // this returns.
        activity = Robolectric.buildActivity(GridDrawingActivity.class, intent).setup().get();
        image = activity.findViewById(R.id.gridImageView);
        // Header view 0 of each NavigationView holds its drawer's controls: the left one has grid
        // and view settings, the right one has label styles.
        left = ((NavigationView) activity.findViewById(R.id.nav_view)).getHeaderView(0);
        right = ((NavigationView) activity.findViewById(R.id.nav_view_right)).getHeaderView(0);
        prefs = activity.getSharedPreferences("preference", 0);
        ImageView preview = left.findViewById(R.id.sketch_image_view_grayscale);
        // The first grid counts as drawn once the "column" preference is stored and the grayscale
        // preview in the drawer has a drawable.
        await(() -> prefs.contains("column") && preview.getDrawable() != null);
        w = bitmap().getWidth();
        h = bitmap().getHeight();
    }

    /** Real time runs at least as fast as the app's clock, as on a device, so Glide and the filter thread keep up with the app's delays. */
    static void step() throws InterruptedException {
        // Sleeping before idling lets background work catch up with the 100 ms the looper clock
        // then jumps.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the app (its delays, Glide, the filter thread) until the condition holds and stays. */
    void await(BooleanSupplier condition) throws Exception {
        // Up to 100 steps (about 10 s on both clocks) until the bitmap exists and the condition
        // holds; the 5 extra steps then catch a later redraw that undoes it before the final
        // assert.
        for (int i = 0; i < 100 && !(bitmap() != null && condition.getAsBoolean()); i++) {
            step();
        }
        for (int i = 0; i < 5; i++) {
            step();
        }
        assertTrue(bitmap() != null && condition.getAsBoolean());
    }

    Bitmap bitmap() {
        // Null while the view holds no drawable or a drawable that is not a BitmapDrawable, which
        // makes await keep waiting.
        return image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    /** Pixels of the shown bitmap inside [x0, x1] x [y0, y1] that match. */
    int count(IntPredicate match, float x0, float y0, float x1, float y1) {
        Bitmap b = bitmap();
        int n = 0;
        // Float bounds are truncated by the cast and clamped to the bitmap, and both ends are
        // inclusive, so equal bounds test one pixel; for example count(BLUE, w / 14f, h - 4, w /
        // 14f, h - 4) reads just pixel (17, 362) when w = 244 and h = 366.
        for (int x = Math.max(0, (int) x0); x <= Math.min(b.getWidth() - 1, (int) x1); x++) {
            for (int y = Math.max(0, (int) y0); y <= Math.min(b.getHeight() - 1, (int) y1); y++) {
                n += match.test(b.getPixel(x, y)) ? 1 : 0;
            }
        }
        return n;
    }

    /** A vertical line at x, looked for near the bottom edge where no label is drawn. */
    boolean vLine(IntPredicate color, float x) {
        // A 3-pixel-wide window (x - 1 to x + 1) on the single row h - 4 tolerates the line
        // landing on either side of a fractional x.
        return count(color, x - 1, h - 4, x + 1, h - 4) > 0;
    }

    /** A horizontal line at y, looked for near the right edge where no label is drawn. */
    boolean hLine(IntPredicate color, float y) {
        // The same 3-pixel window, vertical this time, on column w - 4.
        return count(color, w - 4, y - 1, w - 4, y + 1) > 0;
    }

    int all(IntPredicate color) {
        // x1 = w and y1 = h are clamped to the last pixel, so this counts the whole bitmap.
        return count(color, 0, 0, w, h);
    }

    View click(View root, int id) {
        View view = root.findViewById(id);
        // Returns the view so callers can read a CheckBox's new state after the click.
        view.performClick();
        return view;
    }

    void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** The drawer's custom grid; the crop screen's button is pressed and its result handed back. */
    void customGrid(int paper, int unit, String width, String height) throws Exception {
        ((Spinner) left.findViewById(R.id.paper_size_spinner)).setSelection(paper);
        ((Spinner) left.findViewById(R.id.paper_dimen_unit_spinner)).setSelection(unit);
        // Typed values are read when the button is pressed; the spinners pick paper size and unit
        // by position.
        type(left, R.id.width_editText_drawer_grid, width);
        type(left, R.id.height_editText_drawer_grid, height);
        click(left, R.id.custom_grid_drawer_btn);
        // The crop screen is started for a result; its intent is replayed into a real
        // UCropActivity so that activity produces the result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Activity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // Hands the crop's code and result intent back to the grid screen, as the system would.
        shadowOf(activity).receiveResult(request.intent, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // Waits for the 210:297 aspect of A4; for a 259 x 366 bitmap 259 * 297 / 366 = 210.2,
        // within the 3-unit margin.
        await(() -> Math.abs(bitmap().getWidth() * 297f / bitmap().getHeight() - 210) < 3);
        // The cropped bitmap replaces the original, so later pixel positions must use its size.
        w = bitmap().getWidth();
        h = bitmap().getHeight();
    }

    @Test
    public void job6_drawsTheGridAndRedrawsItFromTheDialogAndTheDrawer() throws Exception {
        open();
        // 7 columns of square cells; the picture shows between the lines; numbered labels on top.
        int rows = (int) (h / (float) (w / 7));
        for (int k = 1; k < 7; k++) {
            // Vertical lines at k * w / 7 for k = 1..6; with w = 244 they fall every 34.9 px.
            assertTrue(vLine(RED, k * w / 7f));
        }
        // rows comes from the integer cell width: 244 / 7 = 34, 366 / 34 = 10.76, so 10 rows, and
        // the first horizontal line sits at 36.6.
        assertTrue(hLine(RED, h / (float) rows));
        // Mid-cell there must be no line, and the one pixel sampled there must show the blue
        // picture through the grid.
        assertFalse(vLine(RED, w / 14f));
        assertTrue(count(BLUE, w / 14f, h - 4, w / 14f, h - 4) == 1);
        // Yellow pixels in the top 15 rows of the first cell are its number label.
        assertTrue(count(YELLOW, 0, 0, w / 7f, 15) > 0);

        click(activity.findViewById(android.R.id.content), R.id.gridBtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing draw with the column field still empty must set an error on that field instead
        // of drawing.
        click(dialog.getWindow().getDecorView(), R.id.draw_btn_dialog_noOfCol);
        assertNotNull(((EditText) dialog.findViewById(R.id.editText_noOfCol)).getError());
        type(dialog.getWindow().getDecorView(), R.id.editText_noOfCol, "4");
        click(dialog.getWindow().getDecorView(), R.id.draw_btn_dialog_noOfCol);
        // 4 columns: cells (int)(244 / 4) = 61 px wide and as high, so (int)(366 / 61) = 6 rows.
        int cell = w / 4;
        await(() -> vLine(RED, cell) && vLine(RED, 3 * cell) && hLine(RED, cell) && hLine(RED, 5 * cell)
                && !vLine(RED, w / 7f) && !hLine(RED, cell / 2f) && count(BLUE, cell / 2f, h - 4, cell / 2f, h - 4) == 1);
        // The stored row count follows the integer division, 366 / 61 = 6.
        assertEquals(h / cell, prefs.getInt("row", 0));

        type(left, R.id.col_editTextDrawer, "5");
        click(left, R.id.square_grid_btn_drawer);
        // 244 / 5 = 48 px cells, 366 / 48 = 7.6, so 7 rows.
        int rows5 = (int) (h / (float) (w / 5));
        await(() -> vLine(RED, w / 5f) && hLine(RED, h / (float) rows5) && !vLine(RED, cell));

        type(left, R.id.row_editText_RectGrid, "3");
        type(left, R.id.col_editTextRectGrid, "2");
        click(left, R.id.grid_rect_drawer_btn);
        // The rectangular grid splits width and height evenly (lines at w / 2, h / 3, 2h / 3), and
        // no line from the earlier 5- or 4-column grids may remain.
        await(() -> vLine(RED, w / 2f) && hLine(RED, h / 3f) && hLine(RED, 2 * h / 3f) && !vLine(RED, w / 5f) && !vLine(RED, w / 4f));

        // A4 in cm, 3 x 4: the picture is cropped to 210:297 and spans the paper's 210 mm, so
        // cells are 30 x 40 mm at w / 210 px each.
        customGrid(4, 1, "3", "4");
        // Pixels per millimetre, since the cropped picture spans the 210 mm paper width.
        float mm = w / 210f;
        await(() -> vLine(RED, 30 * mm) && vLine(RED, 60 * mm) && vLine(RED, 180 * mm) && hLine(RED, 40 * mm) && hLine(RED, 280 * mm)
                && !vLine(RED, 45 * mm) && !hLine(RED, 60 * mm) && count(BLUE, 45 * mm, 60 * mm, 45 * mm, 60 * mm) == 1);
    }

    @Test
    public void job7_labelStylesAndTextSettingsRedrawTheGrid() throws Exception {
        open();
        // Column width from the fixed 7 columns and row height from the stored row count.
        float col = w / 7f, row = h / (float) prefs.getInt("row", 0);
        int[] numbers = new int[(int) col * 15];
        // Snapshot of the second column's top label strip, (int) col pixels wide and 15 rows high,
        // to compare with the letter style later.
        bitmap().getPixels(numbers, 0, (int) col, (int) col, 0, (int) col, 15);
        // Before the both-sides style no label sits in the strip just above the bottom edge.
        assertEquals(0, count(YELLOW, col, h - 25, 2 * col, h - 8));

        click(right, R.id.label_num_alpha);
        await(() -> {
            int[] letters = new int[numbers.length];
            bitmap().getPixels(letters, 0, (int) col, (int) col, 0, (int) col, 15);
            // Letters must still draw yellow in the same strip but give different pixels than the
            // number snapshot.
            return count(YELLOW, col, 0, 2 * col, 15) > 0 && !java.util.Arrays.equals(numbers, letters);
        });
        click(right, R.id.label_num_alpha_both_side);
        await(() -> count(YELLOW, col, h - 25, 2 * col, h - 8) > 0);
        click(right, R.id.label_alpha_num_super_script);
        // Superscript style places a label inside cell (2, 2); the 2-pixel inset keeps grid lines
        // out of the count.
        await(() -> count(YELLOW, col + 2, row + 2, 2 * col - 2, 2 * row - 2) > 0);

        click(left, R.id.hide_num_check_box);
        // The hide-numbers box removes every yellow pixel.
        await(() -> all(YELLOW) == 0);
        click(left, R.id.grid_no_check_box);
        // Checking the grid number box brings labels back inside the cells.
        await(() -> count(YELLOW, col + 2, row + 2, 2 * col - 2, 2 * row - 2) > 0);

        click(left, R.id.text_size_drawer_item);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Red inside the cell is the label's outline, since the inset excludes grid lines; it must
        // be there before the stroke box is toggled.
        int outline = count(RED, col + 2, row + 2, 2 * col - 2, 2 * row - 2);
        assertTrue(outline > 0);
        click(dialog, R.id.text_stroke_check_box);
        // After the text-stroke box is clicked the outline is gone but the yellow fill remains.
        await(() -> count(RED, col + 2, row + 2, 2 * col - 2, 2 * row - 2) == 0 && count(YELLOW, col + 2, row + 2, 2 * col - 2, 2 * row - 2) > 0);
        // Baseline yellow count at the current size, compared after the size bar moves.
        int small = all(YELLOW);
        ((SeekBar) dialog.findViewById(R.id.seekbar_text_size)).setProgress(30);
        await(() -> all(YELLOW) > 3 * small);
        ((ColorSeekBar) dialog.findViewById(R.id.seekBar_num_color)).setProgress(43);
        // With the number color bar at 43 no yellow remains and the labels turn green at the
        // larger size.
        await(() -> all(YELLOW) == 0 && all(GREEN) > 3 * small);
        click(left, R.id.stroke_check_box_drawer);
        ((ColorSeekBar) dialog.findViewById(R.id.seekBar_num_stroke_color)).setProgress(57);
        // The drawer's stroke box plus the stroke color bar at 57 give cyan outlines around the
        // green labels.
        await(() -> all(CYAN) > 0 && all(GREEN) > 0);

        ((ColorSeekBar) activity.findViewById(R.id.colorSeekBar_gridMaker)).setProgress(100);
        // The grid color bar at 100 redraws every line white, so red lines must be gone.
        await(() -> vLine(WHITE, col) && vLine(WHITE, 6 * col) && !vLine(RED, col));
        click(left, R.id.x_mark_check_box);
        // Both diagonals of the bottom-right cell, seen in its lower quarter below the cell number.
        await(() -> count(WHITE, 6.75f * col - 2, h - row / 4 - 2, 6.75f * col + 2, h - row / 4 + 2) > 0
                && count(WHITE, 6.25f * col - 2, h - row / 4 - 2, 6.25f * col + 2, h - row / 4 + 2) > 0);
    }

    @Test
    public void job8_viewModesShowAndHideTheBars() throws Exception {
        open();
        View content = activity.findViewById(android.R.id.content);
        // Tool buttons that the view modes hide as INVISIBLE, not GONE.
        int[] tools = {R.id.cropImage, R.id.newImage, R.id.gridBtn, R.id.saveGridImage};
        View colors = activity.findViewById(R.id.color_layout);

        // Full screen hides the tools and removes the color bar layout.
        click(left, R.id.full_screen_check_box);
        for (int id : tools) {
            assertEquals(View.INVISIBLE, content.findViewById(id).getVisibility());
        }
        assertEquals(View.GONE, colors.getVisibility());

        // Checking hide toolbar unchecks full screen and shows the tools again, while the color
        // bar layout stays GONE.
        assertTrue(((CheckBox) click(left, R.id.hide_toolbar_check_box)).isChecked());
        for (int id : tools) {
            assertEquals(View.VISIBLE, content.findViewById(id).getVisibility());
        }
        assertFalse(((CheckBox) left.findViewById(R.id.full_screen_check_box)).isChecked());
        assertEquals(View.GONE, colors.getVisibility());
        // The color bar box toggles only the color layout: one click shows it, the next hides it.
        click(left, R.id.hide_color_seekbar_check_box);
        assertEquals(View.VISIBLE, colors.getVisibility());

        click(left, R.id.hide_color_seekbar_check_box);
        assertEquals(View.GONE, colors.getVisibility());
        click(left, R.id.hide_toolbar_check_box);
        // Unchecking hide toolbar hides the tools again.
        assertEquals(View.INVISIBLE, content.findViewById(R.id.gridBtn).getVisibility());
    }

    @Test
    public void autoTextSizeIsTheSmallerCellShareCappedAt70() throws Exception {
        open();
        // 7 columns of 244 x 366: min(34.9 / 3, 36.6 / 2) = 11.6, the width share.
        assertEquals(11, prefs.getInt("textSize", 0));
        // One column and 20 rows make the height share the smaller one.
        type(left, R.id.col_editTextRectGrid, "1");
        type(left, R.id.row_editText_RectGrid, "20");
        click(left, R.id.grid_rect_drawer_btn);
        // 1 x 20: min(81.3, 9.2), the height share.
        await(() -> hLine(RED, h / 20f) && prefs.getInt("textSize", 0) == 9);
        // Only the row field changes; the column field still holds "1".
        type(left, R.id.row_editText_RectGrid, "2");
        click(left, R.id.grid_rect_drawer_btn);
        // 1 x 2: 81.3 and 91.5 are both above 70, so 70; the row label is that large.
        await(() -> prefs.getInt("textSize", 0) == 70 && count(YELLOW, 0, h / 4f - 45, 60, h / 4f - 30) > 0);
    }

    @Test
    public void customCellSizeIsConvertedToMillimetres() throws Exception {
        open();
        // Each case is unit position, width, height, expected width mm, expected height mm: mm as
        // typed, cm times 10, inches times 25.4, so 1 x 2 in gives 25.4 x 50.8.
        String[][] cases = {{"0", "30", "40", "30", "40"}, {"1", "2", "5", "20", "50"}, {"2", "1", "2", "25.4", "50.8"}};
        for (String[] c : cases) {
            ((Spinner) left.findViewById(R.id.paper_dimen_unit_spinner)).setSelection(Integer.parseInt(c[0]));
            type(left, R.id.width_editText_drawer_grid, c[1]);
            type(left, R.id.height_editText_drawer_grid, c[2]);
            click(left, R.id.custom_grid_drawer_btn);
            assertEquals(Float.parseFloat(c[3]), prefs.getFloat("customWidthMm", 0), 0.001);
            assertEquals(Float.parseFloat(c[4]), prefs.getFloat("customHeightMm", 0), 0.001);
            // Taking the crop request here clears it, so the next case and the final null check
            // see only their own request.
            assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        }
        // Millimetres below 10 are refused with a toast, and nothing is stored or cropped.
        ((Spinner) left.findViewById(R.id.paper_dimen_unit_spinner)).setSelection(0);
        // Only the width changes to 9 mm; the refusal must come from the width check.
        type(left, R.id.width_editText_drawer_grid, "9");
        click(left, R.id.custom_grid_drawer_btn);
        assertEquals(activity.getString(R.string.grid_width_more_than), ShadowToast.getTextOfLatestToast());
        // The value stays 25.4 from the last inch case, so the refused input stored nothing.
        assertEquals(25.4f, prefs.getFloat("customWidthMm", 0), 0.001);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void customGridNumbersThePartialEdgeCells() throws Exception {
        open();
        // Turns on numbering inside the cells before the grid is drawn.
        click(left, R.id.grid_no_check_box);
        // A2 in mm, 150 x 150, on the cropped ~259 x 366 picture that spans A2's 420 mm: cells of
        // ~92 px, so 2 whole columns and 3 whole rows, plus a partial column on the right and a
        // partial row at the bottom, each numbered.
        customGrid(2, 0, "150", "150");
        // Cell size in pixels: 150 mm out of 420 mm of width, about 92.5 px when w = 259.
        float c = 150 * w / 420f;
        // No line at 100 px means the cells really are about 92 px; the three yellow checks cover
        // the partial column, the partial row and the corner cell where both meet.
        await(() -> vLine(RED, c) && vLine(RED, 2 * c) && hLine(RED, 3 * c) && !vLine(RED, 100)
                && count(YELLOW, 2 * c + 3, 3, w - 1, c - 3) > 0 && count(YELLOW, 3, 3 * c + 3, c - 3, h - 1) > 0
                && count(YELLOW, 2 * c + 3, 3 * c + 3, w - 1, h - 1) > 0);
    }

    @Test
    public void pictureSlowerThanTheFirstDrawIsWaitedFor() throws Exception {
        File file = picture();
        // A content URI under an invented authority, so only the registered supplier can answer
        // it.
        Uri slow = Uri.parse("content://slow" + file.getAbsolutePath());
        // The stream is handed over only after 4 s of real time, and the MediaStore shadow blocks
        // on it.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(slow, () -> {
            try {
                Thread.sleep(4000); // the first draw is due after 2 s
                return new FileInputStream(file);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // open's await allows about 10 s, enough for the delayed picture and the grid drawn after
        // it.
        open(slow);
        assertTrue(vLine(RED, w / 7f));
    }

    @Test
    public void emptyFieldsShowErrorsAndKeepTheGrid() throws Exception {
        open();
        // Each row holds the button, the field checked first, and the second field, or 0 when the
        // form has only one.
        int[][] steps = {
                {R.id.square_grid_btn_drawer, R.id.col_editTextDrawer, 0},
                {R.id.grid_rect_drawer_btn, R.id.row_editText_RectGrid, R.id.col_editTextRectGrid},
                {R.id.custom_grid_drawer_btn, R.id.width_editText_drawer_grid, R.id.height_editText_drawer_grid}};
        for (int[] s : steps) {
            click(left, s[0]);
            assertNotNull(((EditText) left.findViewById(s[1])).getError());
            // For two-field forms the first field gets a value and the press is repeated, so the
            // error must then appear on the second field.
            if (s[2] != 0) {
                type(left, s[1], "12");
                click(left, s[0]);
                assertNotNull(((EditText) left.findViewById(s[2])).getError());
            }
        }
        // None of the refused forms changed the first 7-column grid.
        await(() -> vLine(RED, w / 7f) && prefs.getInt("column", 0) == 7);
        // The refused custom grid never started the crop screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
