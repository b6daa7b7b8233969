/*
 * Defines a flat table of named int identifiers as public static final fields of one class that
 * cannot be instantiated, and other code reads them by field name. The fields are listed in ASCII
 * order of their names: capitals come before lower case, and digits and underscores come before
 * lower-case letters. The values rise strictly in that same order, so no two names share a value.
 * Most fields get their value in the declaration and are compile-time constants. Eight are
 * declared blank and get their values in the static initializer at the end, which makes them
 * ordinary static fields read at run time. There are no methods and no mutable state, and class
 * initialization makes sure the static initializer has run before any of those eight is read.
 */
package com.fennomex.camera.lite.guide;

/**
 * Declared final, with the private constructor at the end of the class, so it can be neither
 * subclassed nor instantiated, and every member is a static field read through the class name. The
 * '$' is a legal Java identifier character, so source code refers to the class as R$id.
 */
public final class R$id {
  /**
   * This is the lowest value in the table. Because capitals sort before lower case in ASCII, the
   * capitalised names from BOTTOM through Translate come first. The largest value, on
   * wx_list_item_title, is 2131298459, so the table spans 2131298459 - 2131296259 = 2200 across
   * far fewer fields.
   */
  public static final int BOTTOM = 2131296259;

  /**
   * The jump from BOTTOM's 2131296259 to 2131296281 here is 22, so values are not a dense index.
   * Code can't work out a field's value from its position in this listing, only read it by name.
   */
  public static final int FixedBehind = 2131296281;

  /**
   * Because this initializer is a constant expression, javac copies 2131296282 into every class
   * that reads FixedFront. A change to the number here reaches a caller only after that caller is
   * recompiled. The blank fields filled in the static initializer are read at run time instead.
   */
  public static final int FixedFront = 2131296282;

  /**
   * Names are case sensitive. LEFT is 2131296283, while left further down is 2131297282, a
   * difference of 999, so writing one spelling for the other silently gives a different
   * identifier.
   */
  public static final int LEFT = 2131296283;

  public static final int MatchLayout = 2131296290;

  public static final int OPAQUE = 2131296295;

  /**
   * PURPLE sorts before PURPLE_CIRCLE because a name that is a prefix of another comes first.
   * Their values 2131296296 and 2131296297 are adjacent in the same order.
   */
  public static final int PURPLE = 2131296296;

  public static final int PURPLE_CIRCLE = 2131296297;

  public static final int RIGHT = 2131296299;

  /**
   * Scale here is 2131296303 and lower-case scale is 2131297881. The two are separate fields that
   * differ only in the case of the first letter.
   */
  public static final int Scale = 2131296303;

  /**
   * TOP, 2131296306, and top, 2131298215, are another case-only pair with unrelated values. They
   * are 1909 apart, so neither can be derived from the other.
   */
  public static final int TOP = 2131296306;

  public static final int TRANSLUCENT = 2131296307;

  /**
   * Translate is the last capitalised name. The jump to action0 at 2131296313 leaves a gap of 4
   * values between them.
   */
  public static final int Translate = 2131296309;

  /**
   * action0 comes before action_bar because the digit '0' (48) is below '_' (95) in ASCII. Digit
   * suffixes are compared by character, not by number.
   */
  public static final int action0 = 2131296313;

  /**
   * From here to activity_chooser_view_content the values run 2131296314 through 2131296335 with
   * no gaps, which is 22 consecutive fields. A name inserted alphabetically inside this run has no
   * free value between its neighbours.
   */
  public static final int action_bar = 2131296314;

  public static final int action_bar_activity_content = 2131296315;

  public static final int action_bar_container = 2131296316;

  public static final int action_bar_root = 2131296317;

  public static final int action_bar_spinner = 2131296318;

  public static final int action_bar_subtitle = 2131296319;

  public static final int action_bar_title = 2131296320;

  public static final int action_button = 2131296321;

  public static final int action_cancel = 2131296322;

  public static final int action_container = 2131296323;

  public static final int action_context_bar = 2131296324;

  public static final int action_divider = 2131296325;

  public static final int action_image = 2131296326;

  public static final int action_install = 2131296327;

  public static final int action_menu_divider = 2131296328;

  public static final int action_menu_presenter = 2131296329;

  public static final int action_mode_bar = 2131296330;

  public static final int action_mode_bar_stub = 2131296331;

  public static final int action_mode_close_button = 2131296332;

