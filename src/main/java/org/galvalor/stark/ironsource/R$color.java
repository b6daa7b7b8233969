/*
 * Color resource identifiers held as int constants that all share the 0x7f06 prefix. A private
 * constructor leaves static field access as their only use.
 */
package org.galvalor.stark.ironsource;

public final class R$color {
    public static final int g3click_indicator_color = 0x7f06010d;
    public static final int g3click_white = 0x7f06010e;
    public static final int notification_action_color_filter = 0x7f0601e2;
    public static final int notification_icon_bg_color = 0x7f0601e3;
    public static final int ripple_material_light = 0x7f060206;
    public static final int secondary_text_default_material_light = 0x7f060208;

    private R$color() {
    }
}
