/*
 * Holds integer resource identifiers as public static final fields of a class that cannot be
 * instantiated, so callers only read values through the class name. Most fields are initialized
 * with literals, which makes them compile-time constants that the Java compiler copies into each
 * class that reads them. The fields default_font and square_report_edit_count get their values in
 * the static initializer instead, so each read of them loads the field and first causes this class
 * to be initialized. Nothing here changes after initialization, and no method is involved.
 */
package com.pribetix.camera.text;

/**
 * The class is final and has only a private constructor, so no subclass or instance can exist, and
 * it serves purely as a namespace for the constants below.
 */
public final class R$string {
    /**
     * Only code inside this class could call this constructor, and none does.
     */
    private R$string() {
    }

    /**
     * The values from here down to abc_toolbar_collapse_description rise in steps of one, from
     * 2131689475 to 2131689513, giving 39 consecutive identifiers in declaration order.
     */
    public static final int abc_action_bar_home_description = 2131689475;

    public static final int abc_action_bar_up_description = 2131689476;

    public static final int abc_action_menu_overflow_description = 2131689477;

    public static final int abc_action_mode_done = 2131689478;

    public static final int abc_activity_chooser_view_see_all = 2131689479;

    public static final int abc_activitychooserview_choose_application = 2131689480;

    public static final int abc_capital_off = 2131689481;

    public static final int abc_capital_on = 2131689482;

    public static final int abc_font_family_body_1_material = 2131689483;

    public static final int abc_font_family_body_2_material = 2131689484;

    public static final int abc_font_family_button_material = 2131689485;

    public static final int abc_font_family_caption_material = 2131689486;

    public static final int abc_font_family_display_1_material = 2131689487;

    public static final int abc_font_family_display_2_material = 2131689488;

    public static final int abc_font_family_display_3_material = 2131689489;

    public static final int abc_font_family_display_4_material = 2131689490;

    public static final int abc_font_family_headline_material = 2131689491;

    public static final int abc_font_family_menu_material = 2131689492;

    public static final int abc_font_family_subhead_material = 2131689493;

    public static final int abc_font_family_title_material = 2131689494;

    public static final int abc_menu_alt_shortcut_label = 2131689495;

    public static final int abc_menu_ctrl_shortcut_label = 2131689496;

    public static final int abc_menu_delete_shortcut_label = 2131689497;

    public static final int abc_menu_enter_shortcut_label = 2131689498;

    public static final int abc_menu_function_shortcut_label = 2131689499;

    public static final int abc_menu_meta_shortcut_label = 2131689500;

    public static final int abc_menu_shift_shortcut_label = 2131689501;

    public static final int abc_menu_space_shortcut_label = 2131689502;

    public static final int abc_menu_sym_shortcut_label = 2131689503;

    public static final int abc_prepend_shortcut_label = 2131689504;

    public static final int abc_search_hint = 2131689505;

    public static final int abc_searchview_description_clear = 2131689506;

    public static final int abc_searchview_description_query = 2131689507;

    public static final int abc_searchview_description_search = 2131689508;

    public static final int abc_searchview_description_submit = 2131689509;

    public static final int abc_searchview_description_voice = 2131689510;

    public static final int abc_shareactionprovider_share_with = 2131689511;

    public static final int abc_shareactionprovider_share_with_application = 2131689512;

    public static final int abc_toolbar_collapse_description = 2131689513;


    /**
     * The sequence breaks here, since this value is 92 above the previous one. Identifiers in
     * different groups are not adjacent, so no identifier should be computed by adding an offset
     * to another.
     */
    public static final int appbar_scrolling_view_behavior = 2131689605;

    public static final int bottom_sheet_behavior = 2131689640;

    public static final int character_counter_content_description = 2131689670;

    public static final int character_counter_pattern = 2131689671;

    /**
     * Fifteen consecutive values, 2131689733 to 2131689747, run through
     * common_google_play_services_wear_update_text, and the next field skips to 2131689750.
     */
    public static final int common_google_play_services_enable_button = 2131689733;

    public static final int common_google_play_services_enable_text = 2131689734;

    public static final int common_google_play_services_enable_title = 2131689735;

    public static final int common_google_play_services_install_button = 2131689736;

    public static final int common_google_play_services_install_text = 2131689737;

    public static final int common_google_play_services_install_title = 2131689738;

    public static final int common_google_play_services_notification_channel_name = 2131689739;

    public static final int common_google_play_services_notification_ticker = 2131689740;

