package ru.valvonex.screeninfinity;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}
  }

  public static final class raw {
    private raw() {}
  }

  public static final class string {
    private string() {}
  }
}
