/*
 * Provides view ID constants for notification templates, common dialogs, app_update notification
 * parts and nox toast, dialog and guide views, which code reads through view lookups such as
 * findViewById.
 */
package com.miralor.glide;

/**
 * View IDs with type 0x09, identical to com.miralor.R$id apart from field order. As compile-time
 * constants they are copied into callers, so a changed value reaches them only after a rebuild.
 */
public final class R$id
{
  /**
   * There are no instances: the private constructor leaves only static access.
   */
  private R$id()
  {
  }
  
  /**
   * Fields here are sorted by name, and that order also sorts them by value: action0 is 2131296313
   * (entry 0x39) and the last field, title, is 2131298168 (entry 0x778).
   */
  public static final int action0 = 2131296313;
  public static final int action_container = 2131296323;
  public static final int action_divider = 2131296325;
  public static final int action_image = 2131296326;
  public static final int action_text = 2131296333;
  public static final int actions = 2131296334;
  public static final int app_update_guide_ok = 2131296401;
  public static final int app_update_notification_content = 2131296402;
  public static final int app_update_notification_icon = 2131296403;
  public static final int app_update_notification_large_image = 2131296404;
  public static final int app_update_notification_title = 2131296405;
  public static final int async = 2131296425;
  public static final int blocking = 2131296469;
  public static final int cancel_action = 2131296585;
  public static final int chronometer = 2131296619;
  public static final int common_dialog_button_container = 2131296683;
  public static final int end_padder = 2131296876;
  public static final int forever = 2131296954;
  public static final int icon = 2131297074;
  public static final int icon_group = 2131297080;
  public static final int info = 2131297165;
  public static final int italic = 2131297185;
  public static final int line1 = 2131297300;
  public static final int line3 = 2131297301;
  public static final int media_actions = 2131297402;
  public static final int normal = 2131297590;
  public static final int notification_background = 2131297596;
  public static final int notification_main_column = 2131297597;
  public static final int notification_main_column_container = 2131297598;
  /**
   * The nox view IDs take consecutive entries 0x541 to 0x549, so nox_guide_dialog_content at
   * 2131297609 is the last of them.
   */
  public static final int nox_az_toast_content = 2131297601;
  public static final int nox_az_toast_title = 2131297602;
  public static final int nox_dialog_content = 2131297603;
  public static final int nox_dialog_img = 2131297604;
  public static final int nox_dialog_neg_button = 2131297605;
  public static final int nox_dialog_pos_button = 2131297606;
  public static final int nox_dialog_title = 2131297607;
  public static final int nox_guide_banner = 2131297608;
  public static final int nox_guide_dialog_content = 2131297609;
  /**
   * right_icon and right_side differ by two, 2131297821 and 2131297823, so IDs cannot be assumed
   * to step by one from field to field.
   */
  public static final int right_icon = 2131297821;
  public static final int right_side = 2131297823;
  public static final int status_bar_latest_event_content = 2131298049;
  public static final int text = 2131298127;
  public static final int text2 = 2131298128;
  public static final int time = 2131298158;
  public static final int title = 2131298168;
}
