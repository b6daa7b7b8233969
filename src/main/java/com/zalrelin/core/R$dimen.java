/*
 * Maps twenty dimension names to fixed int values. Each is a public static final compile-time
 * constant that callers read by name, with no instance or setup. The same twenty names with the
 * same values also appear in com.zalrelin.dispatcher.R$dimen, so the two classes must be kept in
 * step.
 */
package com.zalrelin.core;

public final class R$dimen {

    /**
     * Names run in ascending order alongside ascending values, and the five compat_ entries are
     * consecutive, 2131165330 through 2131165334.
     */
    public static final int compat_button_inset_horizontal_material = 2131165330;
    public static final int compat_button_inset_vertical_material = 2131165331;
    public static final int compat_button_padding_horizontal_material = 2131165332;
    public static final int compat_button_padding_vertical_material = 2131165333;
    public static final int compat_control_corner_material = 2131165334;
    /**
     * The notification_ block continues the run from 2131165650 to 2131165664 with no gaps between
     * values.
     */
    public static final int notification_action_icon_size = 2131165650;
    public static final int notification_action_text_size = 2131165651;
    public static final int notification_big_circle_margin = 2131165652;
    public static final int notification_content_margin_start = 2131165653;
    public static final int notification_large_icon_height = 2131165654;
    public static final int notification_large_icon_width = 2131165655;
    public static final int notification_main_column_padding_top = 2131165656;
    public static final int notification_media_narrow_margin = 2131165657;
    public static final int notification_right_icon_size = 2131165658;
    public static final int notification_right_side_padding_top = 2131165659;
    public static final int notification_small_icon_background_padding = 2131165660;
    public static final int notification_small_icon_size_as_large = 2131165661;
    public static final int notification_subtext_size = 2131165662;
    public static final int notification_top_pad = 2131165663;
    public static final int notification_top_pad_large_text = 2131165664;

    private R$dimen() {

    }
}
