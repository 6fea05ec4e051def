package ru.valvonex.screenbasecollection;

public final class R {
    private R() {}
}
