/*
 * Maps names to string resource identifiers held as public static final int constants, so code can
 * hand a name's number to Android APIs that look up the text at run time. All 185 values share the
 * upper 16 bits 0x7f0f; in the Android resource ID layout the top byte selects the package and the
 * next byte the resource type, and only the low 16 bits vary. Values rise strictly in the same
 * order as the names sort character by character, so no two constants are equal. Nothing is
 * computed or held at run time beyond these fields.
 */
package com.fennomex.camera.lite.gdpr;

/** @noinspection ALL*/
public final class R$string {
    /**
     * The first 39 constants, through abc_toolbar_collapse_description, take the consecutive
     * values 0x7f0f0003 to 0x7f0f0029 (0x29 - 0x03 + 1 = 39). This run has no spare value, so any
     * new constant given a number inside it would duplicate an existing one.
     */
    public final static int abc_action_bar_home_description = 0x7f0f0003;

    public final static int abc_action_bar_up_description = 0x7f0f0004;

    public final static int abc_action_menu_overflow_description = 0x7f0f0005;

    public final static int abc_action_mode_done = 0x7f0f0006;

    public final static int abc_activity_chooser_view_see_all = 0x7f0f0007;

    public final static int abc_activitychooserview_choose_application = 0x7f0f0008;

    public final static int abc_capital_off = 0x7f0f0009;

    public final static int abc_capital_on = 0x7f0f000a;

    public final static int abc_font_family_body_1_material = 0x7f0f000b;

    public final static int abc_font_family_body_2_material = 0x7f0f000c;

    public final static int abc_font_family_button_material = 0x7f0f000d;

    public final static int abc_font_family_caption_material = 0x7f0f000e;

    public final static int abc_font_family_display_1_material = 0x7f0f000f;

    public final static int abc_font_family_display_2_material = 0x7f0f0010;

    public final static int abc_font_family_display_3_material = 0x7f0f0011;

    public final static int abc_font_family_display_4_material = 0x7f0f0012;

    public final static int abc_font_family_headline_material = 0x7f0f0013;

    public final static int abc_font_family_menu_material = 0x7f0f0014;

    public final static int abc_font_family_subhead_material = 0x7f0f0015;

    public final static int abc_font_family_title_material = 0x7f0f0016;

    public final static int abc_menu_alt_shortcut_label = 0x7f0f0017;

    public final static int abc_menu_ctrl_shortcut_label = 0x7f0f0018;

    public final static int abc_menu_delete_shortcut_label = 0x7f0f0019;

    public final static int abc_menu_enter_shortcut_label = 0x7f0f001a;

    public final static int abc_menu_function_shortcut_label = 0x7f0f001b;

    public final static int abc_menu_meta_shortcut_label = 0x7f0f001c;

    public final static int abc_menu_shift_shortcut_label = 0x7f0f001d;

    public final static int abc_menu_space_shortcut_label = 0x7f0f001e;

    public final static int abc_menu_sym_shortcut_label = 0x7f0f001f;

    public final static int abc_prepend_shortcut_label = 0x7f0f0020;

    public final static int abc_search_hint = 0x7f0f0021;

    public final static int abc_searchview_description_clear = 0x7f0f0022;

    public final static int abc_searchview_description_query = 0x7f0f0023;

    public final static int abc_searchview_description_search = 0x7f0f0024;

    public final static int abc_searchview_description_submit = 0x7f0f0025;

    public final static int abc_searchview_description_voice = 0x7f0f0026;

    public final static int abc_shareactionprovider_share_with = 0x7f0f0027;

    public final static int abc_shareactionprovider_share_with_application = 0x7f0f0028;

    public final static int abc_toolbar_collapse_description = 0x7f0f0029;

    /**
     * Here the values jump from 0x7f0f0029 straight to 0x7f0f0065. The fields do not cover every
     * low-16-bit value, so a constant's number cannot be worked out from its position in the file;
     * it must be read from its own line.
     */
    public final static int agree_str = 0x7f0f0065;

    public final static int all_selected = 0x7f0f0072;

    public final static int app_gallery_name = 0x7f0f0079;

