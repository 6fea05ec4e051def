/*
 * Drives the next-video popup shown while content is cast. After start attaches it to the cast
 * session, initialization reads the cast's queued next video. When the playback is not a trailer
 * and a next video exists, it pushes that video's title and image to the view and arms a one-time
 * popup. When the video finishes, the popup is shown and a delayed runnable plays the next video
 * after the configured number of seconds, unless the user plays or stops first; otherwise the cast
 * playback is finished. All view updates pass through runOnUiThread, which drops them once stop
 * has cleared the view.
 */
package ru.valvonex.client.material.presenterimpl.cast.nextcontent;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import javax.inject.Inject;

import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.cast.Cast;
import ru.valvonex.client.material.presenterimpl.CastControllerDelegate;
import ru.valvonex.client.player.di.DaggerPlayerPresenterComponent;
import ru.valvonex.client.player.di.PlayerAppDependencies;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.NextVideo;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.screen.initdata.ChatInitData;
import ru.valvonex.models.screen.initdata.LandingInitData;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.model.BottomPanelType;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.service.PlaybackData;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.player.view.PreviewLoadListener;
import ru.valvonex.utils.ThreadUtils;

/**
 * Registered with mCast in start to receive playback events, and used by the view as its
 * presenter; most player-view callbacks are empty because this screen only handles the next-video
 * popup.
 */
public class CastNextContentPresenterImpl implements CastControllerDelegate, CastNextContentPresenter {

    @Inject
    PlayerAppDependencies mPlayerAppDependencies;
    @Inject
    Cast mCast;
    /**
     * Only the auto-play runnable is posted through this handler, and removeCallbacks is given
     * that stored runnable, so it cancels auto-play and nothing else.
     */
    private final Handler mNextContentPopupHandler = ThreadUtils.getMainThreadHandler();
    private final Handler mUiHandler = ThreadUtils.getMainThreadHandler();


    private IPlayerView mPlayerView;
    private IPlayerController mPlayerController;
    private Context mContext;


    private PlaybackType mPlaybackType;
    private Video mCurrentVideo;
    /**
     * Null when the cast reports no next video; the popup and the title and image refreshes are
     * skipped then.
     */
    private Video mNextVideo;

    private boolean mIsTrailer;
    /**
     * Armed by setData when the popup may appear and cleared once it is shown, so it appears at
     * most once per initialization.
     */
    private boolean mShowNextContentPopup;

    /**
     * True only for non-trailer playback that has a next video.
     */
    private boolean mCanBeShown;
    /**
     * Seconds before auto-play, taken from the version info's end-screen timer; it stays 0 until
     * that callback runs.
     */
    private int mNextContentTimer;

    /**
     * Cleared when the next video is started, or after onStopNextButton has closed the playback.
     */
    private boolean mIsFinished;
    /**
     * True while the popup is on screen; it decides whether a finish event opens the popup or
     * moves past it.
     */
    private boolean mIsShowing = false;

    /**
     * One stored instance, so removeCallbacks matches the runnable posted earlier. A new method
     * reference each time would not match. It starts the next video as a non-manual action.
     */
    private final Runnable mPlayNextRunnable = () -> onPlayNextButton(false);

