/*
 * Holds Android color resource identifiers as int constants in a final class that cannot be
 * instantiated. All 18 share the upper bits 0x7f06, and their low bits rise strictly in name
 * order, so each value is distinct.
 */
package com.fennomex.camera.lite.global;

/** @noinspection ALL*/
public final class R$color {
    /**
     * The eleven common_google_signin_btn_ constants take the consecutive values 0x7f0600b5 to
     * 0x7f0600bf (0xbf - 0xb5 + 1 = 11). The next name, notification_action_color_filter, jumps to
     * 0x7f0601e2.
     */
    public final static int common_google_signin_btn_text_dark = 0x7f0600b5;

    public final static int common_google_signin_btn_text_dark_default = 0x7f0600b6;

    public final static int common_google_signin_btn_text_dark_disabled = 0x7f0600b7;

    public final static int common_google_signin_btn_text_dark_focused = 0x7f0600b8;

    public final static int common_google_signin_btn_text_dark_pressed = 0x7f0600b9;

    public final static int common_google_signin_btn_text_light = 0x7f0600ba;

    public final static int common_google_signin_btn_text_light_default = 0x7f0600bb;

    public final static int common_google_signin_btn_text_light_disabled = 0x7f0600bc;

    public final static int common_google_signin_btn_text_light_focused = 0x7f0600bd;

    public final static int common_google_signin_btn_text_light_pressed = 0x7f0600be;

    public final static int common_google_signin_btn_tint = 0x7f0600bf;

    public final static int notification_action_color_filter = 0x7f0601e2;

    public final static int notification_icon_bg_color = 0x7f0601e3;

    public final static int notification_material_background_media_default_color = 0x7f0601e4;

    public final static int primary_text_default_material_dark = 0x7f0601f6;

    public final static int ripple_material_light = 0x7f060206;

    public final static int secondary_text_default_material_dark = 0x7f060207;

    public final static int secondary_text_default_material_light = 0x7f060208;

    /**
     * Never instantiated. Callers read the fields statically, and the compiler inlines their
     * constant values into the calling classes.
     */
    private R$color() {
    }
}
