/*
 * Loads the info for one genre and posts it to the view as message 3030, with the genre id as the
 * first argument.
 */
package ru.valvonex.client.model.runnables;

import ru.valvonex.db.PersistCache;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.GenreInfo;
import ru.valvonex.tools.EventBus;

public final class LoaderGenreInfo implements Runnable {


    private final int mAppVersion;
    private final int mGenreId;

    public LoaderGenreInfo(final int appVersion, final int genreId) {

        mAppVersion = appVersion;
        mGenreId = genreId;
    }

    @Override
    public final void run() {
        try {
            PersistCache.getInstance();
            final GenreInfo genreInfo = Requester.getGenreInfo(mAppVersion, mGenreId);
            // A null result and any exception both send message 1092, so the caller gets either
            // 3030 or 1092.
            if (genreInfo != null) {
                EventBus.getInst().sendViewMessage(3030, mGenreId, 0, genreInfo);
            } else {
                EventBus.getInst().sendViewMessage(1092);
            }
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
