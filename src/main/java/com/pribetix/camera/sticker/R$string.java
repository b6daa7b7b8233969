/*
 * Holds a table of named int constants in one final class that cannot be instantiated, so callers
 * name each value and never write the number. Nearly every field is a compile-time constant, which
 * javac copies into each class that reads it. Three blank finals are set instead in the static
 * block at the end, and callers read them from this class at run time. Every value shares the
 * upper 16 bits 0x7f0f, and the values mostly climb in declaration order, but with jumps, so no
 * value should be worked out from another by arithmetic.
 */
package com.pribetix.camera.sticker;

/**
 * The class is final and has only a private constructor, so it can be neither subclassed nor
 * instantiated from outside. It carries no instance state, and every member is a static int read
 * through the class name, as in R$string.app_name. The dollar sign is a legal Java identifier
 * character, so R$string is referred to exactly as spelled.
 */
public final class R$string {

    /**
     * This empty constructor exists only to replace the default public one Java would otherwise
     * add. Nothing in the class calls it, so no instance of R$string is ever created.
     */
    private R$string() {
    }

    /**
     * This is the lowest value in the table, 0x7f0f0000, which is 2131689472 in decimal. The top
     * byte 0x7f leaves the sign bit clear, so every value here is a positive int, and signed
     * comparison orders them the same way unsigned comparison would. Because the initializer is a
     * constant expression, javac inlines the number into every class that reads this field. If the
     * value changes, those classes must be recompiled too, or they keep using the old number.
     */
    public static final int MSG_PLEASE_FILL_IN_ALL_FIELDS = 0x7f0f0000;
    /**
     * This value, 0x7f0f0001, is one above the line before. The three all-uppercase names hold the
     * three lowest values, 0x7f0f0000 to 0x7f0f0002. That matches character order, where uppercase
     * letters sort before lowercase ones.
     */
    public static final int MSG_PLEASE_WAIT = 0x7f0f0001;
    /**
     * Java names are case-sensitive, so this field and the lowercase submit further down are two
     * separate constants. This one is 0x7f0f0002 (2131689474), and submit is 0x7f0f0461
     * (2131690593). Swapping one name for the other in a caller still compiles, but quietly gives
     * the other number.
     */
    public static final int SUBMIT = 0x7f0f0002;
    /**
     * The abc_ run starting here takes consecutive values from 0x7f0f0003 to 0x7f0f0029 with no
     * jumps. Within this run the value rises by exactly one per line.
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
     * The account_ entries pick up at 0x7f0f002a, one past the end of the abc_ run. The sequence
     * stays unbroken until the ad_ lines below.
     */
    public static final int account_bind_error = 0x7f0f002a;
    public static final int account_first_name = 0x7f0f002b;
    public static final int account_last_name = 0x7f0f002c;
    public static final int account_login_notice = 0x7f0f002d;
    public static final int account_privacy_policy = 0x7f0f002e;
    public static final int account_unbind_error = 0x7f0f002f;
    public static final int action_settings = 0x7f0f0030;
    public static final int activities = 0x7f0f0031;
    public static final int ad_facebook_text_ad = 0x7f0f0032;
    /**
     * The value jumps by two here, from 0x7f0f0032 on the line before to 0x7f0f0034. The next line
     * jumps by three, to 0x7f0f0037. No constant in this class holds 0x7f0f0033, 0x7f0f0035 or
     * 0x7f0f0036. So stepping from one field to the next by adding one can reach numbers that no
     * field here names.
     */
    public static final int ad_more = 0x7f0f0034;
    public static final int adjust = 0x7f0f0037;
    /**
     * The age_ group is ordered by the characters of the names, not by the numbers inside them.
     * age_100 (0x7f0f0039) comes before age_15 (0x7f0f003b) because '0' sorts before '5'. age_5_
     * (0x7f0f0059) comes after age_50_ (0x7f0f0052) because '0' sorts before '_'. The smaller
     * value does not mean the smaller age. Also, 0x7f0f0038 lies between adjust and this line and
     * is held by no constant here.
     */
    public static final int age_100_female_0 = 0x7f0f0039;
    public static final int age_100_male_0 = 0x7f0f003a;
    /**
     * Within one age and gender, the suffix counts up one value at a time: age_15_female_0 is
     * 0x7f0f003b and age_15_female_2 is 0x7f0f003d. The very next value, 0x7f0f003e, already
     * belongs to age_15_male_0. So 0x7f0f003b + 3 is the male entry, not a fourth female one.
     */
    public static final int age_15_female_0 = 0x7f0f003b;
    public static final int age_15_female_1 = 0x7f0f003c;
    public static final int age_15_female_2 = 0x7f0f003d;
    public static final int age_15_male_0 = 0x7f0f003e;
    public static final int age_15_male_1 = 0x7f0f003f;
    public static final int age_15_male_2 = 0x7f0f0040;
    /**
     * Group sizes differ. The age_25 female entries run to suffix 4 (0x7f0f0041 to 0x7f0f0045),
     * while the male ones stop at 3 (0x7f0f0049). Across the ages, a gender has one, three, four
     * or five entries. Any code that picks an entry by index needs each group's own upper bound,
     * or it runs into the neighbouring group.
     */
    public static final int age_25_female_0 = 0x7f0f0041;
    public static final int age_25_female_1 = 0x7f0f0042;
    public static final int age_25_female_2 = 0x7f0f0043;
    public static final int age_25_female_3 = 0x7f0f0044;
    public static final int age_25_female_4 = 0x7f0f0045;
    public static final int age_25_male_0 = 0x7f0f0046;
    public static final int age_25_male_1 = 0x7f0f0047;
    public static final int age_25_male_2 = 0x7f0f0048;
    public static final int age_25_male_3 = 0x7f0f0049;
    public static final int age_35_female_0 = 0x7f0f004a;
    public static final int age_35_female_1 = 0x7f0f004b;
    public static final int age_35_female_2 = 0x7f0f004c;
    public static final int age_35_male_0 = 0x7f0f004d;
    public static final int age_35_male_1 = 0x7f0f004e;
    public static final int age_35_male_2 = 0x7f0f004f;
    public static final int age_35_male_3 = 0x7f0f0050;
    public static final int age_35_male_4 = 0x7f0f0051;
    public static final int age_50_female_0 = 0x7f0f0052;
    public static final int age_50_female_1 = 0x7f0f0053;
    public static final int age_50_female_2 = 0x7f0f0054;
    public static final int age_50_female_3 = 0x7f0f0055;
    public static final int age_50_male_0 = 0x7f0f0056;
    public static final int age_50_male_1 = 0x7f0f0057;
    public static final int age_50_male_2 = 0x7f0f0058;
    /**
     * Here age_5 follows age_50 in both position and value, 0x7f0f0059 after 0x7f0f0058. The
     * values keep the character order of the names, so the youngest age in the group sits near the
     * end of the group.
     */
    public static final int age_5_female_0 = 0x7f0f0059;
    public static final int age_5_female_1 = 0x7f0f005a;
    public static final int age_5_female_2 = 0x7f0f005b;
    public static final int age_5_male_0 = 0x7f0f005c;
    public static final int age_5_male_1 = 0x7f0f005d;
    public static final int age_5_male_2 = 0x7f0f005e;
    public static final int age_5_male_3 = 0x7f0f005f;
    /**
     * The age_70 pair, 0x7f0f0060 and 0x7f0f0061, has one entry per gender, like the age_100 pair
     * at the start of the group.
     */
    public static final int age_70_female_0 = 0x7f0f0060;
    public static final int age_70_male_0 = 0x7f0f0061;
    public static final int age_not_detected = 0x7f0f0062;
    public static final int age_share_text = 0x7f0f0063;

