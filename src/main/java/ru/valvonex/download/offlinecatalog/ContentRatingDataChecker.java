package ru.valvonex.download.offlinecatalog;

public interface ContentRatingDataChecker {
    interface Listener {

    }

    /**
     * Checks rating data for one content id and reports to resultCallback.
     */
    void checkContentRatingData(int contentId, boolean assetsIgnoreCach, Listener resultCallback);
}
