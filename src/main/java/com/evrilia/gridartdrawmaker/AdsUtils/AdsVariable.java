/*
 * Holds app-wide mutable static ad settings: ad unit ids, string switches, int flags, counters,
 * hex strings and shared AdsPreloadUtils instances. The id fields default to "11", which the
 * AdsPreloadUtils preload methods treat as a reason to skip loading. Until other code assigns real
 * ids, those preloads load nothing.
 */
package com.evrilia.gridartdrawmaker.AdsUtils;

public class AdsVariable {
    public static String pubid = "11";
    public static String Small_Native_Check = "0";
    public static String banner_savedImage = "11";
    // INTRO VARIABLES
    public static String full_Splash_Activity_high="11";
    public static String full_Splash_Activity_medium="11";
    public static String full_Splash_Activity_normal="11";
    public static String fullscreen_intro_high="11";
    public static String native_intro="11";
    public static String native_intro_high="11";
    // MAIN SCREEN VARIABLES
    public static String fullscreen_main_high="11";

    public static String fullscreen_selectBack="11";
    public static String native_language="11";
    public static String native_language_second="11";
    public static String native_language_high="11";
    public static String native_language_second_high="11";
    public static String native_intro_full_screen="11";
    public static String new_native_launguage="11";

    // PRELOAD VARIABLES
    public static String fullscreen_preload_high="11";
    public static String fullscreen_preload_medium="11";
    public static String fullscreen_preload_normal = "11";



    public static String fullscreen_select="11";
    public static String fullscreen_fullImage_back="11";
    /**
     * These switches default to "1", a different value from the "11" used by the id fields.
     */
    public static String intro_avoid_continue_ads_online="1";
    public static String select_avoid_continue_ads_online="1";
    public static String fullBack_avoid_continue_ads_online="1";
    public static String main_avoid_continue_ads_online="1";
    public static String ads_load="1";
    public static String ads_dialog = "1";
    public static int introFlag = 0;
    public static int selectFlag = 0;
    public static String ads_load_all="1";


// APPOPEN

    public static String appopen = "11";
    public static String appopenSplash = "11";
    public static long appOpenSplashTime=30;


    public static int fullBackFlag = 0;
    public static int mainFlag = 0;


    // UI for Native ads

    public static String native_bg_color ="F1EFEF";
    public static String native_text_color_title="dda276";
    public static String native_text_color_body="000000";
    public static  String native_text_color_app_name="ACACAC";
    public static  String native_ad_tag_text="ffffff";
    public static String native_ad_tag_bg="dda276";
    public static String native_button_text_color="FFFFFF";
    public static String native_button_color="dda276";

    public static long ads_CountGap=4;
    public static long ads_CountLeft=0;
    public static boolean needToShow;

    public static long oneMinAds_TimeLeft=0;
    public static long oneMinAds_TimeGap=60000;

    /**
     * Shared preload instances, null until assigned. Each AdsPreloadUtils keeps its own native
     * slots and Activity, so a native ad cached through one instance is not visible through
     * another. The interstitial slot is static and shared by all of them.
     */
    public static AdsPreloadUtils adsPreloadUtilsfullIntro;
    public static AdsPreloadUtils adsPreloadUtilsLanguage;
    public static AdsPreloadUtils adsPreloadUtilsLanguage2;
    public static AdsPreloadUtils adsPreloadUtilsIntro;


}
