/*
 * Layout resource IDs for notification actions and templates, as int constants under the 0x7f0c
 * prefix. The admob package's R$layout repeats all six with equal values.
 */
package org.galvalor.stark;

public final class R$layout {
    public static final int notification_action = 0x7f0c0187;
    public static final int notification_action_tombstone = 0x7f0c0188;
    public static final int notification_template_custom_big = 0x7f0c0190;
    public static final int notification_template_icon_group = 0x7f0c0191;
    public static final int notification_template_part_chronometer = 0x7f0c0195;
    public static final int notification_template_part_time = 0x7f0c0196;
    private R$layout() { }
}
