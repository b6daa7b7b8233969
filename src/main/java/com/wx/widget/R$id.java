/*
 * View ids that ListItem.findViews looks up in the inflated row layout; a layout lacking one
 * leaves that field null.
 */
package com.wx.widget;

public final class R$id {
  public static final int wx_list_item_arrow = 0x7f090897;

  public static final int wx_list_item_checkable = 0x7f090898;

  public static final int wx_list_item_icon = 0x7f090899;

  public static final int wx_list_item_summary = 0x7f09089a;

  public static final int wx_list_item_title = 0x7f09089b;

  private R$id() {
  }
}
