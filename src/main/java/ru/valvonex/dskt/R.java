package ru.valvonex.dskt;

public final class R {
    private R() {}
}
