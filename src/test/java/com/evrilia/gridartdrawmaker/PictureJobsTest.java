/*
 * Tests GridDrawingActivity's filter, crop, replace and save jobs and its compressImage and
 * calculateInSampleSize rules with native graphics, so bitmaps are really decoded, filtered and
 * drawn. Each test writes a solid-colour picture to the cache folder, opens the screen on it with
 * start, and waits with waitFor, which pumps the main looper until the activity's background work
 * has produced the expected bitmap. Results are judged from pixels: the centre colour, whether
 * channels are equal, and verticalLines, which counts the red grid columns. Crop runs the real
 * UCropActivity and hands its result back through receiveResult, while Media answers content
 * requests under the "media" authority for cropping and picking.
 */
package com.evrilia.gridartdrawmaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.*;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.evrilia.gridartdrawmaker.Activity.GridDrawingActivity;
import com.google.android.material.navigation.NavigationView;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Jobs 9–12 of GridDrawingActivity (filter, crop, replace, save) and compressImage's rules. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = GridDrawingTest.MediaStoreImages.class)
public class PictureJobsTest {

    /**
     * Both colours have red far below green or blue, so the background is never counted as a grid
     * line; GREEN's luminance is 0.299·30 + 0.587·160 + 0.114·90 = 113.15, which gives the 113
     * expected of the grayscale filter.
     */
    static final int GREEN = Color.rgb(30, 160, 90), BLUE = Color.rgb(40, 40, 160);
    final Context app = RuntimeEnvironment.getApplication();

    /** Plays the MediaStore: every row is the one file media.png in the cache. */
    public static class Media extends ContentProvider {
        /**
         * Every query and open resolves to this single file, so a test replaces the picked picture
         * by overwriting media.png.
         */
        File file() { return new File(getContext().getCacheDir(), "media.png"); }
        @Override public boolean onCreate() { return true; }
        /**
         * An insert always returns row 1 under the given URI, so a later open of that URI passes
         * the path check below.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { return ContentUris.withAppendedId(uri, 1); }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Only URIs under /external/images/media/ open; any other path throws
            // FileNotFoundException.
            if (!uri.getPath().startsWith("/external/images/media/")) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(file(), ParcelFileDescriptor.parseMode(mode));
        }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
            // Code that reads the DATA column gets the file's path, whatever projection or
            // selection it asked for.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            c.addRow(new Object[]{file().getPath()});
            return c;
        }
        /**
         * An update always reports one row changed; delete reports none.
         */
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 1; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public String getType(Uri u) { return "image/png"; }
    }

