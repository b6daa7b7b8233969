/*
 * Provides thirty-seven view id constants under fixed names. As public static final ints they need
 * no instance, and the private constructor keeps the class from being created, so callers only
 * ever read the fields.
 */
package com.zalrelin.core;

/**
 * Each id matches the same-named field in com.zalrelin.dispatcher.R$id. That class places further
 * ids between these, so the numbers here are not contiguous.
 */
public final class R$id {
    /**
     * Entries follow name order, and values rise with them, from action0 at 2131296313 to
     * tv_title_normal at 2131298357.
     */
    public static final int action0 = 2131296313;
    public static final int action_container = 2131296323;
    public static final int action_divider = 2131296325;
    public static final int action_image = 2131296326;
    public static final int action_text = 2131296333;
    public static final int actions = 2131296334;
    public static final int async = 2131296425;
    public static final int blocking = 2131296469;
    public static final int cancel_action = 2131296585;
    public static final int chronometer = 2131296619;
    public static final int end_padder = 2131296876;
    public static final int forever = 2131296954;
    public static final int icon = 2131297074;
    public static final int icon_group = 2131297080;
    public static final int img_icon = 2131297145;
    public static final int img_icon_hide = 2131297146;
    public static final int info = 2131297165;
    public static final int italic = 2131297185;
    /**
     * line1 and line3 hold the consecutive values 2131297300 and 2131297301, and no line2 field
     * appears in this class.
     */
    public static final int line1 = 2131297300;
    public static final int line3 = 2131297301;
    public static final int media_actions = 2131297402;
    public static final int normal = 2131297590;
    /**
     * The three notification_ ids are consecutive, 2131297596 to 2131297598, and equal the
     * dispatcher values, so a view looked up with either class's field passes the same number.
     */
    public static final int notification_background = 2131297596;
    public static final int notification_main_column = 2131297597;
    public static final int notification_main_column_container = 2131297598;
    public static final int right_icon = 2131297821;
    public static final int right_side = 2131297823;
    public static final int status_bar_latest_event_content = 2131298049;
    public static final int text = 2131298127;
    public static final int text2 = 2131298128;
    public static final int time = 2131298158;
    public static final int title = 2131298168;
    public static final int tv_content = 2131298281;
    public static final int tv_content_normal = 2131298282;
    public static final int tv_settings = 2131298334;
    public static final int tv_title = 2131298356;
    public static final int tv_title_normal = 2131298357;

    private R$id() {

    }
}
