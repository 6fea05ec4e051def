package ru.valvonex.download;

public final class R {
  private R() {
  }
}
