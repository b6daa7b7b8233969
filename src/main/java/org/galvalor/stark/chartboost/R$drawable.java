/*
 * Maps forty drawable resource names to integer IDs. The last nineteen entries, from
 * native_ad_back on, match the sibling package's drawable class name for name and value; the
 * twenty-one entries before them exist only here. Values rise with name order, so a new entry's
 * place in the list follows from its value.
 */
package org.galvalor.stark.chartboost;

/**
 * The class is final and has a private constructor, so it is only a container of constants read as
 * static fields.
 */
public final class R$drawable {
  /**
   * The common_ entries run consecutively from 0x7f08013c to 0x7f08014e, which is nineteen values
   * with no gaps.
   */
  public static final int common_full_open_on_phone = 0x7f08013c;
  public static final int common_google_signin_btn_icon_dark = 0x7f08013d;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08013e;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08013f;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f080140;
  public static final int common_google_signin_btn_icon_disabled = 0x7f080141;
  public static final int common_google_signin_btn_icon_light = 0x7f080142;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f080143;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f080144;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080145;
  public static final int common_google_signin_btn_text_dark = 0x7f080146;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f080147;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080148;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080149;
  public static final int common_google_signin_btn_text_disabled = 0x7f08014a;
  public static final int common_google_signin_btn_text_light = 0x7f08014b;
  public static final int common_google_signin_btn_text_light_focused = 0x7f08014c;
  public static final int common_google_signin_btn_text_light_normal = 0x7f08014d;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08014e;
  /**
   * The two googleg_ entries, 0x7f080241 and 0x7f080242, sit well apart from the common_ block, so
   * their values cannot be inferred from it.
   */
  public static final int googleg_disabled_color_18 = 0x7f080241;
  public static final int googleg_standard_color_18 = 0x7f080242;
  /**
   * Values jump here from 0x7f080242 to 0x7f0803bc, and jump again to 0x7f0803c1 on the next line.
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
  /**
   * notify_panel_notification_icon_bg, at 0x7f0803d7, is separated from the notification_ run that
   * ends at 0x7f0803cb. The stark_native_ block that follows starts at 0x7f080495.
   */
  public static final int notify_panel_notification_icon_bg = 0x7f0803d7;
  public static final int stark_native_act_bg = 0x7f080495;
  public static final int stark_native_custom_shap_button_capsule = 0x7f080496;
  public static final int stark_native_custom_shap_button_shadow = 0x7f080497;
  public static final int stark_native_custom_shape_bottom_bg = 0x7f080498;
  public static final int stark_native_custom_shape_top_bg = 0x7f080499;
  public static final int stark_native_interstitial_btn_close = 0x7f08049a;

  private R$drawable() {}
}
