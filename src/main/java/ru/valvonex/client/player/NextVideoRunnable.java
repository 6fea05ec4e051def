package ru.valvonex.client.player;

import kotlin.text.StringsKt;

import ru.valvonex.models.content.Video;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.model.PlaybackType;

/**
 * Updates the next/previous controls. The action value picks how the next-episode flag is worked
 * out.
 */
public final class NextVideoRunnable implements Runnable {

        public final PlayerViewPresenterImpl presenter;
        public final boolean mShowNext;
        public final Video video;
        public final PlaybackType type;
        public final int action;

        public NextVideoRunnable(PlayerViewPresenterImpl presenter, boolean showNext, Video video, PlaybackType type, int action) {
            this.presenter = presenter;
            mShowNext = showNext;
            this.video = video;
            this.type = type;
            this.action = action;
        }

        @Override
        public final void run() {
            switch (action) {
                case 0:
                    final VhsNextVideo vhsNextVideo = presenter.mPlayerController.getNextVideo();
                    // A null next video gives false; otherwise the type must equal "episode",
                    // ignoring case.
                    boolean hasNextEpisode = vhsNextVideo != null && StringsKt.equals(vhsNextVideo.type, "episode", true);
                    presenter.applyNextPrevControls(mShowNext, hasNextEpisode);
                    // The after-roll ad is the player session's (its post-roll stage): the
                    // presenter of this version holds no ad loader of its own.
                    break;
                // Any non-zero action always reports no next episode.
                default:
                    presenter.applyNextPrevControls(mShowNext, false);
                    break;
            }
        }
    }
