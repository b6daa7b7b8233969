/*
 * Names view identifiers as int constants, the kind Android's View.findViewById and android:id
 * attributes work with. Nothing here runs or holds state, and callers only read the static fields.
 * Values rise strictly as the field names rise in character-code order, so no two fields in this
 * class share a value. Each field is a compile-time constant, so javac copies the number into
 * every class that reads it, and changing a value here leaves already compiled readers holding the
 * old number until they are rebuilt.
 */
package com.welrenex.android_lib;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated and acts purely as a namespace of constants.
 */
public final class R$id {
    /**
     * This is the smallest value in the class. Ids are not contiguous, so no code should reach one
     * id by adding an offset to another. For example, action0 is 2131296313 but the next field,
     * action_container, is 2131296323, ten higher, and action_image at 2131296326 is followed by
     * action_text at 2131296333.
     */
    public static final int action0 = 2131296313;
    public static final int action_container = 2131296323;
    public static final int action_divider = 2131296325;
    public static final int action_image = 2131296326;
    public static final int action_text = 2131296333;
    public static final int actions = 2131296334;
    /**
     * The same name also appears in R$layout with the value 2131492907. The two are separate ints
     * for different resource kinds, and because both are plain int, passing this one where a
     * layout id is expected compiles without any warning.
     */
    public static final int activity_hypr_mediate_test_mode = 2131296337;
    public static final int adjust_height = 2131296366;
    public static final int adjust_width = 2131296368;
    /**
     * The nine appinstall_ fields sort next to each other and form one unbroken run, 2131296407
     * through 2131296415, each exactly one above the last.
     */
    public static final int appinstall_app_icon = 2131296407;
    public static final int appinstall_body = 2131296408;
    public static final int appinstall_call_to_action = 2131296409;
    public static final int appinstall_headline = 2131296410;
    public static final int appinstall_image = 2131296411;
    public static final int appinstall_media = 2131296412;
    public static final int appinstall_price = 2131296413;
    public static final int appinstall_stars = 2131296414;
    public static final int appinstall_store = 2131296415;
    public static final int async = 2131296425;
    public static final int auto = 2131296429;
    public static final int blocking = 2131296469;
    public static final int body_holder = 2131296482;
    public static final int button = 2131296540;
    public static final int call_holder = 2131296550;
    public static final int call_to_action_view = 2131296551;
    public static final int cancel_action = 2131296585;
    public static final int center = 2131296602;
    public static final int chronometer = 2131296619;
    public static final int content_holder = 2131296719;
    /**
     * The six contentad_ fields likewise step by one, from 2131296727 to 2131296732. They follow
     * content_holder at 2131296719, a gap of eight.
     */
    public static final int contentad_advertiser = 2131296727;
    public static final int contentad_body = 2131296728;
    public static final int contentad_call_to_action = 2131296729;
    public static final int contentad_headline = 2131296730;
    public static final int contentad_image = 2131296731;
    public static final int contentad_logo = 2131296732;
    public static final int dark = 2131296792;
    public static final int end_padder = 2131296876;
    public static final int forever = 2131296954;
    /**
     * icon is 2131297074 while the next name, icon_group, is 2131297080, so even names that share
     * a prefix and sort side by side can be several apart. icon_holder and icon_image then resume
     * steps of one before icon_only skips to 2131297084.
     */
    public static final int icon = 2131297074;
    public static final int icon_group = 2131297080;
    public static final int icon_holder = 2131297081;
    public static final int icon_image = 2131297082;
    public static final int icon_only = 2131297084;
    public static final int icon_view = 2131297085;
    public static final int info = 2131297165;
    public static final int italic = 2131297185;
    public static final int light = 2131297288;
    /**
     * The digit in line1 and line3 does not track the value: line3 is 2131297301, exactly one
     * above line1's 2131297300. Numeric suffixes in names say nothing about how far apart the
     * values are.
     */
    public static final int line1 = 2131297300;
    public static final int line3 = 2131297301;
    public static final int linescroll = 2131297305;
    public static final int main_content = 2131297385;
    public static final int media_actions = 2131297402;
    /**
     * This field opens a run of 107 fields sharing one prefix, whose values rise by exactly one
     * each, from 2131297415 here to 2131297521 at the end of the run. Only inside this run would
     * an offset from its first value land on the intended field, and that holds for no wider span,
     * as the field after the run shows.
     */
    public static final int mintegral_banner_iv_icon = 2131297415;
    public static final int mintegral_banner_rl_root = 2131297416;
    public static final int mintegral_banner_tv_app_desc = 2131297417;
    public static final int mintegral_banner_tv_cta = 2131297418;
    public static final int mintegral_banner_tv_title = 2131297419;
    public static final int mintegral_fb_mediaview_layout = 2131297420;
    public static final int mintegral_feeds_fl = 2131297421;
    public static final int mintegral_feeds_iv_icon = 2131297422;
    public static final int mintegral_feeds_iv_play = 2131297423;
    public static final int mintegral_feeds_iv_playend_pic = 2131297424;
    public static final int mintegral_feeds_iv_sound = 2131297425;
    public static final int mintegral_feeds_ll_loading = 2131297426;
    public static final int mintegral_feeds_ll_main = 2131297427;
    public static final int mintegral_feeds_ll_pro_dur = 2131297428;
    public static final int mintegral_feeds_ll_sur_container = 2131297429;
    public static final int mintegral_feeds_probar = 2131297430;
    public static final int mintegral_feeds_progress = 2131297431;
    public static final int mintegral_feeds_rl_main = 2131297432;
    public static final int mintegral_feeds_rl_playend = 2131297433;
    public static final int mintegral_feeds_rl_playroot = 2131297434;
    public static final int mintegral_feeds_rl_root = 2131297435;
    public static final int mintegral_feeds_sv_level = 2131297436;
    public static final int mintegral_feeds_tv_alldur = 2131297437;
    public static final int mintegral_feeds_tv_appName = 2131297438;
    public static final int mintegral_feeds_tv_cta = 2131297439;
    public static final int mintegral_feeds_tv_cur_pos = 2131297440;
    public static final int mintegral_feeds_tv_desc = 2131297441;
    public static final int mintegral_feeds_vfpv = 2131297442;
    public static final int mintegral_full_animation_content = 2131297443;
    public static final int mintegral_full_animation_player = 2131297444;
    public static final int mintegral_full_iv_close = 2131297445;
    public static final int mintegral_full_pb_loading = 2131297446;
    public static final int mintegral_full_player_parent = 2131297447;
    public static final int mintegral_full_rl_close = 2131297448;
    public static final int mintegral_full_rl_playcontainer = 2131297449;
    public static final int mintegral_full_tv_display_content = 2131297450;
    public static final int mintegral_full_tv_display_description = 2131297451;
    public static final int mintegral_full_tv_display_icon = 2131297452;
    public static final int mintegral_full_tv_display_title = 2131297453;
    public static final int mintegral_full_tv_feeds_star = 2131297454;
    public static final int mintegral_full_tv_install = 2131297455;
    public static final int mintegral_interstitial_iv_close = 2131297456;
    public static final int mintegral_interstitial_pb = 2131297457;
    public static final int mintegral_interstitial_rl_close = 2131297458;
    public static final int mintegral_interstitial_wv = 2131297459;
    public static final int mintegral_iv_adbanner = 2131297460;
    public static final int mintegral_iv_appicon = 2131297461;
    public static final int mintegral_iv_close = 2131297462;
    public static final int mintegral_iv_hottag = 2131297463;
    public static final int mintegral_iv_icon = 2131297464;
    public static final int mintegral_iv_iconbg = 2131297465;
    public static final int mintegral_iv_pause = 2131297466;
    public static final int mintegral_iv_play = 2131297467;
    public static final int mintegral_iv_playend_pic = 2131297468;
    public static final int mintegral_iv_sound = 2131297469;
    public static final int mintegral_iv_sound_animation = 2131297470;
    public static final int mintegral_iv_vastclose = 2131297471;
    public static final int mintegral_iv_vastok = 2131297472;
    public static final int mintegral_jscommon_checkBox = 2131297473;
    public static final int mintegral_jscommon_okbutton = 2131297474;
    public static final int mintegral_jscommon_webcontent = 2131297475;
    public static final int mintegral_ll_bottomlayout = 2131297476;
    public static final int mintegral_ll_loading = 2131297477;
    public static final int mintegral_ll_playerview_container = 2131297478;
    public static final int mintegral_my_big_img = 2131297479;
    public static final int mintegral_native_pb = 2131297480;
    public static final int mintegral_native_rl_root = 2131297481;
    public static final int mintegral_nativex_webview_layout = 2131297482;
    public static final int mintegral_nativex_webview_layout_webview = 2131297483;
    public static final int mintegral_playercommon_ll_loading = 2131297484;
    public static final int mintegral_playercommon_ll_sur_container = 2131297485;
    public static final int mintegral_playercommon_rl_root = 2131297486;
    public static final int mintegral_progress = 2131297487;
    public static final int mintegral_rl_bodycontainer = 2131297488;
    public static final int mintegral_rl_bottomcontainer = 2131297489;
    public static final int mintegral_rl_close = 2131297490;
    public static final int mintegral_rl_content = 2131297491;
    public static final int mintegral_rl_mediaview_root = 2131297492;
    public static final int mintegral_rl_playing_close = 2131297493;
    public static final int mintegral_rl_top = 2131297494;
    public static final int mintegral_rl_topcontainer = 2131297495;
    public static final int mintegral_sound_switch = 2131297496;
    public static final int mintegral_sv_starlevel = 2131297497;
    public static final int mintegral_textureview = 2131297498;
    public static final int mintegral_tv_adtag = 2131297499;
    public static final int mintegral_tv_appdesc = 2131297500;
    public static final int mintegral_tv_apptitle = 2131297501;
    public static final int mintegral_tv_cta = 2131297502;
    public static final int mintegral_tv_desc = 2131297503;
    public static final int mintegral_tv_install = 2131297504;
    public static final int mintegral_tv_sound = 2131297505;
    public static final int mintegral_tv_vasttag = 2131297506;
    public static final int mintegral_tv_vasttitle = 2131297507;
    public static final int mintegral_vfpv = 2131297508;
    public static final int mintegral_video_common_alertview_cancel_button = 2131297509;
    public static final int mintegral_video_common_alertview_confirm_button = 2131297510;
    public static final int mintegral_video_common_alertview_contentview = 2131297511;
    public static final int mintegral_video_common_alertview_titleview = 2131297512;
    public static final int mintegral_video_templete_container = 2131297513;
    public static final int mintegral_video_templete_progressbar = 2131297514;
    public static final int mintegral_video_templete_videoview = 2131297515;
    public static final int mintegral_video_templete_webview_parent = 2131297516;
    public static final int mintegral_view_bottomline = 2131297517;
    public static final int mintegral_view_shadow = 2131297518;
    public static final int mintegral_viewgroup_ctaroot = 2131297519;
    public static final int mintegral_windwv_close = 2131297520;
    public static final int mintegral_windwv_content = 2131297521;
    /**
     * After the prefixed run the values jump by 21, from 2131297521 to 2131297542.
     */
    public static final int mobivsta_view_cover = 2131297542;
    public static final int none = 2131297589;
    public static final int normal = 2131297590;
    public static final int notification_background = 2131297596;
    public static final int notification_main_column = 2131297597;
    public static final int notification_main_column_container = 2131297598;
    public static final int privacy_call_to_action_view = 2131297730;
    public static final int privacy_icon_image = 2131297733;
    /**
     * progressBar at 2131297741 sorts just before progressBar1 at 2131297742, because a name that
     * is a prefix of a longer one comes first.
     */
    public static final int progressBar = 2131297741;
    public static final int progressBar1 = 2131297742;
    public static final int radio = 2131297764;
    public static final int right_icon = 2131297821;
    public static final int right_side = 2131297823;
    public static final int seek_bar = 2131297931;
    public static final int slide = 2131297999;
    public static final int standard = 2131298043;
    public static final int status_bar_latest_event_content = 2131298049;
    public static final int text = 2131298127;
    public static final int text2 = 2131298128;
    /**
     * textView at 2131298133 sorts ahead of text_view at 2131298146 because upper-case 'V' (code
     * 86) precedes '_' (code 95). The order is by character code, not case-insensitive, so these
     * near-identical names are distinct fields with distinct values and must not be swapped.
     */
    public static final int textView = 2131298133;
    public static final int text_view = 2131298146;
    public static final int time = 2131298158;
    public static final int title = 2131298168;
    public static final int title_view = 2131298181;
    public static final int toolbar = 2131298189;
    public static final int videoView = 2131298402;
    public static final int wide = 2131298441;
    /**
     * This is the largest value in the class. A field here is only a number, and declaring a new
     * one creates no view. View.findViewById returns null for an id that no view in the hierarchy
     * carries.
     */
    public static final int wrap_content = 2131298454;

    /**
     * The constructor is never called within the class, so no instance of R$id exists. Declaring
     * it private stops the compiler from adding a public default constructor.
     */
    private R$id() {
    }
}
