/*
 * Attribute sets for obtainStyledAttributes, plus index constants into the TypedArray it returns.
 * Each index is an attribute's position in its set's array: ListItem_li_title = 14 selects
 * ListItem[14], which equals R$attr.li_title. Arrays and indices must stay aligned, or the
 * getString and getBoolean calls in ListItem read the wrong attribute.
 */
package com.wx.widget;

public final class R$styleable {
  /**
   * ListItem indices run from 0 to 14, one for each entry of the 15-element ListItem array.
   */
  public static final int ListItem_li_arrow = 0;

  public static final int ListItem_li_arrow_visible = 1;

  public static final int ListItem_li_checked = 2;

  public static final int ListItem_li_clickable = 3;

  public static final int ListItem_li_divider_align_with_text_area = 4;

  public static final int ListItem_li_divider_color = 5;

  public static final int ListItem_li_divider_margin_end = 6;

  public static final int ListItem_li_divider_margin_start = 7;

  public static final int ListItem_li_divider_thickness = 8;

  public static final int ListItem_li_icon = 9;

  public static final int ListItem_li_icon_visible = 10;

  public static final int ListItem_li_layout = 11;

  public static final int ListItem_li_summary = 12;

  public static final int ListItem_li_summary_visible = 13;

  public static final int ListItem_li_title = 14;

  /**
   * SwitchButton indices restart at 0 and run to 20, matching the 21 entries of the SwitchButton
   * array.
   */
  public static final int SwitchButton_kswAnimationDuration = 0;

  public static final int SwitchButton_kswAutoAdjustTextPosition = 1;

  public static final int SwitchButton_kswBackColor = 2;

  public static final int SwitchButton_kswBackDrawable = 3;

  public static final int SwitchButton_kswBackMeasureRatio = 4;

  public static final int SwitchButton_kswBackRadius = 5;

  public static final int SwitchButton_kswFadeBack = 6;

  public static final int SwitchButton_kswTextMarginH = 7;

  public static final int SwitchButton_kswTextOff = 8;

  public static final int SwitchButton_kswTextOn = 9;

  public static final int SwitchButton_kswThumbColor = 10;

  public static final int SwitchButton_kswThumbDrawable = 11;

  public static final int SwitchButton_kswThumbHeight = 12;

  public static final int SwitchButton_kswThumbMargin = 13;

  public static final int SwitchButton_kswThumbMarginBottom = 14;

  public static final int SwitchButton_kswThumbMarginLeft = 15;

  public static final int SwitchButton_kswThumbMarginRight = 16;

  public static final int SwitchButton_kswThumbMarginTop = 17;

  public static final int SwitchButton_kswThumbRadius = 18;

  public static final int SwitchButton_kswThumbWidth = 19;

  public static final int SwitchButton_kswTintColor = 20;

  /**
   * Passed to obtainStyledAttributes in the ListItem constructor; the values repeat the R$attr li
   * ids in index order.
   */
  public static final int[] ListItem = {
      0x7f0401fb, 0x7f0401fc, 0x7f0401fd, 0x7f0401fe, 0x7f0401ff, 0x7f040200,
      0x7f040201, 0x7f040202, 0x7f040203, 0x7f040204, 0x7f040205, 0x7f040206,
      0x7f040207, 0x7f040208, 0x7f040209
  };

  /**
   * Plays the same role for the SwitchButton attributes, holding the R$attr ksw ids in index
   * order.
   */
  public static final int[] SwitchButton = {
      0x7f0401a2, 0x7f0401a3, 0x7f0401a4, 0x7f0401a5, 0x7f0401a6, 0x7f0401a7,
      0x7f0401a8, 0x7f0401a9, 0x7f0401aa, 0x7f0401ab, 0x7f0401ac, 0x7f0401ad,
      0x7f0401ae, 0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b2, 0x7f0401b3,
      0x7f0401b4, 0x7f0401b5, 0x7f0401b6
  };

  private R$styleable() {
  }
}
