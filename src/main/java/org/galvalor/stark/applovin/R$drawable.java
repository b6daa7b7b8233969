/*
 * Maps nineteen drawable resource names to integer IDs. Every name and value here reappears
 * identically in the sibling package's drawable class, so keeping the two equal means editing
 * both.
 */
package org.galvalor.stark.applovin;

public final class R$drawable {
  /**
   * Values are not contiguous: 0x7f0803bc jumps to 0x7f0803c1, and later to 0x7f080495. An ID
   * therefore cannot be computed from a neighbour's, and each one must be stated exactly.
   */
  public static final int native_ad_back = 0x7f0803bc;
  public static final int notification_action_background = 0x7f0803c1;
  public static final int notification_bg = 0x7f0803c2;
  public static final int notification_bg_low = 0x7f0803c3;
  public static final int notification_bg_low_normal = 0x7f0803c4;
  public static final int notification_bg_low_pressed = 0x7f0803c5;
  public static final int notification_bg_normal = 0x7f0803c6;
  public static final int notification_bg_normal_pressed = 0x7f0803c7;
  public static final int notification_icon_background = 0x7f0803c8;
  public static final int notification_template_icon_bg = 0x7f0803c9;
  public static final int notification_template_icon_low_bg = 0x7f0803ca;
  public static final int notification_tile_bg = 0x7f0803cb;
  public static final int notify_panel_notification_icon_bg = 0x7f0803d7;
  public static final int stark_native_act_bg = 0x7f080495;
  public static final int stark_native_custom_shap_button_capsule = 0x7f080496;
  public static final int stark_native_custom_shap_button_shadow = 0x7f080497;
  public static final int stark_native_custom_shape_bottom_bg = 0x7f080498;
  public static final int stark_native_custom_shape_top_bg = 0x7f080499;
  public static final int stark_native_interstitial_btn_close = 0x7f08049a;

  private R$drawable() {}
}
