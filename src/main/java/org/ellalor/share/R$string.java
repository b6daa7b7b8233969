/*
 * Holds integer identifiers for string resources, one public static final int per name, in the
 * form Android uses for resource lookups that return text. Each value is a compile-time constant,
 * so javac copies the number into every class that reads it, and a changed value reaches only the
 * classes compiled again after the change.
 */
package org.ellalor.share;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated and serves purely as a namespace for these constants.
 */
public final class R$string {
    /**
     * Values rise strictly in declaration order, so no two names in this class share an
     * identifier, but the steps vary and the next value cannot be found by adding one to the
     * previous.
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
    /**
     * An example of an uneven step: abc_font_family_title_material is 2131689494 and this entry is
     * 2131689505, a jump of 11, while the five entries below it each rise by one.
     */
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
    public static final int app_name = 2131689594;
    public static final int back = 2131689624;
    public static final int btn_next_str = 2131689644;
    public static final int consent_title_str = 2131689786;
    public static final int disagree_str = 2131689869;
    public static final int done = 2131689874;
    /**
     * Names ending in _id or _auth still hold only the identifier of a string resource; the value
     * a caller needs is the text that this identifier resolves to, not the int itself.
     */
    public static final int facebook_app_id = 2131689924;
    public static final int facebook_provider_auth = 2131689925;
    public static final int google_client_id = 2131690032;
    public static final int i_know = 2131690054;
    public static final int interlakentest = 2131690073;
    public static final int invite_friend_no_app = 2131690074;
    public static final int invite_sms_send = 2131690075;
    public static final int invite_sms_title = 2131690076;
    public static final int more_option = 2131690164;
    public static final int no_client_id_notice = 2131690198;
    public static final int notification_channel_title = 2131690218;
    public static final int off_line_hint = 2131690248;
    /**
     * The permission entries come in title and message pairs for three topics, and in each pair
     * the title is exactly one above the message, for example 2131690273 for the message and
     * 2131690274 for the title.
     */
    public static final int permissions_get_accounts_message = 2131690273;
    public static final int permissions_get_accounts_title = 2131690274;
    public static final int permissions_read_phone_state_message = 2131690275;
    public static final int permissions_read_phone_state_title = 2131690276;
    public static final int permissions_receive_sms_message = 2131690277;
    public static final int permissions_receive_sms_title = 2131690278;
    public static final int select_hint = 2131690421;
    public static final int share = 2131690444;
    public static final int share_with = 2131690453;
    public static final int sms_no_select_contact = 2131690483;
    public static final int start_str = 2131690551;
    public static final int status_bar_notification_info_overflow = 2131690552;
    public static final int update_notification_title = 2131690667;

    /**
     * Nothing in the class reads or writes state, so an instance would carry no data; this private
     * constructor is what stops one from being created.
     */
    private R$string() {
    }
}
