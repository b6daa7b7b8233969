/*
 * Declares twelve notification drawable ids as constants, eleven of them contiguous from
 * 2131231681 to 2131231691, with the same values as the same names in org.bridevo.R$drawable.
 */
package org.ellalor.account.core;

/**
 * Drawable ids, type byte 0x08, with the same values as org.dorravio.R$drawable for these names;
 * 2131231688 is 0x7F0803C8.
 */
public final class R$drawable {
    public static final int notification_action_background = 2131231681;
    public static final int notification_bg = 2131231682;
    public static final int notification_bg_low = 2131231683;
    public static final int notification_bg_low_normal = 2131231684;
    public static final int notification_bg_low_pressed = 2131231685;
    public static final int notification_bg_normal = 2131231686;
    public static final int notification_bg_normal_pressed = 2131231687;
    public static final int notification_icon_background = 2131231688;
    public static final int notification_template_icon_bg = 2131231689;
    public static final int notification_template_icon_low_bg = 2131231690;
    public static final int notification_tile_bg = 2131231691;
    /**
     * The value jumps from 2131231691 to 2131231703, the same twelve-value step as in the
     * org.dorravio and org.bridevo copies, which keeps the three classes equal name for name.
     */
    public static final int notify_panel_notification_icon_bg = 2131231703;
    
    private R$drawable() {
    }
}
