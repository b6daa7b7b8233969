/*
 * Color resource IDs held as compile-time int constants under the 0x7f06 prefix, each equal to its
 * namesake in the admob package's R$color.
 */
package org.galvalor.stark;

public final class R$color {
    public static final int notification_action_color_filter = 0x7f0601e2;
    public static final int notification_icon_bg_color = 0x7f0601e3;
    public static final int ripple_material_light = 0x7f060206;
    public static final int secondary_text_default_material_light = 0x7f060208;
    private R$color() { }
}
