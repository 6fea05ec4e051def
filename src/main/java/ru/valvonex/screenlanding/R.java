package ru.valvonex.screenlanding;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}
  }

  public static final class integer {
    private integer() {}
  }

  public static final class drawable {
    private drawable() {}
  }

  public static final class layout {
    private layout() {}

    public static final int landing_screen_layout = 0x7f0d0105;

    public static final int list_landing_layout = 0x7f0d0108;

    public static final int segmented_landing_layout = 0x7f0d021e;

    public static final int table_landing_layout = 0x7f0d0236;

    public static final int upsale_current_subscription_layout = 0x7f0d026f;

    public static final int upsale_description_layout = 0x7f0d0270;

    public static final int upsale_icons_layout = 0x7f0d0271;

    public static final int upsale_landing_layout = 0x7f0d0272;

    public static final int upsale_title_layout = 0x7f0d0273;
  }

  public static final class string {
    private string() {}
  }

  public static final class id {
    private id() {}
  }

  public static final class style {
    private style() {}
  }
}