  public static final int action_text = 2131296333;

  public static final int actions = 2131296334;

  public static final int activity_chooser_view_content = 2131296335;

  /**
   * The value 2131296336 is skipped after the preceding run, so this field is 2131296337. Adjacent
   * names don't always have adjacent values.
   */
  public static final int activity_hypr_mediate_test_mode = 2131296337;

  public static final int ad_choice = 2131296342;

  public static final int ad_choice_container = 2131296344;

  public static final int ad_choice_layout = 2131296345;

  public static final int ad_index_view_layout = 2131296348;

  public static final int ad_root = 2131296353;

  public static final int ad_root_layout = 2131296354;

  /**
   * add is 2131296361, 7 above ad_root_layout's 2131296354. The prefix ad_ sorts before add
   * because '_' (95) is below 'd' (100).
   */
  public static final int add = 2131296361;

  public static final int adjust_height = 2131296366;

  public static final int adjust_width = 2131296368;

  public static final int adv_pager = 2131296370;

  public static final int alertTitle = 2131296388;

  public static final int always = 2131296394;

  public static final int appinstall_app_icon = 2131296407;

  public static final int appinstall_body = 2131296408;

  public static final int appinstall_call_to_action = 2131296409;

  public static final int appinstall_headline = 2131296410;

  public static final int appinstall_image = 2131296411;

  public static final int appinstall_media = 2131296412;

  public static final int appinstall_price = 2131296413;

  public static final int appinstall_stars = 2131296414;

  public static final int appinstall_store = 2131296415;

  public static final int arrow_view = 2131296421;

  public static final int async = 2131296425;

  public static final int auto = 2131296429;

  public static final int bannerContainer = 2131296443;

  public static final int bannerDefaultImage = 2131296444;

  public static final int bannerTitle = 2131296445;

  public static final int bannerViewPager = 2131296447;

  public static final int banner_ad_container = 2131296448;

  public static final int banner_bg = 2131296449;

  public static final int banner_container_mb = 2131296450;

  public static final int beginning = 2131296455;

  public static final int blocking = 2131296469;

  public static final int body_holder = 2131296482;

  /**
   * Lower-case bottom is 2131296487, which is 228 above capital BOTTOM's 2131296259. The two names
   * are distinct fields with distinct values.
   */
  public static final int bottom = 2131296487;

  public static final int bottom_ad_layout = 2131296490;

  public static final int bottom_layout = 2131296497;

  public static final int bottom_to_top = 2131296500;

  public static final int browser_actions_header_text = 2131296504;

  public static final int browser_actions_menu_item_icon = 2131296505;

  public static final int browser_actions_menu_item_text = 2131296506;

  public static final int browser_actions_menu_items = 2131296507;

  public static final int browser_actions_menu_view = 2131296508;

  /**
   * button jumps to 2131296540 from browser_actions_menu_view's 2131296508, a gap of 32. The
   * browser_actions_ group just before it is itself consecutive, 2131296504 to 2131296508.
   */
  public static final int button = 2131296540;

  public static final int buttonPanel = 2131296542;

  public static final int button_close = 2131296545;

  public static final int button_install = 2131296547;

  public static final int call_holder = 2131296550;

  public static final int call_to_action_view = 2131296551;

  public static final int cancel = 2131296584;

  public static final int cancel_action = 2131296585;

  public static final int card_container = 2131296593;

  public static final int card_content_bg = 2131296594;

  public static final int card_des = 2131296595;

  public static final int card_footer_btn = 2131296596;

  public static final int card_summary = 2131296597;

  public static final int card_text = 2131296598;

  public static final int card_title = 2131296599;

  /**
   * center, center_crop and center_inside take 2131296602, 2131296603 and 2131296605. The value
   * 2131296604 between the last two belongs to no field in this table.
   */
  public static final int center = 2131296602;

  public static final int center_crop = 2131296603;

  public static final int center_inside = 2131296605;

  public static final int checkbox = 2131296610;

  public static final int chronometer = 2131296619;

  public static final int circleIndicator = 2131296620;

  public static final int clamp = 2131296627;

  public static final int close = 2131296631;

  public static final int close_btn = 2131296634;

  public static final int coin_icon_iv = 2131296637;

  public static final int coin_num_layout = 2131296638;

  public static final int coin_num_tv = 2131296639;

  public static final int collapseActionView = 2131296662;

  public static final int color = 2131296663;