    /**
     * The value steps by two, from age_share_text (0x7f0f0063) to 0x7f0f0065. No constant here
     * holds 0x7f0f0064.
     */
    public static final int agree_str = 0x7f0f0065;
    public static final int agree_to_privacy_policy = 0x7f0f0066;
    public static final int agree_to_terms_service = 0x7f0f0067;

    /**
     * The value steps by three, from agree_to_terms_service (0x7f0f0067) to 0x7f0f006a. Neither
     * 0x7f0f0068 nor 0x7f0f0069 is held by a constant in this class.
     */
    public static final int album_title = 0x7f0f006a;
    public static final int alex_remove_auth_subtitle = 0x7f0f006b;
    public static final int alex_request_auth_subtitle = 0x7f0f006c;
    public static final int alex_request_setting_title = 0x7f0f006d;

    public static final int all_functions_are_free = 0x7f0f006f;
    public static final int all_photos = 0x7f0f0070;
    public static final int all_regions = 0x7f0f0071;
    /**
     * This is a blank final: it is declared without a value and receives 0x7f0f0074 in the static
     * block at the bottom. Its declaration has no constant expression, so javac does not inline it
     * into callers, and a caller cannot use it as a switch case label. Reading it from another
     * class first triggers initialization of R$string. Its value falls between all_regions
     * (0x7f0f0071) and always_flash (0x7f0f0076).
     */
    public static final int already_reached_limit;
    public static final int always_flash = 0x7f0f0076;
    public static final int and_tab = 0x7f0f0077;
    public static final int app_gallery_name = 0x7f0f0079;
    /**
     * app_name (0x7f0f007a) and app_names (0x7f0f007b) differ by one letter and by one in value. A
     * slip between them compiles and quietly selects the neighbouring constant.
     */
    public static final int app_name = 0x7f0f007a;
    public static final int app_names = 0x7f0f007b;
    public static final int app_slogan = 0x7f0f007c;
    /**
     * The value jumps from app_slogan (0x7f0f007c) to 0x7f0f0085, a step of nine. None of the
     * eight values from 0x7f0f007d to 0x7f0f0084 is held by a constant in this class.
     */
    public static final int appbar_scrolling_view_behavior = 0x7f0f0085;
    public static final int applying_filter = 0x7f0f0086;
    public static final int art_become_artist = 0x7f0f0087;
    public static final int art_filter = 0x7f0f0088;
    public static final int art_filter_adjust_guide = 0x7f0f0089;
    public static final int art_filter_fail_dialog_description = 0x7f0f008a;
    public static final int art_filter_fail_dialog_title = 0x7f0f008b;
    public static final int art_filter_not_supported = 0x7f0f008c;
    public static final int art_filter_request_error_msg = 0x7f0f008d;
    public static final int art_guide_hint_of_take_photo = 0x7f0f008e;
    public static final int art_wonderful = 0x7f0f008f;
    public static final int at_tag = 0x7f0f0090;
    public static final int authorization_failed = 0x7f0f0091;
    public static final int authorization_success = 0x7f0f0092;
    public static final int auto = 0x7f0f0093;
    public static final int auto_add_watermark = 0x7f0f0094;
    public static final int auto_desc = 0x7f0f0095;
    public static final int auto_mirror = 0x7f0f0096;
    public static final int auto_save_label = 0x7f0f0097;
    public static final int back = 0x7f0f0098;
    public static final int back_exit_toast = 0x7f0f0099;
    public static final int background = 0x7f0f009a;
    public static final int background_photo = 0x7f0f009b;

    public static final int balance = 0x7f0f009c;
    public static final int beauty_body = 0x7f0f009d;
    public static final int become_member = 0x7f0f009e;

    /**
     * The value steps by two, from become_member (0x7f0f009e) to 0x7f0f00a0, so 0x7f0f009f is held
     * by no constant here.
     */
    public static final int best_value = 0x7f0f00a0;
    public static final int bigeyes_tip = 0x7f0f00a1;
    public static final int billing_public_key = 0x7f0f00a2;
    public static final int bind = 0x7f0f00a3;
    public static final int bind_not_set = 0x7f0f00a4;
    public static final int blen_name = 0x7f0f00a5;
    public static final int blur = 0x7f0f00a6;
    public static final int border = 0x7f0f00a7;
    public static final int bottom_sheet_behavior = 0x7f0f00a8;
    public static final int brest = 0x7f0f00a9;
    public static final int brightness = 0x7f0f00aa;
    public static final int brush_eraser = 0x7f0f00ab;

    public static final int buy_goods_free_cost = 0x7f0f00ad;

    public static final int camera_composition_category_build = 0x7f0f00af;
    public static final int camera_composition_category_building = 0x7f0f00b0;
    public static final int camera_composition_category_film = 0x7f0f00b1;
    public static final int camera_composition_category_food = 0x7f0f00b2;
    public static final int camera_composition_category_landscape = 0x7f0f00b3;
    public static final int camera_composition_category_normal = 0x7f0f00b4;
    public static final int camera_composition_category_square = 0x7f0f00b5;
    public static final int camera_internal_cancel = 0x7f0f00b6;
    public static final int camera_permission_description = 0x7f0f00b7;
    public static final int camera_setting = 0x7f0f00b8;
    public static final int cancel = 0x7f0f00b9;

    /**
     * The value steps by three, from cancel (0x7f0f00b9) to 0x7f0f00bc.
     */
    public static final int cancel_declaration = 0x7f0f00bc;

    public static final int change_background_color = 0x7f0f00bf;
    public static final int change_border = 0x7f0f00c0;
    public static final int channel_gift_immediate_use = 0x7f0f00c1;
    public static final int channel_gift_title = 0x7f0f00c2;
    public static final int channel_gift_title2 = 0x7f0f00c3;
    public static final int channel_gift_title3 = 0x7f0f00c4;
    public static final int channel_gift_view_now = 0x7f0f00c5;
    public static final int character_counter_content_description = 0x7f0f00c6;
    public static final int character_counter_pattern = 0x7f0f00c7;
    /**
     * The value steps by four, from character_counter_pattern (0x7f0f00c7) to 0x7f0f00cb. The
     * three values in between are held by no constant here.
     */
    public static final int choose_from_album = 0x7f0f00cb;
    public static final int city_town = 0x7f0f00ce;
    public static final int classic_collage_title = 0x7f0f00cf;
    public static final int classic_mode_chagne_tip = 0x7f0f00d0;
    public static final int classic_mode_change_ok_tip = 0x7f0f00d1;
    public static final int clean_func_card_call_title = 0x7f0f00d2;
    public static final int clean_func_card_calll_summary = 0x7f0f00d3;

    public static final int click_share = 0x7f0f00d8;
    public static final int click_to_capture = 0x7f0f00d9;
    public static final int click_to_edit = 0x7f0f00da;
    public static final int click_to_save = 0x7f0f00db;
    public static final int click_to_view = 0x7f0f00dc;
    public static final int close = 0x7f0f00dd;

