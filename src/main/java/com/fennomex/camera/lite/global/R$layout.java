/*
 * Holds Android layout resource identifiers as int constants. All 15 share the upper bits 0x7f0c
 * and rise strictly in name order, so each is distinct. The class is final and cannot be
 * instantiated.
 */
package com.fennomex.camera.lite.global;

/** @noinspection ALL*/
public final class R$layout {
    public final static int notification_action = 0x7f0c0187;

    public final static int notification_action_tombstone = 0x7f0c0188;

    /**
     * The value 0x7f0c0189 is skipped between notification_action_tombstone (0x188) and
     * notification_media_action (0x18a).
     */
    public final static int notification_media_action = 0x7f0c018a;

    public final static int notification_media_cancel_action = 0x7f0c018b;

    /**
     * The eleven notification_template_ constants are consecutive, 0x18c to 0x196 (0x196 - 0x18c +
     * 1 = 11).
     */
    public final static int notification_template_big_media = 0x7f0c018c;

    public final static int notification_template_big_media_custom = 0x7f0c018d;

    public final static int notification_template_big_media_narrow = 0x7f0c018e;

    public final static int notification_template_big_media_narrow_custom = 0x7f0c018f;

    public final static int notification_template_custom_big = 0x7f0c0190;

    public final static int notification_template_icon_group = 0x7f0c0191;

    public final static int notification_template_lines_media = 0x7f0c0192;

    public final static int notification_template_media = 0x7f0c0193;

    public final static int notification_template_media_custom = 0x7f0c0194;

    public final static int notification_template_part_chronometer = 0x7f0c0195;

    public final static int notification_template_part_time = 0x7f0c0196;

    /**
     * Private so no instance exists. The constants are inlined into callers at compile time.
     */
    private R$layout() {
    }
}
