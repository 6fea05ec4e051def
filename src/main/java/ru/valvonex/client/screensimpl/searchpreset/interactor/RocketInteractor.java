/*
 * Holds a Rocket instance and a mutable title, and maps category numbers to short UI id strings.
 */
package ru.valvonex.client.screensimpl.searchpreset.interactor;

import ru.valvonex.rocket.Rocket;

public final class RocketInteractor {
    public final Rocket mRocket;
    public String mTitle;

    public RocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }

    /**
     * mTitle must be set first; while it is null, Java string concatenation gives, for example,
     * "null - Drama".
     */
    public String combineTitles(final String title) {
        return mTitle + " - " + title;
    }

    public static String getUiId(final int category) {
        // Only 14, 15 and 17 have ids; any other value, 16 included, gives "undefined".
        switch (category) {
            case 14:
                return "films";
            case 15:
                return "serial";
            case 17:
                return "cartoons";
            default:
                return "undefined";
        }
    }
}
