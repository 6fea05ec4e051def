package ru.valvonex.utils;

public final class R {
    private R() {
    }

    public static final class bool {
        private bool() {
        }
    }

    public static final class array {
        private array() {
        }
    }

    public static final class plurals {
        private plurals() {
        }
    }

    public static final class dimen {
        private dimen() {
        }
    }

    public static final class string {
        private string() {
        }
    }
}
