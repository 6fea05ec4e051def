package ru.valvonex.storage;

public final class R {

    private R() {}
}
