/*
 * Pages through a compilation's episodes 100 at a time between two episode ids, filling watch
 * history into each page. It returns all pages joined in request order as one array.
 */
package ru.valvonex.client.model.runnables;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import ru.valvonex.db.Database;
import ru.valvonex.db.PersistCache;
import ru.valvonex.framework.model.WatchHistoryUtils;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.Video;
import ru.valvonex.utils.ArrayUtils;

public final class LoaderEpisodes {

    /**
     * @param from    - индефикатор серии с которой надо начать загрузку.
     * @param to      - индефикатор серии которой надо закончить загрузку.
     */
    public static Video[] getVideosFromCompilation(final int appVersion, final int compilationContentId, final int version, int from, final int to) {
        final Collection<Video> seasonEpisodes = new ArrayList<>();
        boolean needToLoadMoreEpisodes = false;
        final int offset = 100;
        // A negative from starts at 0. A to of 0 or below means no upper bound, so paging
        // continues until a page comes back empty.
        int currentFrom = from < 0 ? 0 : from;
        do {
            Video[] videos = null;
            int currentTo = currentFrom + offset - 1;
            if (to > 0 && to < currentTo) {
                currentTo = to;
            }
            try {
                videos = Requester.videosFromCompilation(appVersion, compilationContentId, version, currentFrom, currentTo, PersistCache.getInstance());
                WatchHistoryUtils.fillWatchTimeVideos(videos, Database.getInstance());
            } catch (IOException ignored) {
            }
            // The assignment sits inside the test: an empty page, or a request error (which is
            // swallowed and leaves videos null), ends the loop. Example: from 0 and to 150 asks
            // for 0..99, then 100..150 (clipped by to), then currentFrom 151 exceeds to and the
            // loop stops.
            if (needToLoadMoreEpisodes = !ArrayUtils.isEmpty(videos)) {
                Collections.addAll(seasonEpisodes, videos);
                currentFrom = currentTo + 1;
            }
        } while (needToLoadMoreEpisodes && (currentFrom <= to || to <= 0));
        return seasonEpisodes.toArray(new Video[seasonEpisodes.size()]);
    }
}
