package org.galvalor.stark;

/**
 * View IDs, all with the 0x7f09 prefix. Each name here also appears in org.galvalor.stark.admob.R$id
 * with the same value. A lookup through either class therefore reaches the same resource, and the
 * two classes must stay in step.
 */
public final class R$id {
    public static final int action_container = 0x7f090043;
    public static final int action_divider = 0x7f090045;
    public static final int action_image = 0x7f090046;
    public static final int action_text = 0x7f09004d;
    public static final int actions = 0x7f09004e;
    public static final int async = 0x7f0900a9;
    public static final int blocking = 0x7f0900d5;
    public static final int chronometer = 0x7f09016b;
    public static final int forever = 0x7f0902ba;
    public static final int icon = 0x7f090332;
    public static final int icon_group = 0x7f090338;
    public static final int info = 0x7f09038d;
    public static final int italic = 0x7f0903a1;
    public static final int line1 = 0x7f090414;
    public static final int line3 = 0x7f090415;
    public static final int normal = 0x7f090536;
    public static final int notification_background = 0x7f09053c;
    public static final int notification_main_column = 0x7f09053d;
    public static final int notification_main_column_container = 0x7f09053e;
    public static final int right_icon = 0x7f09061d;
    public static final int right_side = 0x7f09061f;
    public static final int tag_transition_group = 0x7f090748;
    public static final int tag_unhandled_key_event_manager = 0x7f090749;
    public static final int tag_unhandled_key_listeners = 0x7f09074a;
    public static final int text = 0x7f09074f;
    public static final int text2 = 0x7f090750;
    public static final int time = 0x7f09076e;
    public static final int title = 0x7f090778;
    private R$id() { }
}