  /**
   * The common_ fields plus community_common_id form an unbroken run from 2131296679 to
   * 2131296694, that is 16 fields with 16 consecutive values.
   */
  public static final int common_confirm_dialog_close = 2131296679;

  public static final int common_confirm_dialog_confirm = 2131296680;

  public static final int common_confirm_dialog_desc = 2131296681;

  public static final int common_confirm_dialog_title = 2131296682;

  public static final int common_dialog_button_container = 2131296683;

  public static final int common_dialog_close_button = 2131296684;

  public static final int common_dialog_content = 2131296685;

  public static final int common_dialog_negative_button = 2131296686;

  public static final int common_dialog_positive_button = 2131296687;

  public static final int common_dialog_strong_introduce_button = 2131296688;

  public static final int common_dialog_title = 2131296689;

  public static final int common_dialog_title_content_container = 2131296690;

  public static final int common_dialog_top_close_button = 2131296691;

  public static final int common_dialog_top_image = 2131296692;

  public static final int common_dialog_view_top_container = 2131296693;

  public static final int community_common_id = 2131296694;

  public static final int contact_us = 2131296711;

  public static final int container = 2131296713;

  public static final int content = 2131296715;

  public static final int contentPanel = 2131296716;

  public static final int content_holder = 2131296719;

  public static final int content_layout = 2131296720;

  public static final int content_line1 = 2131296721;

  public static final int content_line2 = 2131296722;

  public static final int content_tv = 2131296725;

  public static final int contentad_advertiser = 2131296727;

  public static final int contentad_body = 2131296728;

  public static final int contentad_call_to_action = 2131296729;

  public static final int contentad_headline = 2131296730;

  public static final int contentad_image = 2131296731;

  public static final int contentad_logo = 2131296732;

  public static final int coordinator = 2131296736;

  public static final int custom = 2131296787;

  public static final int customPanel = 2131296788;

  public static final int dark = 2131296792;

  public static final int decor_content_parent = 2131296794;

  public static final int default_activity_button = 2131296795;

  public static final int description = 2131296801;

  public static final int design_bottom_sheet = 2131296803;

  public static final int design_menu_item_action_area = 2131296804;

  public static final int design_menu_item_action_area_stub = 2131296805;

  public static final int design_menu_item_text = 2131296806;

  public static final int design_navigation_view = 2131296807;

  public static final int dialog = 2131296810;

  public static final int dialogInternalAdView = 2131296811;

  public static final int dialog_root_view = 2131296817;

  public static final int disableHome = 2131296824;

  public static final int download_progress_bar = 2131296831;

  public static final int download_view_layout = 2131296832;

  public static final int drop = 2131296836;

  public static final int edit_item_iv = 2131296856;

  public static final int edit_query = 2131296862;

  public static final int enable = 2131296874;

  /**
   * end is 2131296875 and end_padder is 2131296876. The shorter name sorts first and takes the
   * lower value.
   */
  public static final int end = 2131296875;

  public static final int end_padder = 2131296876;

  public static final int error_layout = 2131296891;

  public static final int exception_layout = 2131296896;

  public static final int expand_activities_button = 2131296898;

  public static final int expanded_menu = 2131296899;

  public static final int failed_page_tv = 2131296905;

  public static final int fill = 2131296911;

  public static final int filled = 2131296914;

  public static final int fit_center = 2131296930;

  public static final int fit_end = 2131296931;

  public static final int fit_start = 2131296932;

  public static final int fit_xy = 2131296933;

  public static final int fixed = 2131296934;

  public static final int fl_data = 2131296936;

  public static final int forever = 2131296954;

  public static final int ghost_view = 2131296978;

  public static final int gone = 2131296984;

  public static final int goods_view = 2131296986;

  /**
   * After goods_view's 2131296986 the values reach 2131297003 here, a gap of 17. Ordering by value
   * and by name still agree across the step.
   */
  public static final int group_divider = 2131297003;

  public static final int guideline4 = 2131297013;

  public static final int header_layout = 2131297018;

  public static final int heading = 2131297019;

  public static final int home = 2131297026;

  public static final int homeAsUp = 2131297027;

  public static final int icon = 2131297074;

  public static final int icon_card_view = 2131297079;

  public static final int icon_group = 2131297080;

  public static final int icon_holder = 2131297081;

  public static final int icon_image = 2131297082;

  public static final int icon_layout = 2131297083;

