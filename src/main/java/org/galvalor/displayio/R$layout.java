/*
 * Holds identifiers for eight layout resources as ascending compile-time constants in a final
 * class that cannot be instantiated.
 */
package org.galvalor.displayio;

public final class R$layout {
    public static final int athene_click_loading_activity = 2131492952;
    public static final int notification_action = 2131493255;
    public static final int notification_action_tombstone = 2131493256;
    public static final int notification_template_custom_big = 2131493264;
    public static final int notification_template_icon_group = 2131493265;
    /**
     * This value is four above the previous entry's, 2131493265, so the steps between entries are
     * uneven.
     */
    public static final int notification_template_part_chronometer = 2131493269;
    public static final int notification_template_part_time = 2131493270;
    public static final int stark_native_interstitial_layout = 2131493391;

    private R$layout() {
    }
}
