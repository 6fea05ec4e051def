package ru.valvonex.appcore;

public final class R {
  private R() {}

  public static final class string {
    private string() {}
  }
}
