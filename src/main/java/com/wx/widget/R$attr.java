/*
 * Integer resource ids for this package's custom XML attributes: the ksw-prefixed ones belong to
 * the SwitchButton attribute set and the li-prefixed ones to ListItem. Code reads them through the
 * R$styleable arrays, whose ListItem entries hold these li values in the same order.
 */
package com.wx.widget;

public final class R$attr {
  /**
   * The ksw ids form a consecutive run that matches the R$styleable SwitchButton array entry for
   * entry.
   */
  public static final int kswAnimationDuration = 0x7f0401a2;

  public static final int kswAutoAdjustTextPosition = 0x7f0401a3;

  public static final int kswBackColor = 0x7f0401a4;

  public static final int kswBackDrawable = 0x7f0401a5;

  public static final int kswBackMeasureRatio = 0x7f0401a6;

  public static final int kswBackRadius = 0x7f0401a7;

  public static final int kswFadeBack = 0x7f0401a8;

  public static final int kswTextMarginH = 0x7f0401a9;

  public static final int kswTextOff = 0x7f0401aa;

  public static final int kswTextOn = 0x7f0401ab;

  public static final int kswThumbColor = 0x7f0401ac;

  public static final int kswThumbDrawable = 0x7f0401ad;

  public static final int kswThumbHeight = 0x7f0401ae;

  public static final int kswThumbMargin = 0x7f0401af;

  public static final int kswThumbMarginBottom = 0x7f0401b0;

  public static final int kswThumbMarginLeft = 0x7f0401b1;

  public static final int kswThumbMarginRight = 0x7f0401b2;

  public static final int kswThumbMarginTop = 0x7f0401b3;

  public static final int kswThumbRadius = 0x7f0401b4;

  public static final int kswThumbWidth = 0x7f0401b5;

  public static final int kswTintColor = 0x7f0401b6;

  /**
   * The li ids are consecutive and in the same order as R$styleable.ListItem, so
   * ListItem_li_arrow, index 0, maps to li_arrow.
   */
  public static final int li_arrow = 0x7f0401fb;

  public static final int li_arrow_visible = 0x7f0401fc;

  public static final int li_checked = 0x7f0401fd;

  public static final int li_clickable = 0x7f0401fe;

  public static final int li_divider_align_with_text_area = 0x7f0401ff;

  public static final int li_divider_color = 0x7f040200;

  public static final int li_divider_margin_end = 0x7f040201;

  public static final int li_divider_margin_start = 0x7f040202;

  public static final int li_divider_thickness = 0x7f040203;

  public static final int li_icon = 0x7f040204;

  public static final int li_icon_visible = 0x7f040205;

  public static final int li_layout = 0x7f040206;

  public static final int li_summary = 0x7f040207;

  public static final int li_summary_visible = 0x7f040208;

  public static final int li_title = 0x7f040209;

  /**
   * Private constructor, so this constants holder cannot be instantiated from outside.
   */
  private R$attr() {
  }
}
