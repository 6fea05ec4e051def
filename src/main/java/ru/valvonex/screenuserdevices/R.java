package ru.valvonex.screenuserdevices;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }
  }
}