  public static final int icon_only = 2131297084;

  public static final int icon_view = 2131297085;

  public static final int ifRoom = 2131297088;

  public static final int image = 2131297090;

  public static final int imageView = 2131297092;

  /**
   * imageView12 sorts before imageView3 because '1' is below '3' in ASCII, and its value
   * 2131297093 is lower than imageView3's 2131297095, so the value order follows the character
   * order, not the numeric reading of the suffix.
   */
  public static final int imageView12 = 2131297093;

  public static final int imageView3 = 2131297095;

  public static final int imageView4 = 2131297096;

  public static final int imageView5 = 2131297097;

  public static final int imageView_icon = 2131297102;

  public static final int imageView_mediaview_banner = 2131297105;

  public static final int img_card_view = 2131297134;

  public static final int img_download = 2131297141;

  public static final int img_head = 2131297144;

  public static final int img_icon = 2131297145;

  public static final int img_icon_hide = 2131297146;

  public static final int img_position_key = 2131297149;

  public static final int img_tag_key = 2131297159;

  public static final int img_top_back = 2131297160;

  public static final int indicatorInside = 2131297163;

  public static final int info = 2131297165;

  public static final int invisible = 2131297184;

  public static final int italic = 2131297185;

  public static final int item1_tv = 2131297186;

  public static final int item2_tv = 2131297187;

  public static final int item_root = 2131297196;

  public static final int item_touch_helper_previous_elevation = 2131297198;

  /**
   * iv is 2131297199. The next field, iv_bannerView, is blank, but its value 2131297204 from the
   * static initializer still sits between this one and iv_default_banner's 2131297230.
   */
  public static final int iv = 2131297199;

  /**
   * Declared without an initializer, so this is not a constant variable. Its value is read from
   * the class at run time, the first read triggers class initialization, and it can't be used as a
   * case label in a switch statement. Java requires the static initializer to assign it exactly
   * once, and it sets 2131297204.
   */
  public static final int iv_bannerView;

  public static final int iv_default_banner = 2131297230;

  public static final int iv_icon = 2131297237;

  public static final int iv_icon_status = 2131297239;

  public static final int iv_icon_view = 2131297240;

  public static final int iv_image = 2131297241;

  /**
   * Another blank final. The static initializer gives it 2131297244, which fits between iv_image's
   * 2131297241 and labeled's 2131297260 and keeps the strict rise in value.
   */
  public static final int iv_load_icon;

  public static final int labeled = 2131297260;

  public static final int largeLabel = 2131297262;

  public static final int layout_middle = 2131297273;

  public static final int layout_permission_list = 2131297275;

  public static final int layout_root = 2131297279;

  /**
   * left and left_circle are adjacent values, 2131297282 and 2131297283, while capital LEFT above
   * is 2131296283.
   */
  public static final int left = 2131297282;

  public static final int left_circle = 2131297283;

  public static final int left_layout = 2131297285;

  public static final int left_tag_text = 2131297286;

  public static final int left_to_right = 2131297287;

  public static final int light = 2131297288;

  public static final int line1 = 2131297300;

  public static final int line3 = 2131297301;

  public static final int linear = 2131297303;

  public static final int linescroll = 2131297305;

  public static final int listMode = 2131297306;

  public static final int list_item = 2131297307;

  public static final int ll_bottom = 2131297325;

  public static final int ll_container = 2131297332;

  public static final int llayout_indicator_container = 2131297345;

  public static final int load_failed_retry = 2131297346;

  public static final int load_icon = 2131297347;

  public static final int loading = 2131297349;

  public static final int loading_frame = 2131297351;

  public static final int loading_view = 2131297356;

  public static final int lottie_layer_name = 2131297372;

  public static final int m_progressBar = 2131297382;

  public static final int main_content = 2131297385;

  public static final int mask_left = 2131297389;

  public static final int mask_right = 2131297390;

  public static final int masked = 2131297391;

  public static final int matrix = 2131297396;

  public static final int medal_more = 2131297398;

  public static final int medal_no_ads = 2131297399;

  public static final int medal_unlimite = 2131297400;

  public static final int media_actions = 2131297402;

  public static final int message = 2131297408;

  public static final int middle = 2131297413;

  public static final int mini = 2131297414;

