/*
 * Dimension resource IDs for compat buttons and notification layout, kept as static final ints
 * under the 0x7f07 prefix. Every entry is repeated with an identical value in
 * org.galvalor.stark.admob.R$dimen. Editing a value in only one of the two classes would make one
 * name refer to two different resources.
 */
package org.galvalor.stark;

public final class R$dimen {
    /**
     * The compat_ entries form one unbroken run of seven IDs, from 0x7f070092 to 0x7f070098.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070092;
    public static final int compat_button_inset_vertical_material = 0x7f070093;
    public static final int compat_button_padding_horizontal_material = 0x7f070094;
    public static final int compat_button_padding_vertical_material = 0x7f070095;
    public static final int compat_control_corner_material = 0x7f070096;
    public static final int compat_notification_large_icon_max_height = 0x7f070097;
    public static final int compat_notification_large_icon_max_width = 0x7f070098;
    /**
     * The notification_ entries form a second unbroken run of fifteen IDs, from 0x7f0701d2 through
     * 0x7f0701e0, in name order.
     */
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
     * The private constructor stops instantiation from outside, so the class serves only as a
     * holder of constants.
     */
    private R$dimen() { }
}
