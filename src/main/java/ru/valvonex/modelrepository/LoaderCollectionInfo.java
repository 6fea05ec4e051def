/*
 * Fetches one collection's info by id through Requester with the shared PersistCache and posts
 * view message 1178 with the id and the collection. A null result or any exception posts 1092
 * instead, and the exception is logged.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.tools.EventBus;

public final class LoaderCollectionInfo implements Runnable {
    private final int mAppVersion;
    private final int mCollectionId;

    public LoaderCollectionInfo(int appVersion, int collectionId) {
        mAppVersion = appVersion;
        mCollectionId = collectionId;
    }

    @Override
    public void run() {
        try {
        	final CollectionInfo collection = Requester.getCollectionInfo(mAppVersion, mCollectionId, PersistCache.getInstance());

        	if (collection != null) {
        		// The collection id goes in the first int argument and the second is always 0.
        		EventBus.getInst().sendViewMessage(1178, mCollectionId, 0, collection);
        	} else {
        		EventBus.getInst().sendViewMessage(1092);
        	}
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
