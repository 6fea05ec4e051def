package ru.valvonex.screenlivestreamcontentcard;

public final class R {
    private R() {
    }

    public static final class plurals {
        private plurals() {
        }
    }

    public static final class string {
        private string() {
        }
    }
}
