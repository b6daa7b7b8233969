/*
 * Holds identifiers for drawable resources as compile-time constants in a final class with a
 * private constructor. Values rise in declaration order, so each name maps to its own number.
 */
package org.galvalor.displayio;

public final class R$drawable {
    /**
     * The step from this entry, 2131231676, to the next, 2131231681, is five, so neighbouring
     * names need not have neighbouring numbers.
     */
    public static final int native_ad_back = 2131231676;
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
    public static final int notify_panel_notification_icon_bg = 2131231703;
    /**
     * The six stark_native entries are consecutive, running from 2131231893 to 2131231898 with no
     * gap.
     */
    public static final int stark_native_act_bg = 2131231893;
    public static final int stark_native_custom_shap_button_capsule = 2131231894;
    public static final int stark_native_custom_shap_button_shadow = 2131231895;
    public static final int stark_native_custom_shape_bottom_bg = 2131231896;
    public static final int stark_native_custom_shape_top_bg = 2131231897;
    public static final int stark_native_interstitial_btn_close = 2131231898;

    private R$drawable() {
    }
}
