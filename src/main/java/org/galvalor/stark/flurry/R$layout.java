/*
 * Holds layout resource IDs as compile-time int constants with the upper 16 bits 0x7f0c. Readers
 * inline the values, and the class offers nothing else.
 */
package org.galvalor.stark.flurry;

public final class R$layout {

    public static final int athene_click_loading_activity = 0x7f0c0058;
    /**
     * The sequence skips one value: notification_action_tombstone is 0x7f0c0188 and
     * notification_media_action is 0x7f0c018a, so no entry here takes 0x7f0c0189.
     */
    public static final int notification_action = 0x7f0c0187;
    public static final int notification_action_tombstone = 0x7f0c0188;
    public static final int notification_media_action = 0x7f0c018a;
    public static final int notification_media_cancel_action = 0x7f0c018b;
    public static final int notification_template_big_media = 0x7f0c018c;
    public static final int notification_template_big_media_custom = 0x7f0c018d;
    public static final int notification_template_big_media_narrow = 0x7f0c018e;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c018f;
    public static final int notification_template_custom_big = 0x7f0c0190;
    public static final int notification_template_icon_group = 0x7f0c0191;
    public static final int notification_template_lines_media = 0x7f0c0192;
    public static final int notification_template_media = 0x7f0c0193;
    public static final int notification_template_media_custom = 0x7f0c0194;

    public static final int notification_template_part_chronometer = 0x7f0c0195;
    public static final int notification_template_part_time = 0x7f0c0196;
    /**
     * This entry sits far from the notification run, at 0x7f0c020f against 0x7f0c0196 just above.
     */
    public static final int stark_native_interstitial_layout = 0x7f0c020f;

    /**
     * Private because the class holds only constants.
     */
    private R$layout() {
    }
}
