/*
 * Routes a loaded next video to one of two holders, chosen by kind. Kind 0 stores it on an
 * EpisodesHolderImpl and notifies every registered listener. Any other value stores it on a
 * WatchElseBlockHolderImpl and forwards it to that holder's single listener when one is set.
 * Because the video is stored first, EpisodesHolderImpl can replay it to listeners added later.
 */
package ru.valvonex.player.model;

import ru.valvonex.models.vhs.VhsNextVideo;

public final class NextVideoLoadedDispatcher implements NextVideoRepository.OnNextVideoLoadedListener {

    public final int kind;
    public final Object target;

    public NextVideoLoadedDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onNextVideoLoaded(VhsNextVideo vhsNextVideo) {
        switch (kind) {
            case 0:
                EpisodesHolderImpl episodesHolder = (EpisodesHolderImpl) this.target;
                episodesHolder.mNextVideo = vhsNextVideo;
                for (NextVideoRepository.OnNextVideoLoadedListener listener2 : episodesHolder.mOnNextVideoLoadedListeners) {
                    listener2.onNextVideoLoaded(vhsNextVideo);
                }
                return;
            default:
                WatchElseBlockHolderImpl impl = (WatchElseBlockHolderImpl) this.target;
                impl.mNextVideo = vhsNextVideo;
                final NextVideoRepository.OnNextVideoLoadedListener onNextVideoLoadedListener = impl.mOnNextVideoLoadedListener;
                if (onNextVideoLoadedListener != null) {
                    onNextVideoLoadedListener.onNextVideoLoaded(vhsNextVideo);
                    return;
                }
                return;
        }
    }
}
