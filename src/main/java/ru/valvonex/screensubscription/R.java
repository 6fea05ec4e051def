package ru.valvonex.screensubscription;

@SuppressWarnings("all")
public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }
  }
}
