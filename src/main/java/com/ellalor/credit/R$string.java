/*
 * Holds Android string resource IDs for the com.ellalor.credit package: toolbar and search labels,
 * button captions, consent and permission prompts, notification titles and sign-in keys. Code
 * passes a field to a resource lookup such as getString to get the text for the current locale,
 * because the int carries no text itself. Every field is a compile-time constant, so callers hold
 * their own copy of each value and see a change only after they are recompiled.
 */
package com.ellalor.credit;

public final class R$string
{
  /**
   * The private constructor blocks instantiation, so the class serves only as a namespace for its
   * static fields.
   */
  private R$string()
  {
  }
  
  /**
   * String IDs share package 0x7F and type 0x0F, with the entry in the low 16 bits: 2131689475 is
   * 0x7F0F0003, entry 3. Entries are not contiguous down the list, as the jump from 2131689494 to
   * 2131689505 shows, so no ID can be computed by adding an offset to another.
   */
  public static final int abc_action_bar_home_description = 2131689475;
  public static final int abc_action_bar_up_description = 2131689476;
  public static final int abc_action_menu_overflow_description = 2131689477;
  public static final int abc_action_mode_done = 2131689478;
  public static final int abc_activity_chooser_view_see_all = 2131689479;
  public static final int abc_activitychooserview_choose_application = 2131689480;
  public static final int abc_capital_off = 2131689481;
  public static final int abc_capital_on = 2131689482;
  public static final int abc_font_family_body_1_material = 2131689483;
  public static final int abc_font_family_body_2_material = 2131689484;
  public static final int abc_font_family_button_material = 2131689485;
  public static final int abc_font_family_caption_material = 2131689486;
  public static final int abc_font_family_display_1_material = 2131689487;
  public static final int abc_font_family_display_2_material = 2131689488;
  public static final int abc_font_family_display_3_material = 2131689489;
  public static final int abc_font_family_display_4_material = 2131689490;
  public static final int abc_font_family_headline_material = 2131689491;
  public static final int abc_font_family_menu_material = 2131689492;
  public static final int abc_font_family_subhead_material = 2131689493;
  public static final int abc_font_family_title_material = 2131689494;
  public static final int abc_search_hint = 2131689505;
  public static final int abc_searchview_description_clear = 2131689506;
  public static final int abc_searchview_description_query = 2131689507;
  public static final int abc_searchview_description_search = 2131689508;
  public static final int abc_searchview_description_submit = 2131689509;
  public static final int abc_searchview_description_voice = 2131689510;
  public static final int abc_shareactionprovider_share_with = 2131689511;
  public static final int abc_shareactionprovider_share_with_application = 2131689512;
  public static final int abc_toolbar_collapse_description = 2131689513;
  public static final int agree = 2131689572;
  public static final int agree_str = 2131689573;
  public static final int all_selected = 2131689586;
  /**
   * 2131689594 is 0x7F0F007A; the shown name comes from the string table entry, which can vary by
   * locale without changing this value.
   */
  public static final int app_name = 2131689594;
  public static final int back = 2131689624;
  public static final int btn_next_str = 2131689644;
  public static final int cancel = 2131689657;
  public static final int choose_upload_toast = 2131689676;
  public static final int common_no = 2131689749;
  public static final int common_yes = 2131689758;
  public static final int consent_title_str = 2131689786;
  public static final int credit_slot = 2131689811;
  public static final int disagree_str = 2131689869;
  public static final int done = 2131689874;
  public static final int err_refresh = 2131689904;
  /**
   * These fields, with google_client_id below, name the resources that hold the sign-in keys; the
   * keys are read from the resource table at run time and are not stored in the int.
   */
  public static final int facebook_app_id = 2131689924;
  public static final int facebook_provider_auth = 2131689925;
  public static final int game_fcys = 2131689983;
  public static final int google_client_id = 2131690032;
  public static final int i_know = 2131690054;
  public static final int more_option = 2131690164;
  public static final int no_client_id_notice = 2131690198;
  public static final int notification_channel_title = 2131690218;
  public static final int off_line_hint = 2131690248;
  public static final int ok = 2131690249;
  /**
   * Each permission message ID is one below its title ID, for example 2131690273 and 2131690274
   * for accounts, and the phone state and SMS pairs follow the same pattern.
   */
  public static final int permissions_get_accounts_message = 2131690273;
  public static final int permissions_get_accounts_title = 2131690274;
  public static final int permissions_read_phone_state_message = 2131690275;
  public static final int permissions_read_phone_state_title = 2131690276;
  public static final int permissions_receive_sms_message = 2131690277;
  public static final int permissions_receive_sms_title = 2131690278;
  public static final int select_hint = 2131690421;
  public static final int ssl_dialog_error_message = 2131690547;
  public static final int ssl_dialog_error_title = 2131690548;
  public static final int start_str = 2131690551;
  public static final int status_bar_notification_info_overflow = 2131690552;
  public static final int update_notification_title = 2131690667;
  /**
   * The largest string ID here, 2131690671 or 0x7F0F04AF, still lies well inside type 0x0F, whose
   * 16-bit entry field runs to 0xFFFF.
   */
  public static final int uploads_disabled_toast = 2131690671;
}
