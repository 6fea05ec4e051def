package ru.valvonex.statemachine;

public final class R {
  private R() {}
}
