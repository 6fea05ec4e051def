package ru.valvonex.screentvplus;

public final class R {
  private R() {
  }

  public static final class dimen {
    private dimen() {
    }
  }

  public static final class id {
    private id() {
    }
  }

  public static final class layout {
    private layout() {
    }
  }
}
