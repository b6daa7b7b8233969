/*
 * Names seventeen layouts, from layout_privacy to notification_template_part_time, as int
 * constants that callers read by name without creating the class.
 */
package com.zalrelin.core;

/**
 * Each value equals the same-named field in com.zalrelin.dispatcher.R$layout. They are compile-time
 * constants copied into callers, so a change needs every user rebuilt.
 */
public final class R$layout {

    /**
     * The two privacy layouts sit at 2131493182 and 2131493183, well below the notification_ run
     * that starts at 2131493255.
     */
    public static final int layout_privacy = 2131493182;
    public static final int layout_privacy_big = 2131493183;
    /**
     * Values are not always consecutive: notification_action_tombstone is 2131493256 while
     * notification_media_action is 2131493258, so no value can be derived from its neighbour by
     * adding one.
     */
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

    private R$layout() {

    }
}
