/*
 * Holds dimension resource IDs as compile-time int constants with the upper 16 bits 0x7f07. The
 * compat and notification entries match the flurry package's R$dimen name for name and value for
 * value. The item_touch_helper, subtitle and fastscroll groups are extra, and the source order
 * does not follow the numbers.
 */
package org.galvalor.stark.inmobi.adapter;

public final class R$dimen {
    /**
     * The seven compat entries run consecutively from 0x7f070092 to 0x7f070098, as in the flurry
     * package's R$dimen.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070092;
    public static final int compat_button_inset_vertical_material = 0x7f070093;
    public static final int compat_button_padding_horizontal_material = 0x7f070094;
    public static final int compat_button_padding_vertical_material = 0x7f070095;
    public static final int compat_control_corner_material = 0x7f070096;
    public static final int compat_notification_large_icon_max_height = 0x7f070097;
    public static final int compat_notification_large_icon_max_width = 0x7f070098;


    /**
     * The three item_touch_helper values 0x7f070176 to 0x7f070178 fall between the compat and
     * notification runs.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070176;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070177;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070178;
    public static final int notification_action_icon_size = 0x7f0701d2;
    public static final int notification_action_text_size = 0x7f0701d3;
    public static final int notification_big_circle_margin = 0x7f0701d4;
    public static final int notification_content_margin_start = 0x7f0701d5;
    public static final int notification_large_icon_height = 0x7f0701d6;
    public static final int notification_large_icon_width = 0x7f0701d7;
    public static final int notification_main_column_padding_top = 0x7f0701d8;
    public static final int notification_media_narrow_margin = 0x7f0701d9;
    public static final int notification_right_icon_size = 0x7f0701da;
    public static final int notification_right_side_padding_top = 0x7f0701db;
    public static final int notification_small_icon_background_padding = 0x7f0701dc;
    public static final int notification_small_icon_size_as_large = 0x7f0701dd;
    public static final int notification_subtext_size = 0x7f0701de;
    public static final int notification_top_pad = 0x7f0701df;
    public static final int notification_top_pad_large_text = 0x7f0701e0;
    /**
     * The four subtitle entries run consecutively from 0x7f070220 to 0x7f070223.
     */
    public static final int subtitle_corner_radius = 0x7f070220;
    public static final int subtitle_outline_width = 0x7f070221;
    public static final int subtitle_shadow_offset = 0x7f070222;
    public static final int subtitle_shadow_radius = 0x7f070223;
    /**
     * The fastscroll entries are declared last, but their values 0x7f07012c to 0x7f07012e are
     * lower than the item_touch_helper ones, so the source order here is not numeric order.
     */
    public static final int fastscroll_default_thickness = 0x7f07012c;
    public static final int fastscroll_margin = 0x7f07012d;
    public static final int fastscroll_minimum_range = 0x7f07012e;

    /**
     * Private so that the class cannot be instantiated.
     */
    private R$dimen() {
    }
}
