package ru.valvonex.groot;

public final class R {
    private R() {}
}
