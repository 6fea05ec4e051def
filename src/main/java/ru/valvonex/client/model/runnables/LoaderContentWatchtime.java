/*
 * Loads the current user's watch progress for the content in a FullContentInfo, and runs only when
 * contentInfo is set and a user session exists. For a single video it stores the watch time on
 * both the info and its video. For a compilation it stores the list of per-episode watch times
 * and, if the list has entries, loads the first listed episode as the video to play, with its
 * watch time and its season's product options. Request failures are logged and leave fields unset
 * or empty rather than being thrown.
 */
package ru.valvonex.client.model.runnables;

import android.text.TextUtils;

import java.io.IOException;

import ru.valvonex.db.Database;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.Requester;
import ru.valvonex.models.content.CompilationWatchtime;
import ru.valvonex.models.content.FullContentInfo;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.ShortContentInfo;

public class LoaderContentWatchtime implements Runnable {
    private final int mAppVersion;
    private final FullContentInfo mFullContentInfo;

    public LoaderContentWatchtime(int appVersion, FullContentInfo fullContentInfo) {
        this.mAppVersion = appVersion;
        this.mFullContentInfo = fullContentInfo;
    }

    @Override
    public void run() {
        if (mFullContentInfo.contentInfo != null && !TextUtils.isEmpty(UserController.getInstance().getCurrentUserSession())) {
            final boolean isVideo = mFullContentInfo.contentInfo.isVideo;
            if (isVideo) {
                // получаем время просмотра видео
                final int watchTime = getVideoWatchtime(mFullContentInfo.contentInfo.id);

                // getVideoWatchtime returns -1 on an IOException, so this check skips both errors
                // and a zero time. For example, -1 or 0 leaves watch_time as it was, while 1200
                // writes 1200 to both fields.
                if (watchTime > 0) {
                    mFullContentInfo.contentInfo.watch_time = watchTime;
                    if (mFullContentInfo.contentInfo.video != null) {
                        mFullContentInfo.contentInfo.video.watch_time = watchTime;
                    }
                }

            } else {
                final CompilationWatchtime[] compilations = getCompilationWatchtimes(mFullContentInfo.contentInfo.id);
                // A failed request is stored as an empty array rather than null, so the field is
                // never null after this step.
                mFullContentInfo.mCompilationWatchtimes = compilations != null ? compilations : new CompilationWatchtime[0];
                if (mFullContentInfo.hasCompilationWatchtimes()) {
                    // Only the first entry's video id and time are used.
                    final int compilationVideo = mFullContentInfo.mCompilationWatchtimes[0].id;
                    final int compilationVideoWatchTime = mFullContentInfo.mCompilationWatchtimes[0].time;
                    final ShortContentInfo info = getVideoForPlay(compilationVideo, compilationVideoWatchTime);
                    if (info != null) {
                        // The episode's product options come from its season's extra info, and are
                        // set to null when that season has no entry. A null map leaves them
                        // untouched.
                        if(mFullContentInfo.contentInfo.seasonsExtraInfoMap != null) {
                            final SeasonExtraInfo seasonExtraInfo = mFullContentInfo.contentInfo.seasonsExtraInfoMap.getSeasonExtraInfo(info.season);
                            info.video.productOptions = seasonExtraInfo == null ? null : seasonExtraInfo.productOptions;
                        }
                        mFullContentInfo.mCompilationVideoForPlay = info;
                    }
                }
            }
        }
    }

    private int getVideoWatchtime(int videoId) {
        int result;

        try {
            result = Requester.getVideoWatchtime(mAppVersion, videoId);
        } catch (IOException e) {
            L.e(e);
            result = -1;
        }
        return result;
    }

    private CompilationWatchtime[] getCompilationWatchtimes(int compilationId) {
        CompilationWatchtime[] result = null;

        try {
            result = Requester.getCompilationWatchtimes(mAppVersion, compilationId);
        } catch (Exception e) {
            L.e(e);
        }
        return result;
    }

    private ShortContentInfo getVideoForPlay(int movieId, int movieWatchTime) {
        ShortContentInfo result = null;
        try {
            // An id of 0 makes no request, and null is returned.
            if (movieId != 0) {
                result = Requester.getContentInfo(mAppVersion, movieId, true, Database.getInstance());
                result.watch_time = movieWatchTime;
                result.video.watch_time = movieWatchTime;
            }
        } catch (Exception e) {
            // Any failure yields null, so the caller does not set mCompilationVideoForPlay.
            L.e(e);
            result = null;
        }
        return result;
    }
}
