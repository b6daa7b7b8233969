/*
 * Holds identifiers for ids as compile-time constants in a final, non-instantiable class. Every
 * name shares one numeric space, and the values rise strictly from 2131296323 to 2131298168, so
 * each one is distinct within the class and any two ids can be told apart by comparing their ints.
 */
package org.galvalor.displayio;

public final class R$id {
    public static final int action_container = 2131296323;
    public static final int action_divider = 2131296325;
    public static final int action_image = 2131296326;
    public static final int action_text = 2131296333;
    public static final int actions = 2131296334;
    public static final int ad_choice = 2131296342;
    /**
     * Although names such as async, blocking, forever, italic and normal read like options, each
     * is still just an identifier in the same numeric space as the names around it.
     */
    public static final int async = 2131296425;
    public static final int blocking = 2131296469;
    public static final int button_close = 2131296545;
    public static final int button_install = 2131296547;
    public static final int chronometer = 2131296619;
    public static final int dialog_root_view = 2131296817;
    public static final int forever = 2131296954;
    public static final int icon = 2131297074;
    public static final int icon_group = 2131297080;
    public static final int imageView_icon = 2131297102;
    public static final int imageView_mediaview_banner = 2131297105;
    public static final int info = 2131297165;
    public static final int italic = 2131297185;
    /**
     * Numbers do not follow digits in the names: line1 is 2131297300 and line3 is the very next
     * value, 2131297301.
     */
    public static final int line1 = 2131297300;
    public static final int line3 = 2131297301;
    public static final int loading_view = 2131297356;
    public static final int native_root_view = 2131297569;
    public static final int normal = 2131297590;
    public static final int notification_background = 2131297596;
    public static final int notification_main_column = 2131297597;
    public static final int notification_main_column_container = 2131297598;
    public static final int right_icon = 2131297821;
    public static final int right_side = 2131297823;
    /**
     * The three tag_ entries take the consecutive values 2131298120, 2131298121 and 2131298122.
     */
    public static final int tag_transition_group = 2131298120;
    public static final int tag_unhandled_key_event_manager = 2131298121;
    public static final int tag_unhandled_key_listeners = 2131298122;
    public static final int text = 2131298127;
    public static final int text2 = 2131298128;
    public static final int textview_summary = 2131298150;
    public static final int textview_title = 2131298153;
    public static final int time = 2131298158;
    public static final int title = 2131298168;

    private R$id() {
    }
}
