/*
 * Drives the app's launch and intro screens under Robolectric and checks where each one routes,
 * how the fetched configuration is stored, and when an ad slot is tried. Launch tests start
 * SplashActivity through launch(), which pumps the main looper until another activity is started,
 * while AdConfigServer on port 18080 serves a configuration folder, serves nothing, or is not
 * running. State is shared through AdsVariable's static fields and two SharedPreferences files,
 * one holding the user's choices and one caching configuration values, so setUp puts the statics
 * back to one baseline before every test. The other tests build the language, guide, instruction
 * and select screens directly, click their buttons and read the started intent from the
 * application shadow.
 */
package com.evrilia.gridartdrawmaker;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.evrilia.gridartdrawmaker.Activity.*;
import com.evrilia.gridartdrawmaker.AdsUtils.AdsVariable;
import com.evrilia.gridartdrawmaker.Language.LanguageActivity;
import com.google.android.ump.ConsentInformation;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import adconfig.AdConfigServer;

/** Jobs 1 (launch), 2 (language), 3 (guide), 16 (ads) and the configuration, route and ad-gap rules. */
@RunWith(RobolectricTestRunner.class)
public class LaunchAndIntroTest {
    /**
     * Gives a test a folder to serve with its own configuration file, or an empty folder so the
     * server answers 404.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds the user's choices that the tests read and seed: language_selected, guide_completed,
     * pos and language_code.
     */
    SharedPreferences choices = app.getSharedPreferences("Positon", Context.MODE_PRIVATE);
    /**
     * Caches configuration values such as pubid and native_intro under the app_name file; the
     * splash reads them back when no fresh value arrives.
     */
    SharedPreferences cache = app.getSharedPreferences(app.getString(R.string.app_name), Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        // Both ad counters start at zero, so the odd-counter and count-gap rules tested in
        // introAdCountersAvoidContinueResetsAndSkippedId do not block a slot unless a test sets
        // them.
        AdsVariable.introFlag = AdsVariable.selectFlag = 0;
        AdsVariable.intro_avoid_continue_ads_online = AdsVariable.select_avoid_continue_ads_online = "1";
        AdsVariable.ads_load = AdsVariable.ads_load_all = AdsVariable.ads_dialog = "1";
        AdsVariable.ads_CountLeft = AdsVariable.oneMinAds_TimeLeft = 0;
        // A 60000 ms gap between full-screen ads, which fullScreenAdWaitsOneMinuteAfterTheLastOne
        // tests from both sides.
        AdsVariable.oneMinAds_TimeGap = 60000;
        // Every ad id is set to "11", which makes the slot skip, so by default the flows run
        // without ad dialogs; tests that want an attempt set a real-looking id.
        AdsVariable.new_native_launguage = AdsVariable.native_intro_high = AdsVariable.native_intro
                = AdsVariable.fullscreen_intro_high = AdsVariable.fullscreen_selectBack = "11";
        // Starts each test with no preload helper for the intro or language screens.
        AdsVariable.adsPreloadUtilsIntro = AdsVariable.adsPreloadUtilsLanguage = null;
    }

