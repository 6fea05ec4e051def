package ru.valvonex.screenrecommendationrate;

public final class R {
  private R() {}

  public static final class string {
    private string() {}
  }
}