    public static final int coins_gold_inadequate_content = 0x7f0f00df;
    public static final int coins_insufficient = 0x7f0f00e0;
    public static final int coins_present_dialog_content_line1 = 0x7f0f00e1;
    public static final int coins_present_dialog_content_line2 = 0x7f0f00e2;
    public static final int coins_video_content = 0x7f0f00e3;
    public static final int collage = 0x7f0f00e4;
    public static final int collage_background = 0x7f0f00e5;
    public static final int collage_grid = 0x7f0f00e6;
    public static final int collage_save_progress = 0x7f0f00e7;
    public static final int collage_text = 0x7f0f00e8;
    public static final int color = 0x7f0f00e9;

    /**
     * This is one of the widest jumps in the table. From color (0x7f0f00e9) to 0x7f0f0103 is a
     * step of 0x1a, or 26. That leaves the 25 values from 0x7f0f00ea to 0x7f0f0102 to no constant
     * in this class.
     */
    public static final int common_describe = 0x7f0f0103;
    public static final int common_exceed_error = 0x7f0f0104;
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
    public static final int common_network_error = 0x7f0f0114;

    public static final int common_open_on_phone = 0x7f0f0116;
    public static final int common_positioning_failed = 0x7f0f0117;
    public static final int common_share_guide = 0x7f0f0118;
    public static final int common_share_send_to_moment = 0x7f0f0119;
    public static final int common_signin_button_text = 0x7f0f011a;
    public static final int common_signin_button_text_long = 0x7f0f011b;
    public static final int common_success = 0x7f0f011c;
    public static final int common_unknown_error = 0x7f0f011d;

    public static final int community_no_data = 0x7f0f011f;
    public static final int community_tag_max_limited = 0x7f0f0120;
    public static final int community_tag_overlap = 0x7f0f0121;

    public static final int company_name = 0x7f0f0123;
    public static final int composition_cross_name = 0x7f0f0125;
    public static final int composition_diagonal_name = 0x7f0f0126;
    public static final int composition_grid_average_name = 0x7f0f0127;
    public static final int composition_grid_bridge = 0x7f0f0128;
    public static final int composition_grid_center_name = 0x7f0f0129;
    public static final int composition_grid_coffee = 0x7f0f012a;
    public static final int composition_grid_diagonal_double = 0x7f0f012b;
    public static final int composition_grid_food_fork = 0x7f0f012c;
    public static final int composition_grid_gold_triangle = 0x7f0f012d;
    public static final int composition_grid_look_up = 0x7f0f012e;
    public static final int composition_intersect_name = 0x7f0f012f;
    public static final int composition_oblique_name = 0x7f0f0130;
    public static final int composition_original_name = 0x7f0f0131;
    public static final int composition_parallel_name = 0x7f0f0132;
    public static final int composition_selector_title = 0x7f0f0133;
    public static final int composition_triangular_building = 0x7f0f0134;
    public static final int confirm = 0x7f0f0135;

    public static final int confirm_title_clear_web_page = 0x7f0f0137;
    public static final int confirm_title_close_feature = 0x7f0f0138;

    public static final int contact_us = 0x7f0f013b;
    public static final int contrast = 0x7f0f013e;

    public static final int cost_amount = 0x7f0f013f;

    /**
     * The value jumps from cost_amount (0x7f0f013f) to 0x7f0f014f, a step of 16. None of the 15
     * values from 0x7f0f0140 to 0x7f0f014e is held by a constant here.
     */
    public static final int crash_upload = 0x7f0f014f;
    public static final int crash_upload_request_auth_title = 0x7f0f0150;
    public static final int creating_collage = 0x7f0f0151;
    public static final int credit_score = 0x7f0f0152;

    public static final int crop = 0x7f0f0154;

    public static final int crop_free = 0x7f0f015a;
    public static final int crop_min = 0x7f0f015b;
    public static final int custom_content_big = 0x7f0f015c;
    public static final int custom_content_big_update = 0x7f0f015d;
    public static final int custom_content_normal_update = 0x7f0f015e;
    /**
     * The value jumps from custom_content_normal_update (0x7f0f015e) to 0x7f0f0168, a step of ten.
     * The nine values between them are held by no constant here.
     */
    public static final int data_auth_center_title = 0x7f0f0168;
    public static final int deeplink_host_error = 0x7f0f0169;
    public static final int deeplink_request_error = 0x7f0f016a;
    public static final int default_address = 0x7f0f016b;
    public static final int default_birthday = 0x7f0f016c;
    public static final int default_education = 0x7f0f016d;
    public static final int default_email = 0x7f0f016e;
    public static final int default_exit = 0x7f0f016f;
    public static final int default_great = 0x7f0f0171;
    public static final int default_hobbies = 0x7f0f0172;
    public static final int default_id = 0x7f0f0173;
    public static final int default_name = 0x7f0f0174;
    public static final int default_neighborhood = 0x7f0f0175;
    public static final int default_occupation = 0x7f0f0176;
    public static final int default_or = 0x7f0f0177;
    public static final int default_phone = 0x7f0f0178;
    public static final int default_region = 0x7f0f0179;
    public static final int default_sure = 0x7f0f017a;
    public static final int default_university = 0x7f0f017b;

    public static final int default_what_s_up = 0x7f0f017d;
    public static final int default_zip = 0x7f0f017e;
    public static final int delete_fail = 0x7f0f017f;
    public static final int delete_image_message = 0x7f0f0180;
    public static final int delete_image_msg_gallery = 0x7f0f0181;
    public static final int delete_image_no_permission_toast = 0x7f0f0182;
    public static final int delete_image_title = 0x7f0f0183;
    public static final int delete_images_title = 0x7f0f0184;
    public static final int delete_multi_image_no_permission_toast = 0x7f0f0185;
    public static final int deleting = 0x7f0f0186;
    public static final int description_usage_tip = 0x7f0f0187;

    public static final int dialog_encourage_us_title = 0x7f0f0189;
    public static final int dialog_rate_content = 0x7f0f018a;
    public static final int dialog_rate_right_button = 0x7f0f018b;

    public static final int disagree_str = 0x7f0f018d;
    public static final int discard_changes = 0x7f0f018e;
    public static final int discount = 0x7f0f018f;

    public static final int distort = 0x7f0f0191;

    public static final int done = 0x7f0f0192;
    public static final int download = 0x7f0f0193;
    public static final int download_no_application_title = 0x7f0f0194;
    public static final int download_percent = 0x7f0f0195;
    public static final int download_unknown_title = 0x7f0f0196;
    public static final int dropzone_permission_bottom_guide_hint = 0x7f0f0197;
    public static final int dropzone_permission_top_guide_C_hint = 0x7f0f0198;
    public static final int dropzone_permission_top_guide_def_hint = 0x7f0f0199;

    public static final int ed_choose = 0x7f0f019a;
    public static final int edit = 0x7f0f019b;

    public static final int edit_brush = 0x7f0f019d;
    public static final int edit_delete = 0x7f0f019e;
    public static final int edit_describe = 0x7f0f019f;
    public static final int edit_filter_guide_title = 0x7f0f01a0;

