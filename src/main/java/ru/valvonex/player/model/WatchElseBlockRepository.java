/*
 * Loads the watch-else videos for a given video and delivers them through the listener passed with
 * the request instead of returning them.
 */
package ru.valvonex.player.model;

import androidx.annotation.NonNull;

import ru.valvonex.models.content.Video;

public interface WatchElseBlockRepository {
    void loadWatchElse(@NonNull Video video,
            @NonNull OnWatchElseLoadedListener loadedListener);

    interface OnWatchElseLoadedListener {
        void onWatchElseLoaded(Video[] watchElse);
    }
}
