/*
 * Loads two paid-content lists for a MainPageInfo's category and genre, one with paid class
 * BLOCKBUSTERS and one with SUBSCRIPTION, 20 items each. Failures are only logged and send no view
 * message.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.client.model.MainPageInfo;
import ru.valvonex.client.model.Requester;
import ru.valvonex.framework.model.value.ShortContentInfo;
import ru.valvonex.framework.utils.L;

public class LoaderIviPlusBlock implements Runnable {
    private final int mAppVersion;
    private final MainPageInfo mInfo;
    private static final int PAGE_SIZE = 20;

    public LoaderIviPlusBlock(int appVersion, MainPageInfo info) {
        mAppVersion = appVersion;
        mInfo = info;
    }

    @Override
    public void run() {
        try {
            // An empty sort key is passed, and the range 0 to PAGE_SIZE - 1 is inclusive, giving
            // indices 0 to 19. If this first request throws, the second one is skipped.
            mInfo.paidContentBlockbusters = Requester.getCatalog(mAppVersion, 0, PAGE_SIZE - 1, "", mInfo.categoryId, mInfo.genreId, 0, 0, 0, ShortContentInfo.PaidClass.BLOCKBUSTERS);
            mInfo.paidContentSubscriptions = Requester.getCatalog(mAppVersion, 0, PAGE_SIZE - 1, "", mInfo.categoryId, mInfo.genreId, 0, 0, 0, ShortContentInfo.PaidClass.SUBSCRIPTION);
        } catch (Exception e) {
            L.e(e);
        }
    }
}