    public static final int edit_mirror = 0x7f0f01a2;
    public static final int edit_mode_tip = 0x7f0f01a3;
    public static final int edit_mosaic = 0x7f0f01a4;
    public static final int edit_name = 0x7f0f01a5;
    public static final int edit_sticker_alpha = 0x7f0f01a6;
    public static final int edit_text = 0x7f0f01a7;
    public static final int edit_text_bold = 0x7f0f01a8;
    public static final int edit_text_default = 0x7f0f01a9;
    public static final int edti_default = 0x7f0f01aa;
    public static final int edti_text_shandow = 0x7f0f01ab;
    public static final int effects = 0x7f0f01ac;
    public static final int effects_describe = 0x7f0f01ad;
    public static final int email_address_hint = 0x7f0f01ae;

    public static final int error_authorization = 0x7f0f01b1;
    public static final int error_msg_no_file_information = 0x7f0f01b2;

    public static final int exist_without_save_message = 0x7f0f01b4;

    public static final int exit_login = 0x7f0f01b6;

    public static final int fab_transformation_scrim_behavior = 0x7f0f01b7;
    public static final int fab_transformation_sheet_behavior = 0x7f0f01b8;

    public static final int facebook = 0x7f0f01c3;
    public static final int facebook_app_id = 0x7f0f01c4;
    public static final int facebook_provider_auth = 0x7f0f01c5;

    public static final int fcm_fallback_notification_channel_label = 0x7f0f01ce;

    public static final int feedback = 0x7f0f01d3;

    public static final int filter = 0x7f0f01d7;

    public static final int flip = 0x7f0f01d9;

    public static final int forgot_password = 0x7f0f01dc;

    public static final int frame = 0x7f0f01dd;
    public static final int full = 0x7f0f01de;
    /**
     * The gallery_ run from here takes consecutive values from 0x7f0f01df to 0x7f0f01fb, one per
     * line. The line after it, gallery_selected_picture_tip, steps by two to 0x7f0f01fd.
     */
    public static final int gallery = 0x7f0f01df;
    public static final int gallery_copy = 0x7f0f01e0;
    public static final int gallery_copy_fail = 0x7f0f01e1;
    public static final int gallery_copy_ok = 0x7f0f01e2;
    public static final int gallery_copying = 0x7f0f01e3;
    public static final int gallery_delete_album_fail = 0x7f0f01e4;
    public static final int gallery_delete_album_ok = 0x7f0f01e5;
    public static final int gallery_delete_album_tip = 0x7f0f01e6;
    public static final int gallery_describe = 0x7f0f01e7;
    public static final int gallery_image_date = 0x7f0f01e8;
    public static final int gallery_image_detail = 0x7f0f01e9;
    public static final int gallery_image_path = 0x7f0f01ea;
    public static final int gallery_image_resolution = 0x7f0f01eb;
    public static final int gallery_image_size = 0x7f0f01ec;
    public static final int gallery_image_title = 0x7f0f01ed;
    public static final int gallery_move_fail = 0x7f0f01ee;
    public static final int gallery_move_ok = 0x7f0f01ef;
    public static final int gallery_moveto = 0x7f0f01f0;
    public static final int gallery_moving = 0x7f0f01f1;
    public static final int gallery_name_not_empty = 0x7f0f01f2;
    public static final int gallery_new_album = 0x7f0f01f3;
    public static final int gallery_new_photos_context = 0x7f0f01f4;
    public static final int gallery_new_photos_title = 0x7f0f01f5;
    public static final int gallery_photo_found_title = 0x7f0f01f6;
    public static final int gallery_photo_found_title_single = 0x7f0f01f7;
    public static final int gallery_rename = 0x7f0f01f8;
    public static final int gallery_rename_file_fail = 0x7f0f01f9;
    public static final int gallery_rename_file_ok = 0x7f0f01fa;
    public static final int gallery_saveas = 0x7f0f01fb;
    public static final int gallery_selected_picture_tip = 0x7f0f01fd;
    public static final int gallery_wallpaper = 0x7f0f01fe;

    public static final int gcm_fallback_notification_channel_label = 0x7f0f0202;
    /**
     * The value jumps from gcm_fallback_notification_channel_label (0x7f0f0202) to 0x7f0f021e, a
     * step of 0x1c, or 28. That leaves 27 values that no constant here holds.
     */
    public static final int gender = 0x7f0f021e;
    public static final int gender_female = 0x7f0f021f;
    public static final int gender_male = 0x7f0f0220;
    public static final int gender_secrecy = 0x7f0f0221;
    public static final int get_coins = 0x7f0f0225;
    public static final int get_rewards = 0x7f0f0228;
    public static final int go_beauty = 0x7f0f022a;
    public static final int google = 0x7f0f022d;
    public static final int google_client_id = 0x7f0f0230;

    public static final int gp_url = 0x7f0f0233;
    /**
     * This is the second blank final, assigned 0x7f0f0234 in the static block. Like
     * already_reached_limit, callers read it at run time rather than inlining it, and it cannot
     * serve as a switch case label. Its value falls between gp_url (0x7f0f0233) and half_year
     * (0x7f0f0236).
     */
    public static final int grid_image_loading;
    public static final int half_year = 0x7f0f0236;
    public static final int hard_to_use = 0x7f0f0237;
    public static final int hello_world = 0x7f0f0238;
    public static final int hide_bottom_view_on_scroll_behavior = 0x7f0f0239;
    public static final int high_resolution_tip_message = 0x7f0f023a;
    public static final int high_school = 0x7f0f023b;
    public static final int home_more = 0x7f0f023c;
    public static final int homepage_take_photo_guide_tip = 0x7f0f0243;
    public static final int hot_feature = 0x7f0f0244;

    public static final int image_deleted_successful = 0x7f0f0251;
    public static final int image_format_not_support = 0x7f0f0252;
    public static final int img_analysis = 0x7f0f0253;
    public static final int inpaint = 0x7f0f0254;
    public static final int inpaint_tip = 0x7f0f0255;

    public static final int interlakentest = 0x7f0f0259;

    /**
     * Its value, 0x7f0f025d, sits between interlakentest (0x7f0f0259) and item_count_plural
     * (0x7f0f025e), in step with the lines around it. A field's value comes from its initializer
     * alone. Neither the spelling of the name nor the position of the line affects it.
     */
    public static final int welrenex_native_default_cta_text = 0x7f0f025d;
    public static final int item_count_plural = 0x7f0f025e;
    public static final int item_count_singular = 0x7f0f025f;

    public static final int loading = 0x7f0f0262;
    public static final int location = 0x7f0f0263;

    public static final int locker_guide_clear = 0x7f0f0264;
    public static final int locker_guide_edit = 0x7f0f0265;
    public static final int locker_guide_enable_now = 0x7f0f0266;
    public static final int locker_guide_take_photo = 0x7f0f0267;
    public static final int log_in_email_button = 0x7f0f0268;
    public static final int log_in_fb_button = 0x7f0f0269;
    public static final int log_in_gp_button = 0x7f0f026a;

    public static final int log_in_phone_button = 0x7f0f026b;
    public static final int login_create_account = 0x7f0f026c;
    public static final int login_failed = 0x7f0f026d;
    public static final int login_name_hint = 0x7f0f026e;
    public static final int login_no_account_question = 0x7f0f026f;
    public static final int login_pwd_hint = 0x7f0f0270;
    public static final int login_with_tip = 0x7f0f0271;
    public static final int logout = 0x7f0f0272;
    public static final int long_leg = 0x7f0f0273;
    public static final int longleg_tip = 0x7f0f0274;
    public static final int low_memory_warning = 0x7f0f0276;

