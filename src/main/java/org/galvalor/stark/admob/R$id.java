package org.galvalor.stark.admob;

/**
 * View IDs for the admob package, a superset of org.galvalor.stark.R$id. Shared names keep identical
 * values, e.g. title is 0x7f090778 in both, so a view found through one class's ID matches the
 * other's. The extra entries, such as button_close, imageView_icon and native_root_view, exist
 * only here. Code in org.galvalor.stark cannot reach them through its own R$id. Values ascend in the
 * order listed within the 0x7f09 prefix.
 */
public final class R$id {
    public static final int action0 = 0x7f090039;
    public static final int action_container = 0x7f090043;
    public static final int action_divider = 0x7f090045;
    public static final int action_image = 0x7f090046;
    public static final int action_text = 0x7f09004d;
    public static final int actions = 0x7f09004e;
    public static final int ad_choice = 0x7f090056;
    public static final int async = 0x7f0900a9;
    public static final int blocking = 0x7f0900d5;
    public static final int button_close = 0x7f090121;
    public static final int button_install = 0x7f090123;
    public static final int cancel_action = 0x7f090149;
    public static final int chronometer = 0x7f09016b;
    public static final int dialog_root_view = 0x7f090231;
    public static final int end_padder = 0x7f09026c;
    public static final int forever = 0x7f0902ba;
    public static final int icon = 0x7f090332;
    public static final int icon_group = 0x7f090338;
    public static final int imageView_icon = 0x7f09034e;
    public static final int imageView_mediaview_banner = 0x7f090351;
    public static final int info = 0x7f09038d;
    public static final int italic = 0x7f0903a1;
    public static final int line1 = 0x7f090414;
    public static final int line3 = 0x7f090415;
    public static final int loading_view = 0x7f09044c;
    public static final int media_actions = 0x7f09047a;
    public static final int native_root_view = 0x7f090521;
    public static final int normal = 0x7f090536;
    public static final int notification_background = 0x7f09053c;
    public static final int notification_main_column = 0x7f09053d;
    public static final int notification_main_column_container = 0x7f09053e;
    public static final int right_icon = 0x7f09061d;
    public static final int right_side = 0x7f09061f;
    public static final int status_bar_latest_event_content = 0x7f090701;
    public static final int tag_transition_group = 0x7f090748;
    public static final int tag_unhandled_key_event_manager = 0x7f090749;
    public static final int tag_unhandled_key_listeners = 0x7f09074a;
    public static final int text = 0x7f09074f;
    public static final int text2 = 0x7f090750;
    public static final int textview_summary = 0x7f090766;
    public static final int textview_title = 0x7f090769;
    public static final int time = 0x7f09076e;
    public static final int title = 0x7f090778;
    private R$id() { }
}