    /**
     * Field injection happens here, so mCast and mPlayerAppDependencies are set before start or
     * any callback can use them.
     */
    public CastNextContentPresenterImpl() {
        DaggerPlayerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.getInstance()
                        .getMainComponent())
                .build()
                .inject(this);
    }

    /**
     * The flags change inside the UI block, so if the presenter is inactive (view or context
     * null), the popup stays armed and no auto-play is scheduled. Example: a timer of 10 posts the
     * runnable with a delay of 10000 ms.
     */
    private void showNextContentPopup() {
        runOnUiThread(() -> {
            mPlayerView.show();
            mNextContentPopupHandler.postDelayed(mPlayNextRunnable, mNextContentTimer * 1000L);
            mShowNextContentPopup = false;
            mIsShowing = true;
        });
    }

    /**
     * Cancelling and clearing mIsShowing happen at once, outside the UI block, so auto-play stops
     * even when the view is already gone and the hide itself is dropped.
     */
    private void hideNextContentPopup() {
        runOnUiThread(() -> mPlayerView.hide());
        mNextContentPopupHandler.removeCallbacks(mPlayNextRunnable);
        mIsShowing = false;
    }

    @Override
    public void onVideoFinish() {
        // While the popup is already up, a finish event acts like the timer running out: it plays
        // the next video, or ends casting if there is none.
        if (!mIsShowing) {
            // Trailers never show the popup; the controller's playback is finished and the cast
            // session is closed.
            if (mIsTrailer) {
                if (mPlayerController != null) mPlayerController.finishPlayback();
                onCloseByUser();
            } else if (canBeShown()) {
                showNextContentPopup();
            } else {
                onCloseByUser();
            }
        } else {
            if (mNextVideo != null) {
                hideNextContentPopup();
                onPlayNextButton(false);
                return;
            } else {
                onCloseByUser();
            }
        }
        // Set on every path that does not start the next video. onStopNextButton reads it to end
        // casting when the user stops after the video already finished.
        mIsFinished = true;
    }

    /**
     * Opens the popup before the video finishes, but only while it is still armed; a later
     * onVideoFinish then sees mIsShowing and moves on to the next video.
     */
    @Override
    public void showEndScreen() {
        if (canBeShown()) {
            showNextContentPopup();
        }
    }

    @Override
    public void onInitialize(InitializedContentData data) {
        // Content that never started ends casting instead of preparing the popup, whereas
        // onAttached just skips such data.
        if (!data.isStarted()) {
            onCloseByUser();
            return;
        }
        initializeInner(data);
    }

    private void initializeInner(InitializedContentData data) {
        mPlaybackType = data.getPlaybackType();
        mCurrentVideo = data.getVideoForPlayer();
        setData();
    }

    /**
     * Recomputes all next-video state from the cast each time, so a new initialization or
     * re-attach re-arms the popup for the current content.
     */
    private void setData() {
        final NextVideo nextVideo = mCast.getNextVideo();
        mNextVideo = nextVideo != null ? nextVideo.getVideo() : null;
        mIsTrailer = mPlaybackType == PlaybackType.TRAILER;
        mCanBeShown = !mIsTrailer && mNextVideo != null;
        if (mCanBeShown) {
            // The timer is written inside the callback; if the callback has not run when the popup
            // opens, the delay is zero.
            mPlayerAppDependencies.versionProvider.withVersion((version, info) -> mNextContentTimer = info.parameters.endscreen_nextvideo_timer);

            // Title and image are built here and applied on the UI thread; createTextTitle needs
            // the context set by start.
            String text = createTextTitle(mCurrentVideo, mNextVideo);
            String image = getImageUrl(mNextVideo);

            runOnUiThread(() -> {
                mPlayerView.applyTitle(text);
                mPlayerView.applyImage(image);
            });
            mShowNextContentPopup = true;
        }
    }

    /**
     * Prefers the preview image and falls back to the content poster when there is no preview.
     */
    private static String getImageUrl(IContent video) {
        String posterUrl = PosterUtils.getPreviewUrl(video);
        if (posterUrl == null) {
            posterUrl = PosterUtils.getContentPosterUrl(video);
        }
        return posterUrl;
    }

    /**
     * The same content id means another part of the same series: the same season gives an episode
     * label with the next episode number, otherwise a season label. Example: current season 2,
     * next season 3 gives the season string formatted with 3. Other content uses the compilation
     * title for compilation videos, and the video's own title otherwise.
     */
    private String createTextTitle(IContent currentVideo, IContent nextVideo) {
        if (currentVideo.getContentId() == nextVideo.getContentId()) {
            if (currentVideo.getSeason() == nextVideo.getSeason()) {
                return mContext.getString(R.string.cast_episode, nextVideo.getEpisode());
            } else {
                return mContext.getString(R.string.cast_season, nextVideo.getSeason());
            }
        }
        if (nextVideo.isVideoFromCompilation()) {
            return nextVideo.getCompilationTitle();
        }
        return nextVideo.getTitle();
    }

    @Override
    public void onAttached(PlaybackData playbackData) {
        // Re-attaching restores the popup state only when the session already holds started
        // content.
        final InitializedContentData initializedContentData = playbackData.getInitializedContentData();
        if (initializedContentData != null && initializedContentData.isStarted()) {
            initializeInner(initializedContentData);
        }
    }

    @Override
    public void onContentSwitched() {
        // Switching content hides the popup and cancels its pending auto-play.
        hideNextContentPopup();
    }

    @Override
    public void onImageRefresh(Video video) {
        runOnUiThread(() -> {
            if (mNextVideo != null) {
                String image = getImageUrl(mNextVideo);
                mPlayerView.applyImage(image);
            }
        });
    }

    @Override
    public void onTitleRefresh(Video video, PlaybackType playbackType, boolean isCurrent) {
        runOnUiThread(() -> {
            if (mNextVideo != null) {
                String text = createTextTitle(video, mNextVideo);
                mPlayerView.applyTitle(text);
            }

        });
    }

    /**
     * True only while the screen has a next video and the popup has not yet been shown.
     */
    private boolean canBeShown() {
        return mCanBeShown && mShowNextContentPopup;
    }

    /**
     * Shared by the button and the timer runnable. Hiding first cancels any pending auto-play, so
     * the next video is not started twice.
     */
    @Override
    public void onPlayNextButton(boolean manual) {
        /*
          TODO: реализовать действие с учетом manual
         */
        hideNextContentPopup();
        if (mPlayerController != null) mPlayerController.playNextContent();
        // Reset so that a later stop does not close casting for the new video.
        mIsFinished = false;
    }

    /**
     * Closing, whether by the user or after the video finishes, ends the whole cast playback.
     */
    @Override
    public void onCloseByUser() {
        mCast.finishPlayback();
    }

    /**
     * Stop cancels auto-play and tells the controller; if the video had already ended, casting is
     * also finished and the flag reset.
     */
    @Override
    public void onStopNextButton() {
        hideNextContentPopup();
        if (mPlayerController != null) mPlayerController.stopNext();
        if (mIsFinished) {
            onCloseByUser();
            mIsFinished = false;
        }
    }

    /**
     * Must run before the presenter is active: it supplies the view and context that runOnUiThread
     * checks, and gets the controller by attaching to the cast, which then delivers the callbacks
     * above.
     */
    @Override
    public void start(IPlayerView view, Context context, boolean showLoader) {
        mPlayerView = view;
        mContext = context;

        mPlayerController = mCast.attach(this);
    }

    /**
     * Clearing the view makes runOnUiThread drop later UI work; the controller is kept until
     * destroy, and the context is not cleared.
     */
    @Override
    public void stop(boolean saveInstance) {
        mPlayerView = null;
        mCast.detach(this);
    }

    /**
     * After this, the null checks in the button handlers skip all controller calls.
     */
    @Override
    public void destroy() {
        mPlayerController = null;
    }

    /**
     * Forwards the change to the controller, if attached, and to the cast.
     */
    @Override
    public void onConfigurationChanged() {
        if (mPlayerController != null) {
            mPlayerController.onConfigurationChanged();
        }
        mCast.onConfigurationChanged();
    }

    /**
     * Off the main thread, the work is posted and the state is checked again when it runs, since
     * stop may clear the view in between.
     */
    private void runOnUiThread(Runnable r) {
        if (isActive()) {
            if (ThreadUtils.isOnMainThread()) {
                r.run();
            } else {
                mUiHandler.post(() -> {
                    if (isActive() && mPlayerView != null) {
                        r.run();
                    }
                });
            }
        }
    }

    /**
     * Active means start has set both the view and the context.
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

    /**
     * screen is not used; the landing is opened from the player on the UI thread.
     */
    @Override
    public void onSubscriptionButtonClick(String screen) {
        runOnUiThread(() -> mPlayerAppDependencies.navigator.showLanding(LandingInitData.create(ChatInitData.From.LANDING_FROM_PLAYER, false)));
    }

    //====================== Not Implemented methods ===========================//


    @Override
    public void onPlayPauseButton(boolean fromUser) {
    }

    @Override
    public void onRewindButton() {
    }

    @Override
    public void onFastForwardButton() {
    }

    @Override
    public void onPlayPrevButton() {
    }

    /**
     * The parameterless variant does nothing; next-video handling lives in
     * onPlayNextButton(boolean).
     */
    @Override
    public void onPlayNextButton() {
    }

    @Override
    public void onGoToAdvOwnerButton() {
    }

    @Override
    public void onSkipAdvButton() {
    }

    @Override
    public void onSeekTo(float percent, boolean forced) {
    }

    @Override
    public void onSeekTo(int x, boolean inProgress) {
    }

    /**
     * Empty; stopping the next video is handled by onStopNextButton.
     */
    @Override
    public void onStopNext() {
    }

    @Override
    public void onWindowPause() {
    }

    @Override
    public void onWindowResume() {
    }

    @Override
    public void onVolumeChanged(int volume) {
    }

    @Override
    public void loadPreviewImage(float progressPosition, PreviewLoadListener previewLoadListener) {
    }

    @Override
    public void showLoader() {
    }

    @Override
    public CharSequence getProgressTimeText(float progressPosition) {
        return null;
    }

    @Override
    public boolean hasPreviews() {
        return false;
    }

    @Override
    public float getPreviewProgressPosition(float progressPosition) {
        return 0.0f;
    }

    @Override
    public void hideLoader() {
    }

    @Override
    public void showSubsriptionButtonIfNeeded() {

    }

    @Override
    public void onSkipButtonClicked(String screen) {

    }

    @Override
    public void onSkipButtonShowed(String screen) {

    }

    @Override
    public void onOnIntroductionButtonVisible(String screen) {

    }

    @Override
    public void onExitPlayerButton() {

    }

    @Override
    public void restorePlayingState() {

    }

    @Override
    public void onPlayStateChanged(boolean isPlaying) {
    }

    @Override
    public void showSeekView(String timeString) {

    }

    @Override
    public void toggleVolumeMuteUnmute() {

    }

    @Override
    public void increaseVolume(boolean forceUpdateView) {

    }

    @Override
    public void decreaseVolume(boolean forceUpdateView) {

    }

    @Override
    public void autoPause() {

    }

    @Override
    public void resumeFromAutoPause() {

    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(final Bundle savedInstanceState) {

    }

    @Override
    public void onLayoutClick(String context) {

    }

    @Override
    public void tryEnterPictureInPictureMode(final boolean isClosing) {
    }

    @Override
    public void onAdvRefresh(final int timeSec, final int durationSec, final int advEndTimeSec) {

    }

    @Override
    public void handleContentStage(final Video video, final PlaybackType playbackType) {

    }

    @Override
    public void reloadCurrentVideo(final boolean governorDetected) {

    }

    @Override
    public void handleAdvStage(final Video video) {

    }

    @Override
    public void onVideoRefresh(final int time, final int duration, final int advEndTime) {

    }

    @Override
    public void updateSeasonNextControl() {

    }

    @Override
    public void onBottomPanelClosedByUser(final BottomPanelType bottomPanelType, String source) {

    }

    /**
     * Empty; configuration changes are handled by onConfigurationChanged.
     */
    @Override
    public void onConfigurationGhanged() {

    }

    @Override
    public void onStartWatchApproved(Video video) {

    }
}