    /**
     * app_gallery_name (0x7f0f0079) comes just before app_name (0x7f0f007a) because 'g' sorts
     * before 'n'. The two differ by one, so passing the wrong one still compiles and only shows up
     * as the wrong text.
     */
    public final static int app_name = 0x7f0f007a;

    public final static int appbar_scrolling_view_behavior = 0x7f0f0085;

    public final static int back = 0x7f0f0098;

    public final static int bottom_sheet_behavior = 0x7f0f00a8;

    public final static int camera_internal_cancel = 0x7f0f00b6;

    public final static int cancel = 0x7f0f00b9;

    public final static int character_counter_content_description = 0x7f0f00c6;

    public final static int character_counter_pattern = 0x7f0f00c7;

    /**
     * The fifteen common_google_play_services_ constants run without a break from 0x7f0f0105 to
     * 0x7f0f0113 (0x113 - 0x105 + 1 = 15). The next name, common_open_on_phone, starts again at
     * 0x7f0f0116.
     */
    public final static int common_google_play_services_enable_button = 0x7f0f0105;

    public final static int common_google_play_services_enable_text = 0x7f0f0106;

    public final static int common_google_play_services_enable_title = 0x7f0f0107;

    public final static int common_google_play_services_install_button = 0x7f0f0108;

    public final static int common_google_play_services_install_text = 0x7f0f0109;

    public final static int common_google_play_services_install_title = 0x7f0f010a;

    public final static int common_google_play_services_notification_channel_name = 0x7f0f010b;

    public final static int common_google_play_services_notification_ticker = 0x7f0f010c;

    public final static int common_google_play_services_unknown_issue = 0x7f0f010d;

    public final static int common_google_play_services_unsupported_text = 0x7f0f010e;

    public final static int common_google_play_services_update_button = 0x7f0f010f;

    public final static int common_google_play_services_update_text = 0x7f0f0110;

    public final static int common_google_play_services_update_title = 0x7f0f0111;

    public final static int common_google_play_services_updating_text = 0x7f0f0112;

    public final static int common_google_play_services_wear_update_text = 0x7f0f0113;

    public final static int common_open_on_phone = 0x7f0f0116;

    public final static int common_signin_button_text = 0x7f0f011a;

    public final static int common_signin_button_text_long = 0x7f0f011b;

    /**
     * community_no_data, community_tag_max_limited and community_tag_overlap take 0x11f, 0x120 and
     * 0x121 in the low bits. company_name then skips to 0x123, since "compa" sorts after "commu".
     */
    public final static int community_no_data = 0x7f0f011f;

    public final static int community_tag_max_limited = 0x7f0f0120;

    public final static int community_tag_overlap = 0x7f0f0121;

    public final static int company_name = 0x7f0f0123;

    /**
     * confirm (0x7f0f0135) and confirm_str (0x7f0f0136) are separate identifiers one apart. A
     * caller must name the one it means, because both are plain ints and the compiler cannot tell
     * them apart.
     */
    public final static int confirm = 0x7f0f0135;

    public final static int confirm_str = 0x7f0f0136;

    public final static int consent_desc = 0x7f0f0139;

    public final static int consent_title_str = 0x7f0f013a;

    public final static int country_select_tip_str = 0x7f0f0140;

    public final static int custom_content_big = 0x7f0f015c;

    public final static int custom_content_big_update = 0x7f0f015d;

    public final static int custom_content_normal_update = 0x7f0f015e;

    public final static int delete_image_message = 0x7f0f0180;

    public final static int deleting = 0x7f0f0186;

    public final static int disagree_str = 0x7f0f018d;

    public final static int done = 0x7f0f0192;

    public final static int error_msg_no_file_information = 0x7f0f01b2;

    public final static int exit = 0x7f0f01b5;

    public final static int fab_transformation_scrim_behavior = 0x7f0f01b7;

    public final static int fab_transformation_sheet_behavior = 0x7f0f01b8;

    /**
     * The eight fan constants run from 0x7f0f01c6 to 0x7f0f01cd. The ordering is case-sensitive:
     * fanGeneralAdOptionTitle (0x1ca) precedes fanGetIt (0x1cb) because 'n' sorts before 't'.
     */
    public final static int fanBackAgainToExit = 0x7f0f01c6;

