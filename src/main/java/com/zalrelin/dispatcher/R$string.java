/*
 * Maps seventeen string names to fixed int values, sorted by name with rising numbers, as
 * compile-time constants that callers read without an instance.
 */
package com.zalrelin.dispatcher;

public final class R$string {

    public static final int agree_str = 2131689573;
    public static final int all_selected = 2131689586;
    public static final int consent_title_str = 2131689786;
    /**
     * custom_content_big, custom_content_big_update and custom_content_normal_update are
     * consecutive, 2131689820 to 2131689822, and differ only by suffix, so a wrong suffix silently
     * picks a neighbouring value.
     */
    public static final int custom_content_big = 2131689820;
    public static final int custom_content_big_update = 2131689821;
    public static final int custom_content_normal_update = 2131689822;
    public static final int disagree_str = 2131689869;
    public static final int interlakentest = 2131690073;
    public static final int notification_channel_title = 2131690218;
    public static final int privacy_setting = 2131690308;
    public static final int product_logo = 2131690310;
    public static final int select_hint = 2131690421;
    public static final int settings_button = 2131690443;
    public static final int status_bar_notification_info_overflow = 2131690552;
    public static final int update_notification_title = 2131690667;
    public static final int update_tips = 2131690669;
    public static final int welcome_to_product = 2131690695;

    private R$string() {}
}
