/*
 * Fetches the purchase options for a collection, writes them straight into the given
 * CollectionExtraInfo, then sends message 2157 with no payload.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CollectionExtraInfo;
import ru.valvonex.tools.EventBus;

public final class LoaderProductOptionsCollection implements Runnable {

    private final int mAppVersion;
    private final CollectionExtraInfo mCollectionInfo;

    public LoaderProductOptionsCollection(final int appVersion, final CollectionExtraInfo collectionInfo) {
        this.mAppVersion = appVersion;
        this.mCollectionInfo = collectionInfo;
    }

    @Override
    public final void run() {
        final int appVersion = mAppVersion;
        final CollectionExtraInfo entry = mCollectionInfo;
        try {
            final int id = entry.id;
            PersistCache.getInstance();
            // Receivers read the options from this shared entry. On an IOException the entry keeps
            // its previous value, and 2157 is still sent.
            entry.productOptions = Requester.getCollectionsPurchaseOptions(appVersion, id);
        } catch (IOException e) {
            L.e(e);
        }
        EventBus.getInst().sendViewMessage(2157);
    }
}
