/*
 * Maps fifty-seven view id names to fixed int values: the thirty-seven shared with the core id
 * class plus twenty consent, button and list ids found only here. Being public static final ints,
 * they are inlined into any caller at build time. The private constructor means the class is never
 * instantiated.
 */
package com.zalrelin.dispatcher;

/**
 * This is a superset of com.zalrelin.core.R$id, with matching values for shared names. Entries stay
 * sorted by name with rising numbers, so agree (2131296371) sits between actions (2131296334) and
 * all_selected_hint (2131296390).
 */
public final class R$id {

    public static final int action0 = 2131296313;
    public static final int action_container = 2131296323;
    public static final int action_divider = 2131296325;
    public static final int action_image = 2131296326;
    public static final int action_text = 2131296333;
    public static final int actions = 2131296334;
    public static final int agree = 2131296371;
    public static final int all_selected_hint = 2131296390;
    public static final int async = 2131296425;
    public static final int blocking = 2131296469;
    /**
     * btn_agree, btn_disagree and btn_zone are separate from agree and reject, so a view lookup
     * must use the exact name; for example btn_agree at 2131296517 and agree at 2131296371 are
     * different entries.
     */
    public static final int btn_agree = 2131296517;
    public static final int btn_disagree = 2131296522;
    public static final int btn_zone = 2131296537;
    public static final int cancel_action = 2131296585;
    public static final int chronometer = 2131296619;
    /**
     * The three ck_ ids are consecutive, 2131296624 to 2131296626, and come right after
     * chronometer at 2131296619.
     */
    public static final int ck_consent_data_checker = 2131296624;
    public static final int ck_consent_feature_checkbox = 2131296625;
    public static final int ck_select_all = 2131296626;
    /**
     * consent_feature_content_list, consent_sub_title and consent_title run from 2131296706 to
     * 2131296708. consent_sub_title is a different field from subtitle, which is 2131298088.
     */
    public static final int consent_feature_content_list = 2131296706;
    public static final int consent_sub_title = 2131296707;
    public static final int consent_title = 2131296708;
    public static final int controller_zone = 2131296735;
    public static final int data_container = 2131296793;
    public static final int end_padder = 2131296876;
    public static final int feature = 2131296907;
    public static final int forever = 2131296954;
    public static final int icon = 2131297074;
    public static final int icon_group = 2131297080;
    public static final int img_icon = 2131297145;
    public static final int img_icon_hide = 2131297146;
    public static final int info = 2131297165;
    public static final int italic = 2131297185;
    /**
     * item_touch_helper_previous_elevation, at 2131297198, is the only item_touch_helper_ name in
     * this class. The dispatcher dimension class holds three other item_touch_helper_ entries with
     * different numbers.
     */
    public static final int item_touch_helper_previous_elevation = 2131297198;
    public static final int line1 = 2131297300;
    public static final int line3 = 2131297301;
    public static final int media_actions = 2131297402;
    public static final int normal = 2131297590;
    public static final int notification_background = 2131297596;
    public static final int notification_main_column = 2131297597;
    public static final int notification_main_column_container = 2131297598;
    public static final int reject = 2131297800;
    public static final int right_icon = 2131297821;
    public static final int right_side = 2131297823;
    public static final int status_bar_latest_event_content = 2131298049;
    public static final int subtitle = 2131298088;
    public static final int text = 2131298127;
    public static final int text2 = 2131298128;
    public static final int time = 2131298158;
    public static final int title = 2131298168;
    /**
     * tv_consent_data_content, at 2131298280, sits directly below tv_content at 2131298281, which
     * keeps the rising order.
     */
    public static final int tv_consent_data_content = 2131298280;
    public static final int tv_content = 2131298281;
    public static final int tv_content_normal = 2131298282;
    public static final int tv_module_description_info = 2131298312;
    public static final int tv_module_description_info_sub = 2131298313;
    public static final int tv_settings = 2131298334;
    public static final int tv_title = 2131298356;
    public static final int tv_title_normal = 2131298357;

    private R$id() {}
}