    static Bitmap picture(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    File write(Bitmap b, String name) throws Exception {
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The extension picks the format: .jpg writes JPEG so compress can add an EXIF
            // orientation, anything else writes PNG.
            b.compress(name.endsWith(".jpg") ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Opens the screen as SelectImageActivity does and waits for the first grid. */
    ActivityController<GridDrawingActivity> start(File picture) {
        // The screen takes the picture as a file URI string in the imagePath extra.
        ActivityController<GridDrawingActivity> c = Robolectric.buildActivity(GridDrawingActivity.class,
                new Intent().putExtra("imagePath", Uri.fromFile(picture).toString())).setup();
        // Six or more red columns means the grid has been drawn over the loaded picture.
        waitFor(() -> verticalLines(shown(c.get())) >= 6);
        return c;
    }

    /** Runs the main looper until condition holds (a null picture on the way counts as not yet). */
    static void waitFor(BooleanSupplier condition) {
        // shown() returns null until the view holds a bitmap, so a NullPointerException while
        // checking counts as not ready yet.
        BooleanSupplier holds = () -> {
            try { return condition.getAsBoolean(); } catch (NullPointerException notYet) { return false; }
        };
        // Up to 200 rounds of 50 ms real time plus 100 ms of looper time, about 10 s of real time
        // before the final assertion fails.
        for (int i = 0; i < 200 && !holds.getAsBoolean(); i++) {
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(holds.getAsBoolean());
    }

    static Bitmap bitmapOf(ImageView view) {
        Drawable d = view.getDrawable();
        // A missing drawable or one that is not a BitmapDrawable gives null.
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    static Bitmap shown(Activity a) {
        return bitmapOf(a.findViewById(R.id.gridImageView));
    }

    static int centre(Bitmap b) {
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** Counts the red grid lines running down the middle half of the picture (7 columns: 6, or 7 with the right edge). */
    static int verticalLines(Bitmap b) {
        // A column counts as line only if every pixel in the middle half is strongly red; previous
        // makes a run of adjacent line columns count once, so a line drawn at x 10 to 12 adds one.
        // A null bitmap gives 0.
        int n = 0;
        boolean previous = false;
        for (int x = 0; b != null && x < b.getWidth(); x++) {
            boolean line = true;
            for (int y = b.getHeight() / 4; y < b.getHeight() * 3 / 4 && line; y++) {
                int p = b.getPixel(x, y);
                line = Color.red(p) > Color.green(p) + 40 && Color.red(p) > Color.blue(p) + 40;
            }
            if (line && !previous) n++;
            previous = line;
        }
        return n;
    }

    static void assertGray(int p) {
        assertTrue(Integer.toHexString(p), Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));
    }

    @Test
    public void job9_filtersAreComputedAndTheGridIsRedrawnOverTheChosenOne() throws Exception {
        GridDrawingActivity a = start(write(picture(300, 400, GREEN), "in.png")).get();
        NavigationView drawer = a.findViewById(R.id.nav_view);
        // Thumbnail order is normal, sketch, medium-hard, grayscale.
        int[] ids = {R.id.sketch_image_normal, R.id.sketch_image_view, R.id.sketch_image_view_medium_hard, R.id.sketch_image_view_grayscale};
        ImageView[] thumbs = new ImageView[4];
        for (int i = 0; i < 4; i++) thumbs[i] = drawer.getHeaderView(0).findViewById(ids[i]);
        // Waits for the grayscale thumbnail before reading the centres of all four.
        waitFor(() -> bitmapOf(thumbs[3]) != null);
        int[] px = new int[4];
        for (int i = 0; i < 4; i++) px[i] = centre(bitmapOf(thumbs[i]));
        assertEquals(GREEN, px[0]);
        for (int i = 1; i < 4; i++) assertGray(px[i]);
        assertEquals(113, Color.red(px[3])); // 0.299 r + 0.587 g + 0.114 b
        // The sketch thumbnail is lightest, then medium-hard, then grayscale.
        assertTrue(Color.red(px[1]) > Color.red(px[2]) && Color.red(px[2]) > Color.red(px[3]));

        thumbs[3].performClick();
        // Tapping a thumbnail puts that filtered picture on screen and the grid is drawn again
        // over it.
        waitFor(() -> centre(shown(a)) == px[3] && verticalLines(shown(a)) >= 6);
    }

    /** Starts the crop screen the app asked for, presses OK, hands its result back and waits for the green picture's grid. */
    Bitmap crop(ActivityController<GridDrawingActivity> c, float ratio) {
        // The crop screen the activity started for a result.
        IntentForResult request = shadowOf(c.get()).getNextStartedActivityForResult();
        UCropActivity screen = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
        // Pausing before and resuming after receiveResult follows the lifecycle of returning from
        // another activity.
        c.pause();
        shadowOf(c.get()).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        c.resume();
        // Ready when the shown aspect ratio is within 0.01 of the target, the centre is still
        // green and the grid is back.
        waitFor(() -> Math.abs(shown(c.get()).getWidth() / (float) shown(c.get()).getHeight() - ratio) < 0.01
                && Color.green(centre(shown(c.get()))) > 140 && verticalLines(shown(c.get())) >= 6);
        // The activity leaves the cropped picture in tempImgCropped.png in the cache folder, which
        // gives the exact crop size.
        return BitmapFactory.decodeFile(new File(app.getCacheDir(), "tempImgCropped.png").getPath());
    }

    @Test
    public void job10_cropToACustomOrPredefinedRatioRedrawsTheGrid() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        ActivityController<GridDrawingActivity> c = start(write(picture(300, 400, GREEN), "in.png"));
        c.get().findViewById(R.id.cropImage).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText width = dialog.findViewById(R.id.editText_width);
        // OK with an empty width puts an error on the width field instead of cropping.
        dialog.findViewById(R.id.ok_btn_gridMaker).performClick();
        assertEquals(c.get().getString(R.string.grid_please_enter_width), width.getError().toString());
        width.setText("1");
        ((EditText) dialog.findViewById(R.id.editText_height)).setText("1");
        dialog.findViewById(R.id.ok_btn_gridMaker).performClick();
        // A 1:1 crop of the 300×400 picture keeps the full width: 300×300.
        Bitmap square = crop(c, 1);
        assertEquals(300, square.getWidth());
        assertEquals(300, square.getHeight());

        c.get().findViewById(R.id.cropImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.skip_btn_gridMaker).performClick();
        // Skip keeps the preselected 210:297 ratio; at the full height of 300 the width is
        // 300·210/297 = 212.1, so 212.
        Bitmap a2 = crop(c, 210 / 297f); // the preselected predefined ratio, A2
        assertEquals(212, a2.getWidth());
        assertEquals(300, a2.getHeight());
    }

    @Test
    public void job11_thePickedImageReplacesThePicture() throws Exception {
        Robolectric.setupContentProvider(Media.class, "media");
        HomeAndScreensTest.addChooser(app);
        ActivityController<GridDrawingActivity> c = start(write(picture(300, 400, GREEN), "in.png"));
        GridDrawingActivity a = c.get();
        // The blue 400×200 picture that Media serves for the picked URI.
        write(picture(400, 200, BLUE), "media.png");

        a.findViewById(R.id.newImage).performClick();
        IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // The started intent wraps the ACTION_PICK intent in EXTRA_INTENT.
        Intent pick = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        c.pause();
        // Row 1 under the external images URI, whose path passes Media's check.
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
        c.resume();
        // The new picture is twice as wide as high, blue in the centre, with a fresh grid.
        waitFor(() -> shown(a).getWidth() == 2 * shown(a).getHeight() && centre(shown(a)) == BLUE && verticalLines(shown(a)) >= 6);
    }

    @Test
    public void job12_saveWritesTheGriddedPictureAndBackTwiceLeaves() throws Exception {
        GridDrawingActivity a = start(write(picture(300, 400, GREEN), "in.png")).get();
        a.findViewById(R.id.saveGridImage).performClick();
        // Saves under Pictures/<app_name> in public external storage.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), a.getString(R.string.app_name));
        waitFor(() -> folder.list() != null && folder.list().length == 1);
        File saved = folder.listFiles()[0];
        // The name is IMG_, eight digits, an underscore, six digits and .png.
        assertTrue(saved.getName(), saved.getName().matches("IMG_\\d{8}_\\d{6}\\.png"));
        assertTrue(verticalLines(BitmapFactory.decodeFile(saved.getPath())) >= 6);
        assertEquals(a.getString(R.string.grid_save_successfully), ShadowToast.getTextOfLatestToast());

        // The first back only shows the grid_exit toast; the second finishes the screen.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.grid_exit), ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    Bitmap compress(GridDrawingActivity a, Bitmap picture, int orientation) throws Exception {
        File f = write(picture, "c.jpg");
        // Orientation 0 writes no EXIF tag at all.
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(f.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        return a.compressImage(Uri.fromFile(f).toString());
    }

    static void assertSize(int w, int h, Bitmap b) {
        assertEquals(w + "x" + h, b.getWidth() + "x" + b.getHeight());
    }

    @Test
    public void compressImageFitsInto612x816KeepingRatioAndTurnsByExif() throws Exception {
        // A small picture only so the activity can be created to call compressImage on.
        GridDrawingActivity a = Robolectric.buildActivity(GridDrawingActivity.class,
                new Intent().putExtra("imagePath", Uri.fromFile(write(picture(30, 40, GREEN), "in.png")).toString())).setup().get();
        // 1000×1200 is wider than 3:4, so the width bounds it: 612 and 1200·612/1000 = 734.4,
        // giving 734.
        assertSize(612, 734, compress(a, picture(1000, 1200, GREEN), 0)); // wider than 3:4: width bound
        // 700×1400 is 1:2, so the height bounds it: 816 and 700·816/1400 = 408.
        assertSize(408, 816, compress(a, picture(700, 1400, GREEN), 0));  // narrower: height bound
        assertSize(612, 816, compress(a, picture(1224, 1632, GREEN), 0)); // exactly 3:4

        // sample size: the smaller rounded side ratio, raised while over twice the requested pixels
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.outWidth = 4000;
        o.outHeight = 3000;
        // 4000/612 and 3000/459 both round to 7; 4000·3000/49 = 244898 is under 2·612·459 =
        // 561816, so 7 stays.
        assertEquals(7, a.calculateInSampleSize(o, 612, 459));
        o.outWidth = 1000;
        o.outHeight = 1000;
        // Ratios 10 and 2 give 2; 1000000/4 = 250000 and 1000000/9 = 111111 both exceed 2·100·500
        // = 100000, while 1000000/16 = 62500 does not, so 4.
        assertEquals(4, a.calculateInSampleSize(o, 100, 500));

        // EXIF 6, 3, 8 turn by 90, 180, 270 degrees: the red left half goes to the top, right, bottom
        Bitmap halves = picture(800, 600, BLUE);
        // The left half, x 0 to 400, is red and the right half blue.
        new Canvas(halves).drawRect(0, 0, 400, 600, new Paint() {{ setColor(Color.RED); }});
        Bitmap b6 = compress(a, halves, 6), b3 = compress(a, halves, 3), b8 = compress(a, halves, 8);
        // 800×600 fits as 612×459 (600·612/800 = 459), and the 90 and 270 degree turns swap it to
        // 459×612.
        assertSize(459, 612, b6);
        assertSize(612, 459, b3);
        assertSize(459, 612, b8);
        // After the turn for EXIF 6 the red half is on top: red at y 100, blue at y 500.
        assertTrue(Color.red(b6.getPixel(229, 100)) > 200 && Color.red(b6.getPixel(229, 500)) < 100);
        assertTrue(Color.red(b3.getPixel(500, 229)) > 200 && Color.red(b3.getPixel(100, 229)) < 100);
        assertTrue(Color.red(b8.getPixel(229, 500)) > 200 && Color.red(b8.getPixel(229, 100)) < 100);
    }
}
