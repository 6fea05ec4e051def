package ru.valvonex.screenhtmltext;

public final class R {
  private R() {}
}
