package ru.valvonex.mapi;

public final class R {
    private R() {
    }
}