    public static final int common_google_play_services_unknown_issue = 2131689741;

    public static final int common_google_play_services_unsupported_text = 2131689742;

    public static final int common_google_play_services_update_button = 2131689743;

    public static final int common_google_play_services_update_text = 2131689744;

    public static final int common_google_play_services_update_title = 2131689745;

    public static final int common_google_play_services_updating_text = 2131689746;

    public static final int common_google_play_services_wear_update_text = 2131689747;

    public static final int common_open_on_phone = 2131689750;

    public static final int common_signin_button_text = 2131689754;

    public static final int common_signin_button_text_long = 2131689755;

    /**
     * This field is declared without a value, so Java requires exactly one assignment to it in the
     * static initializer below. A missing or second assignment would fail to compile.
     */
    public static final int default_font;

    public static final int fab_transformation_scrim_behavior = 2131689911;

    public static final int fab_transformation_sheet_behavior = 2131689912;

    public static final int font_title = 2131689946;

    public static final int gcm_fallback_notification_channel_label = 2131689986;

    public static final int hide_bottom_view_on_scroll_behavior = 2131690041;

    public static final int mtrl_chip_close_icon_content_description = 2131690170;

    public static final int no_browser = 2131690196;

    public static final int password_toggle_content_description = 2131690256;

    public static final int path_password_eye = 2131690257;

    public static final int path_password_eye_mask_strike_through = 2131690258;

    public static final int path_password_eye_mask_visible = 2131690259;

    public static final int path_password_strike_through = 2131690260;

    public static final int search_menu_title = 2131690416;

    public static final int status_bar_notification_info_overflow = 2131690552;
    /**
     * Like default_font, this is a blank final set in the static block. Because it is not a
     * compile-time constant, it cannot serve as a case label in a switch statement, while the
     * literal-initialized fields here can.
     */
    public static final int square_report_edit_count;
    /**
     * From here on the fields are not ordered by value: this one is 2131690545 and the next is the
     * smaller 2131690316, so code must not assume declaration order matches numeric order.
     */
    public static final int srl_component_falsify = 2131690545;
    public static final int pull_to_refresh_pull_label = 2131690316;
    public static final int app_gallery_name = 2131689593;
    public static final int app_name = 2131689594;
    public static final int tensor_flow_library_fail = 2131690618;
    public static final int cancel = 2131689657;
    public static final int camera_internal_cancel = 2131689654;
    public static final int ok = 2131690249;
    public static final int submit = 2131690593;
    public static final int done = 2131689874;
    public static final int gallery = 2131689951;
    public static final int save = 2131690396;
    public static final int saving_photo = 2131690403;
    public static final int delete_image_message = 2131689856;
    public static final int deleting = 2131689862;
    public static final int loading = 2131690082;
    public static final int confirm = 2131689781;
    public static final int share = 2131690444;
    public static final int error_msg_no_file_information = 2131689906;
    public static final int no_network = 2131690200;
    public static final int max_select_counts = 2131690141;
    public static final int selected = 2131690427;
    public static final int watermark_default_text = 2131690692;
    public static final int save_succeed = 2131690401;
    public static final int merge_app_name = 2131690145;
    public static final int store_download_retry = 2131690577;
    public static final int store_tap_retry = 2131690588;
    public static final int store_load_failed = 2131690584;
    public static final int community_no_data = 2131689759;
    public static final int store_no_more = 2131690587;
    public static final int store_more = 2131690586;
    public static final int mvp_loading = 2131690189;
    public static final int store_downloading = 2131690579;
    public static final int notify_ad_btn_install = 2131690223;
    public static final int community_tag_max_limited = 2131689760;
    public static final int community_tag_overlap = 2131689761;
    /**
     * This value, 2131690546, is one above srl_component_falsify even though the two are declared
     * far apart, another case where value order and declaration order differ.
     */
    public static final int srl_content_empty = 2131690546;
    public static final int interlakentest = 2131690073;
    public static final int login_with_tip = 2131690097;
    public static final int login_failed = 2131690093;
    public static final int company_name = 2131689763;
    public static final int tips = 2131690622;
    public static final int gp_url = 2131690035;

    // Assigned at class initialization, so these are not compile-time constants.
    static {
        // Each blank final is assigned once here. The two statements are independent, so their
        // order has no effect, and both values are fixed before any outside code can read either
        // field.
        default_font = 2131689840;
        square_report_edit_count = 2131690525;
    }
}
