/*
 * Holds Android id resource identifiers as int constants. All 58 share the upper bits 0x7f09, and
 * their low bits increase strictly with the names' character order, so none repeat. The class is
 * final with a private constructor and is used only through static reads.
 */
package com.fennomex.camera.lite.global;

/** @noinspection ALL*/
public final class R$id {
    /**
     * action0 (0x039) precedes action_container (0x043) because the digit '0' sorts before '_'.
     */
    public final static int action0 = 0x7f090039;

    public final static int action_container = 0x7f090043;

    public final static int action_divider = 0x7f090045;

    public final static int action_image = 0x7f090046;

    /**
     * action_text (0x04d) and actions (0x04e) are adjacent and ordered this way because '_' sorts
     * before 's'.
     */
    public final static int action_text = 0x7f09004d;

    public final static int actions = 0x7f09004e;

    public final static int adjust_height = 0x7f09006e;

    public final static int adjust_width = 0x7f090070;

    public final static int async = 0x7f0900a9;

    public final static int auto = 0x7f0900ad;

    public final static int blocking = 0x7f0900d5;

    public final static int bottom = 0x7f0900e7;

    public final static int button = 0x7f09011c;

    public final static int cancel_action = 0x7f090149;

    public final static int center = 0x7f09015a;

    public final static int chronometer = 0x7f09016b;

    public final static int dark = 0x7f090218;

    /**
     * end (0x26b) and end_padder (0x26c) show that a name which is a prefix of another takes the
     * lower value.
     */
    public final static int end = 0x7f09026b;

    public final static int end_padder = 0x7f09026c;

    public final static int forever = 0x7f0902ba;

    public final static int icon = 0x7f090332;

    public final static int icon_group = 0x7f090338;

    public final static int icon_only = 0x7f09033c;

    public final static int icon_view = 0x7f09033d;

    public final static int info = 0x7f09038d;

    public final static int italic = 0x7f0903a1;

    public final static int left = 0x7f090402;

    public final static int light = 0x7f090408;

    public final static int line1 = 0x7f090414;

    public final static int line3 = 0x7f090415;

    public final static int media_actions = 0x7f09047a;

    public final static int none = 0x7f090535;

    public final static int normal = 0x7f090536;

    /**
     * notification_background, notification_main_column and notification_main_column_container are
     * the consecutive values 0x53c, 0x53d and 0x53e.
     */
    public final static int notification_background = 0x7f09053c;

    public final static int notification_main_column = 0x7f09053d;

    public final static int notification_main_column_container = 0x7f09053e;

    public final static int progressBar = 0x7f0905cd;

    public final static int radio = 0x7f0905e4;

    public final static int right = 0x7f09061a;

    public final static int right_icon = 0x7f09061d;

    public final static int right_side = 0x7f09061f;

    public final static int seek_bar = 0x7f09068b;

    public final static int slide = 0x7f0906cf;

    public final static int standard = 0x7f0906fb;

    public final static int start = 0x7f0906fe;

    public final static int status_bar_latest_event_content = 0x7f090701;

    /**
     * The three tag_ constants run from 0x748 to 0x74a. tag_transition_group sorts first because
     * 't' comes before 'u'.
     */
    public final static int tag_transition_group = 0x7f090748;

    public final static int tag_unhandled_key_event_manager = 0x7f090749;

    public final static int tag_unhandled_key_listeners = 0x7f09074a;

    /**
     * text (0x74f) and text2 (0x750) differ by one. Both are plain ints, so swapping them still
     * compiles.
     */
    public final static int text = 0x7f09074f;

    public final static int text2 = 0x7f090750;

    public final static int time = 0x7f09076e;

    public final static int title = 0x7f090778;

    public final static int title_view = 0x7f090785;

    public final static int toolbar = 0x7f09078d;

    public final static int top = 0x7f0907a7;

    public final static int wide = 0x7f090889;

    public final static int wrap_content = 0x7f090896;

    /**
     * Never instantiated. Callers hold inlined copies of these constant values.
     */
    private R$id() {
    }
}
