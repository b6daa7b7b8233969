/*
 * Lists sixteen style names with fixed int values, with underscores joining the parts of each
 * name. They are public static final ints that callers read directly.
 */
package com.zalrelin.dispatcher;

public final class R$style {

    public static final int BottomDialogs = 2131755219;
    public static final int BottomDialogsAnimation = 2131755220;
    public static final int ConsentCheckBoxStyle = 2131755226;
    public static final int FeatureDescTextStyle = 2131755235;
    /**
     * The ten TextAppearance_Compat_Notification entries are consecutive, 2131755366 to
     * 2131755375. For most names the _Media variant follows right after the base name, such as
     * _Time at 2131755372 and _Time_Media at 2131755373.
     */
    public static final int TextAppearance_Compat_Notification = 2131755366;
    public static final int TextAppearance_Compat_Notification_Info = 2131755367;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131755368;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131755369;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755370;
    public static final int TextAppearance_Compat_Notification_Media = 2131755371;
    public static final int TextAppearance_Compat_Notification_Time = 2131755372;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131755373;
    public static final int TextAppearance_Compat_Notification_Title = 2131755374;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131755375;
    /**
     * The two Widget_Compat_ entries, 2131755564 and 2131755565, close the list.
     */
    public static final int Widget_Compat_NotificationActionContainer = 2131755564;
    public static final int Widget_Compat_NotificationActionText = 2131755565;

    private R$style() {}
}
