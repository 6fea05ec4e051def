package ru.valvonex.download.offlinecatalog;

import ru.valvonex.models.ContentRatingData;

public interface ContentRatingDataChecker {
    interface Listener {
        /** The rating data found for the content. */
        void updated(ContentRatingData contentRatingData);
    }

    /**
     * Checks rating data for one content id and reports to resultCallback.
     */
    void checkContentRatingData(int contentId, boolean assetsIgnoreCach, Listener resultCallback);
}