    public final static int fanEnsureDialogDesc = 0x7f0f01c7;

    public final static int fanEnsureDialogTitle = 0x7f0f01c8;

    public final static int fanGeneralAdOptionDesc = 0x7f0f01c9;

    public final static int fanGeneralAdOptionTitle = 0x7f0f01ca;

    public final static int fanGetIt = 0x7f0f01cb;

    public final static int fanPersonalisedAdOptionDesc = 0x7f0f01cc;

    public final static int fanPersonalisedAdOptionTitle = 0x7f0f01cd;

    public final static int gallery = 0x7f0f01df;

    public final static int gcm_fallback_notification_channel_label = 0x7f0f0202;

    /**
     * The gdpr_ constants form the longest run in the class: 27 consecutive values from 0x7f0f0203
     * to 0x7f0f021d (0x21d - 0x203 + 1 = 27), covering the data_type_, feature_, module_ and
     * permission_ names in sorted order.
     */
    public final static int gdpr_data_type_app_list = 0x7f0f0203;

    public final static int gdpr_data_type_face_analysis = 0x7f0f0204;

    public final static int gdpr_data_type_face_key_point = 0x7f0f0205;

    public final static int gdpr_data_type_location = 0x7f0f0206;

    public final static int gdpr_data_type_time = 0x7f0f0207;

    public final static int gdpr_data_type_ugc = 0x7f0f0208;

    public final static int gdpr_data_type_upload_pic = 0x7f0f0209;

    public final static int gdpr_feature_age_detect = 0x7f0f020a;

    public final static int gdpr_feature_age_detect_desc = 0x7f0f020b;

    public final static int gdpr_feature_art_filter = 0x7f0f020c;

    public final static int gdpr_feature_art_filter_desc = 0x7f0f020d;

    public final static int gdpr_feature_community = 0x7f0f020e;

    public final static int gdpr_feature_community_desc = 0x7f0f020f;

    public final static int gdpr_feature_edit = 0x7f0f0210;

    public final static int gdpr_feature_edit_desc = 0x7f0f0211;

    public final static int gdpr_feature_makeup = 0x7f0f0212;

    public final static int gdpr_feature_makeup_desc = 0x7f0f0213;

    public final static int gdpr_feature_share = 0x7f0f0214;

    public final static int gdpr_feature_share_desc = 0x7f0f0215;

    /**
     * The six gdpr_module_ values, 0x216 to 0x21b, sit between the feature_ entries (ending at
     * 0x215) and the permission_ entries (starting at 0x21c). "module" sorts between "feature" and
     * "permission".
     */
    public final static int gdpr_module_age_detect_h5 = 0x7f0f0216;

    public final static int gdpr_module_art_filter_cloud = 0x7f0f0217;

    public final static int gdpr_module_community = 0x7f0f0218;

    public final static int gdpr_module_photo_save = 0x7f0f0219;

    public final static int gdpr_module_share = 0x7f0f021a;

    public final static int gdpr_module_watermark = 0x7f0f021b;

    public final static int gdpr_permission_confirm_hint = 0x7f0f021c;

    public final static int gdpr_permission_confirm_msg = 0x7f0f021d;

    /**
     * gp_url takes 0x7f0f0233, so the low values 0x21e to 0x232 after gdpr_permission_confirm_msg
     * have no constant in this class.
     */
    public final static int gp_url = 0x7f0f0233;

    public final static int hide_bottom_view_on_scroll_behavior = 0x7f0f0239;

    public final static int i_know = 0x7f0f0246;

    public final static int interlakentest = 0x7f0f0259;

    public final static int loading = 0x7f0f0262;

    public final static int login_failed = 0x7f0f026d;

    public final static int login_with_tip = 0x7f0f0271;

    public final static int max_select_counts = 0x7f0f029d;

    public final static int merge_app_name = 0x7f0f02a1;

    public final static int more_option = 0x7f0f02b4;

    public final static int mtrl_chip_close_icon_content_description = 0x7f0f02ba;

    public final static int mvp_loading = 0x7f0f02cd;

    public final static int no_browser = 0x7f0f02d4;

    public final static int no_email_app_installed_hint_str = 0x7f0f02d7;

