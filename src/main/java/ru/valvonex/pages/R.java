package ru.valvonex.pages;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {}
  }

  public static final class layout {
    private layout() {}
  }

  public static final class string {
    private string() {}
  }
}
