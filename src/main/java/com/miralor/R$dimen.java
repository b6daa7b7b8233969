/*
 * Provides Android dimension resource IDs for compat buttons, notification templates and nox guide
 * layouts, which a resource lookup turns into pixel sizes at run time. The private constructor
 * keeps the class a plain holder of static constants. Each value is inlined into callers at
 * compile time, so callers must be rebuilt whenever a value here changes.
 */
package com.miralor;

public final class R$dimen
{
  /**
   * Private and empty, so no instance is ever created.
   */
  private R$dimen()
  {
  }
  
  /**
   * All dimensions share type 0x07: 2131165330 is 0x7F070092, entry 0x92. The values equal those
   * in com.miralor.glide.R$dimen, so both classes name the same resources.
   */
  public static final int compat_button_inset_horizontal_material = 2131165330;
  public static final int compat_button_inset_vertical_material = 2131165331;
  public static final int compat_button_padding_horizontal_material = 2131165332;
  public static final int compat_button_padding_vertical_material = 2131165333;
  public static final int compat_control_corner_material = 2131165334;
  /**
   * The notification dimensions start a new run at entry 0x1D2 (2131165650 is 0x7F0701D2) and step
   * by one per field through 0x1E7 for nox_guide_title_size.
   */
  public static final int notification_action_icon_size = 2131165650;
  public static final int notification_action_text_size = 2131165651;
  public static final int notification_big_circle_margin = 2131165652;
  public static final int notification_content_margin_start = 2131165653;
  public static final int notification_large_icon_height = 2131165654;
  public static final int notification_large_icon_width = 2131165655;
  public static final int notification_main_column_padding_top = 2131165656;
  public static final int notification_media_narrow_margin = 2131165657;
  public static final int notification_right_icon_size = 2131165658;
  public static final int notification_right_side_padding_top = 2131165659;
  public static final int notification_small_icon_background_padding = 2131165660;
  public static final int notification_small_icon_size_as_large = 2131165661;
  public static final int notification_subtext_size = 2131165662;
  public static final int notification_top_pad = 2131165663;
  public static final int notification_top_pad_large_text = 2131165664;
  public static final int nox_guide_ok_text_margin_horizon = 2131165665;
  public static final int nox_guide_ok_text_margin_vertical = 2131165666;
  public static final int nox_guide_summary_size = 2131165667;
  public static final int nox_guide_text_content_margin_horizon = 2131165668;
  public static final int nox_guide_text_content_margin_vertical = 2131165669;
  public static final int nox_guide_text_content_size = 2131165670;
  public static final int nox_guide_title_size = 2131165671;
}
