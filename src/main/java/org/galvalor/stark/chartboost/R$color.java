/*
 * Maps twenty color resource names to integer IDs. It is a superset of the sibling package's color
 * class and holds each of that class's six names at the same value.
 */
package org.galvalor.stark.chartboost;

public final class R$color {
  /**
   * The eleven common_google_signin_btn_ entries take consecutive values from 0x7f0600b5 to
   * 0x7f0600bf. They have no counterpart in the sibling class.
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
   * From here on, the values match the sibling class exactly. They are interleaved with three
   * entries that class lacks, such as 0x7f0601e4 and 0x7f0601f6.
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

  private R$color() {}
}
