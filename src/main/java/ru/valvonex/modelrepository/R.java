package ru.valvonex.modelrepository;

public final class R {

    private R() {
    }
}
