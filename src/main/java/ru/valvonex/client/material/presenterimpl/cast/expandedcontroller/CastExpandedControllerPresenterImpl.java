package ru.valvonex.client.material.presenterimpl.cast.expandedcontroller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.cast.Cast;
import ru.valvonex.client.material.presenterimpl.CastControllerDelegate;
import ru.valvonex.client.player.VideoPlayerUtils;
import ru.valvonex.client.player.di.DaggerPlayerPresenterComponent;
import ru.valvonex.client.player.di.PlayerAppDependencies;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.screen.initdata.ChatInitData;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.model.BottomPanelType;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.service.PlaybackData;
import ru.valvonex.player.session.SessionStage;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.player.view.PreviewLoadListener;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * Presenter for expanded Chromecast controller. Uses {@link Cast} for data transmit.
 */
public class CastExpandedControllerPresenterImpl implements CastControllerDelegate, CastExpandedControllerPresenter {

    @Inject
    PlayerAppDependencies mPlayerAppDependencies;
    @Inject
    Cast mCast;
    @Inject
    Rocket mRocket;

    /**
     * Callbacks that arrive off the main thread are posted here by runOnUiThread.
     */
    private final Handler mUiHandler = ThreadUtils.getMainThreadHandler();
    private IPlayerView mPlayerView;
    private IPlayerController mPlayerController;
    /**
     * Tracks only onShowingView/onHidingView and does not depend on isVisible(), which checks
     * mPlayerView.
     */
    private boolean mViewShowed;
    private Context mContext;
    /**
     * Impressions go out once per presenter instance, on the first onAttached that carries
     * content. The flag is never reset.
     */
    private boolean mNeedSendRocketImpression = true;
    /**
     * Last known playing state, so setPlayPauseState can be told whether the state actually
     * changed.
     */
    private boolean mIsPlaying = false;

    /**
     * Set only together with the one-time impression, so it keeps the first attached content's id.
     * It stays 0 until then, and the click events send it as is.
     */
    private int mCurrentContentId;

