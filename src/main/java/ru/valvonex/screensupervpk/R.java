package ru.valvonex.screensupervpk;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}
  }

  public static final class id {
    private id() {}

    public static final int accentBackground = 0x7f0a0014;

    public static final int bullet1Icon = 0x7f0a013d;

    public static final int bullet2Icon = 0x7f0a013e;

    public static final int bullet3Icon = 0x7f0a013f;

    public static final int buttons = 0x7f0a015b;

    public static final int closeButton = 0x7f0a01ca;
  }

  public static final class integer {
    private integer() {}
  }

  public static final class layout {
    private layout() {}

    public static final int super_vpk_screen_layout = 0x7f0d022f;
  }

  public static final class string {
    private string() {}
  }

  public static final class style {
    private style() {}
  }
}
