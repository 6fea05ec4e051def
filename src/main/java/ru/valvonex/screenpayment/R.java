package ru.valvonex.screenpayment;

public final class R {
  private R() {}
}
