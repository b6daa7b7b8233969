/*
 * Gives thirty-one dimension names fixed int values as compile-time constants, so code reading
 * them gets the numbers inlined when built. Twenty of them duplicate the core dimension class and
 * eleven exist only here. Names stay in ascending order with rising values, which lets a new
 * entry's place be checked by its name.
 */
package com.zalrelin.dispatcher;

/**
 * This holds all twenty com.zalrelin.core.R$dimen fields with the same values, plus entries such as
 * checkbox_size and op_button_width that exist only here.
 */
public final class R$dimen {

    /**
     * checkbox_size and checkbox_size_dimen are separate names with the consecutive values
     * 2131165302 and 2131165303, so using one in place of the other reads a different value.
     */
    public static final int checkbox_size = 2131165302;
    public static final int checkbox_size_dimen = 2131165303;
    public static final int compat_button_inset_horizontal_material = 2131165330;
    public static final int compat_button_inset_vertical_material = 2131165331;
    public static final int compat_button_padding_horizontal_material = 2131165332;
    public static final int compat_button_padding_vertical_material = 2131165333;
    public static final int compat_control_corner_material = 2131165334;
    public static final int divider_height = 2131165438;
    public static final int feature_data_text_size = 2131165487;
    public static final int feature_text_size = 2131165488;
    /**
     * The three item_touch_helper_ entries run from 2131165558 to 2131165560, between
     * feature_text_size and the notification_ block.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165558;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131165559;
    public static final int item_touch_helper_swipe_escape_velocity = 2131165560;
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
    /**
     * op_button_height comes before op_button_width both by name and by value, 2131165672 then
     * 2131165673.
     */
    public static final int op_button_height = 2131165672;
    public static final int op_button_width = 2131165673;
    /**
     * space_height, at 2131165717, is the largest value in the class.
     */
    public static final int space_height = 2131165717;

    private R$dimen() {}
}
