package com.pribetix.camera.sticker;

public final class R {

  private R() {}

  public static final class anim {
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int activity_back_in = 0x7f01000c;
    public static final int activity_back_out = 0x7f01000d;
    public static final int activity_in = 0x7f01000e;
    public static final int activity_out = 0x7f01000f;
    public static final int banner_ad_in = 0x7f010010;
    public static final int banner_ad_out = 0x7f010011;
    public static final int design_bottom_sheet_slide_in = 0x7f010019;
    public static final int design_bottom_sheet_slide_out = 0x7f01001a;
    public static final int design_snackbar_in = 0x7f01001b;
    public static final int design_snackbar_out = 0x7f01001c;
    public static final int fade_in = 0x7f010029;
    public static final int fade_out = 0x7f01002a;
    public static final int mintegral_reward_activity_open = 0x7f01002f;
    public static final int mintegral_reward_activity_stay = 0x7f010030;
    public static final int paid_entrance_popup_in = 0x7f010031;
    public static final int paid_entrance_popup_out = 0x7f010032;
    public static final int scale_alpha_gone = 0x7f010034;
    public static final int scale_alpha_visiable = 0x7f010035;
    public static final int slide_in_bottom = 0x7f010038;
    public static final int slide_left_in = 0x7f01003a;
    public static final int slide_left_out = 0x7f01003b;
    public static final int slide_right_in = 0x7f01003d;
    public static final int slide_right_out = 0x7f01003e;
    public static final int success_bow_roate = 0x7f010041;
    public static final int success_mask_layout = 0x7f010042;

    private anim() {}
  }
}
