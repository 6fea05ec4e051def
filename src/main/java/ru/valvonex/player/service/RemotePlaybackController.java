/*
 * Mirrors local player state onto a remote media controller while a session plays on a remote
 * device. As a PlayerControllerDelegate it receives every playback callback but acts on only a
 * few: onLoad stores the InitializedContentData, onInitialize and onStartControl push title,
 * poster, duration and next-availability, and the buffering, ad and video refresh callbacks push
 * progress and status text whenever that data is marked remote. Remote buttons flow the other way,
 * through mMediaControlsListener into mPlayerController. onStart and onStop bracket its
 * registration with RemoteDeviceController, and onLoad must run before any refresh callback, since
 * those read mInitializedContentData without a null check.
 */
package ru.valvonex.player.service;

import android.content.Context;
import android.os.RemoteException;

import org.json.JSONObject;

import ru.valvonex.client.view.activity.PlayerViewPresenterImpl;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.model.GrootCastAvailableTracker;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.model.api.VersionInfoProvider;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.player.cast.MediaRemoteController;
import ru.valvonex.player.cast.RemoteDevice;
import ru.valvonex.player.cast.RemoteDeviceController;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.controller.PlayerControllerDelegate;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.model.HolderSettingsProvider;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.model.VideoOutputData;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.session.PlaybackSessionController;
import ru.valvonex.player.settings.ContentSettingsController;
import ru.valvonex.player.settings.SettingsHandler;

/**
 * Handles remote playback using different remote devices
 */
