/*
 * Drives the expanded Chromecast controller screen. start joins Cast's delegate list; from then on
 * Cast's callbacks (stage, progress, play state, title, image, attach data) become calls on the
 * view, and user actions (play/pause, seek, next) go to the current IPlayerController when one is
 * set. Every view update passes through runOnUiThread, which runs it on the main thread and drops
 * it until start sets a view and context, or once stop clears the view. Shared state is the view,
 * the controller, the last play state, the seek-drag flag and the content id recorded on the first
 * attach for analytics events. Many player-view callbacks have empty bodies here.
 */
package ru.valvonex.client.material.presenterimpl.cast.expandedcontroller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import javax.inject.Inject;

import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.cast.Cast;
import ru.valvonex.client.material.presenterimpl.CastControllerDelegate;
import ru.valvonex.client.player.di.DaggerPlayerPresenterComponent;
import ru.valvonex.client.player.VideoPlayerUtils;
import ru.valvonex.client.player.di.PlayerAppDependencies;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.constants.NavigationContext;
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

    /**
     * The three injected fields are filled by the constructor's inject call, so they are set
     * before start or any callback can use them.
     */
    @Inject
    PlayerAppDependencies mPlayerAppDependencies;
    @Inject
    Cast mCast;
    @Inject
    Rocket mRocket;

    /**
     * Main-thread handler that runOnUiThread posts to when a callback arrives on another thread.
     */
    private final Handler mUiHandler = ThreadUtils.getMainThreadHandler();
    private CastExpandedControllerView mPlayerView;
    private IPlayerController mPlayerController;
    /**
     * Set and cleared only by onShowingView and onHidingView and read by isViewShowed; it does not
     * follow mPlayerView.
     */
    private boolean mViewShowed;
    private Context mContext;
    /**
     * Cleared after the first onAttached that has content data and never set again, so the two
     * section impressions go out once per presenter instance.
     */
    private boolean mNeedSendRocketImpression = true;
    /**
     * Last play state seen; onPlayStateChanged$1 and onAttached compare against it so the view
     * learns whether the state actually flipped.
     */
    private boolean mIsPlaying = false;

    /**
     * Content id recorded with the impressions in onAttached and reused by both click events;
     * until that happens it keeps the int default 0.
     */
    private int mCurrentContentId;

    /**
     * Builds a player presenter component on top of the app's main component and injects the
     * Dagger-annotated fields into this instance.
     */
    public CastExpandedControllerPresenterImpl() {
        DaggerPlayerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().getMainComponent())
                .build()
                .inject(this);
    }

    @Override
    public void start(Fragment owner, FragmentActivity context, boolean lightVersion) {
        // The owner fragment must be a CastExpandedControllerView, otherwise this cast throws
        // ClassCastException.
        mPlayerView = (CastExpandedControllerView) owner;
        mContext = context;
        // Joins Cast's delegates as the mini controller does; the controller is taken before the
        // delegate is notified.
        final IPlayerController controller = mCast.mPlayerController;
        mCast.mDelegates.add(this);
        mCast.onDelegateAttached(this);
        mPlayerController = controller;
    }

    @Override
    public void stop(boolean lightVersion) {
        // Clearing the view makes isActive false, so runOnUiThread drops new work and any already
        // posted action checks again and is skipped.
        mPlayerView = null;
        mCast.mDelegates.remove(this);
        mPlayerController = null;
    }

    @Override
    public void onPlayNextButton(boolean byUser) {
        // The button is hidden on the UI thread first; the request to the controller happens only
        // when a controller is set.
        runOnUiThread(() -> mPlayerView.hidePlayNextButton());

        if (mPlayerController != null) {
            mPlayerController.playNextContent();
        }
    }

    @Override
    public void onPlayPauseButton() {
        if (mPlayerController != null) {
            mPlayerController.playOrPause(true);
        }
    }

    @Override
    public void onSeekTo(float position, boolean tracking) {
        if (mPlayerController != null) {
            mPlayerController.seekTo(position, tracking);
        }
    }

    @Override
    public void onCloseByUser(boolean endPlay) {
        // Hides the expanded controller, shows the mini controller, then tells the app state graph
        // that the expanded controller closed, in that order.
        mPlayerAppDependencies.navigator.hideCastExpandedControllerFragmentWithAnimation();
        mPlayerAppDependencies.navigator.showCastMiniControllerFragment();
        mPlayerAppDependencies.appStatesGraph.notifyEvent(AppStatesGraph.Type.CLOSE_CAST_EXPANDED_CONTROLLER);
    }

    @Override
    public void onConfigurationChanged() {
        if (mPlayerController != null) {
            mPlayerController.onConfigurationChanged();
        }
        // Cast is notified even when no controller is attached: it re-notifies every delegate.
        for (CastControllerDelegate delegate : mCast.mDelegates) {
            // Each delegate, this one included, is reported to Cast again as attached.
            mCast.onDelegateAttached(delegate);
        }
    }

    @Override
    public void onControllerConnected(IPlayerController controller) {
        mPlayerController = controller;
    }

    @Override
    public void onControllerDisconnected() {
        mPlayerController = null;
    }

    @Override
    public String getCastDeviceFriendlyName() {
        // Null when no controller is connected.
        return mPlayerController != null ? mPlayerController.getCastDeviceFriendlyName() : null;
    }

    @Override
    public void applyCastTitle(String title, String deviceName) {
        runOnUiThread(() -> mPlayerView.applyCollectionTitle(title, deviceName));
    }

    @Override
    public void handleNoneStage$1() {
        runOnUiThread(() -> {
            // Without a stage the screen shows neither content nor ad mode, and no next button.
            mPlayerView.setViewMode(IPlayerView.ViewMode.NONE, true);
            mPlayerView.hidePlayNextButton();
        });
    }

    @Override
    public void onAdvRefresh() {
        // Only switches the view to ADV mode.
        runOnUiThread(() -> mPlayerView.setViewMode(IPlayerView.ViewMode.ADV, true));
    }

    /**
     * Cast hands on the playback progress and the position in ms (the duration is not handed on,
     * so the duration text keeps the value onAttached gave it).
     */
    @Override
    public void onVideoRefresh(int videoProgressSec, int currentPositionMs) {
        runOnUiThread(() -> {
            // While the user drags, playback does not move the thumb. The view mode still
            // updates.
            if (!mIsSeekTracking) {
                // Integer division drops the sub-second part: 61500 ms becomes 61 s.
                mPlayerView.applySeekbarPos(videoProgressSec, currentPositionMs / 1000);
            }

            mPlayerView.setViewMode(IPlayerView.ViewMode.CONTENT, true);
        });
    }

    @Override
    public void onPlayStateChanged$1(boolean isPlaying) {
        // Computed on the calling thread before the UI post; for example false then true gives
        // isChanged true, and a repeated true gives false. mIsPlaying is updated even if the UI
        // action is later dropped.
        final boolean isChanged = mIsPlaying != isPlaying;
        mIsPlaying = isPlaying;

        runOnUiThread(() -> mPlayerView.setPlayPauseState(isPlaying, isChanged));
    }

    @Override
    public void handleAdvStage() {
        runOnUiThread(() -> {
            mPlayerView.applyVideoTitle(mContext.getString(R.string.cast_adv));
            mPlayerView.hidePlayNextButton();
        });
    }

    @Override
    public void handleContentStage(Video video, PlaybackType playbackType) {
        // The title is built on the calling thread and only the view calls are posted; for a
        // trailer it uses the cast_trailer string around the content title.
        final String text = createTitleTextWithPlaybackType(video, playbackType);
        runOnUiThread(() -> {
            mPlayerView.applyVideoTitle(text);
            setNextVisibility();
        });
    }

    public void updateSeasonNextControl() {
        // Public way to recompute the next button after the controller's next video may have
        // changed.
        runOnUiThread(this::setNextVisibility);
    }

    /**
     * Shows the next button only when the cast's controller has a next video. Does nothing without
     * a view.
     */
    private void setNextVisibility() {
        // The view is read once so the null check and the following calls use the same reference
        // even if stop clears the field meanwhile.
        final CastExpandedControllerView view = mPlayerView;
        if (view != null) {
            if (mPlayerController != null && mPlayerController.getNextVideo() != null) {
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
    public void onTitleRefresh(final boolean isAdvStage, final Video video) {
        runOnUiThread(() -> {
            // Unlike handleContentStage, this title is built inside the UI action and never
            // carries the trailer wording.
            final String title = isAdvStage? mContext.getString(R.string.cast_adv) : createTitleText(video);
            mPlayerView.applyVideoTitle(title);
        });
    }

    @Override
    public void onInitialize(InitializedContentData initializedContentData) {
        final Video video = initializedContentData.getVideoForPlayer();
        final String title = createTitleText(video);
        final String imageUrl = getImageUrl(video);

        runOnUiThread(() -> {
            // The button is shown first, but setNextVisibility decides its final state from the
            // controller's next video.
            mPlayerView.showPlayNextButton();
            mPlayerView.applyVideoTitle(title);
            mPlayerView.applyImage(imageUrl);
            setNextVisibility();
        });
    }

    public void sendRocketCastStopClick() {
        // Sends a stop_cast click scoped to the full_controller section with the content id
        // recorded on attach.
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
        runOnUiThread(() -> {
            // Null playback data is treated like missing content data and leads to the loader
            // branch at the end.
            final InitializedContentData initializedContentData = playbackData != null ? playbackData.mInitializedContentData : null;

            if (initializedContentData != null) {
                final IContent content = initializedContentData.getVideoForPlayer();
                if (mNeedSendRocketImpression) {
                    mCurrentContentId = content.getId();
                    mRocket.sectionImpression(
                            RocketUiFactory.googlecastController("full_controller", mCurrentContentId),
                            RocketUIElement.EMPTY_ARRAY,
                            RocketBaseEvent.Details.EMPTY
                    );
                    mRocket.sectionImpression(
                            RocketUiFactory.streamingButton("stop_cast"),
                            RocketUIElement.EMPTY_ARRAY,
                            RocketBaseEvent.Details.EMPTY,
                            RocketUiFactory.googlecastController("full_controller", mCurrentContentId));
                    mNeedSendRocketImpression = false;
                }

                final Video video = initializedContentData.getVideoForPlayer();
                final PlaybackType playbackType = initializedContentData.mPlaybackType;
                final String imageUrl = getImageUrl(video);
                mPlayerView.applyImage(imageUrl);

                mPlayerView.hideLoader();
                mPlayerView.showPlayPauseButton();

                final int currentPositionMs = playbackData.mCurrentPositionMs;
                // Playback data holds no duration: the content's own length in minutes gives it.
                final int fullDurationMs = Math.max(video.getDurationMinutes(), 0) * 60000;
                final int fullPlayedTimeSec = playbackData.mProgress;

                final SessionStage stage = playbackData.mSessionStage;
                if (stage != null) {
                    // Content stage gets the trailer-aware title, seek position, duration text and
                    // CONTENT mode, and lets setNextVisibility decide the next button; every other
                    // stage ends with the next button hidden.
                    if (stage.isContentStage()) {
                        final String contentTitle = createTitleTextWithPlaybackType(video, playbackType);
                        mPlayerView.applyVideoTitle(contentTitle);

                        mPlayerView.applySeekbarPos(fullPlayedTimeSec, currentPositionMs / 1000);
                        mPlayerView.applyDurationText(DateUtils.formatTime(fullDurationMs / 1000), fullDurationMs);
                        mPlayerView.setViewMode(IPlayerView.ViewMode.CONTENT, true);

                        setNextVisibility();
                    } else {
                        // Ad stage shows the ad title with the same seek and duration values but
                        // in ADV mode; any other non-content stage only switches to NONE.
                        if (stage.isAdvStage()) {
                            mPlayerView.applyVideoTitle(mContext.getString(R.string.cast_adv));
                            mPlayerView.applySeekbarPos(fullPlayedTimeSec, currentPositionMs / 1000);
                            mPlayerView.applyDurationText(DateUtils.formatTime(fullDurationMs / 1000), fullDurationMs);
                            mPlayerView.setViewMode(IPlayerView.ViewMode.ADV, true);
                        } else {
                            mPlayerView.setViewMode(IPlayerView.ViewMode.NONE, true);
                        }

                        mPlayerView.hidePlayNextButton();
                    }
                } else {
                    mPlayerView.setViewMode(IPlayerView.ViewMode.NONE, true);
                    mPlayerView.hidePlayNextButton();
                }

                // Play state is applied on every branch that has content data, using the same
                // change check as onPlayStateChanged$1.
                final boolean isPlaying = playbackData.mIsPlaying;
                final boolean isChanged = mIsPlaying != isPlaying;
                mIsPlaying = isPlaying;
                mPlayerView.setPlayPauseState(isPlaying, isChanged);
            } else {
                // Without content data the screen waits: NONE mode, loader shown, play/pause
                // hidden.
                mPlayerView.setViewMode(IPlayerView.ViewMode.NONE, true);
                mPlayerView.showLoader();
                mPlayerView.hidePlayPauseButton();
            }
        });
    }

    @Override
    public void showLoader() {
        // showLoader and hideLoader always toggle the loader and the play/pause button together,
        // so only one of the two is visible.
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
        // Falls back to the poster url only when PosterUtils returns no preview url.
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
        // Set by the view when a drag starts; until onSeekTrackingStoped, onVideoRefresh leaves
        // the thumb where the user put it.
        mIsSeekTracking = true;
    }

    @Override
    public void onSeekTrackingStoped() {
        mIsSeekTracking = false;
    }

    @Override
    public void onBackPressed() {
        // Only shows the mini controller; unlike onCloseByUser it neither hides this fragment nor
        // notifies the app state graph.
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
        // cast_trailer is a format string that takes the plain content title as its argument.
        return playbackType.isTrailer() ? mContext.getString(R.string.cast_trailer, contentTitle) : contentTitle;
    }

    private String createTitleText(Video video) {
        // Compilation episodes are titled differently from standalone videos, decided by the
        // video's own flag.
        return VideoPlayerUtils.getContentTitle(mPlayerAppDependencies.strings, video, video.isVideoFromCompilation());
    }

    private void runOnUiThread(Runnable uiAction) {
        // Checked before posting and again when the posted action runs, because stop can clear the
        // view in between.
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

    private boolean isActive() {
        // Active needs both the view and the context set by start; stop clears only the view,
        // which is enough to make this false.
        return isVisible() && isAlive();
    }

    private boolean isVisible() {
        return mPlayerView != null;
    }

    private boolean isAlive() {
        return mContext != null;
    }

    /**
     * The empty methods from here on leave those player actions without effect on this screen.
     */
    public void onSkipButtonShowed(String introduction) {
    }

    public void onSkipButtonClicked(String introduction) {
    }

    public void onGoToAdvOwnerButton() {
    }

    public void restorePlayingState() {
    }

    public void onStopNext() {
    }

    public void autoPause() {
    }

    public void resumeFromAutoPause() {
    }

    @Override
    public void destroy() {
    }

    public void reloadCurrentVideo(boolean withAdv) {
    }

    /**
     * Reports no previews; getPreviewProgressPosition and getProgressTimeText likewise return 0
     * and null.
     */
    public boolean hasPreviews() {
        return false;
    }

    public float getPreviewProgressPosition(float progress) {
        return 0;
    }

    @Override
    public CharSequence getProgressTimeText(float progress) {
        return null;
    }

    public void loadPreviewImage(float progress, PreviewLoadListener listener) {
    }

    public void onVideoFinish() {
    }

    public void onContentSwitched() {
    }

    public void onOnIntroductionButtonVisible(String introduction) {
    }

    public void showSubsriptionButtonIfNeeded() {
    }

    public void onSubscriptionButtonClick(String subscriptionBuyButtonText) {
        // Posted through runOnUiThread, so the landing screen opens only while this presenter has
        // a view.
        runOnUiThread(() -> mPlayerAppDependencies.navigator.showLanding(LandingInitData.create(NavigationContext.LANDING_FROM_PLAYER)));
    }

    @Override
    public void onWindowPause() {
    }

    @Override
    public void onWindowResume() {
    }

    public void tryEnterPictureInPictureMode(boolean byUser) {
    }

    public void onBottomPanelClosedByUser(BottomPanelType panelType, String introduction) {
    }

    public void onPlayPrevButton() {
    }

    @Override
    public void onLayoutClick(String introduction) {
    }

    public void onExitPlayerButton() {
    }

    @Override
    public void onFastForwardButton() {
    }

    @Override
    public void onRewindButton() {
    }

    public void onVolumeChanged(int newLevel) {
    }

    public void toggleVolumeMuteUnmute() {
    }

    @Override
    public void decreaseVolume(boolean old) {
    }

    @Override
    public void increaseVolume(boolean old) {
    }

    public void onStartWatchApproved(Video video) {
    }

    public void onSkipAdvButton() {
    }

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

    /**
     * This seconds-based overload does nothing; seeking reaches the controller only through
     * onSeekTo(float, boolean).
     */
    public void onSeekTo(int seekToSec, boolean userInteraction) {
    }
}
