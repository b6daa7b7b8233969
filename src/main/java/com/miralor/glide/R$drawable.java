/*
 * Lists drawable resource IDs in the com.miralor.glide package for notification backgrounds and
 * for nox toast, dialog, guide and icon images. Each is a compile-time int that callers inline.
 */
package com.miralor.glide;

public final class R$drawable
{
  private R$drawable()
  {
  }
  
  /**
   * Drawable IDs carry type 0x08: 2131231681 is 0x7F0803C1. They agree with com.miralor.R$drawable
   * name for name.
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
  public static final int notify_panel_notification_icon_bg = 2131231703;
  
  /**
   * nox_small_icon is declared before the other nox fields but holds the highest value, 2131231708
   * or 0x7F0803DC; declaration order does not affect any ID.
   */
  public static final int nox_small_icon = 2131231708;
  
  public static final int nox_az_toast = 2131231704;
  public static final int nox_dialog_bg = 2131231705;
  public static final int nox_guide_banner = 2131231706;
  public static final int nox_notification_bg = 2131231707;
}
