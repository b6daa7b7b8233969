/*
 * Holds eighteen color resource ids as int constants. Its notification, primary, ripple and
 * secondary entries appear with equal values under the same names in
 * org.ellalor.account.core.R$color, and four of them also appear in org.bridevo.R$color.
 */
package org.dorravio;

public final class R$color {
    /**
     * The eleven common_google_signin_btn entries take consecutive values from 2131099829 to
     * 2131099839 and have no counterpart in the other color classes shown.
     */
    public static final int common_google_signin_btn_text_dark = 2131099829;
    public static final int common_google_signin_btn_text_dark_default = 2131099830;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099831;
    public static final int common_google_signin_btn_text_dark_focused = 2131099832;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099833;
    public static final int common_google_signin_btn_text_light = 2131099834;
    public static final int common_google_signin_btn_text_light_default = 2131099835;
    public static final int common_google_signin_btn_text_light_disabled = 2131099836;
    public static final int common_google_signin_btn_text_light_focused = 2131099837;
    public static final int common_google_signin_btn_text_light_pressed = 2131099838;
    public static final int common_google_signin_btn_tint = 2131099839;
    /**
     * This value starts 291 above common_google_signin_btn_tint (2131100130 minus 2131099839).
     * From here the values step unevenly, for example 2131100132 followed by 2131100150.
     */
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
