/*
 * Holds integer identifiers for string resources, one public static final int per string, which
 * code passes to Android lookups such as getString to fetch the text. The class keeps no state
 * beyond these constants. Most fields are compile-time constants with inline values. Four are
 * blank finals that the static initializer fills before any of them can be read, so those four act
 * differently from the rest wherever Java needs a constant expression.
 */
package com.fennomex.camera.lite.socialshare;

/**
 * Declared final and given only a private constructor, so it is neither subclassed nor
 * instantiated and is used only through its static fields.
 */
public final class R$string {

    /**
     * Every value here has the high bits 0x7f0f and differs only in the low 16 bits. Declaration
     * order is alphabetical and the values rise with it: abc_action_bar_home_description is
     * 0x7f0f0003 and the next name, abc_action_bar_up_description, is 0x7f0f0004. No value is
     * repeated, so two names never resolve to the same text.
     */
    public static final int abc_action_bar_home_description = 0x7f0f0003;
    public static final int abc_action_bar_up_description = 0x7f0f0004;
    public static final int abc_action_menu_overflow_description = 0x7f0f0005;
    public static final int abc_action_mode_done = 0x7f0f0006;
    public static final int abc_activity_chooser_view_see_all = 0x7f0f0007;
    public static final int abc_activitychooserview_choose_application = 0x7f0f0008;
    public static final int abc_capital_off = 0x7f0f0009;
    public static final int abc_capital_on = 0x7f0f000a;
    public static final int abc_font_family_body_1_material = 0x7f0f000b;
    public static final int abc_font_family_body_2_material = 0x7f0f000c;
    public static final int abc_font_family_button_material = 0x7f0f000d;
    public static final int abc_font_family_caption_material = 0x7f0f000e;
    public static final int abc_font_family_display_1_material = 0x7f0f000f;
    public static final int abc_font_family_display_2_material = 0x7f0f0010;
    public static final int abc_font_family_display_3_material = 0x7f0f0011;
    public static final int abc_font_family_display_4_material = 0x7f0f0012;
    public static final int abc_font_family_headline_material = 0x7f0f0013;
    public static final int abc_font_family_menu_material = 0x7f0f0014;
    public static final int abc_font_family_subhead_material = 0x7f0f0015;
    public static final int abc_font_family_title_material = 0x7f0f0016;
    public static final int abc_menu_alt_shortcut_label = 0x7f0f0017;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f0f0018;
    public static final int abc_menu_delete_shortcut_label = 0x7f0f0019;
    public static final int abc_menu_enter_shortcut_label = 0x7f0f001a;
    public static final int abc_menu_function_shortcut_label = 0x7f0f001b;
    public static final int abc_menu_meta_shortcut_label = 0x7f0f001c;
    public static final int abc_menu_shift_shortcut_label = 0x7f0f001d;
    public static final int abc_menu_space_shortcut_label = 0x7f0f001e;
    public static final int abc_menu_sym_shortcut_label = 0x7f0f001f;
    public static final int abc_prepend_shortcut_label = 0x7f0f0020;
    public static final int abc_search_hint = 0x7f0f0021;
    public static final int abc_searchview_description_clear = 0x7f0f0022;
    public static final int abc_searchview_description_query = 0x7f0f0023;
    public static final int abc_searchview_description_search = 0x7f0f0024;
    public static final int abc_searchview_description_submit = 0x7f0f0025;
    public static final int abc_searchview_description_voice = 0x7f0f0026;
    public static final int abc_shareactionprovider_share_with = 0x7f0f0027;
    public static final int abc_shareactionprovider_share_with_application = 0x7f0f0028;
    public static final int abc_toolbar_collapse_description = 0x7f0f0029;
    /**
     * Values are not contiguous: the abc_ group ends at 0x7f0f0029 and app_gallery_name jumps to
     * 0x7f0f0079. Code must therefore use the named constants and never work out an identifier by
     * adding to another one.
     */
    public static final int app_gallery_name = 0x7f0f0079;
    /**
     * Blank final with no initializer here; the static block gives it 0x7f0f007a, which still
     * falls between app_gallery_name at 0x7f0f0079 and appbar_scrolling_view_behavior at
     * 0x7f0f0085. It is not a compile-time constant, so it cannot be a switch case label or an
     * annotation argument. Other classes read it at run time instead of having the number copied
     * into them.
     */
    public static final int app_name;
    public static final int appbar_scrolling_view_behavior = 0x7f0f0085;
    public static final int bottom_sheet_behavior = 0x7f0f00a8;
    public static final int camera_internal_cancel = 0x7f0f00b6;
    public static final int cancel = 0x7f0f00b9;
    public static final int character_counter_content_description = 0x7f0f00c6;
    public static final int character_counter_pattern = 0x7f0f00c7;
    /**
     * The com_facebook_ and common_google_play_services_ groups keep the same ascending order,
     * from 0x7f0f00ea through 0x7f0f0113, with no identifier repeated. Adding a name inside a
     * group must keep its value unique across the whole class.
     */
    public static final int com_facebook_device_auth_instructions = 0x7f0f00ea;
    public static final int com_facebook_image_download_unknown_error = 0x7f0f00eb;
    public static final int com_facebook_internet_permission_error_message = 0x7f0f00ec;
    public static final int com_facebook_internet_permission_error_title = 0x7f0f00ed;
    public static final int com_facebook_like_button_liked = 0x7f0f00ee;
    public static final int com_facebook_like_button_not_liked = 0x7f0f00ef;
    public static final int com_facebook_loading = 0x7f0f00f0;
    public static final int com_facebook_loginview_cancel_action = 0x7f0f00f1;
    public static final int com_facebook_loginview_log_in_button = 0x7f0f00f2;
    public static final int com_facebook_loginview_log_in_button_continue = 0x7f0f00f3;
    public static final int com_facebook_loginview_log_in_button_long = 0x7f0f00f4;
    public static final int com_facebook_loginview_log_out_action = 0x7f0f00f5;
    public static final int com_facebook_loginview_log_out_button = 0x7f0f00f6;
    public static final int com_facebook_loginview_logged_in_as = 0x7f0f00f7;
    public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f0f00f8;
    public static final int com_facebook_send_button_text = 0x7f0f00f9;
    public static final int com_facebook_share_button_text = 0x7f0f00fa;
    public static final int com_facebook_smart_device_instructions = 0x7f0f00fb;
    public static final int com_facebook_smart_device_instructions_or = 0x7f0f00fc;
    public static final int com_facebook_smart_login_confirmation_cancel = 0x7f0f00fd;
    public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f0f00fe;
    public static final int com_facebook_smart_login_confirmation_title = 0x7f0f00ff;
    public static final int com_facebook_tooltip_default = 0x7f0f0100;
    public static final int common_google_play_services_enable_button = 0x7f0f0105;
    public static final int common_google_play_services_enable_text = 0x7f0f0106;
    public static final int common_google_play_services_enable_title = 0x7f0f0107;
    public static final int common_google_play_services_install_button = 0x7f0f0108;
    public static final int common_google_play_services_install_text = 0x7f0f0109;
    public static final int common_google_play_services_install_title = 0x7f0f010a;
    public static final int common_google_play_services_notification_channel_name = 0x7f0f010b;
    public static final int common_google_play_services_notification_ticker = 0x7f0f010c;
    public static final int common_google_play_services_unknown_issue = 0x7f0f010d;
    public static final int common_google_play_services_unsupported_text = 0x7f0f010e;
    public static final int common_google_play_services_update_button = 0x7f0f010f;
    public static final int common_google_play_services_update_text = 0x7f0f0110;
    public static final int common_google_play_services_update_title = 0x7f0f0111;
    public static final int common_google_play_services_updating_text = 0x7f0f0112;
    public static final int common_google_play_services_wear_update_text = 0x7f0f0113;
    public static final int common_open_on_phone = 0x7f0f0116;
    public static final int common_share_guide = 0x7f0f0118;
    public static final int common_signin_button_text = 0x7f0f011a;
    public static final int common_signin_button_text_long = 0x7f0f011b;
    public static final int community_no_data = 0x7f0f011f;
    public static final int community_tag_max_limited = 0x7f0f0120;
    public static final int community_tag_overlap = 0x7f0f0121;
    public static final int company_name = 0x7f0f0123;
    public static final int confirm = 0x7f0f0135;
    public static final int delete_image_message = 0x7f0f0180;
    public static final int deleting = 0x7f0f0186;
    public static final int done = 0x7f0f0192;
    /**
     * Another blank final, set to 0x7f0f01b2 in the static block. That value lies between done at
     * 0x7f0f0192 and fab_transformation_scrim_behavior at 0x7f0f01b7, so the ascending order
     * holds. The same switch and annotation limits as app_name apply.
     */
    public static final int error_msg_no_file_information;
    public static final int fab_transformation_scrim_behavior = 0x7f0f01b7;
    public static final int fab_transformation_sheet_behavior = 0x7f0f01b8;
    public static final int gallery = 0x7f0f01df;
    public static final int gcm_fallback_notification_channel_label = 0x7f0f0202;
    public static final int gp_url = 0x7f0f0233;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f0239;
    public static final int interlakentest = 0x7f0f0259;
    public static final int loading = 0x7f0f0262;
    public static final int login_failed = 0x7f0f026d;
    public static final int login_with_tip = 0x7f0f0271;
    public static final int max_select_counts = 0x7f0f029d;
    public static final int merge_app_name = 0x7f0f02a1;
    public static final int mtrl_chip_close_icon_content_description = 0x7f0f02ba;
    public static final int mvp_loading = 0x7f0f02cd;
    public static final int no_browser = 0x7f0f02d4;
    public static final int no_network = 0x7f0f02d8;
    public static final int notify_ad_btn_install = 0x7f0f02ef;
    public static final int ok = 0x7f0f0309;
    public static final int password_toggle_content_description = 0x7f0f0310;
    public static final int path_password_eye = 0x7f0f0311;
    public static final int path_password_eye_mask_strike_through = 0x7f0f0312;
    public static final int path_password_eye_mask_visible = 0x7f0f0313;
    public static final int path_password_strike_through = 0x7f0f0314;
    public static final int pull_to_refresh_pull_label = 0x7f0f034c;
    public static final int save = 0x7f0f039c;
    public static final int save_succeed = 0x7f0f03a1;
    public static final int saving_photo = 0x7f0f03a3;
    public static final int search_menu_title = 0x7f0f03b0;
    public static final int selected = 0x7f0f03bb;
    /**
     * Blank final assigned 0x7f0f03cc in the static block, between selected at 0x7f0f03bb and
     * srl_component_falsify at 0x7f0f0431. Like the other blank finals, it cannot serve as a
     * switch case label.
     */
    public static final int share;
    public static final int srl_component_falsify = 0x7f0f0431;
    public static final int srl_content_empty = 0x7f0f0432;
    public static final int status_bar_notification_info_overflow = 0x7f0f0438;
    public static final int store_download_retry = 0x7f0f0451;
    public static final int store_downloading = 0x7f0f0453;
    public static final int store_load_failed = 0x7f0f0458;
    /**
     * Blank final assigned 0x7f0f045a, between store_load_failed at 0x7f0f0458 and store_no_more
     * at 0x7f0f045b. It is read at run time rather than inlined into callers.
     */
    public static final int store_more;
    public static final int store_no_more = 0x7f0f045b;
    public static final int store_tap_retry = 0x7f0f045c;
    public static final int submit = 0x7f0f0461;
    public static final int tensor_flow_library_fail = 0x7f0f047a;
    public static final int tips = 0x7f0f047e;
    public static final int watermark_default_text = 0x7f0f04c4;

    static {
        // Runs once when the class is initialised, which happens before any outside code first
        // reads one of these four non-constant fields, so callers never see their default zero.
        // Java requires each blank static final to be assigned exactly once here, and removing or
        // duplicating an assignment fails compilation. Giving any of these four an inline value
        // instead would make it a compile-time constant that other classes inline.
        app_name = 0x7f0f007a;
        error_msg_no_file_information = 0x7f0f01b2;
        share = 0x7f0f03cc;
        store_more = 0x7f0f045a;
    }

    /**
     * Private and empty so no instance can be created; every member is static and needs no
     * instance.
     */
    private R$string() {}
}