  /**
   * Every field in the block sharing this prefix has consecutive values, running from 2131297415
   * down the listing to 2131297521: 107 fields, 107 values, no gaps. mirror, the first name after
   * the block, continues with 2131297522.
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

  public static final int mirror = 2131297522;

  /**
   * The value jumps by 20, from mirror's 2131297522 to 2131297542 here. This is the first gap
   * after the 108-value unbroken stretch that ends at mirror.
   */
  public static final int mobivsta_view_cover = 2131297542;

  public static final int moment_item = 2131297554;

  public static final int mtrl_child_content_container = 2131297560;

  public static final int mtrl_internal_children_alpha_tag = 2131297561;

  public static final int multi_pic_view_id = 2131297562;

  public static final int multiply = 2131297563;

  public static final int native_root_view = 2131297569;

  public static final int navigation_header_container = 2131297570;

  public static final int never = 2131297574;

  public static final int none = 2131297589;

  public static final int normal = 2131297590;

  public static final int notification_background = 2131297596;

  public static final int notification_main_column = 2131297597;

  public static final int notification_main_column_container = 2131297598;

  public static final int numIndicator = 2131297610;

  public static final int numIndicatorInside = 2131297611;

  /**
   * off is 2131297615 and on is 2131297617. The 2 between them is only the result of the values in
   * this table and carries no meaning the code relies on.
   */
  public static final int off = 2131297615;

  public static final int on = 2131297617;

  public static final int outline = 2131297630;

  public static final int packed = 2131297635;

  public static final int page_load_failed_container = 2131297638;

  public static final int paid_entrance_view = 2131297640;

  public static final int paint_size_container = 2131297645;

  public static final int parallax = 2131297648;

  public static final int parent = 2131297649;

  public static final int parentPanel = 2131297651;

  public static final int parent_matrix = 2131297652;

  public static final int percent = 2131297656;

  public static final int permission_item_view = 2131297657;

  public static final int pin = 2131297671;

  public static final int pop_ad_root = 2131297677;

  public static final int privacy_call_to_action_view = 2131297730;

  public static final int privacy_icon_image = 2131297733;

  public static final int progressBar = 2131297741;

  public static final int progressBar1 = 2131297742;

  public static final int progressWheel = 2131297744;

  public static final int progress_circular = 2131297746;

  public static final int progress_horizontal = 2131297747;

  public static final int radial = 2131297763;

  public static final int radio = 2131297764;

  public static final int recy_goods = 2131297776;

  public static final int refresh_already_subscibe = 2131297786;

  public static final int refresh_icon = 2131297787;

  /**
   * Blank final assigned 2131297788 in the static initializer. Its neighbours refresh_icon
   * (2131297787) and refresh_status (2131297789) leave exactly that one value between them.
   */
  public static final int refresh_layout;

  public static final int refresh_status = 2131297789;

  public static final int repeat = 2131297804;

  public static final int restart = 2131297812;

  public static final int reverse = 2131297814;

  /**
   * right through right_to_left take 2131297818 to 2131297825, skipping only 2131297820. That
   * gives 7 fields in a span of 8 values.
   */
  public static final int right = 2131297818;

  public static final int right_circle = 2131297819;

  public static final int right_icon = 2131297821;

  public static final int right_layout = 2131297822;

  public static final int right_side = 2131297823;

  public static final int right_tag_text = 2131297824;

  public static final int right_to_left = 2131297825;

  public static final int rl_ad_icon = 2131297830;

  public static final int rl_ad_top = 2131297831;

  public static final int rl_background_view = 2131297832;

  public static final int rl_error = 2131297836;

  /**
   * Blank final set to 2131297837 in the static initializer, exactly between rl_error's 2131297836
   * and rl_hand_view's 2131297838.
   */
  public static final int rl_error_view;

  public static final int rl_hand_view = 2131297838;

  public static final int rl_seekbar_bg = 2131297841;

  public static final int rl_seekbar_thumb = 2131297842;

  public static final int rootView = 2131297850;

  public static final int roundAngelRelativeLayout = 2131297857;

  /**
   * Blank final set to 2131297869 in the static initializer. It falls between
   * roundAngelRelativeLayout's 2131297857 and save_image_matrix's 2131297875, gaps of 12 and 6.
   */
  public static final int rv_listView;

  public static final int save_image_matrix = 2131297875;

  public static final int save_non_transition_alpha = 2131297876;

  public static final int save_scale_type = 2131297877;

  /**
   * Lower-case scale, 2131297881, is a different field from capital Scale, 2131296303. They are
   * 1578 apart.
   */
  public static final int scale = 2131297881;

