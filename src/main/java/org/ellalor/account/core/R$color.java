package org.ellalor.account.core;

/**
 * Color ids, type byte 0x06: 2131100130 is 0x7F0601E2, shared with the same names in org.dorravio and
 * org.bridevo.
 */
public final class R$color {
    public static final int notification_action_color_filter = 2131100130;
    public static final int notification_icon_bg_color = 2131100131;
    public static final int notification_material_background_media_default_color = 2131100132;
    public static final int primary_text_default_material_dark = 2131100150;
    public static final int ripple_material_light = 2131100166;
    public static final int secondary_text_default_material_dark = 2131100167;
    public static final int secondary_text_default_material_light = 2131100168;
    
    private R$color() {
    }
}
