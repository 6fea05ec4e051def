package ru.valvonex.screenamountexceednew;

public final class R {
    private R() {}
}
