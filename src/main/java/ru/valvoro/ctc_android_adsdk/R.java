package ru.valvoro.ctc_android_adsdk;

public final class R {
  private R() {}

  public static final class color {
    public static int button_bg = 0x7f0603cd;

    public static int button_text_color = 0x7f0603d0;

    public static int white = 0x7f0623d1;

    private color() {}
  }

  public static final class dimen {
    public static int margin_button_horizontal = 0x7f0705bd;

    public static int margin_button_vertical = 0x7f0705be;

    public static int radius_count_shadow = 0x7f0708ae;

    public static int step_count_shadow = 0x7f070984;

    public static int tv_button_height = 0x7f070a7b;

    public static int tv_button_width = 0x7f070a7c;

    public static int tv_margin_button_horizontal = 0x7f070a96;

    public static int tv_margin_button_vertical = 0x7f070a97;

    private dimen() {}
  }

  public static final class drawable {
    public static int adsdk_close = 0x7f0800bf;

    public static int button_bg = 0x7f0800ec;

    public static int close_ic_standart = 0x7f0801ae;

    public static int count_shadow_bg = 0x7f0801d6;

    public static int more_vert = 0x7f08043f;

    public static int play = 0x7f0804b1;

    public static int play_focused = 0x7f0804b2;

    public static int play_standart = 0x7f0804b3;

    public static int shape_button_bg_rounded_gray = 0x7f08051d;

    public static int tv_ad_button_bg = 0x7f08053d;

    public static int tv_ad_button_bg_focused = 0x7f08053e;

    public static int tv_ad_button_bg_standart = 0x7f08053f;

    public static int tv_close_bg = 0x7f080543;

    public static int tv_close_bg_focused = 0x7f080544;

    public static int tv_close_bg_standart = 0x7f080545;

    public static int tv_close_ic = 0x7f080546;

    public static int tv_close_ic_focused = 0x7f080547;

    public static int tv_close_ic_standart = 0x7f080548;

    private drawable() {}
  }

  public static final class font {
    public static int google_sans_medium = 0x7f090000;

    public static int google_sans_medium_italic = 0x7f090001;

    private font() {}
  }

  public static final class id {
    public static int adTitleV = 0x7f0a005e;

    public static int adTuneV = 0x7f0a005f;

    public static int closeAdV = 0x7f0a01c7;

    public static int closeBtnV = 0x7f0a01c9;

    public static int countdownTextV = 0x7f0a020b;

    public static int exo_player_view = 0x7f0a02d9;

    public static int instream_ad_view = 0x7f0a03a5;

    public static int openAdV = 0x7f0a0508;

    public static int playButtonV = 0x7f0a0568;

    public static int playerViewV = 0x7f0a0570;

    public static int player_layer = 0x7f0a057a;

    public static int progressBarV = 0x7f0a05ad;

    public static int skipAdV = 0x7f0a0698;

    public static int touchArea = 0x7f0a07a7;

    public static int txt_ad_info = 0x7f0a07ca;

    public static int txt_erid = 0x7f0a07cb;

    private id() {}
  }

  public static final class layout {
    public static int vast_overlay_v = 0x7f0d0274;

    public static int view_loading_v = 0x7f0d0275;

    public static int view_mraid_v = 0x7f0d0276;

    public static int view_player_layer_v = 0x7f0d0277;

    public static int view_vast_v = 0x7f0d0278;

    public static int view_yandex_instream_v = 0x7f0d0279;

    private layout() {}
  }

  public static final class plurals {
    public static int seconds = 0x7f110024;

    private plurals() {}
  }

  public static final class string {
    public static int ad_dialog_negative = 0x7f13004e;

    public static int ad_dialog_positive = 0x7f13004f;

    public static int advertiser_information = 0x7f130065;

    public static int app_name = 0x7f130086;

    public static int copy_token = 0x7f1303f1;

    public static int default_ad_title = 0x7f130408;

    public static int go_to = 0x7f1306a3;

    public static int go_to_ad_site = 0x7f1306a4;

    public static int skip = 0x7f130bcd;

    public static int tv_go_to = 0x7f130cae;

    private string() {}
  }
}
