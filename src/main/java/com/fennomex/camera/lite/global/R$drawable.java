/*
 * Holds Android drawable resource identifiers as int constants. All 37 values share the upper bits
 * 0x7f08 and increase strictly in the same order as the names, so each is unique. The class is
 * final and cannot be instantiated, so it is used only through its static fields.
 */
package com.fennomex.camera.lite.global;

/** @noinspection ALL*/
public final class R$drawable {
    /**
     * The 19 common_ constants run without a break from 0x7f08013c to 0x7f08014e (0x14e - 0x13c +
     * 1 = 19). common_full_open_on_phone comes first because 'f' sorts before 'g'.
     */
    public final static int common_full_open_on_phone = 0x7f08013c;

    public final static int common_google_signin_btn_icon_dark = 0x7f08013d;

    public final static int common_google_signin_btn_icon_dark_focused = 0x7f08013e;

    public final static int common_google_signin_btn_icon_dark_normal = 0x7f08013f;

    public final static int common_google_signin_btn_icon_dark_normal_background = 0x7f080140;

    public final static int common_google_signin_btn_icon_disabled = 0x7f080141;

    public final static int common_google_signin_btn_icon_light = 0x7f080142;

    public final static int common_google_signin_btn_icon_light_focused = 0x7f080143;

    public final static int common_google_signin_btn_icon_light_normal = 0x7f080144;

    public final static int common_google_signin_btn_icon_light_normal_background = 0x7f080145;

    public final static int common_google_signin_btn_text_dark = 0x7f080146;

    public final static int common_google_signin_btn_text_dark_focused = 0x7f080147;

    public final static int common_google_signin_btn_text_dark_normal = 0x7f080148;

    public final static int common_google_signin_btn_text_dark_normal_background = 0x7f080149;

    public final static int common_google_signin_btn_text_disabled = 0x7f08014a;

    public final static int common_google_signin_btn_text_light = 0x7f08014b;

    public final static int common_google_signin_btn_text_light_focused = 0x7f08014c;

    public final static int common_google_signin_btn_text_light_normal = 0x7f08014d;

    public final static int common_google_signin_btn_text_light_normal_background = 0x7f08014e;

    /**
     * googleg_disabled_color_18 (0x241) precedes googleg_standard_color_18 (0x242) because 'd'
     * sorts before 's'.
     */
    public final static int googleg_disabled_color_18 = 0x7f080241;

    public final static int googleg_standard_color_18 = 0x7f080242;

    /**
     * The four ic_plusone_ values are consecutive, 0x2aa to 0x2ad. Their order, medium, small,
     * standard, tall, follows the names.
     */
    public final static int ic_plusone_medium_off_client = 0x7f0802aa;

    public final static int ic_plusone_small_off_client = 0x7f0802ab;

    public final static int ic_plusone_standard_off_client = 0x7f0802ac;

    public final static int ic_plusone_tall_off_client = 0x7f0802ad;

    /**
     * The eleven notification_ constants run from 0x7f0803c1 to 0x7f0803cb.
     * notify_panel_notification_icon_bg then jumps to 0x3d7, so 0x3cc to 0x3d6 have no constant
     * here.
     */
    public final static int notification_action_background = 0x7f0803c1;

    public final static int notification_bg = 0x7f0803c2;

    public final static int notification_bg_low = 0x7f0803c3;

    public final static int notification_bg_low_normal = 0x7f0803c4;

    public final static int notification_bg_low_pressed = 0x7f0803c5;

    public final static int notification_bg_normal = 0x7f0803c6;

    public final static int notification_bg_normal_pressed = 0x7f0803c7;

    public final static int notification_icon_background = 0x7f0803c8;

    public final static int notification_template_icon_bg = 0x7f0803c9;

    public final static int notification_template_icon_low_bg = 0x7f0803ca;

    public final static int notification_tile_bg = 0x7f0803cb;

    public final static int notify_panel_notification_icon_bg = 0x7f0803d7;

    /**
     * Never instantiated. Its static final int fields are inlined into callers when they are
     * compiled.
     */
    private R$drawable() {
    }
}
