package ru.valvonex.screensupervpkstories;

public final class R {

    private R() {
    }
}
