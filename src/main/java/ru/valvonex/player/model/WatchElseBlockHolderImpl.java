/*
 * Caches the next video and the watch-else list loaded through two repositories and passes each
 * result to an optional listener. When a repository calls back, the result is stored first and
 * then given to whatever listener is set at that moment, so a listener set after the result
 * arrived is never called and must read the getter instead. Getters return null until the first
 * result arrives, and each later load overwrites the cached value. removeListeners drops both
 * listeners but keeps the cached results.
 */
package ru.valvonex.player.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.valvonex.models.content.Video;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.flow.WatchElseBlockHolder;

public class WatchElseBlockHolderImpl implements WatchElseBlockHolder {
    public final WatchElseBlockRepository mWatchElseBlockRepository;
    public final NextVideoRepository mNextVideoRepository;

    public Video[] mWatchElseVideos;
    public VhsNextVideo mNextVideo;
    public WatchElseBlockHolder.OnWatchElseLoadedListener mOnWatchElseLoadedListener;
    public NextVideoRepository.OnNextVideoLoadedListener mOnNextVideoLoadedListener;

    public WatchElseBlockHolderImpl(
            @NonNull final WatchElseBlockRepository watchElseBlockRepository,
            @NonNull final NextVideoRepository nextVideoRepository) {
        mWatchElseBlockRepository = watchElseBlockRepository;
        mNextVideoRepository = nextVideoRepository;
    }

    @Override
    public final VhsNextVideo getNextVideo() {
        return mNextVideo;
    }

    @Override
    public final Video[] getWatchElseVideos() {
        return mWatchElseVideos;
    }

    @Override
    public final void loadNextVideo(@NonNull final Video video) {
        // The listener field is read when the callback runs, not when loading starts; after
        // removeListeners the result is still cached but nobody is told, and with overlapping
        // loads the last callback wins.
        mNextVideoRepository.loadNextVideo(video, (nextVideo -> {
            mNextVideo = nextVideo;
            if (mOnNextVideoLoadedListener != null) {
                mOnNextVideoLoadedListener.onNextVideoLoaded(nextVideo);
            }
        }));
    }

    @Override
    public final void loadWatchElse(@NonNull final Video video) {
        // Stores the array reference the repository passes and hands the same reference to the
        // listener.
        mWatchElseBlockRepository.loadWatchElse(video,(watchElse -> {
            mWatchElseVideos = watchElse;
            if (mOnWatchElseLoadedListener != null) {
                mOnWatchElseLoadedListener.onWatchElseLoaded(watchElse);
            }
        }));
    }

    @Override public final void removeListeners() {
        mOnWatchElseLoadedListener = null;
        mOnNextVideoLoadedListener = null;
    }

    @Override
    public final void setOnNextVideoLoadedListener(
            @Nullable final NextVideoRepository.OnNextVideoLoadedListener onNextVideoLoadedListener) {
        mOnNextVideoLoadedListener = onNextVideoLoadedListener;
    }

    @Override
    public final void setOnWatchElseLoadedListener(
            @Nullable final WatchElseBlockHolder.OnWatchElseLoadedListener onWatchElseLoadedListener) {
        mOnWatchElseLoadedListener = onWatchElseLoadedListener;
    }
}
