package ru.valvonex.constants;

import java.util.HashMap;
import java.util.Map;

public final class GrootConstants {

    /** Where a tracked purchase or view started; sent as the "from" parameter. */
    public enum From {
        BUNDLES,
        CHANGECARD,
        CONTENT,
        CONTENT_LOAD,
        CONTENT_SERIES,
        FULLSCREEN,
        GUP,
        MENU,
        MYIVI,
        NEXT_SERIES_PAID,
        NOTIFICATIONS,
        PLAYER,
        PROFILE,
        PURCHASE,
        QUALITY,
        SVOD_PAGE
    }

    public static final class Props {
        /** A recommendation variant's short name mapped to its full test name. */
        public static final Map<String, String> AB_RECS = new HashMap<String, String>() {{
            put("gravity", "android_recommendations_0614_gravity");
            put("gravity_aa", "android_recommendations_0614_aa");
            put("hydra", "android_recommendations_0614_hydra");
        }};
    }

    public static final class AppStart {
    }

}
