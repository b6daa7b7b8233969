/*
 * Drawable resource IDs for notification backgrounds and icons under the 0x7f08 prefix, each equal
 * to its namesake in the admob package's R$drawable.
 */
package org.galvalor.stark;

public final class R$drawable {
    /**
     * Entries from 0x7f0803c1 to 0x7f0803cb are consecutive, while
     * notify_panel_notification_icon_bg at 0x7f0803d7 sits apart from that run.
     */
    public static final int notification_action_background = 0x7f0803c1;
    public static final int notification_bg = 0x7f0803c2;
    public static final int notification_bg_low = 0x7f0803c3;
    public static final int notification_bg_low_normal = 0x7f0803c4;
    public static final int notification_bg_low_pressed = 0x7f0803c5;
    public static final int notification_bg_normal = 0x7f0803c6;
    public static final int notification_bg_normal_pressed = 0x7f0803c7;
    public static final int notification_icon_background = 0x7f0803c8;
    public static final int notification_template_icon_bg = 0x7f0803c9;
    public static final int notification_template_icon_low_bg = 0x7f0803ca;
    public static final int notification_tile_bg = 0x7f0803cb;
    public static final int notify_panel_notification_icon_bg = 0x7f0803d7;
    private R$drawable() { }
}