    /**
     * The run from here to makeup_uncheck_face takes consecutive values from 0x7f0f0279 to
     * 0x7f0f029a, rising by one per line.
     */
    public static final int maekup_guide_hint_of_take_photo = 0x7f0f0279;
    public static final int maekup_store_discount = 0x7f0f027a;
    public static final int maginfy_eye = 0x7f0f027b;
    public static final int makeup_adjust_point = 0x7f0f027c;
    public static final int makeup_adjust_tip = 0x7f0f027d;
    public static final int makeup_automatic = 0x7f0f027e;
    public static final int makeup_beauty_bad = 0x7f0f027f;
    public static final int makeup_beauty_ok = 0x7f0f0280;
    public static final int makeup_blush = 0x7f0f0281;
    public static final int makeup_click_adjust = 0x7f0f0282;
    public static final int makeup_compare = 0x7f0f0283;
    public static final int makeup_draw_color = 0x7f0f0284;
    public static final int makeup_draw_style = 0x7f0f0285;
    public static final int makeup_eye_brow = 0x7f0f0286;
    public static final int makeup_eye_contarct = 0x7f0f0287;
    public static final int makeup_eye_doublelid = 0x7f0f0288;
    public static final int makeup_eye_lash = 0x7f0f0289;
    public static final int makeup_eye_liner = 0x7f0f028a;
    public static final int makeup_eye_shadow = 0x7f0f028b;
    public static final int makeup_face_beauty_tip = 0x7f0f028c;
    public static final int makeup_face_warp_guide_tip = 0x7f0f028d;
    public static final int makeup_face_warp_tip = 0x7f0f028e;
    public static final int makeup_foundation = 0x7f0f028f;
    public static final int makeup_hair = 0x7f0f0290;
    public static final int makeup_haircolor = 0x7f0f0291;
    public static final int makeup_haircolor_unregion = 0x7f0f0292;
    public static final int makeup_image_process = 0x7f0f0293;
    public static final int makeup_lip = 0x7f0f0294;
    public static final int makeup_lip_close = 0x7f0f0295;
    public static final int makeup_lip_open = 0x7f0f0296;
    public static final int makeup_name = 0x7f0f0297;
    public static final int makeup_nocheckface = 0x7f0f0298;
    public static final int makeup_origin = 0x7f0f0299;
    public static final int makeup_uncheck_face = 0x7f0f029a;
    public static final int max_poster_text_count = 0x7f0f029b;
    public static final int max_poster_text_empty = 0x7f0f029c;
    public static final int max_select_counts = 0x7f0f029d;

    public static final int member_center_auto_renewed_desc = 0x7f0f029e;
    public static final int membership_subscription = 0x7f0f029f;
    public static final int merge_app_name = 0x7f0f02a1;
    public static final int mguc_upload_page_title = 0x7f0f02a2;

    public static final int mintegral_reward_appdesc = 0x7f0f02a3;
    public static final int mintegral_reward_apptitle = 0x7f0f02a4;
    public static final int mintegral_reward_clickable_cta_btntext = 0x7f0f02a5;
    public static final int mintegral_reward_endcard_ad = 0x7f0f02a6;
    public static final int mintegral_reward_endcard_vast_notice = 0x7f0f02a7;

    public static final int mintegral_reward_install = 0x7f0f02a8;
    public static final int mirror = 0x7f0f02a9;

    public static final int moment_share_auto_sync_setting_des = 0x7f0f02ad;
    public static final int monthly = 0x7f0f02ae;
    public static final int months = 0x7f0f02af;
    public static final int more_collage = 0x7f0f02b0;
    public static final int more_effects = 0x7f0f02b1;
    public static final int more_filter = 0x7f0f02b2;
    public static final int more_makeup = 0x7f0f02b3;

    public static final int more_pip = 0x7f0f02b5;
    public static final int more_poster = 0x7f0f02b6;
    public static final int more_sticker = 0x7f0f02b7;
    public static final int more_tools = 0x7f0f02b8;

    public static final int mtrl_chip_close_icon_content_description = 0x7f0f02ba;

    /**
     * The mugc_ run takes consecutive values from 0x7f0f02bb to 0x7f0f02cb. The line after it,
     * mvp_loading, steps by two to 0x7f0f02cd.
     */
    public static final int mugc_send_success = 0x7f0f02bb;
    public static final int mugc_supplementary_subject_material = 0x7f0f02bc;
    public static final int mugc_topic_pick_input_tip = 0x7f0f02bd;
    public static final int mugc_topic_pick_project_name_default = 0x7f0f02be;
    public static final int mugc_topic_pick_title = 0x7f0f02bf;
    public static final int mugc_topic_recommend_title = 0x7f0f02c0;
    public static final int mugc_topic_search_no_result = 0x7f0f02c1;
    public static final int mugc_upload_confirm_not_satisfy_content = 0x7f0f02c2;
    public static final int mugc_upload_failed_with_retry = 0x7f0f02c3;
    public static final int mugc_upload_page_select_category_title = 0x7f0f02c4;
    public static final int mugc_upload_page_select_pic_tip = 0x7f0f02c5;
    public static final int mugc_upload_page_select_pic_title = 0x7f0f02c6;
    public static final int mugc_upload_page_topic_hint_title = 0x7f0f02c7;
    public static final int mugc_upload_page_warning_tip_description = 0x7f0f02c8;
    public static final int mugc_upload_page_warning_tip_right = 0x7f0f02c9;
    public static final int mugc_upload_page_warning_tip_title = 0x7f0f02ca;
    public static final int mugc_upload_page_warning_tip_wrong = 0x7f0f02cb;
    public static final int mvp_loading = 0x7f0f02cd;
    public static final int my_profile = 0x7f0f02ce;
    public static final int negative = 0x7f0f02cf;

    public static final int new_filter = 0x7f0f02d1;
    public static final int no = 0x7f0f02d2;
    public static final int no_ads = 0x7f0f02d3;
    public static final int no_browser = 0x7f0f02d4;

    public static final int no_client_id_notice = 0x7f0f02d6;

    public static final int no_network = 0x7f0f02d8;
    public static final int no_permission_for_file = 0x7f0f02d9;
    public static final int no_photo = 0x7f0f02da;

    public static final int no_subscribe_alert = 0x7f0f02dc;
    public static final int no_verification_code_received = 0x7f0f02dd;

    public static final int not_enough_storage = 0x7f0f02e0;

    public static final int notice_edit_hobbies = 0x7f0f02e3;
    public static final int notice_edit_id = 0x7f0f02e4;
    public static final int notice_edit_name = 0x7f0f02e5;
    public static final int notice_edit_occupation = 0x7f0f02e6;
    public static final int notice_special_character_semicolons = 0x7f0f02e7;
    public static final int notice_special_character_underscore = 0x7f0f02e8;
    public static final int notice_unbind = 0x7f0f02e9;
    public static final int notification_channel_title = 0x7f0f02ea;
    public static final int notification_download_complete = 0x7f0f02eb;
    public static final int notification_download_failed = 0x7f0f02ec;
    public static final int notification_need_wifi_for_size = 0x7f0f02ee;
    public static final int notify_ad_btn_install = 0x7f0f02ef;
    public static final int notify_channel_description_community_new_update = 0x7f0f02f0;
    public static final int notify_channel_description_community_praise = 0x7f0f02f1;
    public static final int notify_channel_description_new_photo = 0x7f0f02f2;
    public static final int notify_channel_description_new_photo_floating_permissions = 0x7f0f02f3;
    public static final int notify_channel_description_store_res = 0x7f0f02f4;
    public static final int notify_channel_name_community_new_update = 0x7f0f02f5;
    public static final int notify_channel_name_community_praise = 0x7f0f02f6;
    public static final int notify_channel_name_new_photo = 0x7f0f02f7;
    public static final int notify_channel_name_new_photo_floating_permissions = 0x7f0f02f8;
    public static final int notify_channel_name_store_res = 0x7f0f02f9;

