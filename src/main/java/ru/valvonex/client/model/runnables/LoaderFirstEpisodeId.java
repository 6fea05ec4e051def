/*
 * For compilation content, loads the episode list of the current season into the FullContentInfo
 * and announces the first episode's id as model message 1210. It then builds a display title
 * string for each episode and fills in their watch times from the database. Non-compilation
 * content is left untouched, and errors are only logged.
 */
package ru.valvonex.client.model.runnables;

import android.content.Context;

import ru.valvonex.db.Database;
import ru.valvonex.framework.model.WatchHistoryUtils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.FullContentInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.tools.EventBus;
import ru.valvonex.utils.ArrayUtils;

public class LoaderFirstEpisodeId implements Runnable {
    private final int mAppVersion;
    private final FullContentInfo mFullContentInfo;

    public LoaderFirstEpisodeId(int appVersion, FullContentInfo fullContentInfo) {
        mAppVersion = appVersion;
        mFullContentInfo = fullContentInfo;
    }

    @Override
    public void run() {
        // contentInfo is required to be non-null when this runs.
        if (mFullContentInfo.contentInfo.isCompilation()) {
            try {
                mFullContentInfo.episodes = Requester.videosFromCompilation(mAppVersion, mFullContentInfo.id, mFullContentInfo.contentInfo.season, 0, 0, Database.getInstance());

                final Context context = EventBus.getInst().getApplicationContext();
                final Video[] videos = mFullContentInfo.episodes;
                if (!ArrayUtils.isEmpty(videos)) {
                    // This is sent before titles and watch times are filled, so listeners receive
                    // the id while the episode objects are still being completed.
                    EventBus.getInst().sendModelMessage(1210, videos[0].id);
                }

                for (int i = 0; i < videos.length; i++) {
                    final Video video = videos[i];
                    video.title_string = ContentUtils.createContentTitleString(context.getResources(),
                            video.year, video.genres, video.country, video.duration_minutes);
                }

                // Runs after the title loop, so each episode ends up with both title_string and
                // its watch time set.
                WatchHistoryUtils.fillWatchTimeVideos(mFullContentInfo.episodes, Database.getInstance());
            } catch (Exception e) {
                L.e(e);
            }
        }
    }
}
