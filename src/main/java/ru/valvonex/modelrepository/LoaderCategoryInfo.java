/*
 * Fetches category info for one id through Requester with the shared PersistCache and posts view
 * message 3028 with that id and the category. A null result or any exception posts 1092 instead,
 * and the exception is also logged.
 */
package ru.valvonex.modelrepository;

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
    public void run() {
        try {
        	final CategoryInfo category = Requester.getCategoryInfo(mAppVersion, mCategoryId, PersistCache.getInstance());

        	if (category != null) {
        		// The category id goes in the first int argument and the second is always 0.
        		EventBus.getInst().sendViewMessage(3028, mCategoryId, 0, category);
        	} else {
        		EventBus.getInst().sendViewMessage(1092);
        	}
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