    public static final int notify_scene_booster_summary = 0x7f0f02fb;
    public static final int notify_scene_booster_title = 0x7f0f02fc;
    public static final int notify_scene_clean_summary = 0x7f0f02fd;
    public static final int notify_scene_clean_title = 0x7f0f02fe;

    /**
     * The value jumps from notify_scene_clean_title (0x7f0f02fe) to 0x7f0f0307, a step of nine.
     * The eight values between them are held by no constant here.
     */
    public static final int num_kilo = 0x7f0f0307;
    public static final int ok = 0x7f0f0309;
    public static final int open = 0x7f0f030c;

    public static final int paid_entrance_subtitle = 0x7f0f030f;
    public static final int password_toggle_content_description = 0x7f0f0310;
    public static final int path_password_eye = 0x7f0f0311;
    public static final int path_password_eye_mask_strike_through = 0x7f0f0312;
    public static final int path_password_eye_mask_visible = 0x7f0f0313;
    public static final int path_password_strike_through = 0x7f0f0314;
    /**
     * The permission_ and permissions_ run, through personal_content_title, takes consecutive
     * values from 0x7f0f0315 to 0x7f0f032a.
     */
    public static final int permission_camera_title = 0x7f0f0315;
    public static final int permission_camera_title_sub = 0x7f0f0316;
    public static final int permission_common_title = 0x7f0f0317;
    public static final int permission_common_title_sub = 0x7f0f0318;
    public static final int permission_dialog_tip = 0x7f0f0319;
    public static final int permission_location_title = 0x7f0f031a;
    public static final int permission_location_title_sub = 0x7f0f031b;
    public static final int permission_phone_state_title = 0x7f0f031c;
    public static final int permission_phone_state_title_sub = 0x7f0f031d;
    public static final int permission_reject_no_remind = 0x7f0f031e;
    public static final int permission_storage_title = 0x7f0f031f;
    public static final int permission_storage_title_sub = 0x7f0f0320;
    public static final int permissions_get_accounts_message = 0x7f0f0321;
    public static final int permissions_get_accounts_title = 0x7f0f0322;
    public static final int permissions_read_phone_state_message = 0x7f0f0323;
    public static final int permissions_read_phone_state_title = 0x7f0f0324;
    public static final int permissions_receive_sms_message = 0x7f0f0325;
    public static final int permissions_receive_sms_title = 0x7f0f0326;
    public static final int personal_ad_request_auth_title = 0x7f0f0327;
    public static final int personal_ad_title = 0x7f0f0328;
    public static final int personal_content_request_auth_title = 0x7f0f0329;
    public static final int personal_content_title = 0x7f0f032a;

    public static final int photo = 0x7f0f032f;
    public static final int photo_quality = 0x7f0f0330;

    public static final int photos = 0x7f0f0332;
    public static final int pip_hint_of_take_photo = 0x7f0f0333;
    public static final int pip_name = 0x7f0f0334;

    public static final int please_input_feedback_content = 0x7f0f0337;

    public static final int positioning = 0x7f0f033b;
    public static final int poster = 0x7f0f033c;
    public static final int preference_auto_save = 0x7f0f033d;
    public static final int preference_high_resolution = 0x7f0f033e;
    public static final int premium_user = 0x7f0f033f;

    public static final int privacy_clear_hint = 0x7f0f0341;

    public static final int privacy_policy = 0x7f0f0343;
    public static final int privacy_setting = 0x7f0f0344;
    public static final int probably_have_ads = 0x7f0f0345;
    public static final int product_logo = 0x7f0f0346;
    public static final int profile_photo = 0x7f0f0347;
    public static final int profile_top_tip = 0x7f0f0348;

    public static final int pull_in_the_end = 0x7f0f034b;
    public static final int pull_to_refresh_pull_label = 0x7f0f034c;
    public static final int pull_to_refresh_pull_up_label = 0x7f0f034d;
    public static final int pull_to_refresh_refreshing_label = 0x7f0f034e;
    public static final int pull_to_refresh_release_label = 0x7f0f034f;
    /**
     * The three quality_ values, 0x7f0f0350 to 0x7f0f0352, are consecutive but follow the spelling
     * of the names: high, then low, then standard. Comparing these ints therefore does not rank
     * the qualities they name.
     */
    public static final int quality_high = 0x7f0f0350;
    public static final int quality_low = 0x7f0f0351;
    public static final int quality_standard = 0x7f0f0352;
    public static final int quarterly = 0x7f0f0353;
    public static final int quarterly_desc = 0x7f0f0354;

    public static final int rate_us_toast_tip = 0x7f0f035a;
    public static final int rateus_btn = 0x7f0f035b;
    public static final int re_function_age_desc = 0x7f0f035c;
    public static final int re_function_art_desc = 0x7f0f035d;
    public static final int re_function_done_title = 0x7f0f035e;
    public static final int re_function_exit = 0x7f0f035f;
    public static final int re_function_home_desc = 0x7f0f0360;
    public static final int re_function_home_title = 0x7f0f0361;
    public static final int re_function_poster_desc = 0x7f0f0362;
    public static final int real_age = 0x7f0f0363;
    public static final int recent = 0x7f0f0364;
    public static final int recommend = 0x7f0f0365;

    public static final int region_no_selected = 0x7f0f0367;
    public static final int register_fail = 0x7f0f0368;
    public static final int remove_crash_upload_sub_title = 0x7f0f0369;
    public static final int remove_personal_ad_sub_title = 0x7f0f036a;
    public static final int remove_personal_content_sub_title = 0x7f0f036b;
    public static final int remove_watermark = 0x7f0f036c;
    public static final int remove_watermark_fail = 0x7f0f036d;
    public static final int remove_watermark_success = 0x7f0f036e;
    public static final int remove_watermark_tip = 0x7f0f036f;
    public static final int remove_watermark_watch = 0x7f0f0370;
    public static final int replace = 0x7f0f0371;

    public static final int report_contact_information = 0x7f0f037b;
    public static final int report_copyright_owner = 0x7f0f037c;
    public static final int report_copyright_owner_hint = 0x7f0f037d;
    public static final int report_description_label_hint = 0x7f0f037e;
    public static final int report_page_warning_tip = 0x7f0f037f;
    public static final int report_type = 0x7f0f0380;

    public static final int resend = 0x7f0f0381;

    public static final int resource_update = 0x7f0f0384;
    public static final int retake_age = 0x7f0f0386;
    public static final int retrieve_membership = 0x7f0f0387;
    public static final int revert = 0x7f0f0388;
    public static final int reward_amount = 0x7f0f0389;
    public static final int rotate = 0x7f0f038a;
    public static final int rotate_left = 0x7f0f038b;
    public static final int rotate_right = 0x7f0f038c;
    public static final int round = 0x7f0f038d;
    public static final int rounded = 0x7f0f038e;
    public static final int rp_manage = 0x7f0f038f;

