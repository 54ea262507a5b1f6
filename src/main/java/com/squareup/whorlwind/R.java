package com.squareup.whorlwind;

public final class R {
  public static final class attr {
    public static final int font = 0x7f0400e8;
    public static final int fontProviderAuthority = 0x7f0400ea;
    public static final int fontProviderCerts = 0x7f0400eb;
    public static final int fontProviderFetchStrategy = 0x7f0400ec;
    public static final int fontProviderFetchTimeout = 0x7f0400ed;
    public static final int fontProviderPackage = 0x7f0400ee;
    public static final int fontProviderQuery = 0x7f0400ef;
    public static final int fontStyle = 0x7f0400f0;
    public static final int fontWeight = 0x7f0400f1;
  }
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 0x7f050000;
  }
  public static final class color {
    public static final int notification_action_color_filter = 0x7f0600df;
    public static final int notification_icon_bg_color = 0x7f0600e1;
    public static final int ripple_material_light = 0x7f060117;
    public static final int secondary_text_default_material_light = 0x7f06011b;
  }
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f0700a1;
    public static final int compat_button_inset_vertical_material = 0x7f0700a2;
    public static final int compat_button_padding_horizontal_material = 0x7f0700a3;
    public static final int compat_button_padding_vertical_material = 0x7f0700a4;
    public static final int compat_control_corner_material = 0x7f0700a5;
    public static final int notification_action_icon_size = 0x7f070116;
    public static final int notification_action_text_size = 0x7f070117;
    public static final int notification_big_circle_margin = 0x7f070118;
    public static final int notification_content_margin_start = 0x7f070119;
    public static final int notification_large_icon_height = 0x7f07011b;
    public static final int notification_large_icon_width = 0x7f07011c;
    public static final int notification_main_column_padding_top = 0x7f07011d;
    public static final int notification_media_narrow_margin = 0x7f07011e;
    public static final int notification_right_icon_size = 0x7f07011f;
    public static final int notification_right_side_padding_top = 0x7f070120;
    public static final int notification_small_icon_background_padding = 0x7f070121;
    public static final int notification_small_icon_size_as_large = 0x7f070122;
    public static final int notification_subtext_size = 0x7f070123;
    public static final int notification_top_pad = 0x7f070124;
    public static final int notification_top_pad_large_text = 0x7f070125;
  }
  public static final class drawable {
    public static final int notification_action_background = 0x7f080183;
    public static final int notification_bg = 0x7f080184;
    public static final int notification_bg_low = 0x7f080185;
    public static final int notification_bg_low_normal = 0x7f080186;
    public static final int notification_bg_low_pressed = 0x7f080187;
    public static final int notification_bg_normal = 0x7f080188;
    public static final int notification_bg_normal_pressed = 0x7f080189;
    public static final int notification_icon_background = 0x7f08018a;
    public static final int notification_template_icon_bg = 0x7f08018b;
    public static final int notification_template_icon_low_bg = 0x7f08018c;
    public static final int notification_tile_bg = 0x7f08018d;
    public static final int notify_panel_notification_icon_bg = 0x7f08018e;
  }
  public static final class id {
    public static final int action_container = 0x7f090018;
    public static final int action_divider = 0x7f09001a;
    public static final int action_image = 0x7f09001c;
    public static final int action_text = 0x7f09002a;
    public static final int actions = 0x7f09002b;
    public static final int async = 0x7f09005e;
    public static final int blocking = 0x7f090076;
    public static final int chronometer = 0x7f0900b8;
    public static final int forever = 0x7f0901c7;
    public static final int icon = 0x7f0901f3;
    public static final int icon_group = 0x7f0901f4;
    public static final int info = 0x7f090208;
    public static final int italic = 0x7f090211;
    public static final int line1 = 0x7f090225;
    public static final int line3 = 0x7f090226;
    public static final int normal = 0x7f090274;
    public static final int notification_background = 0x7f090275;
    public static final int notification_main_column = 0x7f090276;
    public static final int notification_main_column_container = 0x7f090277;
    public static final int right_icon = 0x7f0902ef;
    public static final int right_side = 0x7f0902f0;
    public static final int tag_transition_group = 0x7f09037c;
    public static final int text = 0x7f090390;
    public static final int text2 = 0x7f090391;
    public static final int time = 0x7f0903a4;
    public static final int title = 0x7f0903aa;
  }
  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f0a0010;
  }
  public static final class layout {
    public static final int notification_action = 0x7f0c00bb;
    public static final int notification_action_tombstone = 0x7f0c00bc;
    public static final int notification_template_custom_big = 0x7f0c00c4;
    public static final int notification_template_icon_group = 0x7f0c00c5;
    public static final int notification_template_part_chronometer = 0x7f0c00c9;
    public static final int notification_template_part_time = 0x7f0c00ca;
  }
  public static final class string {
    public static final int status_bar_notification_info_overflow = 0x7f1102cb;
  }
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f1201ce;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f1201cf;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f1201d1;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f1201d4;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f1201d6;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f12024c;
    public static final int Widget_Compat_NotificationActionText = 0x7f12024d;
  }
  public static final class styleable {
    public static final int[] FontFamily = { 0x7f0400ea, 0x7f0400eb,
    0x7f0400ec, 0x7f0400ed, 0x7f0400ee, 0x7f0400ef };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamilyFont = { 0x1010532, 0x1010533,
    0x101053f, 0x7f0400e8, 0x7f0400f0, 0x7f0400f1 };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
  }
}
