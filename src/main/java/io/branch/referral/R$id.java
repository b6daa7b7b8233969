/*
 * Holds public static final int constants under view-style names, with a private constructor
 * blocking instances.
 */
package io.branch.referral;

public final class R$id {
    /**
     * Compile-time constants, so their values are inlined into code that uses them.
     */
    public static final int adjust_height = 2131296366;
    public static final int adjust_width = 2131296368;
    public static final int auto = 2131296429;
    public static final int button = 2131296540;
    public static final int center = 2131296602;
    public static final int dark = 2131296792;
    public static final int icon_only = 2131297084;
    public static final int icon_view = 2131297085;
    public static final int light = 2131297288;
    public static final int none = 2131297589;
    public static final int normal = 2131297590;
    /**
     * Names keep their source spelling, including camelCase progressBar beside snake_case entries.
     */
    public static final int progressBar = 2131297741;
    public static final int radio = 2131297764;
    public static final int seek_bar = 2131297931;
    public static final int slide = 2131297999;
    public static final int standard = 2131298043;
    public static final int text = 2131298127;
    public static final int text2 = 2131298128;
    public static final int title_view = 2131298181;
    public static final int toolbar = 2131298189;
    public static final int wide = 2131298441;
    public static final int wrap_content = 2131298454;

    /**
     * Private so the class is never instantiated.
     */
    private R$id() {
    }
}