  public static final int screen = 2131297883;

  public static final int scrollIndicatorDown = 2131297885;

  public static final int scrollIndicatorUp = 2131297886;

  public static final int scrollView = 2131297887;

  public static final int scroll_view = 2131297889;

  public static final int scrollable = 2131297890;

  public static final int search_badge = 2131297891;

  public static final int search_bar = 2131297892;

  public static final int search_button = 2131297902;

  public static final int search_close_btn = 2131297903;

  public static final int search_edit_frame = 2131297904;

  public static final int search_go_btn = 2131297905;

  public static final int search_mag_icon = 2131297907;

  public static final int search_plate = 2131297908;

  public static final int search_src_text = 2131297910;

  public static final int search_voice_btn = 2131297917;

  public static final int seek_bar = 2131297931;

  public static final int select_dialog_listview = 2131297939;

  public static final int selected = 2131297946;

  public static final int share_app_item = 2131297965;

  public static final int shortcut = 2131297976;

  public static final int showCustom = 2131297977;

  public static final int showHome = 2131297978;

  public static final int showTitle = 2131297980;

  /**
   * size_1 to size_6 are consecutive, 2131297985 to 2131297990, so the suffix digit and the
   * value's last digit rise together here. The code doesn't rely on that, and other fields don't
   * show it.
   */
  public static final int size_1 = 2131297985;

  public static final int size_2 = 2131297986;

  public static final int size_3 = 2131297987;

  public static final int size_4 = 2131297988;

  public static final int size_5 = 2131297989;

  public static final int size_6 = 2131297990;

  public static final int slide = 2131297999;

  public static final int sliderfigure_top = 2131298000;

  public static final int smallLabel = 2131298002;

  public static final int snackbar_action = 2131298011;

  public static final int snackbar_text = 2131298012;

  public static final int spacer = 2131298017;

  public static final int split_action_bar = 2131298030;

  public static final int spread = 2131298035;

  public static final int spread_inside = 2131298036;

  public static final int src_atop = 2131298040;

  public static final int src_in = 2131298041;

  public static final int src_over = 2131298042;

  public static final int standard = 2131298043;

  public static final int start = 2131298046;

  public static final int status_bar_latest_event_content = 2131298049;

  public static final int stretch = 2131298082;

  public static final int submenuarrow = 2131298084;

  public static final int submit_area = 2131298085;

  public static final int subtitle_tv = 2131298089;

  public static final int success_frame = 2131298091;

  public static final int success_tick = 2131298092;

  public static final int swap = 2131298096;

  public static final int tabMode = 2131298104;

  public static final int tag_filter_id = 2131298114;

  public static final int tag_transition_group = 2131298120;

  public static final int tag_unhandled_key_event_manager = 2131298121;

  public static final int tag_unhandled_key_listeners = 2131298122;

  /**
   * text and text2 are adjacent, 2131298127 and 2131298128. The shorter name sorts first, as with
   * every prefix pair in the table.
   */
  public static final int text = 2131298127;

  public static final int text2 = 2131298128;

  public static final int textSpacerNoButtons = 2131298130;

  public static final int textSpacerNoTitle = 2131298131;

  /**
   * textView sorts before text_ad_layout because 'V' (86) is below '_' (95). Further down,
   * textinput_counter follows text_view because 'i' (105) is above '_'.
   */
  public static final int textView = 2131298133;

  public static final int textView3 = 2131298135;

  public static final int textView4 = 2131298136;

  public static final int text_ad_layout = 2131298137;

  public static final int text_input_password_toggle = 2131298141;

  public static final int text_view = 2131298146;

  public static final int textinput_counter = 2131298147;

  public static final int textinput_error = 2131298148;

  public static final int textinput_helper_text = 2131298149;

  public static final int textview_summary = 2131298150;

  public static final int textview_title = 2131298153;

  public static final int thinWorm = 2131298157;

  public static final int time = 2131298158;

  public static final int title = 2131298168;

  public static final int titleDividerNoCustom = 2131298169;

  public static final int titleView = 2131298170;

  public static final int title_template = 2131298179;

  public static final int title_tv = 2131298180;

  public static final int title_view = 2131298181;

  /**
   * Blank final assigned 2131298182 in the static initializer. title_view's 2131298181 and
   * titlebar_text's 2131298183 leave only that value free.
   */
  public static final int titlebar_left;

