package ru.valvonex.statistics;

public final class R {
  private R() {}
}
