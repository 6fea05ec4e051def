package ru.valvonex.screensupervpkpromo;

public final class R {

    private R() {
    }
}
