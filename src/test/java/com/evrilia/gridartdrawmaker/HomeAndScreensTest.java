/*
 * Robolectric tests for the home screen's permission flow and gallery pick, the picked-image
 * preview, the saved pictures list with its full-screen delete, and the settings screen's links.
 * setUp puts the static AdsVariable ad flags and slot ids into a state where full-screen ads are
 * skipped, points dir at the app's folder under the public Pictures directory, and registers a
 * chooser activity. systemAnswers takes the permission request the activity started and feeds back
 * a grant or denial; tap advances the looper past the screens' double-tap guards before clicking;
 * waitFor polls with real sleeps and looper idles until background loading is done. The saved-list
 * tests create files in dir themselves.
 */
package com.evrilia.gridartdrawmaker;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.app.Activity.RESULT_OK;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.View.MeasureSpec;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrilia.gridartdrawmaker.Activity.*;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsVariable;
import com.evrilia.gridartdrawmaker.Language.LanguageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Jobs 4, 5, 13, 14, 15 and the permission and saved-list rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class HomeAndScreensTest {
    /**
     * The only permission requested; systemAnswers requires the request to name exactly this
     * array.
     */
    static final String[] PERMS = {READ_MEDIA_IMAGES};
    Application app = RuntimeEnvironment.getApplication();
    File dir;

    @Before
    public void setUp() {
        // AdsVariable fields are static, so they are set before each test and ad decisions do not
        // depend on another test's state.
        AdsVariable.mainFlag = AdsVariable.selectFlag = AdsVariable.fullBackFlag = 0;
        AdsVariable.main_avoid_continue_ads_online = AdsVariable.select_avoid_continue_ads_online
                = AdsVariable.fullBack_avoid_continue_ads_online = "1";
        AdsVariable.fullscreen_main_high = AdsVariable.fullscreen_select = AdsVariable.fullscreen_selectBack
                = AdsVariable.fullscreen_fullImage_back = "11"; // full-screen slots skipped
        // Public Pictures folder named after the app, the folder the saved list reads.
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), app.getString(R.string.app_name));
        // Without a matching activity, intents wrapped by Intent.createChooser, such as the
        // gallery pick and the share, would have nothing to resolve to.
        addChooser(app);
    }

    /** The system's chooser activity, as Android provides it. */
    static void addChooser(Context app) {
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_CHOOSER);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, filter);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 25 ms real sleep plus a looper idle, about 5 s, before the final
        // assert.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Writes a 40x30 PNG under the given name, creating the folder first; names ending in .jpg
     * still hold PNG data.
     */
    static File image(File folder, String name) throws Exception {
        folder.mkdirs();
        File f = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static Intent tap(Activity a, int id) {
        // Returns the next started activity, or null when the click started none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // past the screens' double-tap guards
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /** The system's permission dialog, which the request opened, answers. */
    void systemAnswers(MainActivity a, int result) {
        // Robolectric records a permission request as a started activity whose intent lists the
        // requested names.
        Intent dialog = shadowOf(a).getNextStartedActivity();
        assertArrayEquals(PERMS, dialog.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES));
        // The grant is applied before the result arrives, so a later permission check by the
        // activity agrees with the answer.
        if (result == PERMISSION_GRANTED) shadowOf(app).grantPermissions(READ_MEDIA_IMAGES);
        shadowOf(a).receiveResult(dialog, RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, PERMS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
    }

    static String target(Intent i) {
        return i.getComponent().getClassName();
    }

    @Test
    public void job4_homeAsksPermissionThenPicksImageAndOpensScreens() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity sa = shadowOf(a);
        // Granting the request made at launch must not open any screen by itself.
        systemAnswers(a, PERMISSION_GRANTED);
        assertNull(sa.getNextStartedActivity());

        a.findViewById(R.id.galleryBtn).performClick();
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        // The pick is wrapped in a chooser; the real request is its EXTRA_INTENT.
        Intent inner = pick.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, inner.getAction());
        assertEquals("image/*", inner.getType());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The picked URI must reach SelectImageActivity as the "imagePath" string.
        sa.receiveResult(pick.intent, RESULT_OK, new Intent().setData(picked));
        Intent select = sa.getNextStartedActivity();
        assertEquals(SelectImageActivity.class.getName(), target(select));
        assertEquals(picked.toString(), select.getStringExtra("imagePath"));

        assertEquals(SavedImageActivity.class.getName(), target(tap(a, R.id.savedImage)));
        assertEquals(SettingActivity.class.getName(), target(tap(a, R.id.setting_btn)));
    }

    @Test
    public void permissionDenialAfterTapOpensAppSettingsButNotAtLaunch_grantAfterTapResumes() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity sa = shadowOf(a);
        // A denial at launch opens no settings screen and shows no toast.
        systemAnswers(a, PERMISSION_DENIED);
        assertNull(sa.getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());

        a.findViewById(R.id.galleryBtn).performClick();
        // A denial after a gallery tap sends the user to this package's app details settings with
        // a toast.
        systemAnswers(a, PERMISSION_DENIED);
        Intent settings = sa.getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
        assertEquals(a.getString(R.string.please_grant_permission), ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.savedImage).performClick();
        // Granting after a tap resumes that tap's action, here opening the saved list.
        systemAnswers(a, PERMISSION_GRANTED);
        assertEquals(SavedImageActivity.class.getName(), target(sa.getNextStartedActivity()));
    }

    @Test
    public void job5_previewShowsImageConfirmOpensGridBackCloses() throws Exception {
        String path = Uri.fromFile(image(app.getCacheDir(), "pick.png")).toString();
        Intent start = new Intent(app, SelectImageActivity.class).putExtra("imagePath", path);
        SelectImageActivity a = Robolectric.buildActivity(SelectImageActivity.class, start).setup().get();
        ImageView preview = a.findViewById(R.id.selectImage);
        // The preview loads the image in the background, so it is waited for before the confirm
        // tap.
        waitFor(() -> preview.getDrawable() != null);
        Intent grid = tap(a, R.id.selectBtn);
        assertEquals(GridDrawingActivity.class.getName(), target(grid));
        assertEquals(path, grid.getStringExtra("imagePath"));
        // Confirming hands on the same path and closes the preview.
        assertTrue(a.isFinishing());

        for (int id : new int[]{R.id.select_back, R.id.select_cancel}) {
            // A fresh activity for each button, since the previous one is already finishing.
            SelectImageActivity b = Robolectric.buildActivity(SelectImageActivity.class, start).setup().get();
            assertNull(tap(b, id));
            assertTrue(b.isFinishing());
        }
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.savedRecyclerView);
    }

    @Test
    public void job13_savedPicturesInTwoColumnGrid() throws Exception {
        image(dir, "IMG_1.jpg");
        image(dir, "IMG_2.jpg");
        SavedImageActivity a = Robolectric.buildActivity(SavedImageActivity.class).setup().get();
        // Two files give two adapter items, laid out in two columns.
        waitFor(() -> list(a).getAdapter() != null && list(a).getAdapter().getItemCount() == 2);
        assertEquals(2, ((GridLayoutManager) list(a).getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, list(a).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.emptylay).getVisibility());
    }

    @Test
    public void savedListMissingFolderEmptyFolderAndBannerOnlyPastFourFiles() throws Exception {
        // Any value other than the "11" skip marker makes the banner slot eligible.
        AdsVariable.banner_savedImage = "ca-app-pub-banner";
        assertFalse(dir.exists());
        SavedImageActivity missing = Robolectric.buildActivity(SavedImageActivity.class).setup().get();
        // With no folder the adapter is never set, the list is hidden and the empty layout shown.
        waitFor(() -> list(missing).getVisibility() == View.GONE);
        assertNull(list(missing).getAdapter());
        assertEquals(View.VISIBLE, missing.findViewById(R.id.emptylay).getVisibility());

        dir.mkdirs();
        SavedImageActivity empty = Robolectric.buildActivity(SavedImageActivity.class).setup().get();
        // An existing but empty folder gets an adapter, yet still shows the empty layout.
        waitFor(() -> list(empty).getAdapter() != null && list(empty).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.emptylay).getVisibility());

        for (int n = 1; n <= 4; n++) image(dir, "IMG_" + n + ".jpg");
        SavedImageActivity four = Robolectric.buildActivity(SavedImageActivity.class).setup().get();
        waitFor(() -> list(four).getAdapter() != null && list(four).getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, four.findViewById(R.id.mainbanner).getVisibility());
        assertEquals(View.VISIBLE, four.findViewById(R.id.shimmerEffect).getVisibility()); // slot never tried

        image(dir, "IMG_5.jpg");
        SavedImageActivity five = Robolectric.buildActivity(SavedImageActivity.class).setup().get();
        waitFor(() -> list(five).getAdapter() != null && list(five).getAdapter().getItemCount() == 5);
        assertEquals(View.GONE, five.findViewById(R.id.mainbanner).getVisibility()); // no ad: slot hidden
        assertEquals(View.GONE, five.findViewById(R.id.shimmerEffect).getVisibility());
        assertEquals(View.VISIBLE, list(five).getVisibility());
        // Restores the skip marker; this is reached only when every assert above passes.
        AdsVariable.banner_savedImage = "11";
    }

    @Test
    public void job14_tapInListShowsFileLaterKeepsDeleteRemovesAndCloses() throws Exception {
        File file = image(dir, "IMG_1.jpg");
        SavedImageActivity s = Robolectric.buildActivity(SavedImageActivity.class).setup().get();
        waitFor(() -> list(s).getAdapter() != null && list(s).getAdapter().getItemCount() == 1);
        RecyclerView rv = list(s);
        // An unattached RecyclerView creates no children until it is measured and laid out, so
        // child 0 would not exist.
        rv.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1500, MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1500);
        rv.getChildAt(0).performClick();
        Intent open = shadowOf(s).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), target(open));
        // The full-screen screen gets the file's absolute path under "savedImage".
        assertEquals(file.getAbsolutePath(), open.getStringExtra("savedImage"));

        FullScreenActivity a = Robolectric.buildActivity(FullScreenActivity.class, open).setup().get();
        ImageView shown = a.findViewById(R.id.fullScreenImage);
        waitFor(() -> shown.getDrawable() != null);
        a.findViewById(R.id.deleteBtn).performClick();
        // Later closes the dialog and keeps both the file and the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_later).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(file.exists());
        assertFalse(a.isFinishing());

        a.findViewById(R.id.deleteBtn).performClick();
        // Delete removes the file and closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_delete).performClick();
        assertFalse(file.exists());
        assertTrue(a.isFinishing());
        // The ad was skipped before the media scan answered, and the list still learns the position.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // "pos1" carries the deleted item's adapter position, 0 for the only file.
        assertEquals(0, shadowOf(a).getResultIntent().getIntExtra("pos1", -1));
    }

    @Test
    public void job15_settingsLanguageShareRatePrivacy() {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Intent lang = tap(a, R.id.language_layout);
        assertEquals(LanguageActivity.class.getName(), target(lang));
        // "from" is 2 when the language screen is opened from settings.
        assertEquals(2, lang.getIntExtra("from", 0));

        // Share is wrapped in a chooser; the inner SEND text must contain the store details link
        // for this package.
        Intent share = ((Intent) tap(a, R.id.share_app_layout).getParcelableExtra(Intent.EXTRA_INTENT));
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("http://play.google.com/store/apps/details?id=" + app.getPackageName()));

        Intent rate = tap(a, R.id.rate_app_layout);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens the R.string.rateus prefix followed by the package name.
        assertEquals(a.getString(R.string.rateus) + app.getPackageName(), rate.getDataString());

        Intent privacy = tap(a, R.id.privacy_policy_layout);
        assertEquals(PrivacyPolicyActivity.class.getName(), target(privacy));
        PrivacyPolicyActivity p = Robolectric.buildActivity(PrivacyPolicyActivity.class, privacy).setup().get();
        WebView web = p.findViewById(R.id.web_view);
        // The privacy screen loads the R.string.privacy_link URL into its WebView.
        assertEquals(p.getString(R.string.privacy_link), shadowOf(web).getLastLoadedUrl());
    }
}
