package ru.valvonex.arch;

public final class R {

    private R() {
    }

    public static final class id {
        private id() {
        }
    }

    public static final class layout {
        public static final int landing_buttons_teaser_tile = 2131558660;

        private layout() {
        }
    }
}
