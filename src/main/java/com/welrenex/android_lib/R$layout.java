/*
 * Names each layout resource as an int constant, the kind LayoutInflater.inflate and
 * Activity.setContentView take, and the class only exposes static fields with no state. Values
 * rise strictly with the names in character-code order, so each value is distinct. As compile-time
 * constants, they are copied into reading classes when those classes compile.
 */
package com.welrenex.android_lib;

public final class R$layout {
    /**
     * This name also belongs to an R$id field whose value is 2131296337. The two numbers differ
     * and are not interchangeable, though the compiler accepts either wherever an int is wanted.
     */
    public static final int activity_hypr_mediate_test_mode = 2131492907;
    public static final int ad_app_install = 2131492935;
    public static final int ad_content = 2131492940;
    public static final int ad_content_inmobi = 2131492941;
    /**
     * The values jump by 136, from 2131492941 on the field before to 2131493077 here, so layout
     * values, like ids, cannot be derived by offset.
     */
    public static final int flurry_banner = 2131493077;
    public static final int flurry_med_recrt = 2131493078;
    public static final int loading_alert = 2131493210;
    public static final int mintegral_banner = 2131493218;
    public static final int mintegral_feeds_activity = 2131493219;
    public static final int mintegral_feeds_ad_view = 2131493220;
    public static final int mintegral_feeds_player_view = 2131493221;
    public static final int mintegral_interstitial_activity = 2131493222;
    public static final int mintegral_jscommon_authoritylayout = 2131493223;
    public static final int mintegral_nativex_fullbasescreen = 2131493224;
    public static final int mintegral_nativex_fullscreen_top = 2131493225;
    public static final int mintegral_nativex_mtgmediaview = 2131493226;
    public static final int mintegral_nativex_playerview = 2131493227;
    public static final int mintegral_playercommon_player_view = 2131493228;
    public static final int mintegral_reward_activity_video_templete = 2131493229;
    public static final int mintegral_reward_activity_video_templete_transparent = 2131493230;
    public static final int mintegral_reward_clickable_cta = 2131493231;
    public static final int mintegral_reward_endcard_h5 = 2131493232;
    public static final int mintegral_reward_endcard_native_hor = 2131493233;
    public static final int mintegral_reward_endcard_native_land = 2131493234;
    public static final int mintegral_reward_endcard_vast = 2131493235;
    public static final int mintegral_reward_videoview_item = 2131493236;
    public static final int mintegral_video_common_alertview = 2131493237;
    public static final int native_static_ad = 2131493251;
    public static final int notification_action = 2131493255;
    public static final int notification_action_tombstone = 2131493256;
    public static final int notification_media_action = 2131493258;
    public static final int notification_media_cancel_action = 2131493259;
    public static final int notification_template_big_media = 2131493260;
    public static final int notification_template_big_media_custom = 2131493261;
    public static final int notification_template_big_media_narrow = 2131493262;
    public static final int notification_template_big_media_narrow_custom = 2131493263;
    public static final int notification_template_custom_big = 2131493264;
    public static final int notification_template_icon_group = 2131493265;
    public static final int notification_template_lines_media = 2131493266;
    public static final int notification_template_media = 2131493267;
    public static final int notification_template_media_custom = 2131493268;
    public static final int notification_template_part_chronometer = 2131493269;
    public static final int notification_template_part_time = 2131493270;

    /**
     * The constructor is private and unused inside the class, so R$layout cannot be instantiated
     * and serves only to hold constants.
     */
    private R$layout() {
    }
}
