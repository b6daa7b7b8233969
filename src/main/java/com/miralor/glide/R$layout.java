/*
 * Holds layout resource IDs for notification templates and nox screens in the com.miralor.glide
 * package, which an inflater turns into view trees. Every field is a constant that callers inline.
 */
package com.miralor.glide;

public final class R$layout
{
  /**
   * Private, so only the static fields are used.
   */
  private R$layout()
  {
  }
  
  /**
   * Layout IDs use type 0x0C: 2131493255 is 0x7F0C0187. They match com.miralor.R$layout.
   */
  public static final int notification_action = 2131493255;
  public static final int notification_action_tombstone = 2131493256;
  public static final int notification_media_action = 2131493258;
  public static final int notification_media_cancel_action = 2131493259;
  public static final int notification_template_big_media = 2131493260;
  public static final int notification_template_big_media_custom = 2131493261;
  public static final int notification_template_big_media_narrow = 2131493262;
  public static final int notification_template_big_media_narrow_custom = 2131493263;
  public static final int notification_template_custom_big = 2131493264;
  public static final int notification_template_icon_group = 2131493265;
  public static final int notification_template_lines_media = 2131493266;
  public static final int notification_template_media = 2131493267;
  public static final int notification_template_media_custom = 2131493268;
  public static final int notification_template_part_chronometer = 2131493269;
  public static final int notification_template_part_time = 2131493270;
  
  /**
   * The nox layouts hold entries 0x199 to 0x19D but are declared out of order: nox_az_toast, the
   * lowest at 2131493273, comes after nox_unknown_source_guide at 2131493277.
   */
  public static final int nox_notification = 2131493275;
  public static final int nox_notification_big_picture = 2131493276;
  
  public static final int nox_unknown_source_guide = 2131493277;
  public static final int nox_az_toast = 2131493273;
  public static final int nox_dialog = 2131493274;
}
