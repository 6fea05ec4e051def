/*
 * Fetches the video blocks for one person and posts them as view message 1068, with the person id
 * as the first argument.
 */
package ru.valvonex.modelrepository;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.VideoPersonBlock;
import ru.valvonex.tools.EventBus;

public final class LoaderVideoPerson implements Runnable {
    private final int mAppVersion;
    private final int mPersonId;

    public LoaderVideoPerson(int appVersion, Person person) {
        mAppVersion = appVersion;
        // Only the id is kept, read from person when the loader is constructed.
        mPersonId = person.id;
    }

    @Override
    public void run() {
        try {
            final VideoPersonBlock[] videoPersonBlock =
                    Requester.getVideoPerson(mAppVersion, mPersonId, PersistCache.getInstance());
            EventBus.getInst().sendViewMessage(1068, mPersonId, 0, videoPersonBlock);
        } catch (Exception e) {
            // On failure, 1068 still goes out with a null payload before 1092, so listeners
            // waiting on this person get a reply.
            EventBus.getInst().sendViewMessage(1068, mPersonId, 0, null);
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
