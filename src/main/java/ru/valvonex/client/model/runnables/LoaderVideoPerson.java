/*
 * Loads the video blocks for a person and posts them as view message 1068 keyed by the person id.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.Person;
import ru.valvonex.models.content.VideoPersonBlock;
import ru.valvonex.tools.EventBus;

public final class LoaderVideoPerson implements Runnable {
    private final int mPersonId;
    private final int mAppVersion;

    public LoaderVideoPerson(final int appVersion, final Person model) {
        mAppVersion = appVersion;
        // Only the id is kept; the Person model itself is not retained.
        mPersonId = model.id;
    }

    @Override
    public final void run() {
        try {
            final VideoPersonBlock[] videos = Requester.getVideoPerson(mAppVersion, mPersonId, PersistCache.getInstance());
            EventBus.getInst().sendViewMessage(1068, mPersonId, 0, videos);

        } catch (Exception e) {
            // A failure still sends 1068 for this person id, with null as the videos, and then
            // sends the general error message 1092.
            EventBus.getInst().sendViewMessage(1068, mPersonId, 0, null);
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
