/*
 * Fetches a CategoryInfo by id and posts it as message 3028, carrying the category id as the first
 * argument. A null result posts message 1092 instead. An exception also posts 1092 and is logged;
 * a null result is not logged.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CategoryInfo;
import ru.valvonex.tools.EventBus;

public final class LoaderCategoryInfo implements Runnable {
    private final int mAppVersion;
    private final int mCategoryId;

    public LoaderCategoryInfo(int appVersion, int categoryId) {
        mAppVersion = appVersion;
        mCategoryId = categoryId;
    }

    @Override
    public final void run() {
        try {
            final CategoryInfo categoryInfo = Requester.getCategoryInfo(mAppVersion, mCategoryId, PersistCache.getInstance());
            if (categoryInfo != null) {
                EventBus.getInst().sendViewMessage(3028, mCategoryId, 0, categoryInfo);
            } else {
                EventBus.getInst().sendViewMessage(1092);
            }
        } catch (Exception exc) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(exc);
        }
    }
}