  public static final int titlebar_text = 2131298183;

  public static final int toast_coin_num_tv = 2131298184;

  public static final int toast_iv = 2131298185;

  public static final int toast_title_tv = 2131298186;

  public static final int toolbar = 2131298189;

  public static final int toolbar_home = 2131298190;

  public static final int toolbar_menu_items = 2131298191;

  public static final int toolbar_text = 2131298192;

  /**
   * top jumps to 2131298215 from toolbar_text's 2131298192, a gap of 23, while the toolbar_ fields
   * before it run consecutively from 2131298189.
   */
  public static final int top = 2131298215;

  public static final int topPanel = 2131298217;

  public static final int top_back = 2131298218;

  public static final int top_layout = 2131298219;

  public static final int top_to_bottom = 2131298222;

  public static final int touch_outside = 2131298233;

  /**
   * The five transition_ fields take consecutive values 2131298241 to 2131298245.
   */
  public static final int transition_current_scene = 2131298241;

  public static final int transition_layout_save = 2131298242;

  public static final int transition_position = 2131298243;

  public static final int transition_scene_layoutid_cache = 2131298244;

  public static final int transition_transform = 2131298245;

  public static final int tv_best_value = 2131298269;

  public static final int tv_content_normal = 2131298282;

  public static final int tv_desc = 2131298288;

  public static final int tv_done_btn = 2131298291;

  /**
   * Blank final assigned 2131298297 in the static initializer, between tv_done_btn's 2131298291
   * and tv_load_failed_retry's 2131298304.
   */
  public static final int tv_failed_page_tv;

  public static final int tv_load_failed_retry = 2131298304;

  public static final int tv_price = 2131298321;

  public static final int tv_reload = 2131298328;

  public static final int tv_subscription = 2131298346;

  public static final int tv_tab_item_title = 2131298349;

  public static final int tv_tab_mission_item_title = 2131298350;

  public static final int tv_tab_title = 2131298351;

  public static final int tv_tag = 2131298352;

  /**
   * Blank final assigned 2131298356 in the static initializer. It lies between tv_tag's 2131298352
   * and tv_title_normal's 2131298357, so the name tv_title, a prefix of tv_title_normal, still
   * gets the lower value.
   */
  public static final int tv_title;

  public static final int tv_title_normal = 2131298357;

  public static final int tv_title_sub = 2131298359;

  public static final int uma_key_bitmap = 2131298375;

  public static final int uma_task_id_for_loading_image = 2131298376;

  public static final int uniform = 2131298379;

  public static final int unlabeled = 2131298382;

  public static final int up = 2131298383;

  public static final int useLogo = 2131298390;

  public static final int videoView = 2131298402;

  public static final int view = 2131298403;

  public static final int view2 = 2131298404;

  public static final int view_offset_helper = 2131298411;

  public static final int visible = 2131298424;

  public static final int wide = 2131298441;

  public static final int withText = 2131298450;

  public static final int worm = 2131298452;

  public static final int wrap = 2131298453;

  public static final int wrap_content = 2131298454;

  public static final int wx_list_item_arrow = 2131298455;

  public static final int wx_list_item_checkable = 2131298456;

  public static final int wx_list_item_icon = 2131298457;

  public static final int wx_list_item_summary = 2131298458;

  /**
   * Last name in ASCII order and largest value, 2131298459. The wx_list_item_ fields run
   * consecutively from 2131298455 to this value.
   */
  public static final int wx_list_item_title = 2131298459;

  static {
    // These assignments follow declaration order, not the order the fields are listed in this
    // block. Each assignment is independent of the others, so their order has no effect. Removing
    // one is a compile error, because a blank static final must be definitely assigned exactly
    // once here.
    iv_bannerView = 2131297204;
    tv_title = 2131298356;
    refresh_layout = 2131297788;
    rl_error_view = 2131297837;
    // Like the other seven in this block, this value is not inlined into callers. A caller reads
    // it from this class after initialization, so it always sees 2131297869 and never the default
    // 0.
    rv_listView = 2131297869;
    titlebar_left = 2131298182;
    iv_load_icon = 2131297244;
    tv_failed_page_tv = 2131298297;
  }

  /**
   * Private and empty, so no code outside the class can create an instance. Because no other
   * constructor is declared, this one replaces the public default constructor the compiler would
   * otherwise add.
   */
  private R$id() {}
}
