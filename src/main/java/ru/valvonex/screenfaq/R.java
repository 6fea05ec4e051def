package ru.valvonex.screenfaq;

public final class R {

    public static final class string {

        private string() {}
    }

    private R() {}
}