    public static final int s1 = 0x7f0f0390;
    public static final int s2 = 0x7f0f0391;
    public static final int s3 = 0x7f0f0392;
    public static final int s4 = 0x7f0f0393;
    public static final int s5 = 0x7f0f0394;
    public static final int s6 = 0x7f0f0395;
    public static final int s7 = 0x7f0f0396;
    public static final int samllbody = 0x7f0f0397;
    public static final int samllbody_tip = 0x7f0f0398;
    public static final int samllface = 0x7f0f0399;
    public static final int samllface_tip = 0x7f0f039a;
    public static final int saturation = 0x7f0f039b;
    public static final int save = 0x7f0f039c;

    public static final int save_in_sd_card = 0x7f0f039f;

    public static final int save_succeed = 0x7f0f03a1;

    /**
     * This is the third blank final, assigned 0x7f0f03a3 in the static block. Its value falls
     * between save_succeed (0x7f0f03a1) and say_anything (0x7f0f03a4). Like the other two, it is
     * read at run time, and reading it from another class initializes R$string first.
     */
    public static final int saving_photo;
    public static final int say_anything = 0x7f0f03a4;

    public static final int screen_shots_setting = 0x7f0f03a7;
    public static final int screen_shots_setting_des = 0x7f0f03a8;

    public static final int screenshots_notification_desc = 0x7f0f03a9;
    public static final int screenshots_notification_title = 0x7f0f03aa;

    public static final int sd_card_permission_description = 0x7f0f03ab;
    public static final int sd_card_permission_title = 0x7f0f03ac;
    public static final int search_box_empty_content_tip = 0x7f0f03ad;
    public static final int search_box_hint = 0x7f0f03ae;

    public static final int search_menu_title = 0x7f0f03b0;

    public static final int select_image_collage = 0x7f0f03b6;

    public static final int select_new_template = 0x7f0f03b8;
    public static final int select_region = 0x7f0f03b9;

    public static final int selected = 0x7f0f03bb;
    public static final int send_success = 0x7f0f03bc;
    public static final int server_error = 0x7f0f03bd;
    public static final int setting = 0x7f0f03be;

    public static final int setting_follow_us = 0x7f0f03c0;

    public static final int setting_privacy_clear_cookie = 0x7f0f03c3;
    public static final int setting_privacy_contact_us_content = 0x7f0f03c4;
    public static final int setting_privacy_data_permission = 0x7f0f03c5;
    public static final int setting_privacy_manage_more = 0x7f0f03c6;
    public static final int setting_rate_us = 0x7f0f03c7;
    public static final int setting_save_location = 0x7f0f03c8;
    public static final int setting_save_location_description = 0x7f0f03c9;
    public static final int setting_title = 0x7f0f03ca;
    public static final int settings_button = 0x7f0f03cb;
    public static final int share = 0x7f0f03cc;
    public static final int share_art_filter = 0x7f0f03cd;
    public static final int share_collage = 0x7f0f03ce;

    public static final int share_text_information = 0x7f0f03d2;

    public static final int share_tooltip_text = 0x7f0f03d4;
    public static final int sharpen = 0x7f0f03d6;
    public static final int shutter_sound = 0x7f0f03d7;
    public static final int sign = 0x7f0f03d8;
    public static final int sign_option_notice = 0x7f0f03d9;

    public static final int size = 0x7f0f03dc;
    public static final int skip = 0x7f0f03dd;

    public static final int smart_clocker = 0x7f0f03e0;
    public static final int smart_crop = 0x7f0f03e1;

    /**
     * The value jumps from smart_crop (0x7f0f03e1) to 0x7f0f03f2, a step of 0x11, or 17. That
     * leaves 16 values that no constant here holds.
     */
    public static final int smooth = 0x7f0f03f2;

    public static final int soft_brush = 0x7f0f03f4;
    public static final int square = 0x7f0f03f5;

    public static final int square_login_dialog_fb_btn = 0x7f0f03fc;
    public static final int square_login_dialog_title = 0x7f0f03fd;

    /**
     * The value jumps from square_login_dialog_title (0x7f0f03fd) to 0x7f0f0415, a step of 0x18,
     * or 24. That leaves 23 values that no constant here holds.
     */
    public static final int square_moment_upload_failed = 0x7f0f0415;
    public static final int square_moment_upload_going = 0x7f0f0416;
    public static final int square_moment_upload_success = 0x7f0f0417;

    public static final int square_personal_center_login = 0x7f0f041a;

    public static final int square_report_ret_tip_failed = 0x7f0f041e;
    public static final int square_report_ret_tip_succeed = 0x7f0f041f;

    public static final int square_ugc_upload_pravicy_and_agreement = 0x7f0f0427;

    public static final int square_user_delete_ret_tip_failed = 0x7f0f042c;
    public static final int square_user_delete_ret_tip_succeed = 0x7f0f042d;
    public static final int srl_component_falsify = 0x7f0f0431;
    public static final int srl_content_empty = 0x7f0f0432;

    public static final int start = 0x7f0f0435;
    public static final int start_art = 0x7f0f0436;
    public static final int status_bar_notification_info_overflow = 0x7f0f0438;

    public static final int status_title = 0x7f0f043c;

    public static final int sticker = 0x7f0f043d;
    public static final int sticker_beard = 0x7f0f043e;
    public static final int sticker_male_abs = 0x7f0f043f;
    public static final int sticker_tattoo = 0x7f0f0440;
    public static final int stiff_brush = 0x7f0f0441;
    public static final int store = 0x7f0f0442;
    public static final int store_apply = 0x7f0f0443;
    public static final int store_bottom_cut_out = 0x7f0f0444;
    public static final int store_bottom_face_swap = 0x7f0f0445;
    public static final int store_bottom_popular = 0x7f0f0446;
    public static final int store_bottom_status = 0x7f0f0447;
    public static final int store_bottom_sticker = 0x7f0f0448;

    public static final int store_detail_collage = 0x7f0f0449;

    public static final int store_detail_filter = 0x7f0f044b;
    /**
     * From here down to submit, the values run consecutively from 0x7f0f044c to 0x7f0f0461, one
     * per line.
     */
    public static final int store_detail_makeup = 0x7f0f044c;
    public static final int store_detail_pip = 0x7f0f044d;
    public static final int store_detail_poster = 0x7f0f044e;
    public static final int store_detail_sticker = 0x7f0f044f;
    public static final int store_download_fail = 0x7f0f0450;
    public static final int store_download_retry = 0x7f0f0451;
    public static final int store_download_success = 0x7f0f0452;
    public static final int store_downloading = 0x7f0f0453;
    public static final int store_free_download = 0x7f0f0454;
    public static final int store_hot_feed_title = 0x7f0f0455;
    public static final int store_hot_manual_title = 0x7f0f0456;
    public static final int store_hot_tab_name = 0x7f0f0457;
    public static final int store_load_failed = 0x7f0f0458;
    public static final int store_material_delete_warning_dialog_title = 0x7f0f0459;
    public static final int store_more = 0x7f0f045a;
    public static final int store_no_more = 0x7f0f045b;
    public static final int store_tap_retry = 0x7f0f045c;
    public static final int store_unlock_fail = 0x7f0f045d;
    public static final int store_unlock_success = 0x7f0f045e;
    public static final int strength = 0x7f0f045f;
    public static final int stylish_collage_title = 0x7f0f0460;
    /**
     * This is the lowercase counterpart of SUBMIT near the top. Its value is 0x7f0f0461
     * (2131690593), while SUBMIT is 0x7f0f0002. The two are not interchangeable.
     */
    public static final int submit = 0x7f0f0461;

