package ru.valvonex.adv;

public final class R {
    private R() {}
}
