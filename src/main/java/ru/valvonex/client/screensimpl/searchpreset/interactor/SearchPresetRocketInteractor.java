/*
 * Holds a Rocket instance and a screen title, maps catalog categories to fixed string ids, and
 * joins the stored title with another title.
 */
package ru.valvonex.client.screensimpl.searchpreset.interactor;

import ru.valvonex.rocket.Rocket;

public final class SearchPresetRocketInteractor {
    public final Rocket mRocket;
    public String mTitle;

    public SearchPresetRocketInteractor(Rocket rocket) {
        mRocket = rocket;
    }

    /**
     * Categories 14, 17 and 15 have named ids, and any other value gives "undefined".
     */
    public static String getUiId(int category) {
        String uiId = "undefined";
        switch (category) {
            case 14:
                uiId = "films";
                break;
            case 17:
                uiId = "cartoons";
                break;
            case 15:
                uiId = "serial";
                break;
        }
        return uiId;
    }

    /**
     * If mTitle was never set, string concatenation makes the result begin with "null - ".
     */
    public final String combineTitles(String appendTitle) {
        return mTitle + " - " + appendTitle;
    }
}
