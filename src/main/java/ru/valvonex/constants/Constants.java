package ru.valvonex.constants;

public class Constants {
    /** The app's Google Play licence key (base64), which purchase signatures are checked against. */
    public static final String BASE_64_ENCODED_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqpqDywsfJlbj/n1yxMB6a0X3eOjBaWT65lqETsxVusx4ESLbUp302YnzYX7K9orPTtM3+TgZLDbL00G9amtgcd/Ja33BlCLD7o7hn2ULxOHMFtgH+0eoY/MOLXIBPdlDieieuropKrjJUwucV/HN2C5iYIGo1jE3vviQZWCwt1Rgg/BoHfY0vbanAMpNYt9SnP9kzV5OpvIAqNiy0jzNkM2S8Z6j32NbHBCq/YD1PgqJoOFU0ilFNDau9mgoZXlyULY3AAJttH4khOqVZPd12eWDndzSCtuy7tVbRh7kY79JwyEV+t2PgzFPUQCeP+EnHNXO9R3icqiCn1c2mINXyQIDAQAB";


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
