package ru.valvonex.logging;

public final class R {
    private R() {}
}
