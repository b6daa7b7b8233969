/*
 * Defines forty-nine view ids as int constants, sorted by name, with values rising in the same
 * order, so comparing two values gives the same order as comparing their names.
 */
package org.dorravio;

public final class R$id {
    /**
     * action0 (2131296313) sorts before action_container because the digit 0 comes before the
     * underscore in character order, and its value is lower to match.
     */
    public static final int action0 = 2131296313;
    public static final int action_container = 2131296323;
    public static final int action_divider = 2131296325;
    public static final int action_image = 2131296326;
    public static final int action_text = 2131296333;
    public static final int actions = 2131296334;
    /**
     * adjust_height and adjust_width differ by 2, not 1, so the ids are not packed one per name.
     */
    public static final int adjust_height = 2131296366;
    public static final int adjust_width = 2131296368;
    public static final int async = 2131296425;
    public static final int auto = 2131296429;
    public static final int blocking = 2131296469;
    public static final int button = 2131296540;
    public static final int cancel_action = 2131296585;
    public static final int center = 2131296602;
    public static final int chronometer = 2131296619;
    public static final int dark = 2131296792;
    public static final int end_padder = 2131296876;
    public static final int forever = 2131296954;
    public static final int icon = 2131297074;
    public static final int icon_group = 2131297080;
    public static final int icon_only = 2131297084;
    public static final int icon_view = 2131297085;
    public static final int info = 2131297165;
    public static final int italic = 2131297185;
    public static final int light = 2131297288;
    public static final int line1 = 2131297300;
    public static final int line3 = 2131297301;
    public static final int media_actions = 2131297402;
    public static final int none = 2131297589;
    public static final int normal = 2131297590;
    public static final int notification_background = 2131297596;
    public static final int notification_main_column = 2131297597;
    public static final int notification_main_column_container = 2131297598;
    /**
     * progressBar keeps its capital B; because p comes before r, it still falls between
     * notification_main_column_container and radio, both by name and by value.
     */
    public static final int progressBar = 2131297741;
    public static final int radio = 2131297764;
    public static final int right_icon = 2131297821;
    public static final int right_side = 2131297823;
    public static final int seek_bar = 2131297931;
    public static final int slide = 2131297999;
    public static final int standard = 2131298043;
    /**
     * status_bar_latest_event_content, along with the earlier end_padder, cancel_action,
     * media_actions and action0, are the entries that org.ellalor.account.core.R$id shares with
     * this class beyond those that are also in org.bridevo.R$id.
     */
    public static final int status_bar_latest_event_content = 2131298049;
    public static final int text = 2131298127;
    public static final int text2 = 2131298128;
    public static final int time = 2131298158;
    public static final int title = 2131298168;
    public static final int title_view = 2131298181;
    public static final int toolbar = 2131298189;
    public static final int wide = 2131298441;
    /**
     * wrap_content, at 2131298454, is the highest id in the class.
     */
    public static final int wrap_content = 2131298454;
    
    private R$id() {
    }
}
