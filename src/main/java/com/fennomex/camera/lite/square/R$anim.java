/*
 * Holds integer identifiers for animation resources, one constant per animation, which other code
 * passes to Android calls that load or play an animation by id. The class exposes only static
 * final values and is never instantiated.
 */
package com.fennomex.camera.lite.square;

public final class R$anim {
    /**
     * A static final int set from a literal is a compile-time constant, so classes that read it
     * embed the value directly, and changing a value here means recompiling those callers too.
     */
    public static final int banner_ad_in=2130771984;
    public static final int banner_ad_out=2130771985;
    public static final int abc_fade_in=2130771968;
    public static final int abc_fade_out=2130771969;
    public static final int abc_grow_fade_in_from_bottom=2130771970;
    public static final int abc_popup_enter=2130771971;
    public static final int abc_popup_exit=2130771972;
    public static final int abc_shrink_fade_out_from_bottom=2130771973;
    public static final int abc_slide_in_bottom=2130771974;
    public static final int abc_slide_in_top=2130771975;
    public static final int abc_slide_out_bottom=2130771976;
    public static final int abc_slide_out_top=2130771977;
    public static final int abc_tooltip_enter=2130771978;
    public static final int abc_tooltip_exit=2130771979;
    public static final int activity_back_in=2130771980;
    public static final int activity_back_out=2130771981;
    public static final int activity_in=2130771982;
    public static final int activity_out=2130771983;
    /**
     * Declaration order does not follow numeric order, so callers should refer to each animation
     * by its field name rather than by position or neighbouring values.
     */
    public static final int design_bottom_sheet_slide_in=2130771993;
    public static final int design_bottom_sheet_slide_out=2130771994;
    public static final int design_snackbar_in=2130771995;
    public static final int design_snackbar_out=2130771996;
    public static final int fade_in=2130772009;
    public static final int fade_out=2130772010;
    public static final int mintegral_reward_activity_open=2130772015;
    public static final int mintegral_reward_activity_stay=2130772016;
    public static final int paid_entrance_popup_in=2130772017;
    public static final int paid_entrance_popup_out=2130772018;
    public static final int scale_alpha_gone=2130772020;
    public static final int scale_alpha_visiable=2130772021;
    public static final int slide_in_bottom=2130772024;
    public static final int slide_left_in=2130772026;
    public static final int slide_left_out=2130772027;
    public static final int slide_right_in=2130772029;
    public static final int slide_right_out=2130772030;
    public static final int square_slide_in_from_bottom=2130772031;
    public static final int square_slide_out_to_bottom=2130772032;
    public static final int success_bow_roate=2130772033;
    public static final int success_mask_layout=2130772034;

    /**
     * The private constructor blocks instantiation, leaving the static fields as the class's only
     * use.
     */
    private R$anim() {
    }
}
