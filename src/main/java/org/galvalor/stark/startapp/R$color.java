/*
 * Color resource identifiers in the 0x7f06 range, equal name for name and value for value to the
 * ironsource package's R$color. A private constructor blocks instances.
 */
package org.galvalor.stark.startapp;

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