    public CastExpandedControllerPresenterImpl() {
        DaggerPlayerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().getMainComponent())
                .build()
                .inject(this);
    }

    @Override
    public void start(IPlayerView owner, Context context, boolean lightVersion) {
        // View and context must be set before attach, because runOnUiThread drops every callback
        // while either is null.
        mPlayerView = owner;
        mContext = context;
        mPlayerController = mCast.attach(this);
    }

    @Override
    public void stop(boolean lightVersion) {
        // Clearing the view first makes runOnUiThread ignore later callbacks and any already
        // posted ones. mContext is left as is.
        mPlayerView = null;
        mCast.detach(this);
        mPlayerController = null;
    }

    @Override
    public void onPlayNextButton(boolean byUser) {
        // The hide is skipped when inactive, but the controller is still asked for the next
        // content.
        runOnUiThread(() -> mPlayerView.hidePlayNextButton());

        if (mPlayerController != null) {
            mPlayerController.playNextContent();
        }
    }

    @Override
    public void onPlayPauseButton(boolean playing) {
        if (mPlayerController != null) {
            mPlayerController.playOrPause(playing);
        }
    }

    @Override
    public void onSeekTo(float position, boolean tracking) {
        if (mPlayerController != null) {
            mPlayerController.seekTo(position, tracking);
        }
    }

    /**
     * Hides the expanded controller, shows the mini one, then reports
     * CLOSE_CAST_EXPANDED_CONTROLLER to the app states graph.
     */
    @Override
    public void onCloseByUser() {
        mPlayerAppDependencies.navigator.hideCastExpandedControllerFragmentWithAnimation();
        mPlayerAppDependencies.navigator.showCastMiniControllerFragment();
        mPlayerAppDependencies.appStatesGraph.notifyEvent(AppStatesGraph.Type.CLOSE_CAST_EXPANDED_CONTROLLER);
    }

    @Override
    public void onConfigurationChanged() {
        if (mPlayerController != null) {
            mPlayerController.onConfigurationChanged();
        }
        // Cast is notified even when no controller is attached.
        mCast.onConfigurationChanged();
    }

    @Override
    public void onAdvRefresh(int fullPlayedTimeSec, int duration, int playedTimeAdvSec) {
        // Only switches the view to ADV mode; the timing arguments are not shown.
        runOnUiThread(() -> mPlayerView.setViewMode(IPlayerView.ViewMode.ADV, true));
    }

    @Override
    public void onVideoRefresh(int videoProgressSec, int currentPositionMs, int duration2ms) {
        runOnUiThread(() -> {
            // While the user drags, playback does not move the thumb. Duration and view mode still
            // update.
            if (!mIsSeekTracking) {
                // Integer division truncates, e.g. 90500 ms gives 90 s.
                mPlayerView.applySeekbarPos(videoProgressSec, (int) (currentPositionMs / 1000));
            }

            // Text uses whole seconds (5400000 ms gives 5400 s), while the full millisecond value
            // is passed alongside.
            mPlayerView.applyDurationText(DateUtils.formatTime((int) (duration2ms / 1000)), duration2ms);
            mPlayerView.setViewMode(IPlayerView.ViewMode.CONTENT, true);
        });
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
        // Compared and stored right away rather than inside the posted action, so the change flag
        // follows call order.
        final boolean isChanged = mIsPlaying != isPlaying;
        mIsPlaying = isPlaying;

        runOnUiThread(() -> mPlayerView.setPlayPauseState(isPlaying, isChanged));
    }

    @Override
    public void showSeekView(String durationText) {
        runOnUiThread(() -> mPlayerView.showSeekView(durationText));
    }

    @Override
    public void handleAdvStage(Video video) {
        runOnUiThread(() -> {
            mPlayerView.applyTitle(mContext.getString(R.string.cast_adv));
            mPlayerView.hidePlayNextButton();
        });
    }

    @Override
    public void handleContentStage(Video video, PlaybackType playbackType) {
        // The title is built before posting, so only applying it waits for the UI thread.
        final String text = createTitleTextWithPlaybackType(video, playbackType);
        runOnUiThread(() -> {
            mPlayerView.applyTitle(text);
            setNextVisibility();
        });
    }

    @Override
    public void updateSeasonNextControl() {
        runOnUiThread(this::setNextVisibility);
    }

    /**
     * Shows the next button only when Cast reports a next item. Does nothing without a view.
     */
    private void setNextVisibility() {
        final IPlayerView view = mPlayerView;
        if (view != null) {
            if (mCast.hasNext()) {
                view.showPlayNextButton();
            } else {
                view.hidePlayNextButton();
            }
        }
    }

    @Override
    public void onImageRefresh(Video video) {
        runOnUiThread(() -> {
            final String imageUrl = getImageUrl(video);

            mPlayerView.applyImage(imageUrl);
        });
    }

    @Override
    public void onTitleRefresh(final Video video, PlaybackType playbackType, final boolean isAdvStage) {
        runOnUiThread(() -> {
            final String title = isAdvStage? mContext.getString(R.string.cast_adv) : createTitleText(video);
            mPlayerView.applyTitle(title);
        });
    }

    @Override
    public void onInitialize(InitializedContentData initializedContentData) {
        // Title and image are resolved on the calling thread, so the video must be non-null here.
        final Video video = initializedContentData.getVideoForPlayer();
        final String title = createTitleText(video);
        final String imageUrl = getImageUrl(video);

        runOnUiThread(() -> {
            // setNextVisibility runs last and may hide this button again, so mCast.hasNext()
            // decides the final state.
            mPlayerView.showPlayNextButton();
            mPlayerView.applyTitle(title);
            mPlayerView.applyImage(imageUrl);
            setNextVisibility();
        });
    }

    /**
     * Tags the click with mCurrentContentId, which is 0 if no content has been attached yet.
     */
    public void sendRocketCastStopClick() {
        mRocket.click(
                RocketUiFactory.streamingButton("stop_cast"),
                RocketUiFactory.googlecastController("full_controller", mCurrentContentId));
    }

    public void sendRocketCastDisconnected() {
        mRocket.click(
                RocketUiFactory.streamingButton("cast_off"),
                RocketUiFactory.googlecastController("full_controller", mCurrentContentId));
    }


    @Override
    public void onAttached(PlaybackData playbackData) {
        // The whole update runs on the UI thread. Without initialized content, the loader is shown
        // instead.
        runOnUiThread(() -> {
            final InitializedContentData initializedContentData = playbackData.getInitializedContentData();

            if (initializedContentData != null) {
                final IContent content = initializedContentData.getVideoForPlayer();
                if (mNeedSendRocketImpression) {
                    mCurrentContentId = content.getId();
                    mRocket.sectionImpression(
                            RocketUiFactory.googlecastController("full_controller", mCurrentContentId),
                            RocketUIElement.EMPTY_ARRAY,
                            RocketBaseEvent.Details.EMPTY
                    );
                    // The stop-button impression is nested under the full-controller section,
                    // using the same content id.
                    mRocket.sectionImpression(
                            RocketUiFactory.streamingButton("stop_cast"),
                            RocketUIElement.EMPTY_ARRAY,
                            RocketBaseEvent.Details.EMPTY,
                            RocketUiFactory.googlecastController("full_controller", mCurrentContentId));
                    mNeedSendRocketImpression = false;
                }

                final Video video = initializedContentData.getVideoForPlayer();
                final PlaybackType playbackType = initializedContentData.getPlaybackType();
                final String imageUrl = getImageUrl(video);
                mPlayerView.applyImage(imageUrl);

                mPlayerView.hideLoader();
                mPlayerView.showPlayPauseButton();

                final int videoProgressSec = playbackData.getCurrentPosition();
                final int fullDurationMs = playbackData.getDuration();
                final int fullPlayedTimeSec = playbackData.getProgress();

                final SessionStage stage = playbackData.getSessionStage();
                if (stage != null) {
                    if (stage.isContentStage()) {
                        final String contentTitle = createTitleTextWithPlaybackType(video, playbackType);
                        mPlayerView.applyTitle(contentTitle);

                        mPlayerView.applySeekbarPos(fullPlayedTimeSec, (int) (videoProgressSec / 1000));
                        // Duration text in seconds, e.g. 7200000 ms shows formatTime(7200).
                        mPlayerView.applyDurationText(DateUtils.formatTime((int) (fullDurationMs / 1000)), fullDurationMs);
                        mPlayerView.setViewMode(IPlayerView.ViewMode.CONTENT, true);

                        setNextVisibility();
                    } else {
                        if (stage.isAdvStage()) {
                            mPlayerView.applyTitle(mContext.getString(R.string.cast_adv));
                            mPlayerView.applySeekbarPos(fullPlayedTimeSec, videoProgressSec);
                            mPlayerView.applyDurationText(DateUtils.formatTime(fullDurationMs), fullDurationMs);
                            mPlayerView.setViewMode(IPlayerView.ViewMode.ADV, true);
                        } else {
                            mPlayerView.setViewMode(IPlayerView.ViewMode.NONE, true);
                        }

                        // The next button is only visible in the content stage.
                        mPlayerView.hidePlayNextButton();
                    }
                } else {
                    mPlayerView.setViewMode(IPlayerView.ViewMode.NONE, true);
                    mPlayerView.hidePlayNextButton();
                }

                final boolean isPlaying = playbackData.isPlaying();
                // Same change detection as onPlayStateChanged.
                final boolean isChanged = mIsPlaying != isPlaying;
                mIsPlaying = isPlaying;
                mPlayerView.setPlayPauseState(isPlaying, isChanged);
            } else {
                // No content yet: the loader stays up and play/pause stays hidden until an attach
                // delivers data.
                mPlayerView.setViewMode(IPlayerView.ViewMode.NONE, true);
                mPlayerView.showLoader();
                mPlayerView.hidePlayPauseButton();
            }
        });
    }

    @Override
    public void showLoader() {
        // Loader and play/pause button are shown mutually exclusively.
        runOnUiThread(() -> {
            mPlayerView.showLoader();
            mPlayerView.hidePlayPauseButton();
        });
    }

    @Override
    public void hideLoader() {
        runOnUiThread(() -> {
            mPlayerView.hideLoader();
            mPlayerView.showPlayPauseButton();
        });
    }

    /**
     * @return Preview url or poster url if preview not exists
     */
    private static String getImageUrl(final IContent content) {
        String imageUrl = PosterUtils.getPreviewUrl(content);
        if (imageUrl == null) {
            imageUrl = PosterUtils.getContentPosterUrl(content);
        }
        return imageUrl;
    }

    //While the user drags the seek bar, its position is not updated from playback
    private boolean mIsSeekTracking;

    @Override
    public void onSeekTrackingStarted() {
        // If the matching stop never arrives, the seek bar keeps ignoring playback position.
        mIsSeekTracking = true;
    }

    @Override
    public void onSeekTrackingStoped() {
        mIsSeekTracking = false;
    }

    @Override
    public void onBackPressed() {
        // Unlike onCloseByUser, this neither hides the expanded controller nor notifies the app
        // states graph.
        mPlayerAppDependencies.navigator.showCastMiniControllerFragment();
    }

    @Override
    public void onShowingView() {
        mViewShowed = true;
    }

    @Override
    public void onHidingView() {
        mViewShowed = false;
    }

    @Override
    public boolean isViewShowed() {
        return mViewShowed;
    }

    private String createTitleTextWithPlaybackType(Video video, PlaybackType playbackType) {
        final String contentTitle = createTitleText(video);
        // Trailers wrap the title in the cast_trailer format string. playbackType must be
        // non-null.
        return playbackType.isTrailer() ? mContext.getString(R.string.cast_trailer, contentTitle) : contentTitle;
    }

    private String createTitleText(Video video) {
        return VideoPlayerUtils.getContentTitle(mPlayerAppDependencies.strings, video, video.isVideoFromCompilation());
    }

    /**
     * Runs inline on the main thread. Otherwise it posts the action and checks isActive again at
     * run time, since stop() may have cleared the view in between.
     */
    private void runOnUiThread(Runnable uiAction) {
        if (!isActive()) {
            return;
        }

        if (ThreadUtils.isOnMainThread()) {
            uiAction.run();
        } else {
            mUiHandler.post(() -> {
                if (isActive()) {
                    uiAction.run();
                }
            });
        }
    }

    /**
     * Active means start() has set both the view and the context. stop() clears only the view,
     * which is enough to deactivate.
     */
    private boolean isActive() {
        return isVisible() && isAlive();
    }

    private boolean isVisible() {
        return mPlayerView != null;
    }

    private boolean isAlive() {
        return mContext != null;
    }

    @Override
    public void onSkipButtonShowed(String introduction) {
    }

    @Override
    public void onSkipButtonClicked(String introduction) {
    }

    @Override
    public void onGoToAdvOwnerButton() {
    }

    @Override
    public void restorePlayingState() {
    }

    @Override
    public void onStopNext() {
    }

    @Override
    public void autoPause() {
    }

    @Override
    public void resumeFromAutoPause() {
    }

    @Override
    public void destroy() {
    }

    @Override
    public void reloadCurrentVideo(boolean withAdv) {
    }

    /**
     * No previews while casting: preview queries answer false, 0 and null.
     */
    @Override
    public boolean hasPreviews() {
        return false;
    }

    @Override
    public float getPreviewProgressPosition(float progress) {
        return 0;
    }

    @Override
    public CharSequence getProgressTimeText(float progress) {
        return null;
    }

    @Override
    public void loadPreviewImage(float progress, PreviewLoadListener listener) {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onContentSwitched() {
    }

    @Override
    public void onOnIntroductionButtonVisible(String introduction) {
    }

    @Override
    public void showSubsriptionButtonIfNeeded() {
    }

    @Override
    public void onSubscriptionButtonClick(String subscriptionBuyButtonText) {
        // Goes through runOnUiThread, so the landing is not opened once the presenter is stopped.
        runOnUiThread(() -> mPlayerAppDependencies.navigator.showLanding(LandingInitData.create(ChatInitData.From.LANDING_FROM_PLAYER, false)));
    }

    @Override
    public void onWindowPause() {
    }

    @Override
    public void onWindowResume() {
    }

    @Override
    public void tryEnterPictureInPictureMode(boolean byUser) {
    }

    @Override
    public void onBottomPanelClosedByUser(BottomPanelType panelType, String introduction) {
    }

    @Override
    public void onPlayPrevButton() {
    }

    @Override
    public void onLayoutClick(String introduction) {
    }

    @Override
    public void onExitPlayerButton() {
    }

    @Override
    public void onFastForwardButton() {
    }

    @Override
    public void onRewindButton() {
    }

    @Override
    public void onVolumeChanged(int newLevel) {
    }

    @Override
    public void toggleVolumeMuteUnmute() {
    }

    @Override
    public void decreaseVolume(boolean old) {
    }

    @Override
    public void increaseVolume(boolean old) {
    }

    @Override
    public void onStartWatchApproved(Video video) {
    }

    @Override
    public void onSkipAdvButton() {
    }

    @Override
    public void onStopNextButton() {
    }

    @Override
    public void showEndScreen() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onSeekTo(int seekToSec, boolean userInteraction) {
    }
}
