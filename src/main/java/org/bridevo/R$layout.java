package org.bridevo;

/**
 * Layout ids equal to those of the same names in org.dorravio.R$layout; not contiguous.
 */
public final class R$layout {
    public static final int notification_action = 2131493255;
    public static final int notification_action_tombstone = 2131493256;
    public static final int notification_template_custom_big = 2131493264;
    public static final int notification_template_icon_group = 2131493265;
    public static final int notification_template_part_chronometer = 2131493269;
    public static final int notification_template_part_time = 2131493270;
    
    private R$layout() {
    }
}
