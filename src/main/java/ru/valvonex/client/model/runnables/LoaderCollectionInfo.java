package ru.valvonex.client.model.runnables;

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
    public final void run() {
        try {
            // A null result and an exception both post 1092; only a found collection posts 1178,
            // with the collection id as arg1.
            CollectionInfo collectionInfo = Requester.getCollectionInfo(mAppVersion, mCollectionId, PersistCache.getInstance());
            if (collectionInfo != null) {
                EventBus.getInst().sendViewMessage(1178, mCollectionId, 0, collectionInfo);
            } else {
                EventBus.getInst().sendViewMessage(1092);
            }
        } catch (Exception exc) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(exc);
        }
    }
}
