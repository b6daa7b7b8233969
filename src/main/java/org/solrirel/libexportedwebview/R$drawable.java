/*
 * Integer resource id constants for the library's drawables, read by name from code; the private
 * constructor blocks instances.
 */
package org.solrirel.libexportedwebview;

public final class R$drawable {
    public static final int tersearch_icon_retry = 2131231922;
    public static final int tersearch_progress_drawable = 2131231923;
    public static final int tersearch_progress_move_item = 2131231924;
    public static final int tersearch_search_progress_barcolor = 2131231925;
    public static final int tersearch_webpermission_dialog_bg = 2131231926;
    
    private R$drawable() {
    }
}
