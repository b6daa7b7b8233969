/*
 * Holds twenty drawable names with fixed int values that callers read statically. Thirteen of them
 * match the core drawable class exactly and seven exist only here.
 */
package com.zalrelin.dispatcher;

/**
 * This includes every com.zalrelin.core.R$drawable entry with the same value. btn_bg, dialog_bg and
 * the other extras appear only in this class.
 */
public final class R$drawable {
    /**
     * Entries sort by name with rising values, so btn_bg at 2131230897 comes first and
     * unselected_state at 2131231944 comes last.
     */
    public static final int btn_bg = 2131230897;
    public static final int dialog_bg = 2131231132;
    public static final int feature_data_checkbox_selector = 2131231197;
    public static final int my_divider = 2131231675;
    public static final int negative_btn_bg = 2131231678;
    public static final int notification_action_background = 2131231681;
    public static final int notification_bg = 2131231682;
    public static final int notification_bg_low = 2131231683;
    public static final int notification_bg_low_normal = 2131231684;
    public static final int notification_bg_low_pressed = 2131231685;
    public static final int notification_bg_normal = 2131231686;
    public static final int notification_bg_normal_pressed = 2131231687;
    public static final int notification_icon_background = 2131231688;
    public static final int notification_template_icon_bg = 2131231689;
    public static final int notification_template_icon_low_bg = 2131231690;
    public static final int notification_tile_bg = 2131231691;
    public static final int notify_panel_notification_icon_bg = 2131231703;
    /**
     * privacy_setting here is a drawable value, 2131231744, and is not the same number as the
     * privacy_setting field in the string class, 2131690308, so the two fields cannot be swapped.
     */
    public static final int privacy_setting = 2131231744;
    public static final int selected_state = 2131231761;
    public static final int unselected_state = 2131231944;

    private R$drawable() {}
}
