package ru.valvonex.screensettings;

public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }
    }

    public static final class drawable {

        private drawable() {
        }
    }

    public static final class mipmap {

        private mipmap() {
        }
    }

    public static final class string {

        private string() {
        }
    }

}
