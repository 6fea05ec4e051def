package ru.valvonex.screensharingonboarding;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }
    }

    public static final class string {

        private string() {
        }
    }

}
