/*
 * Lists twenty-five view ids as static final int constants, rising in value as the names rise, in
 * a final class with no constructor callable from outside.
 */
package org.bridevo;

/**
 * View ids matching org.dorravio.R$id value for value. Being static final ints, they are inlined at
 * each use, so only recompiled callers see an edited value.
 */
public final class R$id {
    /**
     * Several classes here hold equal values for a name, so a switch whose case labels mix
     * org.bridevo.R$id and org.dorravio.R$id constants of the same name does not compile, because
     * the labels are duplicates.
     */
    public static final int action_container = 2131296323;
    public static final int action_divider = 2131296325;
    public static final int action_image = 2131296326;
    public static final int action_text = 2131296333;
    public static final int actions = 2131296334;
    public static final int async = 2131296425;
    public static final int blocking = 2131296469;
    public static final int chronometer = 2131296619;
    public static final int forever = 2131296954;
    public static final int icon = 2131297074;
    public static final int icon_group = 2131297080;
    public static final int info = 2131297165;
    public static final int italic = 2131297185;
    public static final int line1 = 2131297300;
    public static final int line3 = 2131297301;
    public static final int normal = 2131297590;
    public static final int notification_background = 2131297596;
    public static final int notification_main_column = 2131297597;
    public static final int notification_main_column_container = 2131297598;
    public static final int right_icon = 2131297821;
    public static final int right_side = 2131297823;
    public static final int text = 2131298127;
    public static final int text2 = 2131298128;
    public static final int time = 2131298158;
    /**
     * title, at 2131298168, is the largest id here, and every value stays below Integer.MAX_VALUE
     * (2147483647), so all of them are positive ints.
     */
    public static final int title = 2131298168;
    
    private R$id() {
    }
}