    public final static int no_network = 0x7f0f02d8;

    public final static int notification_channel_title = 0x7f0f02ea;

    public final static int notify_ad_btn_install = 0x7f0f02ef;

    public final static int notify_desc = 0x7f0f02fa;

    public final static int off_line_hint = 0x7f0f0308;

    public final static int ok = 0x7f0f0309;

    /**
     * password_toggle_content_description and the four path_password_ constants share the unbroken
     * run 0x7f0f0310 to 0x7f0f0314. "pas" sorts before "pat".
     */
    public final static int password_toggle_content_description = 0x7f0f0310;

    public final static int path_password_eye = 0x7f0f0311;

    public final static int path_password_eye_mask_strike_through = 0x7f0f0312;

    public final static int path_password_eye_mask_visible = 0x7f0f0313;

    public final static int path_password_strike_through = 0x7f0f0314;

    /**
     * personalisedAdConsentContent (0x32b) and personalisedAdConsentTitle (0x32c) come before
     * personalised_ad_title (0x32d) because uppercase 'A' sorts before '_'. personalized_ad_desc
     * (0x32e) is last because 'z' sorts after 's'.
     */
    public final static int personalisedAdConsentContent = 0x7f0f032b;

    public final static int personalisedAdConsentTitle = 0x7f0f032c;

    public final static int personalised_ad_title = 0x7f0f032d;

    public final static int personalized_ad_desc = 0x7f0f032e;

    public final static int privacy_and_agreement = 0x7f0f0340;

    public final static int privacy_notify_title = 0x7f0f0342;

    public final static int privacy_setting = 0x7f0f0344;

    public final static int product_logo = 0x7f0f0346;

    public final static int pull_to_refresh_pull_label = 0x7f0f034c;

    /**
     * save is 0x7f0f039c and save_succeed is 0x7f0f03a1. A shorter name that is a prefix of a
     * longer one takes the lower value.
     */
    public final static int save = 0x7f0f039c;

    public final static int save_succeed = 0x7f0f03a1;

    public final static int saving_photo = 0x7f0f03a3;

    public final static int search_menu_title = 0x7f0f03b0;

    /**
     * select_hint (0x3b5) precedes selected (0x3bb) because '_' sorts before 'e'.
     */
    public final static int select_hint = 0x7f0f03b5;

    public final static int selected = 0x7f0f03bb;

    public final static int settings_button = 0x7f0f03cb;

    public final static int share = 0x7f0f03cc;

    public final static int srl_component_falsify = 0x7f0f0431;

    public final static int srl_content_empty = 0x7f0f0432;

    public final static int start_str = 0x7f0f0437;

    public final static int status_bar_notification_info_overflow = 0x7f0f0438;

    /**
     * The store_ constants are not contiguous: 0x451, 0x453, 0x458, 0x45a, 0x45b and 0x45c.
     * store_download_retry comes before store_downloading because '_' sorts before 'i'.
     */
    public final static int store_download_retry = 0x7f0f0451;

    public final static int store_downloading = 0x7f0f0453;

    public final static int store_load_failed = 0x7f0f0458;

    public final static int store_more = 0x7f0f045a;

    public final static int store_no_more = 0x7f0f045b;

    public final static int store_tap_retry = 0x7f0f045c;

    public final static int submit = 0x7f0f0461;

    public final static int tensor_flow_library_fail = 0x7f0f047a;

    public final static int tips = 0x7f0f047e;

    public final static int update_notification_title = 0x7f0f04ab;

    public final static int update_tips = 0x7f0f04ad;

    public final static int user_terms_n_privacy_link = 0x7f0f04b7;

    public final static int watermark_default_text = 0x7f0f04c4;

    /**
     * Highest value in the class, so every low-16-bit part here lies between 0x0003 and 0x04c7.
     */
    public final static int welcome_to_product = 0x7f0f04c7;

    /**
     * Private and empty so the final class is never instantiated, leaving static reads as its only
     * use. Each field is a static final int with a constant initializer, so the Java compiler
     * copies the number into every class that reads it. Changing a value here therefore does not
     * reach already compiled callers until they are rebuilt.
     */
    private R$string() {
    }
}
