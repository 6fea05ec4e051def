/*
 * Pages through a compilation season 100 videos at a time, attaches watch history to each page,
 * and returns all pages joined in order. A positive deltaNeedToLoad caps the highest index
 * requested. Zero or less means it loads until a page comes back short or empty. Request errors
 * end the loop quietly and return whatever was already collected.
 */
package ru.valvonex.modelrepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import ru.valvonex.db.PersistCache;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.WatchHistoryData;
import ru.valvonex.storage.db.DatabaseStorageSqliteImpl;
import ru.valvonex.utils.ArrayUtils;

public final class LoaderEpisodes {

    public static Video[] getVideosFromCompilation(final int appVersion, final int compilationId,
                                                   final int seasonId, final int deltaNeedToLoad) {
        int actualLoaded = -1;
        int from;
        int to = -1;
        final int perPage = 100;
        final Collection<Video> allVideos = new ArrayList<>();
        do {
            from = to + 1;
            to = from + perPage - 1;
            // Ranges are inclusive. With deltaNeedToLoad 150, the first request is 0..99 and the
            // second is clamped from 100..199 to 100..150.
            if (deltaNeedToLoad > 0 && deltaNeedToLoad < to) to = deltaNeedToLoad;
            Video[] videos = null;
            try {
                videos = Requester.videosFromCompilation(appVersion, compilationId, seasonId, from, to, PersistCache.getInstance());
                fillWatchTimeVideos(appVersion, videos);
            } catch (IOException e) {
                // не страшно
            }

            // A null or empty page stops paging, including a page lost to an IOException.
            if (ArrayUtils.isEmpty(videos)) {
                break;
            }
            Collections.addAll(allVideos, videos);

            // The loop continues only if the page filled its whole range and the next start index
            // is within the cap. Continuing the example, 51 items for 100..150 stop it, because
            // 151 exceeds 150.
            actualLoaded = videos.length;
        } while (actualLoaded >= ((to + 1) - from) && (to + 1 <= deltaNeedToLoad || deltaNeedToLoad <= 0));
        return allVideos.toArray(new Video[allVideos.size()]);
    }

    /**
     * Collects the page's ids, fetches their watch history in one request and lets
     * WatchHistoryRepository merge it into the Video objects. An IOException here is swallowed, so
     * the page is still returned to the caller.
     */
    private static void fillWatchTimeVideos(final int appVersion, final Video[] videos) {
        if (!ArrayUtils.isEmpty(videos)) {
            final int[] videoIds = new int[videos.length];
            for (int i = 0; i < videos.length; i++) {
                videoIds[i] = videos[i].getId();
            }
            try {
                final WatchHistoryData[] data = Requester.getWatchHistoryByIds(appVersion, videoIds, PersistCache.getInstance());
                new WatchHistoryRepository(DatabaseStorageSqliteImpl.getInstance()).updateWatchHistory(videos, data);
            } catch (IOException ignored) {}
        }
    }
}
