package ru.valvonex.constants;

public final class GrootConstants {

    public static final class Props {
    }

    public static final class AppStart {
    }

}
