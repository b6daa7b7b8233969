/*
 * Repeats the color resource IDs of com.miralor.R$color in the com.miralor.glide package with
 * matching names and values, so code in either package resolves the same colors.
 */
package com.miralor.glide;

public final class R$color
{
  private R$color()
  {
  }
  
  public static final int notification_action_color_filter = 2131100130;
  public static final int notification_icon_bg_color = 2131100131;
  public static final int notification_material_background_media_default_color = 2131100132;
  public static final int primary_text_default_material_dark = 2131100150;
  public static final int ripple_material_light = 2131100166;
  public static final int secondary_text_default_material_dark = 2131100167;
  public static final int secondary_text_default_material_light = 2131100168;
  public static final int app_update_accent_color = 2131099678;
}
