/*
 * Holds thirty-seven drawable resource ids as static final ints, grouped by name prefix. Values
 * rise with the names throughout, and this class uses none of the values in the gaps between
 * groups.
 */
package org.dorravio;

public final class R$drawable {
    /**
     * The entries from common_full_open_on_phone through
     * common_google_signin_btn_text_light_normal_background form a run of nineteen with no gaps,
     * 2131231036 to 2131231054.
     */
    public static final int common_full_open_on_phone = 2131231036;
    public static final int common_google_signin_btn_icon_dark = 2131231037;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231038;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231039;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231040;
    public static final int common_google_signin_btn_icon_disabled = 2131231041;
    public static final int common_google_signin_btn_icon_light = 2131231042;
    public static final int common_google_signin_btn_icon_light_focused = 2131231043;
    public static final int common_google_signin_btn_icon_light_normal = 2131231044;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231045;
    /**
     * The text_* drawables follow the icon_* ones directly: icon_light_normal_background is
     * 2131231045 and text_dark is 2131231046.
     */
    public static final int common_google_signin_btn_text_dark = 2131231046;
    public static final int common_google_signin_btn_text_dark_focused = 2131231047;
    public static final int common_google_signin_btn_text_dark_normal = 2131231048;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231049;
    public static final int common_google_signin_btn_text_disabled = 2131231050;
    public static final int common_google_signin_btn_text_light = 2131231051;
    public static final int common_google_signin_btn_text_light_focused = 2131231052;
    public static final int common_google_signin_btn_text_light_normal = 2131231053;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231054;
    /**
     * The googleg_* entries resume 243 above the previous value (2131231297 minus 2131231054), and
     * the two of them are consecutive.
     */
    public static final int googleg_disabled_color_18 = 2131231297;
    public static final int googleg_standard_color_18 = 2131231298;
    /**
     * The four ic_plusone_* ids are consecutive, 2131231402 to 2131231405, and
     * notification_action_background comes 276 higher at 2131231681.
     */
    public static final int ic_plusone_medium_off_client = 2131231402;
    public static final int ic_plusone_small_off_client = 2131231403;
    public static final int ic_plusone_standard_off_client = 2131231404;
    public static final int ic_plusone_tall_off_client = 2131231405;
    /**
     * From here on, values equal the entries of the same name in org.bridevo and
     * org.ellalor.account.core R$drawable; keep them in step when editing.
     */
    public static final int notification_action_background = 2131231681;
    public static final int notification_bg = 2131231682;
    public static final int notification_bg_low = 2131231683;
    public static final int notification_bg_low_normal = 2131231684;
    public static final int notification_bg_low_pressed = 2131231685;
    public static final int notification_bg_normal = 2131231686;
    public static final int notification_bg_normal_pressed = 2131231687;
    public static final int notification_icon_background = 2131231688;
    public static final int notification_template_icon_bg = 2131231689;
    public static final int notification_template_icon_low_bg = 2131231690;
    public static final int notification_tile_bg = 2131231691;
    /**
     * notify_panel_notification_icon_bg sits 12 above notification_tile_bg, which is the only gap
     * inside the notification group.
     */
    public static final int notify_panel_notification_icon_bg = 2131231703;
    
    /**
     * With a private constructor, no instance can be created from outside, so code refers to these
     * values only through the static fields.
     */
    private R$drawable() {
    }
}
