package ru.valvonex.constants;

public class Constants {

    public static class Scenario {
    }

    public static class IviWebUrl {
    }

    public static class PagesConstants {
    }

    /**
     * value is a public non-final field. WITHOUT_GENDER (-1) and NO_SPECIFIED (0) are separate
     * values, not aliases.
     */
    public enum GENDER {
        WITHOUT_GENDER(-1),
        NO_SPECIFIED(0),
        MALE(1),
        FEMALE(2);

        public int value;

        GENDER(int value) {
            this.value = value;
        }
    }

    public static class Screen {
    }

    public static class SubscriptionId {
    }

    public static class Prefs {
        /** The AppsFlyer install labels and the build properties' labels as text, as the developer options show them. */
        public static String APPS_FLYER_LABELS = "";
        public static String BUILD_PROPS_LABELS = "";
    }

    public static class SiteSection {
    }
}
