/*
 * Loads information for one genre and posts it under message 3030, with the genre id as the first
 * argument and 0 as the second. A null result or any exception sends 1092 instead, and an
 * exception is also logged.
 */
package ru.valvonex.modelrepository;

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
    public void run() {
        try {
            PersistCache.getInstance();
            final GenreInfo genreInfo = Requester.getGenreInfo(mAppVersion, mGenreId);
            if (genreInfo != null) {
                EventBus.getInst().sendViewMessage(3030,
                        mGenreId,
                        0,
                        genreInfo);
            } else {
                EventBus.getInst().sendViewMessage(1092);
            }
        } catch (Exception e) {
            EventBus.getInst().sendViewMessage(1092);
            L.e(e);
        }
    }
}
