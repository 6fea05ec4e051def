package ru.valvonex.screenpopupupdatefirmware;

public final class R {
  private R() {}
}
