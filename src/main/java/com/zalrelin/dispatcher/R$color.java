/*
 * Lists fourteen color names with fixed int values. Nine of them are shared with the core color
 * class and five are found only here, and all of them are read without an instance.
 */
package com.zalrelin.dispatcher;

/**
 * This holds every com.zalrelin.core.R$color field with the same value. The extra names slot in by
 * name order, for example primary_title_text_color at 2131100154.
 */
public final class R$color {

    /**
     * btn_normal_color and btn_pressed_color are consecutive, 2131099709 and 2131099710, and sort
     * ahead of divider_line_color at 2131099895.
     */
    public static final int btn_normal_color = 2131099709;
    public static final int btn_pressed_color = 2131099710;
    public static final int divider_line_color = 2131099895;
    public static final int notificationBackground = 2131100125;
    public static final int notificationTextColor = 2131100129;
    public static final int notification_action_color_filter = 2131100130;
    public static final int notification_icon_bg_color = 2131100131;
    public static final int notification_material_background_media_default_color = 2131100132;
    public static final int primary_text_default_material_dark = 2131100150;
    public static final int primary_title_text_color = 2131100154;
    public static final int ripple_material_light = 2131100166;
    public static final int secondary_text_default_material_dark = 2131100167;
    public static final int secondary_text_default_material_light = 2131100168;
    /**
     * sub_title_text_color, at 2131100199, is the last entry and the largest value.
     */
    public static final int sub_title_text_color = 2131100199;

    private R$color() {}
}
