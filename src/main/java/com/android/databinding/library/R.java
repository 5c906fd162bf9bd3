package com.android.databinding.library;

public final class R {
  private R() {}

  public static final class styleable {
    private styleable() {}

    public static final int[] FontFamily = {
      0x7f0300e8, 0x7f0300e9, 0x7f0300ea, 0x7f0300eb, 0x7f0300ec, 0x7f0300ed
    };
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] FontFamilyFont = {
      0x01010532,
      0x01010533,
      0x0101053f,
      0x0101056f,
      0x01010570,
      0x7f0300e6,
      0x7f0300ee,
      0x7f0300ef,
      0x7f0300f0,
      0x7f030228
    };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_android_ttcIndex = 3;
    public static final int FontFamilyFont_font = 5;
    public static final int FontFamilyFont_fontStyle = 6;
    public static final int FontFamilyFont_fontVariationSettings = 7;
    public static final int FontFamilyFont_fontWeight = 8;
    public static final int FontFamilyFont_ttcIndex = 9;
  }

  public static final class style {
    private style() {}

    public static final int TextAppearance_Compat_Notification = 0x7f100118;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f100119;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f10011b;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f10011e;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f100120;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f1001c7;
    public static final int Widget_Compat_NotificationActionText = 0x7f1001c8;
  }

  public static final class string {
    private string() {}

    public static final int status_bar_notification_info_overflow = 0x7f0f0093;
  }

  public static final class layout {
    private layout() {}

    public static final int notification_action = 0x7f0b003d;
    public static final int notification_action_tombstone = 0x7f0b003e;
    public static final int notification_template_custom_big = 0x7f0b0046;
    public static final int notification_template_icon_group = 0x7f0b0047;
    public static final int notification_template_part_chronometer = 0x7f0b004b;
    public static final int notification_template_part_time = 0x7f0b004c;
  }

  public static final class integer {
    private integer() {}

    public static final int status_bar_notification_info_maxnum = 0x7f090013;
  }

  public static final class id {

    /**
     * Not a compile-time constant, so the value is read at run time instead of being inlined.
     */
    public static final int dataBinding = android.os.Build.VERSION.SDK_INT < 1 ? 1 : 0x7f08005e;

    private id() {}

    public static final int action_container = 0x7f080011;
    public static final int action_divider = 0x7f080014;
    public static final int action_image = 0x7f08001a;
    public static final int action_text = 0x7f080022;
    public static final int actions = 0x7f080023;
    public static final int async = 0x7f08002c;
    public static final int blocking = 0x7f080034;
    public static final int chronometer = 0x7f08004a;
    public static final int forever = 0x7f080085;
    public static final int icon = 0x7f08008d;
    public static final int icon_group = 0x7f08008e;
    public static final int info = 0x7f080093;
    public static final int italic = 0x7f080095;
    public static final int line1 = 0x7f0800a2;
    public static final int line3 = 0x7f0800a3;
    public static final int normal = 0x7f0800b6;
    public static final int notification_background = 0x7f0800b7;
    public static final int notification_main_column = 0x7f0800b8;
    public static final int notification_main_column_container = 0x7f0800b9;
    public static final int right_icon = 0x7f0800d6;
    public static final int right_side = 0x7f0800d7;
    public static final int text = 0x7f080112;
    public static final int text2 = 0x7f080113;
    public static final int time = 0x7f08011c;
    public static final int title = 0x7f08011d;
  }

  public static final class drawable {
    private drawable() {}

    public static final int notification_action_background = 0x7f07009a;
    public static final int notification_bg = 0x7f07009b;
    public static final int notification_bg_low = 0x7f07009c;
    public static final int notification_bg_low_normal = 0x7f07009d;
    public static final int notification_bg_low_pressed = 0x7f07009e;
    public static final int notification_bg_normal = 0x7f07009f;
    public static final int notification_bg_normal_pressed = 0x7f0700a0;
    public static final int notification_icon_background = 0x7f0700a1;
    public static final int notification_template_icon_bg = 0x7f0700a2;
    public static final int notification_template_icon_low_bg = 0x7f0700a3;
    public static final int notification_tile_bg = 0x7f0700a4;
    public static final int notify_panel_notification_icon_bg = 0x7f0700a6;
  }

  public static final class dimen {
    private dimen() {}

    public static final int compat_button_inset_horizontal_material = 0x7f060050;
    public static final int compat_button_inset_vertical_material = 0x7f060051;
    public static final int compat_button_padding_horizontal_material = 0x7f060052;
    public static final int compat_button_padding_vertical_material = 0x7f060053;
    public static final int compat_control_corner_material = 0x7f060054;
    public static final int notification_action_icon_size = 0x7f0600c7;
    public static final int notification_action_text_size = 0x7f0600c8;
    public static final int notification_big_circle_margin = 0x7f0600c9;
    public static final int notification_content_margin_start = 0x7f0600ca;
    public static final int notification_large_icon_height = 0x7f0600cb;
    public static final int notification_large_icon_width = 0x7f0600cc;
    public static final int notification_main_column_padding_top = 0x7f0600cd;
    public static final int notification_media_narrow_margin = 0x7f0600ce;
    public static final int notification_right_icon_size = 0x7f0600cf;
    public static final int notification_right_side_padding_top = 0x7f0600d0;
    public static final int notification_small_icon_background_padding = 0x7f0600d1;
    public static final int notification_small_icon_size_as_large = 0x7f0600d2;
    public static final int notification_subtext_size = 0x7f0600d3;
    public static final int notification_top_pad = 0x7f0600d4;
    public static final int notification_top_pad_large_text = 0x7f0600d5;
  }

  public static final class color {
    private color() {}

    public static final int notification_action_color_filter = 0x7f05007b;
    public static final int notification_icon_bg_color = 0x7f05007c;
    public static final int ripple_material_light = 0x7f050088;
    public static final int secondary_text_default_material_light = 0x7f05008a;
  }

  public static final class bool {
    private bool() {}

    public static final int abc_action_bar_embed_tabs = 0x7f040000;
  }

  public static final class attr {
    private attr() {}

    public static final int font = 0x7f0300e6;
    public static final int fontProviderAuthority = 0x7f0300e8;
    public static final int fontProviderCerts = 0x7f0300e9;
    public static final int fontProviderFetchStrategy = 0x7f0300ea;
    public static final int fontProviderFetchTimeout = 0x7f0300eb;
    public static final int fontProviderPackage = 0x7f0300ec;
    public static final int fontProviderQuery = 0x7f0300ed;
    public static final int fontStyle = 0x7f0300ee;
    public static final int fontWeight = 0x7f0300f0;
  }
}
