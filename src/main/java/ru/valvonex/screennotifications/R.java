package ru.valvonex.screennotifications;

public final class R {
  private R() {
  }

  public static final class integer {
    private integer() {
    }
  }

  public static final class string {
    private string() {
    }
  }
}
