/*
 * Layout resource identifiers in the 0x7f0c range, identical in names and values to the ironsource
 * package's R$layout.
 */
package org.galvalor.stark.startapp;

public final class R$layout {
    public static final int athene_click_loading_activity = 0x7f0c0058;
    /**
     * The notification entries are not all consecutive: after 0x7f0c0188 the next value is
     * 0x7f0c0190, and after 0x7f0c0191 the next is 0x7f0c0195.
     */
    public static final int notification_action = 0x7f0c0187;
    public static final int notification_action_tombstone = 0x7f0c0188;
    public static final int notification_template_custom_big = 0x7f0c0190;
    public static final int notification_template_icon_group = 0x7f0c0191;
    public static final int notification_template_part_chronometer = 0x7f0c0195;
    public static final int notification_template_part_time = 0x7f0c0196;
    public static final int stark_native_interstitial_layout = 0x7f0c020f;

    private R$layout() {
    }
}
