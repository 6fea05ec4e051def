package ru.valvonex.auth;

public final class R {

    private R() {
    }
}