    /** Launches the app as Android does and returns the screen the splash opens. */
    Intent launch() throws InterruptedException {
        // Uses the launcher intent from the merged manifest, so the splash starts exactly as the
        // home screen would start it; setup() runs create, start and resume.
        Robolectric.buildActivity(SplashActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Polls up to 300 rounds: each sleeps 20 ms of real time so network threads can progress,
        // then advances the looper clock 100 ms so posted callbacks and timers run, giving up
        // after about 6 s real and 30 s of looper time.
        for (int i = 0; i < 300 && next == null; i++) {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    /** The intro guide on its last page. */
    Activity guideAtLastPage() {
        Activity guide = Robolectric.buildActivity(InfoNewActiivty.class, new Intent(app, InfoNewActiivty.class)).setup().get();
        ((ViewPager) guide.findViewById(R.id.screen_viewpager)).setCurrentItem(2);
        return guide;
    }

    static void assertOpens(Class<?> screen, Intent intent) {
        // Needs an explicit component in the intent; the class name is compared, so a subclass
        // would not pass.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The Next/Done button of the intro page showing the given title. */
    static View introButton(ViewGroup pager, String title) {
        // ViewPager holds several pages as children at once and a child's index is not its page
        // index, so the page is found by its title text.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (((TextView) page.findViewById(R.id.intro_title)).getText().toString().equals(title)) {
                return page.findViewById(R.id.conNext);
            }
        }
        // Fails when no attached page carries that title, for instance one beyond the pager's
        // offscreen limit.
        throw new AssertionError("no page " + title);
    }

    @Test
    public void job1_splashFetchesConfigurationAndOpensLanguageChoice() throws Exception {
        // Serves the stub configuration on the port the splash fetches from.
        HttpServer server = AdConfigServer.start(18080, new File("stubs/adconfig"));
        try {
            Intent next = launch();
            assertOpens(LanguageActivity.class, next);
            // The extra "from" is 1 on the first-run path; the settings path uses 2 (see
            // job2_fromSettingsDoneOpensHomeAndBackReturns).
            assertEquals(1, next.getIntExtra("from", -1));
        } finally {
            server.stop(0);
        }
        // Checked after the server has stopped, so the splash must have copied the fetched entries
        // into AdsVariable and the cache before opening the next screen.
        assertEquals("ca-app-pub-0000000000000000/0000000010", AdsVariable.fullscreen_intro_high);
        assertEquals("ca-app-pub-0000000000000000/0000000014", AdsVariable.appopenSplash);
        assertEquals("ca-app-pub-0000000000000000", cache.getString("pubid", null));
    }

    @Test
    public void configurationEntriesAreTrimmedStoredAndABadNumberOrNoValueKeepsTheOldOne() throws Exception {
        // Entries follow a header and are split on '#', each as name$value. Traced:
        // native_intro_high has an empty value and keeps "11" from setUp; banner_savedImage has no
        // '$' and is skipped; " p-1 " is trimmed; "7" parses as a number; "1min" does not, so the
        // old gap stays; the others are stored as given.
        Files.writeString(tmp.getRoot().toPath().resolve("com.evrilia.gridartdrawmaker_v4_0.txt"),
                "Header, no entry.\n#native_intro_high$#banner_savedImage#pubid$ p-1 #ads_CountGap$7#oneMinAds_TimeGap$1min#native_intro$n-2#appopenSplash$11\n");
        // A value other than the 60000 default, so the assertion shows the bad entry was ignored
        // rather than reset to a default.
        AdsVariable.oneMinAds_TimeGap = 45000;
        HttpServer server = AdConfigServer.start(18080, tmp.getRoot());
        try {
            launch();
        } finally {
            server.stop(0);
        }
        assertEquals("p-1", AdsVariable.pubid);
        assertEquals(7, AdsVariable.ads_CountGap);
        assertEquals(45000, AdsVariable.oneMinAds_TimeGap);
        assertEquals("n-2", cache.getString("native_intro", null));
        assertEquals("11", cache.getString("appopenSplash", null));
        assertEquals("11", cache.getString("native_intro_high", null));
    }

    @Test
    public void serverDownOrMissingFileUsesCachedValuesAndRoutesOnceByStoredChoice() throws Exception {
        cache.edit().putString("pubid", "cached-pub").putString("native_intro", "cached-native").commit();
        // Language chosen but guide not completed, so the expected route is the guide.
        choices.edit().putBoolean("language_selected", true).commit(); // stored by an earlier run
        assertOpens(InfoNewActiivty.class, launch()); // nothing listens on the srv_link port
        assertEquals("cached-pub", AdsVariable.pubid);

        // The empty temporary folder holds no configuration file, so the fetch gets a 404 instead
        // of a refused connection.
        HttpServer server = AdConfigServer.start(18080, tmp.getRoot()); // answers 404
        try {
            assertOpens(InfoNewActiivty.class, launch());
            // Pumps about 4 s of looper time after the first route; a late reply or timeout must
            // not start a second screen.
            for (int i = 0; i < 20; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(20);
            }
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            server.stop(0);
        }
        assertEquals("cached-native", AdsVariable.native_intro);
    }

    /** Consent given without allowing ads, as UMP answers for a user who declines. */
    @Implements(ConsentInformation.class)
    public static class ConsentWithoutAds {
        @Implementation
        protected boolean canRequestAds() {
            return false;
        }
    }

    @Test
    @Config(instrumentedPackages = "com.google.android.ump", shadows = ConsentWithoutAds.class)
    public void consentThatAllowsNoAdsStillOpensTheNextScreen() throws Exception {
        // Removing the active network as well makes the splash take the offline path with ads
        // refused; with no stored choice it must still open language choice.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertOpens(LanguageActivity.class, launch());
    }

    @Test
    public void offlineUsesCachedValuesAndBothStoredChoicesLeadHome() throws Exception {
        cache.edit().putString("pubid", "offline-pub").putString("appopenSplash", "app-open").commit();
        // With both choices stored, the splash skips language and guide and goes home.
        choices.edit().putBoolean("language_selected", true).putBoolean("guide_completed", true).commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertOpens(MainActivity.class, launch());
        assertEquals("offline-pub", AdsVariable.pubid);
        assertEquals("app-open", AdsVariable.appopenSplash);
    }

    @Test
    public void job2_tappedLanguageIsStoredAndAppliedToTheGuide() {
        Activity language = Robolectric.buildActivity(LanguageActivity.class,
                new Intent(app, LanguageActivity.class).putExtra("from", 1)).setup().get();
        RecyclerView list = language.findViewById(R.id.recyclerView);
        // Row 4 is the language whose code is "fr", as asserted below.
        list.findViewHolderForAdapterPosition(4).itemView.performClick(); // French
        // Lets the adapter rebind after the click before the tick mark is read.
        shadowOf(getMainLooper()).idle();
        ImageView mark = list.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.select_unselect);
        assertEquals(R.drawable.press_point, shadowOf(mark.getDrawable()).getCreatedFromResId());
        language.findViewById(R.id.done).performClick();

        assertEquals(4, choices.getInt("pos", -1));
        assertEquals("fr", choices.getString("language_code", null));
        assertTrue(choices.getBoolean("language_selected", false));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertOpens(InfoNewActiivty.class, next);
        // The guide is built from the intent the language screen started; its resources must
        // already use the stored code, so the choice is applied on the next screen.
        Activity guide = Robolectric.buildActivity(InfoNewActiivty.class, next).setup().get();
        assertEquals("fr", guide.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void job2_fromSettingsDoneOpensHomeAndBackReturns() {
        // A language already chosen (code "es" at position 1), with the guide done, as when the
        // screen is opened again from settings.
        choices.edit().putBoolean("language_selected", true).putBoolean("guide_completed", true)
                .putString("language_code", "es").putInt("pos", 1).commit();
        Intent fromSettings = new Intent(app, LanguageActivity.class).putExtra("from", 2);
        Activity language = Robolectric.buildActivity(LanguageActivity.class, fromSettings).setup().get();
        language.findViewById(R.id.done).performClick();
        assertOpens(MainActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("es", choices.getString("language_code", null));

        // A fresh instance, because the first one has already handled Done.
        language = Robolectric.buildActivity(LanguageActivity.class, fromSettings).setup().get();
        View back = language.findViewById(R.id.back);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        // Back finishes the settings-opened screen and starts nothing, leaving the screen below it
        // on top.
        assertTrue(language.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void languageWithoutMatchingCodeFallsBackToStoredPosition() {
        // "xx" matches no listed code, so the screen selects the stored position 3 and Done stores
        // that row's code, "hi".
        choices.edit().putString("language_code", "xx").putInt("pos", 3).commit();
        Activity language = Robolectric.buildActivity(LanguageActivity.class,
                new Intent(app, LanguageActivity.class).putExtra("from", 1)).setup().get();
        language.findViewById(R.id.done).performClick();
        assertEquals("hi", choices.getString("language_code", null));
        assertOpens(InfoNewActiivty.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void job3_guideNextMovesOnePageAndDoneOpensHome() {
        Activity guide = Robolectric.buildActivity(InfoNewActiivty.class, new Intent(app, InfoNewActiivty.class)).setup().get();
        ViewPager pager = guide.findViewById(R.id.screen_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Each page's own button moves the pager one page on.
        introButton(pager, guide.getString(R.string.instruction_first)).performClick();
        assertEquals(1, pager.getCurrentItem());
        introButton(pager, guide.getString(R.string.instruction_second)).performClick();
        assertEquals(2, pager.getCurrentItem());
        View done = introButton(pager, guide.getString(R.string.instruction_third));
        assertEquals(guide.getString(R.string.instruction_done), ((TextView) done.findViewById(R.id.continuetxt)).getText().toString());
        done.performClick();
        // Done on the last page records the completed guide before opening home.
        assertTrue(choices.getBoolean("guide_completed", false));
        assertOpens(MainActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void job3_instructionFragmentPagesNextThenDoneOpensHome() {
        // InstructionActivity pages with ViewPager2 and a single Next button outside the pages.
        Activity guide = Robolectric.buildActivity(InstructionActivity.class, new Intent(app, InstructionActivity.class)).setup().get();
        ViewPager2 pager = guide.findViewById(R.id.viewPager2);
        TextView next = guide.findViewById(R.id.nextBtn_scan);
        assertEquals(3, pager.getAdapter().getItemCount());
        for (int page = 1; page <= 2; page++) {
            next.performClick();
            // ViewPager2 changes page through posted work, so the looper must run before the
            // current item is read.
            shadowOf(getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
        }
        assertEquals(guide.getString(R.string.instruction_done), next.getText().toString());
        next.performClick();
        assertTrue(choices.getBoolean("guide_completed", false));
        assertOpens(MainActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void job16_adSlotsGetNoAdHideAndTheFlowGoesOn() {
        // Real-looking ids replace "11" so every slot is tried; the tests expect no ad to load
        // here, and each slot must hide and let the flow go on.
        AdsVariable.new_native_launguage = "lang-native";
        AdsVariable.native_intro_high = "intro-native-high";
        AdsVariable.native_intro = "intro-native";
        AdsVariable.fullscreen_intro_high = "intro-full";
        Activity language = Robolectric.buildActivity(LanguageActivity.class,
                new Intent(app, LanguageActivity.class).putExtra("from", 1)).setup().get();
        // The native container stays GONE when its ad does not load.
        assertEquals(View.GONE, language.findViewById(R.id.mainNative).getVisibility());
        Activity instruction = Robolectric.buildActivity(InstructionActivity.class, new Intent(app, InstructionActivity.class)).setup().get();
        assertEquals(View.GONE, instruction.findViewById(R.id.mainNative).getVisibility());

        Activity guide = guideAtLastPage();
        introButton(guide.findViewById(R.id.screen_viewpager), guide.getString(R.string.instruction_third)).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the full-screen ad is being asked for
        shadowOf(getMainLooper()).idle();
        // Once the ad request has ended without an ad, the loading dialog is dismissed and the
        // guide still opens home.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertOpens(MainActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void introAdCountersAvoidContinueResetsAndSkippedId() {
        // {introFlag, avoid-continue, count left, id} -> ad tried?
        Object[][] cases = {
                {0, "1", 0, "11", false},       // id "11" skips the slot
                {1, "1", 0, "intro-full", false}, // odd counter skips
                {2, "1", 0, "intro-full", true},
                {3, "0", 0, "intro-full", true},  // "0" resets the counter
                {0, "1", 2, "intro-full", false}, // count gap after a shown ad
        };
        // Each row rebuilds the guide at its last page and taps Done. After the last row (flag 0,
        // count 2) the assertions below need flag 1 and count 1: a row skipped by the count gap
        // still raises the flag and lowers the count by one.
        for (Object[] c : cases) {
            AdsVariable.introFlag = (int) c[0];
            AdsVariable.intro_avoid_continue_ads_online = (String) c[1];
            AdsVariable.ads_CountLeft = (int) c[2];
            AdsVariable.fullscreen_intro_high = (String) c[3];
            Activity guide = guideAtLastPage();
            // An attempt shows up as a newly shown dialog, so the count before the click is the
            // baseline.
            int dialogs = ShadowDialog.getShownDialogs().size();
            introButton(guide.findViewById(R.id.screen_viewpager), guide.getString(R.string.instruction_third)).performClick();
            shadowOf(getMainLooper()).idle();
            // The message names the id and flag so a failing row can be told apart.
            assertEquals(c[3] + " flag " + c[0], c[4], ShadowDialog.getShownDialogs().size() > dialogs);
            // Whether or not an ad is tried, every row must go on to home.
            assertOpens(MainActivity.class, shadowOf(app).getNextStartedActivity());
        }
        assertEquals(1, AdsVariable.introFlag);
        assertEquals(1, AdsVariable.ads_CountLeft);
    }

    @Test
    public void fullScreenAdWaitsOneMinuteAfterTheLastOne() {
        AdsVariable.fullscreen_selectBack = "select-back";
        // One value on each side of the 60000 ms gap set in setUp.
        long[] closedAgo = {59_000, 61_000};
        for (long ago : closedAgo) {
            // Reset each round so the select counter does not skip the second try.
            AdsVariable.selectFlag = 0;
            // Marks the last ad as closed that many milliseconds ago.
            AdsVariable.oneMinAds_TimeLeft = System.currentTimeMillis() - ago;
            Activity select = Robolectric.buildActivity(SelectImageActivity.class,
                    new Intent(app, SelectImageActivity.class).putExtra("imagePath", "/none.jpg")).setup().get();
            int dialogs = ShadowDialog.getShownDialogs().size();
            select.findViewById(R.id.select_back).performClick();
            shadowOf(getMainLooper()).idle();
            // An ad is tried only when more than 60000 ms have passed since the last one, so 59000
            // gives none and 61000 gives one.
            assertEquals(ago > 60_000, ShadowDialog.getShownDialogs().size() > dialogs);
            // Back closes the screen either way.
            assertTrue(select.isFinishing());
        }
    }
}
