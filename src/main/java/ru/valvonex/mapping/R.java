package ru.valvonex.mapping;

public final class R {
    private R() {
    }
}