    public static final int subscribe_now = 0x7f0f0463;

    public static final int subscription_desc = 0x7f0f0465;
    public static final int successfully_subscribed = 0x7f0f0466;

    public static final int swipe = 0x7f0f046d;
    public static final int swipe_left = 0x7f0f046e;
    public static final int swipe_up = 0x7f0f046f;
    public static final int switch_word_shadow = 0x7f0f0470;
    public static final int system_setting = 0x7f0f0471;

    public static final int take_photo = 0x7f0f0474;
    public static final int take_photo_change_mode_tip = 0x7f0f0475;
    public static final int take_photo_switch_poster_tip = 0x7f0f0476;
    public static final int taller_tip = 0x7f0f0477;
    public static final int tap_to_edit = 0x7f0f0478;
    public static final int temperature = 0x7f0f0479;
    public static final int tensor_flow_library_fail = 0x7f0f047a;
    public static final int terms_of_service = 0x7f0f047b;
    public static final int text_import = 0x7f0f047c;
    public static final int tip_collage = 0x7f0f047d;
    public static final int tips = 0x7f0f047e;
    public static final int to_agreement_privacy_policy = 0x7f0f047f;
    public static final int to_agreement_terms_service = 0x7f0f0480;
    public static final int toast_no_reward_ad = 0x7f0f0481;

    public static final int today_text = 0x7f0f0482;
    public static final int too_many_ads = 0x7f0f0483;
    public static final int too_slow = 0x7f0f0484;

    public static final int try_premium = 0x7f0f0487;
    public static final int turn_on = 0x7f0f0488;
    public static final int turn_on_camera_title = 0x7f0f0489;
    public static final int tv_account_kit_title = 0x7f0f048a;
    public static final int tv_skip = 0x7f0f048b;
    public static final int twitter = 0x7f0f048c;

    /**
     * The ugc_ run takes consecutive values from 0x7f0f048d to 0x7f0f04a0, rising by one per line.
     */
    public static final int ugc_dialog_des_one = 0x7f0f048d;
    public static final int ugc_dialog_des_two = 0x7f0f048e;
    public static final int ugc_dialog_title_upload_resource_privacy = 0x7f0f048f;
    public static final int ugc_email_address = 0x7f0f0490;
    public static final int ugc_email_report_content = 0x7f0f0491;
    public static final int ugc_email_report_title = 0x7f0f0492;
    public static final int ugc_email_upload_content = 0x7f0f0493;
    public static final int ugc_email_upload_title = 0x7f0f0494;
    public static final int ugc_resource_report_contact_info_hint = 0x7f0f0495;
    public static final int ugc_resource_report_contact_info_label = 0x7f0f0496;
    public static final int ugc_resource_report_description_hint = 0x7f0f0497;
    public static final int ugc_resource_report_description_label = 0x7f0f0498;
    public static final int ugc_resource_report_entry = 0x7f0f0499;
    public static final int ugc_resource_report_owner_hint = 0x7f0f049a;
    public static final int ugc_resource_report_owner_label = 0x7f0f049b;
    public static final int ugc_resource_report_resource_id_label = 0x7f0f049c;
    public static final int ugc_resource_report_resource_name_label = 0x7f0f049d;
    public static final int ugc_resource_report_username_hint = 0x7f0f049e;
    public static final int ugc_resource_report_username_label = 0x7f0f049f;
    public static final int ugc_setting_upload_resource = 0x7f0f04a0;
    public static final int ugly = 0x7f0f04a1;
    public static final int unbind = 0x7f0f04a2;
    public static final int union_ad_loading_title = 0x7f0f04a3;
    public static final int unlimited_assets = 0x7f0f04a4;
    public static final int unlock = 0x7f0f04a5;
    public static final int unlock_all_features = 0x7f0f04a6;
    public static final int unlock_store_download = 0x7f0f04a7;
    public static final int unlock_store_download_tip = 0x7f0f04a8;

    public static final int unsupported_opengles_version = 0x7f0f04aa;
    public static final int update_notification_title = 0x7f0f04ab;
    public static final int update_setting = 0x7f0f04ac;
    public static final int update_tips = 0x7f0f04ad;
    public static final int upload_crash_desc = 0x7f0f04ae;

    public static final int user_cancel_subscribe = 0x7f0f04b0;

    public static final int user_experience_program_desc = 0x7f0f04b4;

    public static final int user_name_hint = 0x7f0f04b6;

    public static final int userforum_login_tip = 0x7f0f04b8;
    public static final int verification_code_hint = 0x7f0f04b9;
    public static final int verification_email_code_notice = 0x7f0f04ba;
    public static final int verify = 0x7f0f04bb;
    public static final int verify_email_countdown_time = 0x7f0f04bc;

    public static final int video_ad_unlock_material_confirm_content = 0x7f0f04bd;
    public static final int vignette = 0x7f0f04be;
    public static final int warp_hstretch = 0x7f0f04bf;
    public static final int warp_magic_mirror = 0x7f0f04c0;
    public static final int warp_twirl = 0x7f0f04c1;
    public static final int warp_vstretch = 0x7f0f04c2;
    public static final int watermark_char_limit = 0x7f0f04c3;
    public static final int watermark_default_text = 0x7f0f04c4;
    public static final int web_page_data_clear_hint = 0x7f0f04c5;
    public static final int welcome = 0x7f0f04c6;
    public static final int welcome_to_product = 0x7f0f04c7;
    public static final int white = 0x7f0f04c8;
    public static final int years_old = 0x7f0f04c9;
    public static final int yes = 0x7f0f04ca;
    public static final int yesterday_text = 0x7f0f04cb;
    /**
     * This is the last value in the declared run, 0x7f0f04cc, which is 2131690700 in decimal. With
     * the table starting at 2131689472, the low 16 bits of the values shown span 0x0000 to 0x04cc.
     */
    public static final int you_won_coins = 0x7f0f04cc;

    static {
        // These lines run once, when R$string is first initialized, and give each blank final its
        // only value. Java rejects the class if any of the three is left unassigned or is assigned
        // twice. Before this runs the three fields read as 0, but no earlier static code reads
        // them. Any read from another class triggers this initialization first, so such reads see
        // the assigned value. The number 0x7f0f0074 here is 2131689588 in decimal.
        already_reached_limit = 0x7f0f0074;
        // The number 0x7f0f0234 is 2131690036 in decimal. Since this is not inlined into callers,
        // changing it here takes effect without recompiling the classes that read
        // grid_image_loading.
        grid_image_loading = 0x7f0f0234;
        // The number 0x7f0f03a3 is 2131690403 in decimal. It must stay different from save_succeed
        // (0x7f0f03a1) and say_anything (0x7f0f03a4), or callers could not tell those fields apart
        // by value.
        saving_photo = 0x7f0f03a3;
    }
}
