package ru.valvonex.uimodels;

public final class R {
  private R() {
  }
}
