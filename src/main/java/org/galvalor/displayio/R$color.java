/*
 * Holds identifiers for six color resources as compile-time constants, inside a final class whose
 * private constructor prevents instances.
 */
package org.galvalor.displayio;

public final class R$color {
    public static final int g3click_indicator_color = 2131099917;
    public static final int g3click_white = 2131099918;
    public static final int notification_action_color_filter = 2131100130;
    public static final int notification_icon_bg_color = 2131100131;
    public static final int ripple_material_light = 2131100166;
    public static final int secondary_text_default_material_light = 2131100168;

    private R$color() {
    }
}
