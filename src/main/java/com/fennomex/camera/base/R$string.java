/*
 * Holds a fixed table of named int identifiers for text entries, declared as public static final
 * int constants on a class that cannot be instantiated. Callers read a field by name and pass the
 * number on to whatever lookup resolves it. Nothing here resolves, checks or changes the values.
 * Each field is a compile-time constant, so the Java compiler copies its value into every class
 * that reads it. An edited number therefore reaches other code only after that code is recompiled
 * too.
 */
package com.fennomex.camera.base;

/**
 * The $ is a legal character in a Java identifier. The class is final and has no instance members,
 * so it serves only as a namespace for the constants below.
 */
public final class R$string {

	/**
	 * Fields are listed in alphabetical order of name, and their values rise strictly in the same
	 * order. This one is 2131689475 and the next is 2131689476, so no two names share an
	 * identifier.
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
	public static final int abc_menu_alt_shortcut_label = 2131689495;
	public static final int abc_menu_ctrl_shortcut_label = 2131689496;
	public static final int abc_menu_delete_shortcut_label = 2131689497;
	public static final int abc_menu_enter_shortcut_label = 2131689498;
	public static final int abc_menu_function_shortcut_label = 2131689499;
	public static final int abc_menu_meta_shortcut_label = 2131689500;
	public static final int abc_menu_shift_shortcut_label = 2131689501;
	public static final int abc_menu_space_shortcut_label = 2131689502;
	public static final int abc_menu_sym_shortcut_label = 2131689503;
	public static final int abc_prepend_shortcut_label = 2131689504;
	public static final int abc_search_hint = 2131689505;
	public static final int abc_searchview_description_clear = 2131689506;
	public static final int abc_searchview_description_query = 2131689507;
	public static final int abc_searchview_description_search = 2131689508;
	public static final int abc_searchview_description_submit = 2131689509;
	public static final int abc_searchview_description_voice = 2131689510;
	public static final int abc_shareactionprovider_share_with = 2131689511;
	public static final int abc_shareactionprovider_share_with_application = 2131689512;
	public static final int abc_toolbar_collapse_description = 2131689513;
	/**
	 * The values are not contiguous across the table. The first run ends at 2131689513 and this
	 * field jumps to 2131689593, so an identifier cannot be found by adding an offset to another
	 * one outside a consecutive run.
	 */
	public static final int app_gallery_name = 2131689593;
	public static final int app_name = 2131689594;
	public static final int appbar_scrolling_view_behavior = 2131689605;
	public static final int bottom_sheet_behavior = 2131689640;
	public static final int character_counter_content_description = 2131689670;
	public static final int character_counter_pattern = 2131689671;
	/**
	 * The entries sharing this prefix run consecutively from 2131689733 to 2131689747, and then
	 * the next one skips to 2131689750.
	 */
	public static final int common_google_play_services_enable_button = 2131689733;
	public static final int common_google_play_services_enable_text = 2131689734;
	public static final int common_google_play_services_enable_title = 2131689735;
	public static final int common_google_play_services_install_button = 2131689736;
	public static final int common_google_play_services_install_text = 2131689737;
	public static final int common_google_play_services_install_title = 2131689738;
	public static final int common_google_play_services_notification_channel_name = 2131689739;
	public static final int common_google_play_services_notification_ticker = 2131689740;
	public static final int common_google_play_services_unknown_issue = 2131689741;
	public static final int common_google_play_services_unsupported_text = 2131689742;
	public static final int common_google_play_services_update_button = 2131689743;
	public static final int common_google_play_services_update_text = 2131689744;
	public static final int common_google_play_services_update_title = 2131689745;
	public static final int common_google_play_services_updating_text = 2131689746;
	public static final int common_google_play_services_wear_update_text = 2131689747;
	public static final int common_open_on_phone = 2131689750;
	public static final int common_signin_button_text = 2131689754;
	public static final int common_signin_button_text_long = 2131689755;
	public static final int company_name = 2131689763;
	public static final int fab_transformation_scrim_behavior = 2131689911;
	public static final int fab_transformation_sheet_behavior = 2131689912;
	public static final int gcm_fallback_notification_channel_label = 2131689986;
	/**
	 * Like every field here, this holds only an identifier number, not the text itself, which is
	 * looked up from the number when it is used.
	 */
	public static final int gp_url = 2131690035;
	public static final int hide_bottom_view_on_scroll_behavior = 2131690041;
	public static final int interlakentest = 2131690073;
	public static final int merge_app_name = 2131690145;
	public static final int mtrl_chip_close_icon_content_description = 2131690170;
	public static final int mvp_loading = 2131690189;
	public static final int no_browser = 2131690196;
	public static final int password_toggle_content_description = 2131690256;
	/**
	 * These four fields take the consecutive values 2131690257 to 2131690260, directly after
	 * password_toggle_content_description at 2131690256.
	 */
	public static final int path_password_eye = 2131690257;
	public static final int path_password_eye_mask_strike_through = 2131690258;
	public static final int path_password_eye_mask_visible = 2131690259;
	public static final int path_password_strike_through = 2131690260;
	public static final int search_menu_title = 2131690416;
	public static final int status_bar_notification_info_overflow = 2131690552;
	/**
	 * This is the largest value in the table, 2131690692. A field added after it with a smaller
	 * number would break the ascending order that all the fields above keep.
	 */
	public static final int watermark_default_text = 2131690692;

	/**
	 * The private constructor stops code outside the class from creating an instance, so every
	 * access goes through the static fields.
	 */
	private R$string() {
	}
}
