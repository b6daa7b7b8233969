/*
 * Holds Android dimension resource identifiers as int constants. All 26 share the upper 16 bits
 * 0x7f07, and their low bits rise strictly in the same order as the names, so no two are equal.
 * The class is final with a private constructor, so it serves only static reads.
 */
package com.fennomex.camera.lite.global;

/** @noinspection ALL*/
public final class R$dimen {
    /**
     * The seven compat_ constants form the unbroken run 0x7f070092 to 0x7f070098 (0x98 - 0x92 + 1
     * = 7). Within it, inset_ names sort before padding_ names.
     */
    public final static int compat_button_inset_horizontal_material = 0x7f070092;

    public final static int compat_button_inset_vertical_material = 0x7f070093;

    public final static int compat_button_padding_horizontal_material = 0x7f070094;

    public final static int compat_button_padding_vertical_material = 0x7f070095;

    public final static int compat_control_corner_material = 0x7f070096;

    public final static int compat_notification_large_icon_max_height = 0x7f070097;

    public final static int compat_notification_large_icon_max_width = 0x7f070098;

    /**
     * The notification_ constants take fifteen consecutive values, 0x7f0701d2 to 0x7f0701e0 (0x1e0
     * - 0x1d2 + 1 = 15). notification_top_pad precedes notification_top_pad_large_text because a
     * name that is a prefix of another sorts first.
     */
    public final static int notification_action_icon_size = 0x7f0701d2;

    public final static int notification_action_text_size = 0x7f0701d3;

    public final static int notification_big_circle_margin = 0x7f0701d4;

    public final static int notification_content_margin_start = 0x7f0701d5;

    public final static int notification_large_icon_height = 0x7f0701d6;

    public final static int notification_large_icon_width = 0x7f0701d7;

    public final static int notification_main_column_padding_top = 0x7f0701d8;

    public final static int notification_media_narrow_margin = 0x7f0701d9;

    public final static int notification_right_icon_size = 0x7f0701da;

    public final static int notification_right_side_padding_top = 0x7f0701db;

    public final static int notification_small_icon_background_padding = 0x7f0701dc;

    public final static int notification_small_icon_size_as_large = 0x7f0701dd;

    public final static int notification_subtext_size = 0x7f0701de;

    public final static int notification_top_pad = 0x7f0701df;

    public final static int notification_top_pad_large_text = 0x7f0701e0;

    /**
     * The four subtitle_ constants run from 0x220 to 0x223 after a jump from 0x1e0.
     */
    public final static int subtitle_corner_radius = 0x7f070220;

    public final static int subtitle_outline_width = 0x7f070221;

    public final static int subtitle_shadow_offset = 0x7f070222;

    public final static int subtitle_shadow_radius = 0x7f070223;

    /**
     * Not instantiable. Because the fields are compile-time constants, callers hold copies of
     * their numbers, so edits here need callers rebuilt.
     */
    private R$dimen() {
    }
}