public final class RemotePlaybackController
        implements RemoteDeviceController.OnDeviceEventsListener, PlayerControllerDelegate {

    /**
     * Source of VersionInfo, asked once per onStart to build the cast availability tracker.
     */
    private final VersionInfoProvider mVersionInfoProvider;
    /**
     * Set from outside; the refresh callbacks and onDeviceConnected call it without a null check.
     */
    public MediaRemoteController mMediaRemoteController;
    public Context mContext;
    /**
     * Target of the remote buttons; must be set before any remote command arrives.
     */
    IPlayerController mPlayerController;
    /**
     * Created in onStart once version info arrives and registered as a device listener; null again
     * after onStop.
     */
    GrootCastAvailableTracker mCastAvailableTracker;
    private InitializedContentData mInitializedContentData;
    /**
     * Identifies the request made by the latest onStart; a reply whose listener is no longer this
     * field is ignored.
     */
    private SimpleVersionInfoListener mVersionInfoListener;
    /**
     * Turns remote button presses into player controller calls; onStartControl instead resends the
     * media info.
     */
    public final MediaRemoteController.MediaControlsListener mMediaControlsListener = new MediaRemoteController.MediaControlsListener() {
        @Override
        public void onPause() {
            mPlayerController.playOrPause(false);
        }

        @Override
        public void onPlay() {
            mPlayerController.playOrPause(false);
        }

        @Override
        public void onFastForward() {
            mPlayerController.fastForward();
        }

        @Override
        public void onRewind() {
            mPlayerController.rewind();
        }

        @Override
        public void onNext() {
            mPlayerController.playNext();
        }

        @Override
        public void onStartControl() {
            updateRemoteControlMediaInfo();
        }

        @Override
        public void onSystemVolumeChanged$133aeb() {
            if (RemoteDeviceController.INSTANCE.mConnectedDevice != null) {
            }
        }
    };

    public RemotePlaybackController(VersionInfoProvider versionInfoProvider) {
        mVersionInfoProvider = versionInfoProvider;
    }

    public final void onStart() {
        // Removing the current tracker first keeps one from an earlier onStart from staying
        // registered when onStart runs again without onStop.
        RemoteDeviceController.INSTANCE.removeOnDeviceEventsListener(mCastAvailableTracker);
        RemoteDeviceController.INSTANCE.addOnDeviceEventsListener(this);
        mVersionInfoListener = new SimpleVersionInfoListener() {

            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                // A reply arriving after onStop, or after a later onStart replaced the listener,
                // is dropped, so no tracker is created for a stale session.
                if (mVersionInfoListener != this) {
                    return;
                }
                mCastAvailableTracker = new GrootCastAvailableTracker(appVersion, versionInfo.subsite_id);
                RemoteDeviceController.INSTANCE.addOnDeviceEventsListener(mCastAvailableTracker);
            }
        };
        // The reply may arrive later, so mCastAvailableTracker can still be null when onStart
        // returns.
        mVersionInfoProvider.getVersionInfo(mVersionInfoListener, false);
    }

    public final void onStop() {
        // Clearing the listener first makes any pending version reply a no-op.
        mVersionInfoListener = null;
        RemoteDeviceController.INSTANCE.removeOnDeviceEventsListener(mCastAvailableTracker);
        mCastAvailableTracker = null;
        RemoteDeviceController.INSTANCE.removeOnDeviceEventsListener(this);

        // With a device still connected the remote controller keeps running after onStop; it is
        // stopped only when nothing is connected.
        if (!RemoteDeviceController.INSTANCE.hasConnectedDevice()) {
            if (mMediaRemoteController != null) {
                mMediaRemoteController.stop();
            }
        }
    }

    @Override
    public void onDeviceConnected$2f0ce54b(RemoteDevice remoteDevice) {
        // A null device stops the remote controller; a real device needs no action here.
        if (remoteDevice == null) {
            mMediaRemoteController.stop();
        }
    }

    // updating media info
    final void updateRemoteControlMediaInfo() {
        // Nothing is sent for local playback or when there is no content; mInitializedContentData
        // itself must be non-null.
        if (mInitializedContentData.mIsRemote) {
            final IContent content = mInitializedContentData.getContent();
            final Video videoForPlay = mInitializedContentData.getVideoForPlayer();

            if (content != null) {
                final MediaRemoteController remoteController = mMediaRemoteController;
                final String contentTitle = ContentUtils.getContentTitleString(mContext.getResources(), content, videoForPlay);
                final String titleText = PlayerViewPresenterImpl.getTitleText(mContext, content, videoForPlay, mInitializedContentData.mPlaybackType.isSerial());
                // The poster is requested with the size path /210x323/.
                final String posterUrl = content.getPosterUrl("/210x323/");
                final int durationMinutes = content.getDurationMinutes();
                final boolean hasNext = mInitializedContentData.mHasNext;
                // The null check and the call are made under mServiceLock, so they form one step
                // with respect to other code holding that lock; a missing service skips the
                // update, and a RemoteException goes to handleException.
                synchronized (remoteController.mServiceLock) {
                    if (remoteController.mMediaControllerService != null) {
                        try {
                            remoteController.mMediaControllerService.updateMediaInfo(contentTitle, titleText,
                                    posterUrl, durationMinutes, hasNext);
                        } catch (RemoteException e) {
                            remoteController.handleException(e);
                        }
                    }
                }
            }
        }
    }

    private String getConnectedStatusText() {
        RemoteDevice remote = RemoteDeviceController.INSTANCE.mConnectedDevice;
        // Formats the connected device's friendly name into a status string, or returns a fallback
        // string when nothing is connected.
        return remote != null ? mContext.getString(2131820788, remote.mFriendlyName) : mContext.getString(2131821613);
    }

    //region ----------- PLAYBACK STATE CALLBACKS -----------------

    @Override
    public final <O extends VideoOutputData> void onLoad(PlaybackSessionController.SessionStage initializationStep, InitializedContentData initializedContentData) {
        // The only place the content data is stored; every later callback that checks mIsRemote
        // depends on it.
        mInitializedContentData = initializedContentData;
    }

    /**
     * This and the other empty callbacks do nothing for remote playback; only the ones with bodies
     * reach the remote controller.
     */
    @Override
    public final void showSplash(IContent content, Video video, boolean videoFiles, boolean autoPlay, boolean offline) { }

    @Override
    public final void hideSplash() { }

    @Override
    public final void onSplashHid(Watermark watermark) { }

    @Override
    public final void handleContentStage$6b4ce81a(PlaybackType playbackType, boolean isDownloadedOrWatchable, boolean trailerButtonVisibility) { }

    @Override
    public final void handleAdvStage(Adv adv) { }

    @Override
    public final void handleNoneStage() { }

    @Override
    public final void onVideoInitializingFailed(JSONObject error, String errorMessage) { }

    @Override
    public final void onConnectionProblem() { }

    @Override
    public final void onOfflineFileBadFormatError(OfflineFile offlineFile, boolean canDelete) { }

    @Override
    public final void onNetworkConnected() { }

    @Override
    public final void onPlayFailed(PlayerError playerError, boolean canDelete) { }

    @Override
    public final void onTimedText(CharSequence subText) { }

    @Override
    public final void onPlaybackStarted(boolean isRemote) { }

    @Override
    public final void onAdvStart(String logoUrl) { }

    @Override
    public final void onAdvEnded() { }

    @Override
    public final void onVideoFinish(boolean skippedIntro) { }

    @Override
    public final void showEndScreen(boolean isSerial) { }

    @Override
    public final void onPlayStateChanged(boolean newState) { }

    @Override
    public void onBufferingUpdate(boolean newState, int durationSec) {
        if (mInitializedContentData.mIsRemote) {
            // Buffering updates send -2 in place of a progress value and newState as the play
            // flag; durationSec is not passed on.
            mMediaRemoteController.updatePlayState(-2, newState, mContext.getString(2131821607), getConnectedStatusText());
        }
    }

    @Override
    public final void showSeekView(String text) { }

    @Override
    public final void onError(boolean checkConnection, boolean isDrmError) { }

    @Override
    public final void onFilesForCastUnavailable() { }

    @Override
    public final void onCheckContentForCastFailed() { }

    @Override
    public final void onInitialize(InitializedContentData contentData, boolean isPremium) {
        // Reads the data stored by onLoad rather than the contentData argument.
        updateRemoteControlMediaInfo();
    }

    @Override
    public final void shareContent(int appVersion, VersionInfo versionInfo, IContent content) { }

    @Override
    public void onAdvRefresh$5d2f64b1(boolean isPaused, String advRoll, int advRollStatus, boolean showControls, boolean enabledGoToCurrentAdv, String goToCurrentAdvButtonText) {
        if (mInitializedContentData.mIsRemote) {
            // Ad refreshes send -3 in place of progress, report playing as the opposite of
            // isPaused, and use the roll title as the status text.
            mMediaRemoteController.updatePlayState(-3, !isPaused, advRoll, getConnectedStatusText());
        }
    }

    @Override
    public void onVideoRefresh$2bbe4feb(PlaybackInfoProvider.PlaybackState state, int duration, int pos, int progressSec, boolean paused) {
        if (mInitializedContentData.mIsRemote) {
            String statusMessage;
            int resultProgress = progressSec;
            // Pause takes precedence over state: a paused player keeps its real progress with the
            // paused message, whatever the state.
            if (paused) {
                statusMessage = mContext.getString(2131821614);
            } else {
                // Example: PREPARING sends -1 and the preparing message; IDLE, STOPPED, ERROR or
                // COMPLETED send -1 with one shared message; any other state keeps progressSec.
                switch (state) {
                    case PREPARING:
                        resultProgress = -1;
                        statusMessage = mContext.getString(2131821612);
                        break;
                    case IDLE:
                    case STOPPED:
                    case ERROR:
                    case COMPLETED:
                        resultProgress = -1;
                        statusMessage = mContext.getString(2131821611);
                        break;
                    default:
                        statusMessage = mContext.getString(2131821615);
                }
            }
            // The play flag is true only for STARTED, so a paused player in STARTED still reports
            // playing, while any other state reports not playing.
            mMediaRemoteController.updatePlayState(resultProgress, state == PlaybackInfoProvider.PlaybackState.STARTED, statusMessage, getConnectedStatusText());
        }
    }

    @Override
    public final void onTitleRefresh(IContent content, Video video, PlaybackType playbackType) { }

    @Override
    public final void purchaseSubscription$7abee40(int appVersion, VersionInfo versionInfo, GrootConstants.From from, ContentData contentData, GrootContentContext grootContentContext) { }

    @Override
    public final void showLoader() { }

    @Override
    public final void hideLoader() { }

    @Override
    public final void onErrorLocation() { }

    @Override
    public final void onNothingToPlay() { }

    @Override
    public final void goToCurrentAdvOwner(String webUrl, Adv adv) { }

    @Override
    public final void onContentSettings(HolderSettingsProvider statistics, ContentSettingsController settingsController, SettingsHandler settingsHandler) { }

    //endregion
}
