/*
 * Updates the next/previous controls for the video now playing and may start an after-roll
 * advertisement, with an integer action code choosing between two variants. Action 0 enables the
 * next-episode control only when the controller's next video has type "episode", compared ignoring
 * case, and any other code always passes false. In both variants, if the presenter is active, the
 * version provider's result decides whether the VPAID component loads the after-roll for the next
 * video.
 */
package ru.valvonex.client.player;

import kotlin.text.StringsKt;

import ru.valvonex.models.content.Video;
import ru.valvonex.models.vhs.VhsNextVideo;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.utils.NetworkUtils;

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
                    boolean hasNextEpisode = vhsNextVideo != null && StringsKt.equals(vhsNextVideo.type, "episode", true);
                    presenter.applyNextPrevControls(mShowNext, hasNextEpisode);

                    if (presenter.isActive()) {
                        presenter.mPlayerAppDependencies.versionProvider.withVersion((status, versionInfo) -> {
                            // Because && binds tighter than ||, an after-roll needs ads allowed
                            // and AVOD on the video, plus either download or offline playback, or
                            // else a non-null version with enable_mraid and a live network. For
                            // example, online playback with a null version shows nothing.
                            if (presenter.sVideoAdvAllowed && video.hasAvod() && (type.isDownload() || type.isOffline() || versionInfo != null && versionInfo.parameters.enable_mraid && NetworkUtils.isNetworkConnected(presenter.mContext))) {
                                presenter.mVPAID.loadAndShowVideoAdvAfterRoll(vhsNextVideo, video, type, presenter.mPlayerController);
                            }
                        });
                    }
                    break;
                default:
                    presenter.applyNextPrevControls(mShowNext, false);

                    // Unlike action 0, the next video is read after the controls are updated. The
                    // lambda captures it and uses it when the version arrives.
                    final VhsNextVideo nextVideo = presenter.mPlayerController.getNextVideo();
                    if (presenter.isActive()) {
                        presenter.mPlayerAppDependencies.versionProvider.withVersion((status, versionInfo) -> {
                            if (presenter.sVideoAdvAllowed && video.hasAvod() && (type.isDownload() || type.isOffline() || versionInfo != null && versionInfo.parameters.enable_mraid
                                    && NetworkUtils.isNetworkConnected(presenter.mContext))) {
                                presenter.mVPAID.loadAndShowVideoAdvAfterRoll(nextVideo, video, type, presenter.mPlayerController);
                            }
                        });
                    }
                    break;
            }
        }
    }
