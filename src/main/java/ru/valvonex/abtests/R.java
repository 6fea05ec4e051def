package ru.valvonex.abtests;

public final class R {
    private R() {}
}
