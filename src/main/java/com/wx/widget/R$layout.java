/*
 * Layout resource ids; ListItem falls back to wx_default_list_item when li_layout is not set.
 */
package com.wx.widget;

public final class R$layout {
  public static final int wx_default_list_item = 0x7f0c0231;

  public static final int wx_default_list_item_check = 0x7f0c0232;

  public static final int wx_default_list_item_large_icon = 0x7f0c0233;

  public static final int wx_default_list_item_switch = 0x7f0c0234;

  private R$layout() {
  }
}
