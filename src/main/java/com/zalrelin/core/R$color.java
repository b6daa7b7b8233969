package com.zalrelin.core;

/**
 * Every value here equals the field of the same name in com.zalrelin.dispatcher.R$color, so
 * changing one class alone makes the two disagree.
 */
public final class R$color {
    public static final int notificationBackground = 2131100125;
    public static final int notificationTextColor = 2131100129;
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
