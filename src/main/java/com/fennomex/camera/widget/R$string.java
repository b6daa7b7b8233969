/*
 * Holds named int identifiers that other code passes around to pick text entries, one public
 * static final field per entry, with no methods beyond a hidden constructor. Most fields are set
 * inline and are therefore compile-time constants that the Java compiler copies into every class
 * that reads them. Five blank final fields are filled by the static block instead, so readers of
 * those fetch the value from this class once it is initialised. Nothing changes after class
 * initialisation, and no call order is needed.
 */
package com.fennomex.camera.widget;

/**
 * Declared final, so no subclass can exist, and it declares no instance members, so all access is
 * through the static fields.
 */
public final class R$string {

    /**
     * Every value shares the top 16 bits 0x7F0f and differs only in the low 16 bits. The values
     * rise in the same order as the alphabetically sorted field names, for example abc_capital_off
     * 0x7F0f0009 then abc_capital_on 0x7F0f000a. The numbers are not consecutive across the whole
     * list, so a field's value cannot be derived from its position in the class.
     */
    public static final int abc_action_bar_home_description = 0x7F0f0003;
    public static final int abc_action_bar_up_description = 0x7F0f0004;
    public static final int abc_action_menu_overflow_description = 0x7F0f0005;
    public static final int abc_action_mode_done = 0x7F0f0006;
    public static final int abc_activity_chooser_view_see_all = 0x7F0f0007;
    public static final int abc_activitychooserview_choose_application = 0x7F0f0008;
    public static final int abc_capital_off = 0x7F0f0009;
    public static final int abc_capital_on = 0x7F0f000a;
    public static final int abc_font_family_body_1_material = 0x7F0f000b;
    public static final int abc_font_family_body_2_material = 0x7F0f000c;
    public static final int abc_font_family_button_material = 0x7F0f000d;
    public static final int abc_font_family_caption_material = 0x7F0f000e;
    public static final int abc_font_family_display_1_material = 0x7F0f000f;
    public static final int abc_font_family_display_2_material = 0x7F0f0010;
    public static final int abc_font_family_display_3_material = 0x7F0f0011;
    public static final int abc_font_family_display_4_material = 0x7F0f0012;
    public static final int abc_font_family_headline_material = 0x7F0f0013;
    public static final int abc_font_family_menu_material = 0x7F0f0014;
    public static final int abc_font_family_subhead_material = 0x7F0f0015;
    public static final int abc_font_family_title_material = 0x7F0f0016;
    public static final int abc_menu_alt_shortcut_label = 0x7F0f0017;
    public static final int abc_menu_ctrl_shortcut_label = 0x7F0f0018;
    public static final int abc_menu_delete_shortcut_label = 0x7F0f0019;
    public static final int abc_menu_enter_shortcut_label = 0x7F0f001a;
    public static final int abc_menu_function_shortcut_label = 0x7F0f001b;
    public static final int abc_menu_meta_shortcut_label = 0x7F0f001c;
    public static final int abc_menu_shift_shortcut_label = 0x7F0f001d;
    public static final int abc_menu_space_shortcut_label = 0x7F0f001e;
    public static final int abc_menu_sym_shortcut_label = 0x7F0f001f;
    public static final int abc_prepend_shortcut_label = 0x7F0f0020;
    public static final int abc_search_hint = 0x7F0f0021;
    public static final int abc_searchview_description_clear = 0x7F0f0022;
    public static final int abc_searchview_description_query = 0x7F0f0023;
    public static final int abc_searchview_description_search = 0x7F0f0024;
    public static final int abc_searchview_description_submit = 0x7F0f0025;
    public static final int abc_searchview_description_voice = 0x7F0f0026;
    public static final int abc_shareactionprovider_share_with = 0x7F0f0027;
    public static final int abc_shareactionprovider_share_with_application = 0x7F0f0028;
    public static final int abc_toolbar_collapse_description = 0x7F0f0029;
    /**
     * The jump here from 0x7F0f0029 to 0x7F0f0079 is one such gap, and the rising order still
     * holds across it, as app_name follows at 0x7F0f007a.
     */
    public static final int app_gallery_name = 0x7F0f0079;
    public static final int app_name = 0x7F0f007a;
    public static final int appbar_scrolling_view_behavior = 0x7F0f0085;
    public static final int bottom_sheet_behavior = 0x7F0f00a8;
    public static final int camera_internal_cancel = 0x7F0f00b6;
    public static final int cancel = 0x7F0f00b9;
    public static final int character_counter_content_description = 0x7F0f00c6;
    public static final int character_counter_pattern = 0x7F0f00c7;
    public static final int common_google_play_services_enable_button = 0x7F0f0105;
    public static final int common_google_play_services_enable_text = 0x7F0f0106;
    public static final int common_google_play_services_enable_title = 0x7F0f0107;
    public static final int common_google_play_services_install_button = 0x7F0f0108;
    public static final int common_google_play_services_install_text = 0x7F0f0109;
    public static final int common_google_play_services_install_title = 0x7F0f010a;
    public static final int common_google_play_services_notification_channel_name = 0x7F0f010b;
    public static final int common_google_play_services_notification_ticker = 0x7F0f010c;
    public static final int common_google_play_services_unknown_issue = 0x7F0f010d;
    public static final int common_google_play_services_unsupported_text = 0x7F0f010e;
    public static final int common_google_play_services_update_button = 0x7F0f010f;
    public static final int common_google_play_services_update_text = 0x7F0f0110;
    public static final int common_google_play_services_update_title = 0x7F0f0111;
    public static final int common_google_play_services_updating_text = 0x7F0f0112;
    public static final int common_google_play_services_wear_update_text = 0x7F0f0113;
    public static final int common_open_on_phone = 0x7F0f0116;
    public static final int common_signin_button_text = 0x7F0f011a;
    public static final int common_signin_button_text_long = 0x7F0f011b;
    /**
     * Blank final: with no initialiser, Java requires exactly one assignment to it in the static
     * block below, so dropping that assignment or adding a second fails compilation. Because its
     * value is not a constant expression, it cannot serve as a switch case label or an annotation
     * element.
     */
    public static final int community_no_data;
    public static final int community_tag_max_limited;
    public static final int community_tag_overlap;
    public static final int company_name = 0x7F0f0123;
    public static final int confirm = 0x7F0f0135;
    public static final int delete_image_message = 0x7F0f0180;
    public static final int deleting = 0x7F0f0186;
    public static final int done = 0x7F0f0192;
    public static final int error_msg_no_file_information = 0x7F0f01b2;
    public static final int fab_transformation_scrim_behavior = 0x7F0f01b7;
    public static final int fab_transformation_sheet_behavior = 0x7F0f01b8;
    public static final int gallery = 0x7F0f01df;
    public static final int gcm_fallback_notification_channel_label = 0x7F0f0202;
    public static final int gp_url = 0x7F0f0233;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7F0f0239;
    public static final int interlakentest = 0x7F0f0259;
    public static final int loading = 0x7F0f0262;
    public static final int login_failed = 0x7F0f026d;
    public static final int login_with_tip = 0x7F0f0271;
    public static final int max_select_counts = 0x7F0f029d;
    public static final int merge_app_name = 0x7F0f02a1;
    public static final int mtrl_chip_close_icon_content_description = 0x7F0f02ba;
    public static final int mvp_loading = 0x7F0f02cd;
    public static final int no_browser = 0x7F0f02d4;
    /**
     * Another blank final, set to 0x7F0f02d8 in the static block. That value sits between
     * no_browser at 0x7F0f02d4 and notify_ad_btn_install at 0x7F0f02ef, so the rising order still
     * holds.
     */
    public static final int no_network;
    public static final int notify_ad_btn_install = 0x7F0f02ef;
    public static final int ok = 0x7F0f0309;
    public static final int password_toggle_content_description = 0x7F0f0310;
    public static final int path_password_eye = 0x7F0f0311;
    public static final int path_password_eye_mask_strike_through = 0x7F0f0312;
    public static final int path_password_eye_mask_visible = 0x7F0f0313;
    public static final int path_password_strike_through = 0x7F0f0314;
    public static final int pull_to_refresh_pull_label = 0x7F0f034c;
    public static final int save = 0x7F0f039c;
    public static final int save_succeed = 0x7F0f03a1;
    public static final int saving_photo = 0x7F0f03a3;
    public static final int search_menu_title = 0x7F0f03b0;
    public static final int selected = 0x7F0f03bb;
    public static final int share = 0x7F0f03cc;
    public static final int srl_component_falsify = 0x7F0f0431;
    public static final int srl_content_empty = 0x7F0f0432;
    public static final int status_bar_notification_info_overflow = 0x7F0f0438;
    public static final int store_download_retry = 0x7F0f0451;
    public static final int store_downloading = 0x7F0f0453;
    /**
     * Last of the five blank finals; its value 0x7F0f0458 from the static block falls between
     * store_downloading at 0x7F0f0453 and store_more at 0x7F0f045a.
     */
    public static final int store_load_failed;
    public static final int store_more = 0x7F0f045a;
    public static final int store_no_more = 0x7F0f045b;
    public static final int store_tap_retry = 0x7F0f045c;
    public static final int submit = 0x7F0f0461;
    public static final int tensor_flow_library_fail = 0x7F0f047a;
    public static final int tips = 0x7F0f047e;
    /**
     * Highest value in the class at 0x7F0f04c4, against the lowest,
     * abc_action_bar_home_description at 0x7F0f0003.
     */
    public static final int watermark_default_text = 0x7F0f04c4;

    // Assigned at class init rather than inline, so these are not compile-time constants
    static {
        // These assignments run once, when the class is first initialised and before any other
        // code can read the fields. Each names a field left without an initialiser above, and each
        // value fits the same ascending order: for example, 0x7F0f011f to 0x7F0f0121 sit between
        // common_signin_button_text_long at 0x7F0f011b and company_name at 0x7F0f0123.
        community_no_data = 0x7F0f011f;
        community_tag_max_limited = 0x7F0f0120;
        community_tag_overlap = 0x7F0f0121;
        no_network = 0x7F0f02d8;
        store_load_failed = 0x7F0f0458;
    }

    /**
     * Private and empty, so no code outside this class can create an instance, and with the class
     * final no subclass can do so either.
     */
    private R$string() { }
}
