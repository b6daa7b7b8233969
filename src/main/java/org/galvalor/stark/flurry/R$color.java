/*
 * Holds color resource IDs as public static final int constants, which the Java compiler inlines
 * into each class that reads them, so a changed value reaches a reader only after that reader is
 * recompiled.
 */
package org.galvalor.stark.flurry;

public final class R$color {
    public static final int g3click_indicator_color = 0x7f06010d;
    public static final int g3click_white = 0x7f06010e;
    public static final int notification_action_color_filter = 0x7f0601e2;
    public static final int notification_icon_bg_color = 0x7f0601e3;
    public static final int notification_material_background_media_default_color = 0x7f0601e4;
    public static final int primary_text_default_material_dark = 0x7f0601f6;
    public static final int ripple_material_light = 0x7f060206;
    public static final int secondary_text_default_material_dark = 0x7f060207;
    public static final int secondary_text_default_material_light = 0x7f060208;

    /**
     * The private constructor blocks instantiation, since the class holds only static constants.
     */
    private R$color() {
    }
}
