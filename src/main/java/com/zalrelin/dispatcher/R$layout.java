/*
 * Names twenty-two layouts as int constants for direct static use. Seventeen are the core layout
 * entries with identical values and five exist only here.
 */
package com.zalrelin.dispatcher;

/**
 * This repeats every com.zalrelin.core.R$layout value under the same name and adds the consent_
 * layouts and template_layout.
 */
public final class R$layout {

    /**
     * The four consent_ layouts are consecutive, 2131492997 to 2131493000, and sort before
     * layout_privacy.
     */
    public static final int consent_data_item = 2131492997;
    public static final int consent_layout = 2131492998;
    /**
     * consent_layout_land is a separate name from consent_layout, 2131492999 against 2131492998,
     * so each one must be referenced on its own.
     */
    public static final int consent_layout_land = 2131492999;
    public static final int consent_module_item_layout = 2131493000;
    public static final int layout_privacy = 2131493182;
    public static final int layout_privacy_big = 2131493183;
    public static final int notification_action = 2131493255;
    public static final int notification_action_tombstone = 2131493256;
    public static final int notification_media_action = 2131493258;
    public static final int notification_media_cancel_action = 2131493259;
    public static final int notification_template_big_media = 2131493260;
    public static final int notification_template_big_media_custom = 2131493261;
    public static final int notification_template_big_media_narrow = 2131493262;
    public static final int notification_template_big_media_narrow_custom = 2131493263;
    public static final int notification_template_custom_big = 2131493264;
    public static final int notification_template_icon_group = 2131493265;
    public static final int notification_template_lines_media = 2131493266;
    public static final int notification_template_media = 2131493267;
    public static final int notification_template_media_custom = 2131493268;
    public static final int notification_template_part_chronometer = 2131493269;
    public static final int notification_template_part_time = 2131493270;
    /**
     * template_layout, at 2131493402, holds the highest value and the last name in order. The
     * missing 2131493257 between the tombstone and media action entries appears here as in the
     * core class.
     */
    public static final int template_layout = 2131493402;

    private R$layout() {}
}
