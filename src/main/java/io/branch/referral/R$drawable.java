/*
 * Holds public static final int constants named after drawables, with a private constructor so the
 * class is never instantiated.
 */
package io.branch.referral;

public final class R$drawable {
    /**
     * Literal-initialized static final ints are compile-time constants, so code using them embeds
     * the values and must be recompiled if one changes.
     */
    public static final int common_full_open_on_phone = 2131231036;
    public static final int common_google_signin_btn_icon_dark = 2131231037;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231038;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231039;
    /**
     * Values ascend but are not contiguous: icon_dark_normal 2131231039 is followed by icon_light
     * 2131231042, so an id cannot be inferred from its neighbours.
     */
    public static final int common_google_signin_btn_icon_light = 2131231042;
    public static final int common_google_signin_btn_icon_light_focused = 2131231043;
    public static final int common_google_signin_btn_icon_light_normal = 2131231044;
    public static final int common_google_signin_btn_text_dark = 2131231046;
    public static final int common_google_signin_btn_text_dark_focused = 2131231047;
    public static final int common_google_signin_btn_text_dark_normal = 2131231048;
    public static final int common_google_signin_btn_text_light = 2131231051;
    public static final int common_google_signin_btn_text_light_focused = 2131231052;
    public static final int common_google_signin_btn_text_light_normal = 2131231053;
    public static final int ic_plusone_medium_off_client = 2131231402;
    public static final int ic_plusone_small_off_client = 2131231403;
    public static final int ic_plusone_standard_off_client = 2131231404;
    public static final int ic_plusone_tall_off_client = 2131231405;
    
    /**
     * Private so the constants can only be reached statically.
     */
    private R$drawable() {
    }
}
