/*
 * Maps each name to a fixed int identifier so that other code can refer to an identifier by name
 * instead of by number. The class holds no state that changes and has no methods, so no call order
 * applies. Each member is a public static final int set to a literal, which makes it a
 * compile-time constant: the Java compiler copies the value into every class that uses it.
 * Changing a value here therefore only takes effect in a using class once that class is compiled
 * again. Names differ only by case or spelling in many places, and each such name has its own
 * value.
 */
package com.fennomex.camera.lite.store;

/**
 * Being final, the class cannot be subclassed, so no subclass can hide one of these names with a
 * field of its own. Every member is static, so code reads the values through the class name and
 * never through an instance.
 */
public  final  class R$id {
    /**
     * Each value here shares the leading hex digits 0x7f09, so two constants differ only in their
     * low 16 bits. As an int, 0x7f090003 is 2131296259, well below Integer.MAX_VALUE (2147483647),
     * so the values are positive and compare the same way signed or unsigned.
     */
    public static final int BOTTOM = 0x7f090003;
    /**
     * Values are not contiguous. BOTTOM is 0x7f090003 and FixedBehind, the next one declared, is
     * 0x7f090019, 22 higher. Code should never get one identifier by adding an offset to another;
     * it should always name the constant it needs.
     */
    public static final int FixedBehind = 0x7f090019;
    public static final int FixedFront = 0x7f09001a;
    /**
     * The upper-case names here are separate from the lower-case names further down. LEFT is
     * 0x7f09001b while left is 0x7f090402. Java identifiers are case-sensitive, so picking the
     * wrong spelling compiles without error and yields a different key.
     */
    public static final int LEFT = 0x7f09001b;
    public static final int MatchLayout = 0x7f090022;
    public static final int OPAQUE = 0x7f090027;
    public static final int PURPLE = 0x7f090028;
    public static final int PURPLE_CIRCLE = 0x7f090029;
    public static final int RIGHT = 0x7f09002b;
    /**
     * Scale (0x7f09002f) and scale (0x7f090659) are two separate constants, and so are TOP
     * (0x7f090032) and top (0x7f0907a7). A lookup by either int matches only that one name.
     */
    public static final int Scale = 0x7f09002f;
    public static final int TOP = 0x7f090032;
    public static final int TRANSLUCENT = 0x7f090033;
    public static final int Translate = 0x7f090035;
    /**
     * The lower-case names start here. They are declared in alphabetical order, and their values
     * mostly rise with that order, though the title block further down shows that declaration
     * order and value order can differ.
     */
    public static final int account_kit_layout = 0x7f090037;
    /**
     * These are compile-time constants, so any of them may serve as a case label in a switch on an
     * int, or as an annotation element value. A switch that used two constants with the same value
     * would fail to compile.
     */
    public static final int action0 = 0x7f090039;
    public static final int action_bar = 0x7f09003a;
    public static final int action_bar_activity_content = 0x7f09003b;
    public static final int action_bar_container = 0x7f09003c;
    public static final int action_bar_root = 0x7f09003d;
    public static final int action_bar_spinner = 0x7f09003e;
    public static final int action_bar_subtitle = 0x7f09003f;
    public static final int action_bar_title = 0x7f090040;
    public static final int action_button = 0x7f090041;
    public static final int action_cancel = 0x7f090042;
    public static final int action_container = 0x7f090043;
    public static final int action_context_bar = 0x7f090044;
    public static final int action_divider = 0x7f090045;
    public static final int action_image = 0x7f090046;
    public static final int action_install = 0x7f090047;
    public static final int action_menu_divider = 0x7f090048;
    public static final int action_menu_presenter = 0x7f090049;
    public static final int action_mode_bar = 0x7f09004a;
    public static final int action_mode_bar_stub = 0x7f09004b;
    public static final int action_mode_close_button = 0x7f09004c;
    public static final int action_text = 0x7f09004d;
    public static final int actions = 0x7f09004e;
    public static final int activity_chooser_view_content = 0x7f09004f;
    public static final int activity_hypr_mediate_test_mode = 0x7f090051;
    /**
     * ad_choice is 0x7f090056 and ad_choice_container is 0x7f090058, two apart. Related names can
     * skip values between them, so nothing should assume neighbours by name are neighbours by
     * number.
     */
    public static final int ad_choice = 0x7f090056;
    public static final int ad_choice_container = 0x7f090058;
    public static final int ad_choice_layout = 0x7f090059;
    public static final int ad_index_view_layout = 0x7f09005c;
    public static final int ad_root = 0x7f090061;
    public static final int ad_root_layout = 0x7f090062;
    public static final int ad_tip = 0x7f090066;
    public static final int add = 0x7f090069;
    public static final int address_content_edt = 0x7f09006a;
    public static final int address_layout = 0x7f09006b;
    public static final int address_layout_line = 0x7f09006c;
    public static final int address_tv = 0x7f09006d;
    /**
     * adjust_height (0x7f09006e) and adjust_width (0x7f090070) differ by 2, not 1, although no
     * name is declared between them.
     */
    public static final int adjust_height = 0x7f09006e;
    public static final int adjust_width = 0x7f090070;
    public static final int adv_pager = 0x7f090072;
    public static final int alertTitle = 0x7f090084;
    public static final int always = 0x7f09008a;
    public static final int appbar_layout = 0x7f090096;
    /**
     * The nine names sharing this prefix run from 0x7f090097 to 0x7f09009f without a skip, one
     * value per name, in alphabetical order.
     */
    public static final int appinstall_app_icon = 0x7f090097;
    public static final int appinstall_body = 0x7f090098;
    public static final int appinstall_call_to_action = 0x7f090099;
    public static final int appinstall_headline = 0x7f09009a;
    public static final int appinstall_image = 0x7f09009b;
    public static final int appinstall_media = 0x7f09009c;
    public static final int appinstall_price = 0x7f09009d;
    public static final int appinstall_stars = 0x7f09009e;
    public static final int appinstall_store = 0x7f09009f;
    public static final int apply = 0x7f0900a1;
    public static final int arrow_view = 0x7f0900a5;
    public static final int async = 0x7f0900a9;
    public static final int auto = 0x7f0900ad;
    public static final int back_img = 0x7f0900b4;
    public static final int back_tv = 0x7f0900b6;
    public static final int background_layout = 0x7f0900b8;
    public static final int background_photo_img = 0x7f0900b9;
    public static final int bannerContainer = 0x7f0900bb;
    public static final int bannerDefaultImage = 0x7f0900bc;
    public static final int bannerTitle = 0x7f0900bd;
    public static final int bannerViewPager = 0x7f0900bf;
    public static final int banner_ad_container = 0x7f0900c0;
    public static final int banner_bg = 0x7f0900c1;
    public static final int banner_container_mb = 0x7f0900c2;
    public static final int beginning = 0x7f0900c7;
    /**
     * The ten bind_ names take contiguous values, 0x7f0900c8 through 0x7f0900d1. Each *_layout and
     * its matching *_line sit next to each other: bind_email_layout is 0x...c8 and bind_email_line
     * is 0x...c9.
     */
    public static final int bind_email_layout = 0x7f0900c8;
    public static final int bind_email_line = 0x7f0900c9;
    public static final int bind_facebook_layout = 0x7f0900ca;
    public static final int bind_facebook_line = 0x7f0900cb;
    public static final int bind_google_layout = 0x7f0900cc;
    public static final int bind_google_line = 0x7f0900cd;
    public static final int bind_phone_layout = 0x7f0900ce;
    public static final int bind_phone_line = 0x7f0900cf;
    public static final int bind_twitter_layout = 0x7f0900d0;
    public static final int bind_twitter_line = 0x7f0900d1;
    public static final int birthday_layout = 0x7f0900d2;
    public static final int birthday_tv = 0x7f0900d3;
    public static final int blocking = 0x7f0900d5;
    public static final int body_holder = 0x7f0900e2;
    /**
     * This lower-case bottom (0x7f0900e7) is 228 above the upper-case BOTTOM (0x7f090003). Each
     * name denotes only its own value.
     */
    public static final int bottom = 0x7f0900e7;
    public static final int bottom_ad_layout = 0x7f0900ea;
    public static final int bottom_anchor_point = 0x7f0900eb;
    public static final int bottom_layout = 0x7f0900f1;
    public static final int bottom_to_top = 0x7f0900f4;
    public static final int browser_actions_header_text = 0x7f0900f8;
    public static final int browser_actions_menu_item_icon = 0x7f0900f9;
    public static final int browser_actions_menu_item_text = 0x7f0900fa;
    public static final int browser_actions_menu_items = 0x7f0900fb;
    public static final int browser_actions_menu_view = 0x7f0900fc;
    /**
     * button (0x7f09011c) and buttonPanel (0x7f09011e) show how a name that extends another still
     * gets its own value, with a skip between them.
     */
    public static final int button = 0x7f09011c;
    public static final int buttonPanel = 0x7f09011e;
    public static final int button_close = 0x7f090121;
    public static final int button_install = 0x7f090123;
    public static final int call_holder = 0x7f090126;
    public static final int call_to_action_view = 0x7f090127;
    public static final int cancel = 0x7f090148;
    public static final int cancel_action = 0x7f090149;
    public static final int cancel_button = 0x7f09014d;
    public static final int card_container = 0x7f090151;
    public static final int card_content_bg = 0x7f090152;
    public static final int card_des = 0x7f090153;
    public static final int card_footer_btn = 0x7f090154;
    public static final int card_summary = 0x7f090155;
    public static final int card_text = 0x7f090156;
    public static final int card_title = 0x7f090157;
    public static final int category_choose_view = 0x7f090158;
    public static final int center = 0x7f09015a;
    public static final int center_crop = 0x7f09015b;
    public static final int center_inside = 0x7f09015d;
    public static final int checkbox = 0x7f090162;
    public static final int choose_category_container = 0x7f090164;
    public static final int choose_category_title_view = 0x7f090165;
    public static final int chronometer = 0x7f09016b;
    public static final int circleIndicator = 0x7f09016c;
    public static final int city_town_content_edt = 0x7f09016f;
    public static final int clamp = 0x7f090173;
    public static final int close = 0x7f090177;
    public static final int close_btn = 0x7f09017a;
    public static final int coin_icon_iv = 0x7f09017d;
    public static final int coin_num_layout = 0x7f09017e;
    public static final int coin_num_tv = 0x7f09017f;
    public static final int coins_amount_view = 0x7f090181;
    public static final int collapseActionView = 0x7f090196;
    public static final int color = 0x7f090197;
    /**
     * The fifteen common_confirm_dialog_ and common_dialog_ names form one unbroken run from
     * 0x7f0901a7 to 0x7f0901b5.
     */
    public static final int common_confirm_dialog_close = 0x7f0901a7;
    public static final int common_confirm_dialog_confirm = 0x7f0901a8;
    public static final int common_confirm_dialog_desc = 0x7f0901a9;
    public static final int common_confirm_dialog_title = 0x7f0901aa;
    public static final int common_dialog_button_container = 0x7f0901ab;
    public static final int common_dialog_close_button = 0x7f0901ac;
    public static final int common_dialog_content = 0x7f0901ad;
    public static final int common_dialog_negative_button = 0x7f0901ae;
    public static final int common_dialog_positive_button = 0x7f0901af;
    public static final int common_dialog_strong_introduce_button = 0x7f0901b0;
    public static final int common_dialog_title = 0x7f0901b1;
    public static final int common_dialog_title_content_container = 0x7f0901b2;
    public static final int common_dialog_top_close_button = 0x7f0901b3;
    public static final int common_dialog_top_image = 0x7f0901b4;
    public static final int common_dialog_view_top_container = 0x7f0901b5;
    public static final int community_common_id = 0x7f0901b6;
    public static final int contact_info = 0x7f0901c5;
    public static final int contact_name = 0x7f0901c6;
    public static final int contact_us = 0x7f0901c7;
    public static final int container = 0x7f0901c9;
    public static final int content = 0x7f0901cb;
    public static final int contentPanel = 0x7f0901cc;
    public static final int content_edt = 0x7f0901ce;
    public static final int content_holder = 0x7f0901cf;
    public static final int content_layout = 0x7f0901d0;
    public static final int content_line1 = 0x7f0901d1;
    public static final int content_line2 = 0x7f0901d2;
    public static final int content_notice_tv = 0x7f0901d3;
    public static final int content_tv = 0x7f0901d5;
    /**
     * The six contentad_ names run contiguously from 0x7f0901d7 to 0x7f0901dc.
     */
    public static final int contentad_advertiser = 0x7f0901d7;
    public static final int contentad_body = 0x7f0901d8;
    public static final int contentad_call_to_action = 0x7f0901d9;
    public static final int contentad_headline = 0x7f0901da;
    public static final int contentad_image = 0x7f0901db;
    public static final int contentad_logo = 0x7f0901dc;
    public static final int coordinator = 0x7f0901e0;
    public static final int copyright_owner = 0x7f0901e1;
    public static final int countdown_time_tv = 0x7f0901e7;
    public static final int create_account_notice_tv = 0x7f0901ed;
    public static final int create_new_account_btn = 0x7f0901ee;
    public static final int crop_cancel_tv = 0x7f0901fa;
    public static final int crop_done_tv = 0x7f0901fc;
    public static final int crop_view = 0x7f090211;
    public static final int custom = 0x7f090213;
    public static final int customPanel = 0x7f090214;
    public static final int dark = 0x7f090218;
    public static final int decor_content_parent = 0x7f09021a;
    public static final int default_activity_button = 0x7f09021b;
    public static final int description = 0x7f090221;
    public static final int description_info = 0x7f090222;
    public static final int design_bottom_sheet = 0x7f090223;
    public static final int design_menu_item_action_area = 0x7f090224;
    public static final int design_menu_item_action_area_stub = 0x7f090225;
    public static final int design_menu_item_text = 0x7f090226;
    public static final int design_navigation_view = 0x7f090227;
    /**
     * dialog and dialogInternalAdView are adjacent values (0x7f09022a, 0x7f09022b), yet
     * dialog_root_layout (0x...230) and dialog_root_view (0x...231) follow after a skip. The names
     * alone never tell which values are free.
     */
    public static final int dialog = 0x7f09022a;
    public static final int dialogInternalAdView = 0x7f09022b;
    public static final int dialog_cancel_tv = 0x7f09022c;
    public static final int dialog_choose_album_tv = 0x7f09022d;
    public static final int dialog_confirm_btn = 0x7f09022e;
    public static final int dialog_root_layout = 0x7f090230;
    public static final int dialog_root_view = 0x7f090231;
    public static final int dialog_take_photo_tv = 0x7f090232;
    public static final int dialog_tips_cancel_tv = 0x7f090233;
    public static final int dialog_tips_content_tv = 0x7f090234;
    public static final int dialog_tips_sure_tv = 0x7f090235;
    public static final int disableHome = 0x7f090238;
    public static final int download_progress_bar = 0x7f09023f;
    public static final int download_view_layout = 0x7f090240;
    public static final int drag_layout = 0x7f090241;
    public static final int drop = 0x7f090244;
    public static final int edit_item_iv = 0x7f090258;
    public static final int edit_query = 0x7f09025e;
    public static final int education_layout = 0x7f090264;
    public static final int education_layout_line = 0x7f090265;
    public static final int education_tv = 0x7f090266;
    public static final int email_address_edt = 0x7f090267;
    public static final int email_tv = 0x7f090268;
    public static final int enable = 0x7f09026a;
    public static final int end = 0x7f09026b;
    public static final int end_padder = 0x7f09026c;
    public static final int error_layout = 0x7f09027b;
    public static final int error_view = 0x7f09027d;
    public static final int et_nick_name = 0x7f09027e;
    public static final int exception_layout = 0x7f090280;
    public static final int expand_activities_button = 0x7f090282;
    public static final int expanded_menu = 0x7f090283;
    public static final int facebook_login_img = 0x7f090284;
    public static final int facebook_tv = 0x7f090285;
    /**
     * failed_page_tv (0x7f090289), store_failed_page_tv (0x7f090718) and tv_failed_page_tv
     * (0x7f0907f9) are three unrelated ints. Code has to use the exact name that the matching
     * layout or tag setup uses.
     */
    public static final int failed_page_tv = 0x7f090289;
    public static final int fill = 0x7f09028f;
    public static final int filled = 0x7f090292;
    public static final int first_name_edt = 0x7f0902a1;
    public static final int fit_center = 0x7f0902a2;
    public static final int fit_end = 0x7f0902a3;
    public static final int fit_start = 0x7f0902a4;
    public static final int fit_xy = 0x7f0902a5;
    public static final int fixed = 0x7f0902a6;
    public static final int fl_data = 0x7f0902a8;
    public static final int fl_topic_more_container = 0x7f0902ae;
    public static final int forever = 0x7f0902ba;
    public static final int forgot_pwd_tv = 0x7f0902bb;
    /**
     * The six gender_ names are contiguous, 0x7f0902cc through 0x7f0902d1.
     */
    public static final int gender_female_rb = 0x7f0902cc;
    public static final int gender_layout = 0x7f0902cd;
    public static final int gender_male_rb = 0x7f0902ce;
    public static final int gender_rdg = 0x7f0902cf;
    public static final int gender_secrecy_rb = 0x7f0902d0;
    public static final int gender_tv = 0x7f0902d1;
    public static final int ghost_view = 0x7f0902d2;
    public static final int gold_tv = 0x7f0902d7;
    public static final int gone = 0x7f0902d8;
    public static final int goods_price_view = 0x7f0902d9;
    public static final int goods_view = 0x7f0902da;
    public static final int google_login_img = 0x7f0902db;
    public static final int google_tv = 0x7f0902dc;
    public static final int group_divider = 0x7f0902eb;
    public static final int guideline4 = 0x7f0902f5;
    public static final int head_photo_layout = 0x7f0902f8;
    public static final int header_img = 0x7f0902f9;
    public static final int header_layout = 0x7f0902fa;
    public static final int heading = 0x7f0902fb;
    public static final int high_school_content_edt = 0x7f0902fe;
    public static final int hobbies_layout = 0x7f0902ff;
    public static final int hobbies_layout_line = 0x7f090300;
    public static final int hobbies_tv = 0x7f090301;
    public static final int home = 0x7f090302;
    public static final int homeAsUp = 0x7f090303;
    /**
     * icon is 0x7f090332 and icon1 through icon4 follow as 0x...333 to 0x...336. The digits in
     * these names happen to match the offsets from icon, but this does not hold elsewhere, so it
     * should not be relied on.
     */
    public static final int icon = 0x7f090332;
    public static final int icon1 = 0x7f090333;
    public static final int icon2 = 0x7f090334;
    public static final int icon3 = 0x7f090335;
    public static final int icon4 = 0x7f090336;
    public static final int icon_card_view = 0x7f090337;
    public static final int icon_group = 0x7f090338;
    public static final int icon_holder = 0x7f090339;
    public static final int icon_image = 0x7f09033a;
    public static final int icon_layout = 0x7f09033b;
    public static final int icon_only = 0x7f09033c;
    public static final int icon_view = 0x7f09033d;
    public static final int id_layout = 0x7f09033e;
    public static final int id_tv = 0x7f09033f;
    public static final int ifRoom = 0x7f090340;
    public static final int image = 0x7f090342;
    /**
     * The digits in these names do not track their values. imageView12 is 0x7f090345, right after
     * imageView, while imageView3 is 0x7f090347, and no name here takes 0x7f090346.
     */
    public static final int imageView = 0x7f090344;
    public static final int imageView12 = 0x7f090345;
    public static final int imageView3 = 0x7f090347;
    public static final int imageView4 = 0x7f090348;
    public static final int imageView5 = 0x7f090349;
    public static final int imageView_icon = 0x7f09034e;
    public static final int imageView_mediaview_banner = 0x7f090351;
    public static final int img_card_view = 0x7f09036e;
    public static final int img_coin = 0x7f090370;
    public static final int img_cut = 0x7f090372;
    public static final int img_delete = 0x7f090374;
    public static final int img_download = 0x7f090375;
    public static final int img_download_flag = 0x7f090376;
    public static final int img_face_swap = 0x7f090377;
    public static final int img_head = 0x7f090378;
    public static final int img_icon = 0x7f090379;
    public static final int img_icon_hide = 0x7f09037a;
    public static final int img_item_icon = 0x7f09037b;
    public static final int img_position_key = 0x7f09037d;
    public static final int img_preview = 0x7f09037e;
    public static final int img_recommend = 0x7f090380;
    public static final int img_reward_flag = 0x7f090381;
    public static final int img_select = 0x7f090383;
    public static final int img_status = 0x7f090385;
    public static final int img_sticker = 0x7f090386;
    public static final int img_tag_key = 0x7f090387;
    public static final int img_top_back = 0x7f090388;
    public static final int img_topic_banner = 0x7f090389;
    public static final int img_topic_ic = 0x7f09038a;
    public static final int indicatorInside = 0x7f09038b;
    public static final int info = 0x7f09038d;
    public static final int input_container = 0x7f090399;
    public static final int input_divider = 0x7f09039a;
    public static final int input_edit_text = 0x7f09039b;
    public static final int input_layout = 0x7f09039c;
    public static final int input_title = 0x7f09039d;
    public static final int invisible = 0x7f0903a0;
    public static final int italic = 0x7f0903a1;
    /**
     * item1_tv (0x7f0903a2) and item2_tv (0x7f0903a3) are consecutive, but as with the other
     * numbered names, code should refer to each by name.
     */
    public static final int item1_tv = 0x7f0903a2;
    public static final int item2_tv = 0x7f0903a3;
    public static final int item_checkbox_view = 0x7f0903a8;
    public static final int item_container = 0x7f0903a9;
    public static final int item_root = 0x7f0903ac;
    public static final int item_title_view = 0x7f0903ad;
    public static final int item_touch_helper_previous_elevation = 0x7f0903ae;
    public static final int iv = 0x7f0903af;
    public static final int iv_default_banner = 0x7f0903ce;
    public static final int iv_icon = 0x7f0903d5;
    public static final int iv_icon_status = 0x7f0903d7;
    public static final int iv_icon_view = 0x7f0903d8;
    public static final int iv_image = 0x7f0903d9;
    public static final int keyboard_layout = 0x7f0903ea;
    public static final int labeled = 0x7f0903ec;
    public static final int largeLabel = 0x7f0903ee;
    public static final int large_progress_bar = 0x7f0903ef;
    public static final int last_name_edt = 0x7f0903f0;
    public static final int layout_middle = 0x7f0903f9;
    public static final int layout_permission_list = 0x7f0903fb;
    public static final int layout_root = 0x7f0903ff;
    public static final int left = 0x7f090402;
    public static final int left_circle = 0x7f090403;
    public static final int left_layout = 0x7f090405;
    public static final int left_tag_text = 0x7f090406;
    public static final int left_to_right = 0x7f090407;
    public static final int light = 0x7f090408;
    public static final int like_icon = 0x7f09040d;
    public static final int like_times_view = 0x7f09040f;
    public static final int limit_num_tv = 0x7f090412;
    /**
     * line1 (0x7f090414) and line3 (0x7f090415) are adjacent values even though the names skip a
     * digit. The number in a name says nothing about its value.
     */
    public static final int line1 = 0x7f090414;
    public static final int line3 = 0x7f090415;
    public static final int linear = 0x7f090417;
    public static final int linescroll = 0x7f090419;
    public static final int listMode = 0x7f09041a;
    public static final int list_item = 0x7f09041b;
    public static final int list_root_layout = 0x7f09041d;
    public static final int ll_author = 0x7f09042b;
    public static final int ll_bottom = 0x7f09042d;
    public static final int ll_container = 0x7f090434;
    public static final int ll_gold_tip = 0x7f090437;
    public static final int llayout_indicator_container = 0x7f090441;
    public static final int load_failed_retry = 0x7f090442;
    public static final int load_icon = 0x7f090443;
    public static final int loading = 0x7f090445;
    public static final int loading_frame = 0x7f090447;
    public static final int loading_icon = 0x7f090448;
    public static final int loading_view = 0x7f09044c;
    /**
     * The login_ names are not one unbroken run. login_close_btn is 0x7f09044f and login_name_edt
     * is 0x7f090453, so three values lie between them.
     */
    public static final int login_btn = 0x7f09044e;
    public static final int login_close_btn = 0x7f09044f;
    public static final int login_name_edt = 0x7f090453;
    public static final int login_pwd_edt = 0x7f090454;
    public static final int login_slogan_layout = 0x7f090455;
    public static final int login_title_view = 0x7f090456;
    public static final int login_with_email_btn = 0x7f090457;
    public static final int login_with_fb_btn = 0x7f090458;
    public static final int login_with_gp_btn = 0x7f090459;
    public static final int login_with_phone_btn = 0x7f09045a;
    public static final int logout_btn = 0x7f09045b;
    public static final int lottie_layer_name = 0x7f09045c;
    public static final int m_progressBar = 0x7f090466;
    public static final int main_content = 0x7f090469;
    public static final int manage_tv = 0x7f09046c;
    public static final int mask_left = 0x7f09046d;
    public static final int mask_right = 0x7f09046e;
    public static final int masked = 0x7f09046f;
    public static final int material_pic_view = 0x7f090472;
    public static final int matrix = 0x7f090474;
    public static final int medal_more = 0x7f090476;
    public static final int medal_no_ads = 0x7f090477;
    public static final int medal_unlimite = 0x7f090478;
    public static final int media_actions = 0x7f09047a;
    public static final int message = 0x7f090480;
    public static final int middle = 0x7f090485;
    public static final int mini = 0x7f090486;
    /**
     * The names from here down to the one ending _windwv_content share one prefix and take 107
     * contiguous values, 0x7f090487 through 0x7f0904f1. mirror, the next name, continues the run
     * at 0x7f0904f2.
     */
    public static final int mintegral_banner_iv_icon = 0x7f090487;
    public static final int mintegral_banner_rl_root = 0x7f090488;
    public static final int mintegral_banner_tv_app_desc = 0x7f090489;
    public static final int mintegral_banner_tv_cta = 0x7f09048a;
    public static final int mintegral_banner_tv_title = 0x7f09048b;
    public static final int mintegral_fb_mediaview_layout = 0x7f09048c;
    public static final int mintegral_feeds_fl = 0x7f09048d;
    public static final int mintegral_feeds_iv_icon = 0x7f09048e;
    public static final int mintegral_feeds_iv_play = 0x7f09048f;
    public static final int mintegral_feeds_iv_playend_pic = 0x7f090490;
    public static final int mintegral_feeds_iv_sound = 0x7f090491;
    public static final int mintegral_feeds_ll_loading = 0x7f090492;
    public static final int mintegral_feeds_ll_main = 0x7f090493;
    public static final int mintegral_feeds_ll_pro_dur = 0x7f090494;
    public static final int mintegral_feeds_ll_sur_container = 0x7f090495;
    public static final int mintegral_feeds_probar = 0x7f090496;
    public static final int mintegral_feeds_progress = 0x7f090497;
    public static final int mintegral_feeds_rl_main = 0x7f090498;
    public static final int mintegral_feeds_rl_playend = 0x7f090499;
    public static final int mintegral_feeds_rl_playroot = 0x7f09049a;
    public static final int mintegral_feeds_rl_root = 0x7f09049b;
    public static final int mintegral_feeds_sv_level = 0x7f09049c;
    public static final int mintegral_feeds_tv_alldur = 0x7f09049d;
    public static final int mintegral_feeds_tv_appName = 0x7f09049e;
    public static final int mintegral_feeds_tv_cta = 0x7f09049f;
    public static final int mintegral_feeds_tv_cur_pos = 0x7f0904a0;
    public static final int mintegral_feeds_tv_desc = 0x7f0904a1;
    public static final int mintegral_feeds_vfpv = 0x7f0904a2;
    public static final int mintegral_full_animation_content = 0x7f0904a3;
    public static final int mintegral_full_animation_player = 0x7f0904a4;
    public static final int mintegral_full_iv_close = 0x7f0904a5;
    public static final int mintegral_full_pb_loading = 0x7f0904a6;
    public static final int mintegral_full_player_parent = 0x7f0904a7;
    public static final int mintegral_full_rl_close = 0x7f0904a8;
    public static final int mintegral_full_rl_playcontainer = 0x7f0904a9;
    public static final int mintegral_full_tv_display_content = 0x7f0904aa;
    public static final int mintegral_full_tv_display_description = 0x7f0904ab;
    public static final int mintegral_full_tv_display_icon = 0x7f0904ac;
    public static final int mintegral_full_tv_display_title = 0x7f0904ad;
    public static final int mintegral_full_tv_feeds_star = 0x7f0904ae;
    public static final int mintegral_full_tv_install = 0x7f0904af;
    public static final int mintegral_interstitial_iv_close = 0x7f0904b0;
    public static final int mintegral_interstitial_pb = 0x7f0904b1;
    public static final int mintegral_interstitial_rl_close = 0x7f0904b2;
    public static final int mintegral_interstitial_wv = 0x7f0904b3;
    public static final int mintegral_iv_adbanner = 0x7f0904b4;
    public static final int mintegral_iv_appicon = 0x7f0904b5;
    public static final int mintegral_iv_close = 0x7f0904b6;
    public static final int mintegral_iv_hottag = 0x7f0904b7;
    public static final int mintegral_iv_icon = 0x7f0904b8;
    public static final int mintegral_iv_iconbg = 0x7f0904b9;
    public static final int mintegral_iv_pause = 0x7f0904ba;
    public static final int mintegral_iv_play = 0x7f0904bb;
    public static final int mintegral_iv_playend_pic = 0x7f0904bc;
    public static final int mintegral_iv_sound = 0x7f0904bd;
    public static final int mintegral_iv_sound_animation = 0x7f0904be;
    public static final int mintegral_iv_vastclose = 0x7f0904bf;
    public static final int mintegral_iv_vastok = 0x7f0904c0;
    public static final int mintegral_jscommon_checkBox = 0x7f0904c1;
    public static final int mintegral_jscommon_okbutton = 0x7f0904c2;
    public static final int mintegral_jscommon_webcontent = 0x7f0904c3;
    public static final int mintegral_ll_bottomlayout = 0x7f0904c4;
    public static final int mintegral_ll_loading = 0x7f0904c5;
    public static final int mintegral_ll_playerview_container = 0x7f0904c6;
    public static final int mintegral_my_big_img = 0x7f0904c7;
    public static final int mintegral_native_pb = 0x7f0904c8;
    public static final int mintegral_native_rl_root = 0x7f0904c9;
    public static final int mintegral_nativex_webview_layout = 0x7f0904ca;
    public static final int mintegral_nativex_webview_layout_webview = 0x7f0904cb;
    public static final int mintegral_playercommon_ll_loading = 0x7f0904cc;
    public static final int mintegral_playercommon_ll_sur_container = 0x7f0904cd;
    public static final int mintegral_playercommon_rl_root = 0x7f0904ce;
    public static final int mintegral_progress = 0x7f0904cf;
    public static final int mintegral_rl_bodycontainer = 0x7f0904d0;
    public static final int mintegral_rl_bottomcontainer = 0x7f0904d1;
    public static final int mintegral_rl_close = 0x7f0904d2;
    public static final int mintegral_rl_content = 0x7f0904d3;
    public static final int mintegral_rl_mediaview_root = 0x7f0904d4;
    public static final int mintegral_rl_playing_close = 0x7f0904d5;
    public static final int mintegral_rl_top = 0x7f0904d6;
    public static final int mintegral_rl_topcontainer = 0x7f0904d7;
    public static final int mintegral_sound_switch = 0x7f0904d8;
    public static final int mintegral_sv_starlevel = 0x7f0904d9;
    /**
     * Within the shared-prefix run, the value order follows alphabetical order of the full names,
     * so _textureview (0x7f0904da) comes before _tv_adtag (0x7f0904db).
     */
    public static final int mintegral_textureview = 0x7f0904da;
    public static final int mintegral_tv_adtag = 0x7f0904db;
    public static final int mintegral_tv_appdesc = 0x7f0904dc;
    public static final int mintegral_tv_apptitle = 0x7f0904dd;
    public static final int mintegral_tv_cta = 0x7f0904de;
    public static final int mintegral_tv_desc = 0x7f0904df;
    public static final int mintegral_tv_install = 0x7f0904e0;
    public static final int mintegral_tv_sound = 0x7f0904e1;
    public static final int mintegral_tv_vasttag = 0x7f0904e2;
    public static final int mintegral_tv_vasttitle = 0x7f0904e3;
    public static final int mintegral_vfpv = 0x7f0904e4;
    public static final int mintegral_video_common_alertview_cancel_button = 0x7f0904e5;
    public static final int mintegral_video_common_alertview_confirm_button = 0x7f0904e6;
    public static final int mintegral_video_common_alertview_contentview = 0x7f0904e7;
    public static final int mintegral_video_common_alertview_titleview = 0x7f0904e8;
    public static final int mintegral_video_templete_container = 0x7f0904e9;
    public static final int mintegral_video_templete_progressbar = 0x7f0904ea;
    public static final int mintegral_video_templete_videoview = 0x7f0904eb;
    public static final int mintegral_video_templete_webview_parent = 0x7f0904ec;
    public static final int mintegral_view_bottomline = 0x7f0904ed;
    public static final int mintegral_view_shadow = 0x7f0904ee;
    public static final int mintegral_viewgroup_ctaroot = 0x7f0904ef;
    public static final int mintegral_windwv_close = 0x7f0904f0;
    public static final int mintegral_windwv_content = 0x7f0904f1;
    public static final int mirror = 0x7f0904f2;
    public static final int mobivsta_view_cover = 0x7f090506;
    public static final int moment_banner = 0x7f09050e;
    public static final int moment_item = 0x7f090512;
    public static final int mtrl_child_content_container = 0x7f090518;
    public static final int mtrl_internal_children_alpha_tag = 0x7f090519;
    public static final int multi_pic_view_id = 0x7f09051a;
    public static final int multiply = 0x7f09051b;
    public static final int name_layout = 0x7f09051e;
    public static final int name_tv = 0x7f09051f;
    public static final int native_root_view = 0x7f090521;
    public static final int navigation_header_container = 0x7f090522;
    public static final int neighborhood_content_edt = 0x7f090523;
    public static final int never = 0x7f090526;
    public static final int no_retry = 0x7f090534;
    public static final int none = 0x7f090535;
    public static final int normal = 0x7f090536;
    public static final int notice_tv = 0x7f09053b;
    public static final int notification_background = 0x7f09053c;
    public static final int notification_main_column = 0x7f09053d;
    public static final int notification_main_column_container = 0x7f09053e;
    public static final int numIndicator = 0x7f09054a;
    public static final int numIndicatorInside = 0x7f09054b;
    public static final int occupation_layout = 0x7f09054c;
    public static final int occupation_layout_line = 0x7f09054d;
    public static final int occupation_tv = 0x7f09054e;
    public static final int off = 0x7f09054f;
    public static final int on = 0x7f090551;
    public static final int operation_container = 0x7f09055a;
    public static final int outline = 0x7f09055e;
    public static final int packed = 0x7f090563;
    public static final int page_load_failed_container = 0x7f090566;
    public static final int page_load_state_view = 0x7f090567;
    public static final int paid_entrance_view = 0x7f090568;
    public static final int paint_size_container = 0x7f09056d;
    public static final int parallax = 0x7f090570;
    public static final int parent = 0x7f090571;
    public static final int parentPanel = 0x7f090573;
    public static final int parent_matrix = 0x7f090574;
    public static final int percent = 0x7f090578;
    public static final int permission_item_view = 0x7f090579;
    public static final int phone_tv = 0x7f09057c;
    public static final int pin = 0x7f090587;
    public static final int pop_ad_root = 0x7f09058d;
    public static final int preview_delete = 0x7f0905be;
    public static final int preview_img = 0x7f0905bf;
    public static final int privacy_call_to_action_view = 0x7f0905c2;
    public static final int privacy_icon_image = 0x7f0905c5;
    public static final int process_bar = 0x7f0905c9;
    /**
     * progressBar (0x7f0905cd) and progress_bar (0x7f0905d1) differ only in spelling style but are
     * separate ints. The same holds for recyclerView and recycler_view, and for scrollView and
     * scroll_view, further down.
     */
    public static final int progressBar = 0x7f0905cd;
    public static final int progressBar1 = 0x7f0905ce;
    public static final int progressWheel = 0x7f0905d0;
    public static final int progress_bar = 0x7f0905d1;
    public static final int progress_circular = 0x7f0905d2;
    public static final int progress_horizontal = 0x7f0905d3;
    public static final int progress_text = 0x7f0905d6;
    public static final int radial = 0x7f0905e3;
    public static final int radio = 0x7f0905e4;
    public static final int radio_group = 0x7f0905e5;
    public static final int real_content_layout = 0x7f0905ec;
    public static final int recy_goods = 0x7f0905f0;
    /**
     * recyclerView is 0x7f0905f2 and recycler_view is 0x7f0905f6. A lookup done with one will
     * never match something registered under the other.
     */
    public static final int recyclerView = 0x7f0905f2;
    public static final int recycler_view = 0x7f0905f6;
    public static final int refresh_already_subscibe = 0x7f0905fa;
    public static final int refresh_icon = 0x7f0905fb;
    public static final int refresh_layout = 0x7f0905fc;
    public static final int refresh_status = 0x7f0905fd;
    public static final int region_layout = 0x7f090600;
    public static final int region_layout_line = 0x7f090601;
    public static final int region_location_tv = 0x7f090602;
    public static final int region_name_tv = 0x7f090603;
    public static final int region_recyclerview = 0x7f090604;
    public static final int region_selected_tv = 0x7f090605;
    public static final int region_tv = 0x7f090606;
    public static final int register_agreement_tv = 0x7f090607;
    public static final int repeat = 0x7f09060c;
    public static final int report_choose_view = 0x7f09060f;
    public static final int report_type_title = 0x7f090610;
    public static final int report_view = 0x7f090611;
    public static final int resend_verify_code_layout = 0x7f090612;
    public static final int resource_exception_layout = 0x7f090613;
    public static final int restart = 0x7f090614;
    public static final int retry = 0x7f090615;
    public static final int reverse = 0x7f090616;
    /**
     * right (0x7f09061a) is distinct from the upper-case RIGHT (0x7f09002b). right_circle,
     * right_icon and the names after it run on from 0x7f09061b with one skip, at 0x7f09061c.
     */
    public static final int right = 0x7f09061a;
    public static final int right_circle = 0x7f09061b;
    public static final int right_icon = 0x7f09061d;
    public static final int right_layout = 0x7f09061e;
    public static final int right_side = 0x7f09061f;
    public static final int right_tag_text = 0x7f090620;
    public static final int right_to_left = 0x7f090621;
    public static final int right_view = 0x7f090622;
    public static final int rl_ad_icon = 0x7f090626;
    public static final int rl_ad_top = 0x7f090627;
    public static final int rl_background_view = 0x7f090628;
    public static final int rl_error = 0x7f09062c;
    public static final int rl_hand_view = 0x7f09062e;
    public static final int rl_seekbar_bg = 0x7f090631;
    public static final int rl_seekbar_thumb = 0x7f090632;
    public static final int rootView = 0x7f09063a;
    public static final int root_layout = 0x7f09063b;
    public static final int roundAngelRelativeLayout = 0x7f090641;
    public static final int save_btn = 0x7f090651;
    public static final int save_image_matrix = 0x7f090653;
    public static final int save_non_transition_alpha = 0x7f090654;
    public static final int save_scale_type = 0x7f090655;
    public static final int scale = 0x7f090659;
    public static final int screen = 0x7f09065b;
    public static final int scrollIndicatorDown = 0x7f09065d;
    public static final int scrollIndicatorUp = 0x7f09065e;
    /**
     * scrollView (0x7f09065f) and scroll_view (0x7f090661) are two apart and denote different
     * identifiers.
     */
    public static final int scrollView = 0x7f09065f;
    public static final int scroll_view = 0x7f090661;
    public static final int scrollable = 0x7f090662;
    /**
     * The search_ names from search_badge to search_voice_btn fill 27 contiguous values,
     * 0x7f090663 through 0x7f09067d, and the search_box_ group within them runs from 0x...665 to
     * 0x...66d.
     */
    public static final int search_badge = 0x7f090663;
    public static final int search_bar = 0x7f090664;
    public static final int search_box_back_view = 0x7f090665;
    public static final int search_box_boundary = 0x7f090666;
    public static final int search_box_clear_view = 0x7f090667;
    public static final int search_box_content_view = 0x7f090668;
    public static final int search_box_edit_view = 0x7f090669;
    public static final int search_box_icon_view = 0x7f09066a;
    public static final int search_box_logo_view = 0x7f09066b;
    public static final int search_box_ly = 0x7f09066c;
    public static final int search_box_title_bar = 0x7f09066d;
    public static final int search_button = 0x7f09066e;
    public static final int search_close_btn = 0x7f09066f;
    public static final int search_edit_frame = 0x7f090670;
    public static final int search_go_btn = 0x7f090671;
    public static final int search_icon_view = 0x7f090672;
    public static final int search_mag_icon = 0x7f090673;
    public static final int search_plate = 0x7f090674;
    public static final int search_result_split_line = 0x7f090675;
    public static final int search_src_text = 0x7f090676;
    public static final int search_text_clear_iv = 0x7f090677;
    public static final int search_text_input_edt = 0x7f090678;
    public static final int search_tip_arrow_right = 0x7f090679;
    public static final int search_tip_ly = 0x7f09067a;
    public static final int search_tip_pw = 0x7f09067b;
    public static final int search_tip_text_tv = 0x7f09067c;
    public static final int search_voice_btn = 0x7f09067d;
    public static final int see_pwd_cb = 0x7f090687;
    public static final int seek_bar = 0x7f09068b;
    public static final int seek_bar_tv = 0x7f09068e;
    public static final int select_dialog_listview = 0x7f090693;
    public static final int select_pic_preview = 0x7f090694;
    public static final int select_pic_preview_title = 0x7f090695;
    public static final int selected = 0x7f09069a;
    public static final int selected_tv = 0x7f09069f;
    public static final int sfad_icon_view = 0x7f0906a7;
    public static final int share_app_item = 0x7f0906ad;
    public static final int shortcut = 0x7f0906b8;
    public static final int showCustom = 0x7f0906b9;
    public static final int showHome = 0x7f0906ba;
    public static final int showTitle = 0x7f0906bc;
    public static final int sign_option_layout = 0x7f0906bf;
    public static final int sign_option_notice_tv = 0x7f0906c0;
    /**
     * size_1 through size_6 are consecutive (0x7f0906c1 to 0x7f0906c6), so here size_1 plus 5
     * equals size_6. Code should still name each constant rather than compute it, since runs like
     * this are not guaranteed.
     */
    public static final int size_1 = 0x7f0906c1;
    public static final int size_2 = 0x7f0906c2;
    public static final int size_3 = 0x7f0906c3;
    public static final int size_4 = 0x7f0906c4;
    public static final int size_5 = 0x7f0906c5;
    public static final int size_6 = 0x7f0906c6;
    public static final int slide = 0x7f0906cf;
    public static final int sliderfigure_top = 0x7f0906d0;
    public static final int smallLabel = 0x7f0906d2;
    public static final int snackbar_action = 0x7f0906db;
    public static final int snackbar_text = 0x7f0906dc;
    public static final int solid_bottom_indicator = 0x7f0906df;
    public static final int spacer = 0x7f0906e1;
    public static final int split_action_bar = 0x7f0906ee;
    public static final int split_layout = 0x7f0906ef;
    public static final int spread = 0x7f0906f3;
    public static final int spread_inside = 0x7f0906f4;
    public static final int square_upload_dialog_content = 0x7f0906f7;
    public static final int src_atop = 0x7f0906f8;
    public static final int src_in = 0x7f0906f9;
    public static final int src_over = 0x7f0906fa;
    public static final int standard = 0x7f0906fb;
    public static final int start = 0x7f0906fe;
    public static final int state_container = 0x7f0906ff;
    public static final int status_bar_latest_event_content = 0x7f090701;
    public static final int sticker_list_item_iv = 0x7f090708;
    /**
     * The store_ names span 0x7f09070a to 0x7f090721: 23 names over 24 values. store_home_title is
     * 0x...719 and store_list_item_iv is 0x...71b, and no name here uses 0x...71a.
     */
    public static final int store_detail_content = 0x7f09070a;
    public static final int store_detail_content_name = 0x7f09070b;
    public static final int store_detail_content_show = 0x7f09070c;
    public static final int store_detail_desc = 0x7f09070d;
    public static final int store_detail_download = 0x7f09070e;
    public static final int store_detail_download_progress = 0x7f09070f;
    public static final int store_detail_name = 0x7f090710;
    public static final int store_detail_preview_normal = 0x7f090711;
    public static final int store_detail_preview_normal_bg = 0x7f090712;
    public static final int store_detail_title = 0x7f090713;
    public static final int store_download_ad = 0x7f090714;
    public static final int store_download_banner = 0x7f090715;
    public static final int store_download_dialog_close = 0x7f090716;
    public static final int store_download_translate_view = 0x7f090717;
    public static final int store_failed_page_tv = 0x7f090718;
    public static final int store_home_title = 0x7f090719;
    public static final int store_list_item_iv = 0x7f09071b;
    public static final int store_load_failed_container = 0x7f09071c;
    public static final int store_load_failed_retry = 0x7f09071d;
    public static final int store_load_icon = 0x7f09071e;
    public static final int store_search_box_view = 0x7f09071f;
    public static final int store_top_menu = 0x7f090720;
    public static final int store_view_pager = 0x7f090721;
    public static final int stretch = 0x7f090722;
    public static final int submenuarrow = 0x7f090724;
    public static final int submit_area = 0x7f090725;
    public static final int submit_container = 0x7f090726;
    public static final int submit_view = 0x7f090727;
    public static final int subtitle_tv = 0x7f090729;
    public static final int succeed_img = 0x7f09072a;
    public static final int success_frame = 0x7f09072b;
    public static final int success_tick = 0x7f09072c;
    public static final int support_skbar_progress = 0x7f09072d;
    public static final int swap = 0x7f090730;
    public static final int tabMode = 0x7f090738;
    public static final int tablayout = 0x7f09073c;
    public static final int tag_filter_id = 0x7f090742;
    public static final int tag_transition_group = 0x7f090748;
    public static final int tag_unhandled_key_event_manager = 0x7f090749;
    public static final int tag_unhandled_key_listeners = 0x7f09074a;
    /**
     * text (0x7f09074f) and text2 (0x7f090750) are adjacent. textView (0x...755) and textView3
     * (0x...757) are not, and the similar text_view (0x...762) is yet another separate value.
     */
    public static final int text = 0x7f09074f;
    public static final int text2 = 0x7f090750;
    public static final int textSpacerNoButtons = 0x7f090752;
    public static final int textSpacerNoTitle = 0x7f090753;
    public static final int textView = 0x7f090755;
    public static final int textView3 = 0x7f090757;
    public static final int textView4 = 0x7f090758;
    public static final int text_ad_layout = 0x7f090759;
    public static final int text_input_password_toggle = 0x7f09075d;
    public static final int text_view = 0x7f090762;
    public static final int textinput_counter = 0x7f090763;
    public static final int textinput_error = 0x7f090764;
    public static final int textinput_helper_text = 0x7f090765;
    public static final int textview_summary = 0x7f090766;
    public static final int textview_title = 0x7f090769;
    public static final int thinWorm = 0x7f09076d;
    public static final int time = 0x7f09076e;
    /**
     * tip_img_1 to tip_img_3 (0x7f090771 to 0x7f090773) are followed straight on by tip_view_1 to
     * tip_view_3 (0x...774 to 0x...776).
     */
    public static final int tip_img_1 = 0x7f090771;
    public static final int tip_img_2 = 0x7f090772;
    public static final int tip_img_3 = 0x7f090773;
    public static final int tip_view_1 = 0x7f090774;
    public static final int tip_view_2 = 0x7f090775;
    public static final int tip_view_3 = 0x7f090776;
    public static final int tips_title_tv = 0x7f090777;
    public static final int title = 0x7f090778;
    public static final int titleDividerNoCustom = 0x7f090779;
    /**
     * titleView is 0x7f09077a, but the two titlebar_ names declared next are 0x7f090786 and
     * 0x7f090787, higher than every title_ name below them. The title_bar to title_view names take
     * 0x7f09077b through 0x7f090785. So declaration order is not value order here, and code must
     * not assume constants rise strictly down the class.
     */
    public static final int titleView = 0x7f09077a;
    public static final int titlebar_left = 0x7f090786;
    public static final int titlebar_text = 0x7f090787;
    public static final int title_bar = 0x7f09077b;
    public static final int title_bar_back = 0x7f09077c;
    public static final int title_bar_back_iv = 0x7f09077d;
    public static final int title_bar_layout = 0x7f09077e;
    public static final int title_bar_ly = 0x7f09077f;
    public static final int title_template = 0x7f090783;
    public static final int title_tv = 0x7f090784;
    /**
     * title_view (0x7f090785) is distinct from titleView (0x7f09077a), eleven apart, despite
     * naming the same idea two ways.
     */
    public static final int title_view = 0x7f090785;
    public static final int toast_coin_num_tv = 0x7f090788;
    public static final int toast_iv = 0x7f090789;
    public static final int toast_title_tv = 0x7f09078a;
    public static final int toolbar = 0x7f09078d;
    public static final int toolbar_home = 0x7f09078e;
    public static final int toolbar_menu_items = 0x7f09078f;
    public static final int toolbar_text = 0x7f090790;
    /**
     * top (0x7f0907a7) is distinct from the upper-case TOP (0x7f090032). topPanel, top_back and
     * top_layout follow it with a skip before top_to_bottom (0x...7ae).
     */
    public static final int top = 0x7f0907a7;
    public static final int topPanel = 0x7f0907a9;
    public static final int top_back = 0x7f0907aa;
    public static final int top_layout = 0x7f0907ab;
    public static final int top_to_bottom = 0x7f0907ae;
    public static final int topic_container = 0x7f0907af;
    public static final int topic_name = 0x7f0907b0;
    public static final int topic_name_arrow = 0x7f0907b1;
    public static final int topic_recommend_ly = 0x7f0907b2;
    public static final int topic_recommend_tag_flow = 0x7f0907b3;
    public static final int topic_search_cancel_tv = 0x7f0907b4;
    public static final int topic_search_result_item_tv = 0x7f0907b5;
    public static final int topic_search_result_rv = 0x7f0907b6;
    public static final int topic_tag_tv = 0x7f0907b7;
    public static final int touch_outside = 0x7f0907b9;
    public static final int transition_current_scene = 0x7f0907c1;
    public static final int transition_layout_save = 0x7f0907c2;
    public static final int transition_position = 0x7f0907c3;
    public static final int transition_scene_layoutid_cache = 0x7f0907c4;
    public static final int transition_transform = 0x7f0907c5;
    public static final int tv_app = 0x7f0907db;
    public static final int tv_author = 0x7f0907dc;
    public static final int tv_best_value = 0x7f0907dd;
    public static final int tv_coin_price = 0x7f0907e5;
    public static final int tv_content = 0x7f0907e9;
    public static final int tv_content_normal = 0x7f0907ea;
    public static final int tv_desc = 0x7f0907f0;
    public static final int tv_done = 0x7f0907f2;
    public static final int tv_done_btn = 0x7f0907f3;
    public static final int tv_failed_page_tv = 0x7f0907f9;
    public static final int tv_load_failed_retry = 0x7f090800;
    public static final int tv_more = 0x7f09080a;
    public static final int tv_name = 0x7f09080b;
    public static final int tv_price = 0x7f090811;
    public static final int tv_reload = 0x7f090818;
    public static final int tv_save = 0x7f09081d;
    public static final int tv_settings = 0x7f09081e;
    public static final int tv_skip = 0x7f090822;
    public static final int tv_subscription = 0x7f09082a;
    public static final int tv_tab_item_title = 0x7f09082d;
    public static final int tv_tab_mission_item_title = 0x7f09082e;
    public static final int tv_tab_title = 0x7f09082f;
    public static final int tv_tag = 0x7f090830;
    /**
     * tv_title (0x7f090834), title_tv (0x7f090784) and title (0x7f090778) are three different
     * ints. Renaming or swapping one changes which key a caller gets.
     */
    public static final int tv_title = 0x7f090834;
    public static final int tv_title_normal = 0x7f090835;
    public static final int tv_title_sub = 0x7f090837;
    public static final int tv_topic_more = 0x7f09083b;
    public static final int tv_topic_name = 0x7f09083c;
    public static final int tv_topic_title = 0x7f09083d;
    public static final int twitter_tv = 0x7f090846;
    public static final int uma_key_bitmap = 0x7f090847;
    public static final int uma_task_id_for_loading_image = 0x7f090848;
    public static final int uniform = 0x7f09084b;
    public static final int university_content_edt = 0x7f09084c;
    public static final int unlabeled = 0x7f09084e;
    public static final int up = 0x7f09084f;
    public static final int upload_btn = 0x7f090850;
    public static final int upload_confirm = 0x7f090851;
    public static final int upload_dialog_container = 0x7f090852;
    public static final int upload_state_img = 0x7f090853;
    public static final int upload_state_txt = 0x7f090854;
    public static final int upload_tips_description = 0x7f090855;
    public static final int useLogo = 0x7f090856;
    public static final int user_agreement = 0x7f090858;
    public static final int user_email_tv = 0x7f090859;
    public static final int user_pwd_edt = 0x7f09085c;
    public static final int verify_btn = 0x7f09085f;
    public static final int verify_code_edt = 0x7f090860;
    public static final int videoView = 0x7f090862;
    /**
     * view (0x7f090863) and view2 (0x7f090864) are consecutive. view_offset_helper jumps to
     * 0x7f09086b.
     */
    public static final int view = 0x7f090863;
    public static final int view2 = 0x7f090864;
    public static final int view_offset_helper = 0x7f09086b;
    public static final int view_top = 0x7f090872;
    public static final int viewpager = 0x7f090874;
    public static final int visible = 0x7f090878;
    public static final int warning_tip = 0x7f09087d;
    public static final int warning_view = 0x7f09087e;
    public static final int welcome_tv = 0x7f090885;
    public static final int whats_up_layout = 0x7f090886;
    public static final int whats_up_layout_line = 0x7f090887;
    public static final int whats_up_tv = 0x7f090888;
    public static final int wide = 0x7f090889;
    public static final int withText = 0x7f090892;
    public static final int worm = 0x7f090894;
    public static final int wrap = 0x7f090895;
    public static final int wrap_content = 0x7f090896;
    public static final int wx_list_item_arrow = 0x7f090897;
    public static final int wx_list_item_checkable = 0x7f090898;
    public static final int wx_list_item_icon = 0x7f090899;
    public static final int wx_list_item_summary = 0x7f09089a;
    public static final int wx_list_item_title = 0x7f09089b;
    /**
     * The last constant, 0x7f09089c, is 2131298460 in decimal. It still has the same 0x7f09 prefix
     * as the first, so the whole set lies in one 65536-value range.
     */
    public static final int zip_content_edt = 0x7f09089c;

    /**
     * The private constructor with an empty body keeps code outside this class from creating
     * instances. With the class also final, R$id is only a holder for its static constants.
     */
    private R$id() {
    }
}
