/*
 * Carries one pause or resume command to a MediaAdapterController and applies it through the
 * controller's public fields. A command type of 0 resumes and any other value pauses. While the
 * controller is still preparing, a command only records the wanted state, so the controller's
 * onPrepared callback later either plays or stays paused. Otherwise a resume restarts the adapter
 * from the paused position or sets the content up again through initialize, and a pause stops a
 * started adapter and saves where it stood. A pause always ends by notifying the pause command
 * listener. A resume notifies the resume command listener only when it set the state itself.
 */
package ru.valvonex.player.adapter;

import ru.valvonex.logging.L;
import ru.valvonex.player.session.PlaybackInfoProvider.PlaybackState;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StringUtils;

public class ControllerCommandRunnable implements Runnable {

    private final MediaAdapterController controller;
    /**
     * 0 selects the resume branch; every other value takes the pause branch.
     */
    private final int commandType;

    public ControllerCommandRunnable(MediaAdapterController mediaAdapterController, int commandType) {
        this.commandType = commandType;
        this.controller = mediaAdapterController;
    }

    @Override
    public void run() {
        switch (commandType) {
            case 0:
                Object[] resumeArgs = new Object[5];
                resumeArgs[0] = this.controller.mPlaybackState;
                resumeArgs[1] = this.controller.mVideoUrl;
                resumeArgs[2] = this.controller.mMediaAdapter;
                resumeArgs[3] = Integer.valueOf(this.controller.mPausedPositionMs);
                resumeArgs[4] = Integer.valueOf(this.controller.mPositionToSeekAfterPrepareMs);
                L.l3(resumeArgs);
                // While preparing there is no ready adapter to start, so the state becomes
                // PREPARING instead of PAUSED. The controller's onPrepared callback skips
                // playAfterPrepared only in PAUSED or STOPPED, so this lets it go on to play.
                if (this.controller.mIsPreparing.get()) {
                    if (this.controller.mPlaybackState == PlaybackState.PREPARING) {
                        L.l4("enque resume after prepared for preparing state " + StringUtils.tryToString(-1, this.controller.mStatesHistory));
                    }
                    this.controller.setState(PlaybackState.PREPARING);
                    final MediaAdapterController.OnResumeCommandListener resumeListener = controller.mOnResumeCommandListener;
                    if (resumeListener != null) {
                        resumeListener.onResumeCommand(controller.mIsPreparing.get());
                    }
                    return;
                }
                final MediaAdapter adapter = this.controller.mMediaAdapter;
                Object[] stateArgs = new Object[6];
                stateArgs[0] = "State: ";
                stateArgs[1] = this.controller.mPlaybackState;
                stateArgs[2] = " Time paused: ";
                stateArgs[3] = Integer.valueOf(this.controller.mPausedPositionMs);
                stateArgs[4] = " Video view: ";
                stateArgs[5] = adapter;
                L.l4(stateArgs);
                switch (this.controller.mPlaybackState) {
                    case PREPARED_AND_WAIT_FOR_SPLASH_HIDE:
                    case PAUSED:
                        Assert.assertFalse("null adapter can't be in paused state ", adapter == null);
                        if (adapter != null) {
                            MediaAdapterController mediaAdapterController = this.controller;
                            // Copying the paused position into the seek target means a later
                            // re-prepare, for example after an error, resumes at the same point. A
                            // paused position of 42000 becomes both the seek target and the start
                            // position.
                            mediaAdapterController.mPositionToSeekAfterPrepareMs = mediaAdapterController.mPausedPositionMs;
                            Assert.assertFalse("negative time paused " + this.controller.mPausedPositionMs, this.controller.mPausedPositionMs < 0);
                            // A negative paused position starts the adapter from 0.
                            adapter.start(this.controller.mPausedPositionMs >= 0 ? this.controller.mPausedPositionMs : 0);
                            this.controller.setState(PlaybackState.STARTED);
                            final MediaAdapterController.OnResumeCommandListener resumeListener = this.controller.mOnResumeCommandListener;
                            if (resumeListener != null) {
                                resumeListener.onResumeCommand(this.controller.mIsPreparing.get());
                            }
                            return;
                        }
                        return;
                    case IDLE:
                    case STOPPED:
                    case PREPARING:
                        // With no adapter to restart, the same content is set up again from the
                        // stored data, with a null title and isExternalStatement false. That means
                        // auto-play and the PREPARING state, and the kept seek target decides
                        // where playback starts. Nothing happens when no video url is stored.
                        if (this.controller.mVideoUrl != null) {
                            this.controller.initialize(this.controller.mAppData, this.controller.mSession, this.controller.mContentId, this.controller.mMediaFile, this.controller.mVideoUrl, null, this.controller.mPosterUrl, this.controller.mThumbUrl, this.controller.mIsAdv, this.controller.mDurationMs, false);
                        }
                        return;
                    default:
                        return;
                }
            default:
                Object[] pauseArgs = new Object[3];
                pauseArgs[0] = this.controller.mPlaybackState;
                pauseArgs[1] = Boolean.valueOf(this.controller.mIsPreparing.get());
                pauseArgs[2] = controller.mMediaAdapter;
                L.l3(pauseArgs);
                int positionMs = -1;
                // During preparing only the state is set to PAUSED, so onPrepared will not call
                // playAfterPrepared. The adapter is not touched and no position is saved.
                if (this.controller.mIsPreparing.get()) {
                    if (this.controller.mPlaybackState == PlaybackState.PAUSED) {
                        MediaAdapter mediaAdapter = this.controller.mMediaAdapter;
                        if (mediaAdapter != null && !mediaAdapter.isRemote()) {
                            L.l4("enque pause after prepared for paused state " + StringUtils.tryToString(-1, this.controller.mStatesHistory));
                        }
                    }
                    this.controller.setState(PlaybackState.PAUSED);
                } else {
                    MediaAdapter mediaAdapter2 = this.controller.mMediaAdapter;
                    if (mediaAdapter2 != null) {
                        // The adapter is paused only from STARTED, but its position is read in any
                        // state that has an adapter.
                        if (this.controller.mPlaybackState == PlaybackState.STARTED) {
                            mediaAdapter2.pause();
                            this.controller.setState(PlaybackState.PAUSED);
                        }
                        positionMs = mediaAdapter2.getCurrentPositionMs();
                        // A negative position from the adapter is logged and taken as 0, so it is
                        // still saved.
                        if (positionMs < 0) {
                            L.l4("cant provide correct position", Integer.valueOf(this.controller.mPositionToSeekAfterPrepareMs), Integer.valueOf(positionMs));
                            positionMs = 0;
                        }
                    } else if (this.controller.mCurrentPositionMs > 0) {
                        positionMs = this.controller.mCurrentPositionMs;
                    }
                    if (positionMs >= 0) {
                        this.controller.savePausedPositionMs(positionMs);
                        this.controller.mPositionToSeekAfterPrepareMs = this.controller.mPausedPositionMs;
                    }
                    L.l3("Time paused: ", Integer.valueOf(this.controller.mPausedPositionMs), "seek after prepare: ", Integer.valueOf(this.controller.mPositionToSeekAfterPrepareMs), Integer.valueOf(this.controller.mCurrentPositionMs));
                }
                // The listener hears every pause command, the preparing branch included, together
                // with the current preparing flag.
                final MediaAdapterController.OnPauseCommandListener pauseListener = this.controller.mOnPauseCommandListener;
                Object[] listenerArgs = new Object[2];
                listenerArgs[0] = pauseListener;
                listenerArgs[1] = Boolean.valueOf(this.controller.mIsPreparing.get());
                L.l4(listenerArgs);
                if (pauseListener != null) {
                    pauseListener.onPauseCommand(this.controller.mIsPreparing.get());
                    return;
                }
                return;
        }
    }
}
