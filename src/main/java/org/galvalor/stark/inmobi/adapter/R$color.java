/*
 * Holds color resource IDs as compile-time int constants in the 0x7f06 range. The class has a
 * group of common_google_signin entries and then nine entries whose names and values match the
 * flurry package's R$color exactly. Readers inline these values, so the two classes stay
 * independent at run time even where their numbers agree.
 */
package org.galvalor.stark.inmobi.adapter;

public final class R$color {
    /**
     * The common_google_signin entries run without gaps from 0x7f0600b5 to 0x7f0600bf, eleven
     * values in all.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f0600b5;

    public static final int common_google_signin_btn_text_dark_default = 0x7f0600b6;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0600b7;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0600b8;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0600b9;

    public static final int common_google_signin_btn_text_light = 0x7f0600ba;

    public static final int common_google_signin_btn_text_light_default = 0x7f0600bb;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0600bc;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0600bd;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0600be;

    public static final int common_google_signin_btn_tint = 0x7f0600bf;
    /**
     * From here on, each name and value matches the flurry package's R$color. For example
     * g3click_indicator_color is 0x7f06010d in both.
     */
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
     * Private constructor; the class is never meant to be instantiated.
     */
    private R$color() {
    }
}
