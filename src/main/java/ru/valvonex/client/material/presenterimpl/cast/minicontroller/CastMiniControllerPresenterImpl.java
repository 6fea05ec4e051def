/*
 * Presents a cast mini controller: it forwards play/pause and play-next taps to the current player
 * controller and turns cast callbacks into view updates. start registers the presenter in the
 * Cast's delegate set and takes the controller; stop unregisters it and drops the view and
 * controller. Most view updates go through runOnUiThread$1, which runs them at once on the main
 * thread or reposts them there, and drops them while no view or context is set. The controller can
 * be replaced at any time through onControllerConnected and onControllerDisconnected, so each use
 * checks it for null. A section impression is sent once per instance, on the first initialization.
 */
package ru.valvonex.client.material.presenterimpl.cast.minicontroller;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Set;

import javax.inject.Inject;

import ru.valvonex.client.R;
import ru.valvonex.client.appcore.AppComponentHolder;
import ru.valvonex.client.cast.Cast;
import ru.valvonex.client.material.presenterimpl.CastControllerDelegate;
import ru.valvonex.client.player.di.DaggerPlayerPresenterComponent;
import ru.valvonex.client.player.di.PlayerAppDependencies;
import ru.valvonex.client.utils.ContentUtils;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.Video;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.flow.InitializedContentData;
import ru.valvonex.player.model.PlaybackType;
import ru.valvonex.player.service.PlaybackData;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.player.view.PlayerViewPresenter;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.StringUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * {@link PlayerViewPresenter} for Cast.
 */
public class CastMiniControllerPresenterImpl implements PlayerViewPresenter, CastControllerDelegate {
    /**
     * Filled by the Dagger component in the constructor; supplies the navigator and string
     * resources used below.
     */
    @Inject public PlayerAppDependencies mPlayerAppDependencies;
    /**
     * Shared cast state: holds the delegate set this presenter joins and the controller read in
     * start.
     */
    @Inject public Cast mCast;
    @Inject public Rocket mRocket;

    /**
     * Cleared after the first onInitialize sends the impression, so later initializations on this
     * instance send none.
     */
    public boolean mNeedSendRocketImpression = true;
    /**
     * Set by start and cleared by stop; while null, runOnUiThread$1 drops all view work.
     */
    public IPlayerView mPlayerView;
    public FragmentActivity mContext;
    /**
     * Null before start, after stop, or while no controller is connected, which is why every
     * command checks it.
     */
    @Nullable public IPlayerController mPlayerController;

    /**
     * Last reported play state, kept so the view can be told whether the state actually changed.
     */
    public boolean mIsPlaying = false;

    /**
     * Main-thread handler used to repost view work that arrives from other threads.
     */
    public final Handler mUiHandler = ThreadUtils.getMainThreadHandler();

    /**
     * Injection runs here, using the main component held by AppComponentHolder, so the injected
     * fields are set before any other method is called.
     */
    public CastMiniControllerPresenterImpl() {
        DaggerPlayerPresenterComponent.builder()
                .mainComponent(AppComponentHolder.getInstance().mMainComponent)
                .build()
                .inject(this);
    }

    /**
     * Any tap on the layout opens the expanded cast controller; the string argument is not used.
     */
    @Override
    public final void onLayoutClick(String s) {
        mPlayerAppDependencies.navigator.showCastExpandedControllerFragmentWithAnimation();
    }

    /**
     * Volume, rewind and fast-forward have no effect in the mini controller.
     */
    @Override
    public final void decreaseVolume(boolean b) {
    }

    @Override
    public final void increaseVolume(boolean b) {
    }

    @Override
    public final void onRewindButton() {
    }

    /**
     * Ignored while no controller is connected.
     */
    @Override
    public final void onPlayPauseButton() {
        if (mPlayerController != null) {
            mPlayerController.playOrPause(true);
        }
    }

    @Override
    public final void onFastForwardButton() {
    }

    /**
     * byUser is not used; the next content is requested whenever a controller is present.
     */
    @Override
    public final void onPlayNextButton(boolean byUser) {
        if (mPlayerController != null) {
            mPlayerController.playNextContent();
        }
    }

    @Override
    public final void onWindowPause() {

    }

    @Override
    public final void onWindowResume() {

    }

    @Override
    public final void onCloseByUser(boolean finishActivity) {

    }

    /**
     * The screen must implement IPlayerView, or the cast throws ClassCastException. Adding to the
     * delegate set fails for an instance already registered, so a second start without stop throws
     * IllegalStateException. Anything onDelegateAttached sets through onControllerConnected is
     * then replaced by the controller read before it.
     */
    @Override
    public final void start(Fragment screen, @NonNull FragmentActivity context, boolean forEmptyState) {
        this.mPlayerView = (IPlayerView) screen;
        this.mContext = context;
        Cast cast = this.mCast;
        if (!cast.mDelegates.add(this)) {
            throw new IllegalStateException("only one call to attach() allowed");
        }
        // the controller is taken before the delegate is notified
        IPlayerController controller = cast.mPlayerController;
        cast.onDelegateAttached(this);
        this.mPlayerController = controller;
    }

    /**
     * The view is cleared first, so UI work posted earlier is dropped when it runs; forEmptyState
     * is not used.
     */
    @Override
    public final void stop(boolean forEmptyState) {
        this.mPlayerView = null;
        mCast.mDelegates.remove(this);
        this.mPlayerController = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {

    }

    @Override
    public final void destroy() {

    }

    /**
     * Replaces any earlier controller; later taps go to this one.
     */
    @Override
    public final void onControllerConnected(IPlayerController controller) {
        mPlayerController = controller;
    }

    @Override
    public final void onControllerDisconnected() {
        mPlayerController = null;
    }

    /**
     * Poster and titles are worked out on the calling thread and applied on the main thread;
     * compilation episodes show the compilation title, other videos their own title.
     */
    @Override
    public final void onInitialize(InitializedContentData initializedContentData) {
        Video initializedVideo = initializedContentData.getVideoForPlayer();
        String posterUrl = PosterUtils.getContentPosterUrl(initializedVideo);
        String videoTitle = initializedVideo.isVideoFromCompilation() ? initializedVideo.getCompilationTitle() : initializedVideo.title;

        final String number;
        String title = "";
        // Only episodes from compilations get a parts line, made of the episode number and season
        // title; for other videos it stays empty.
        if (initializedVideo.isVideoFromCompilation()) {
            StringResourceWrapper strings = mPlayerAppDependencies.strings;
            number = ContentUtils.getEpisodeNumbered(initializedVideo, strings);
            title = ContentUtils.getSeasonTitle(initializedVideo, strings, number == null);
            title = StringUtils.concat(" ", number, title);
        }

        // Copied into an effectively final local because the lambda cannot capture the reassigned
        // title.
        final String titleFin = title;
        runOnUiThread$1(() -> {
                    CastMiniControllerPresenterImpl.this.mPlayerView.applyImage(posterUrl);
                    // The parts line goes under the title, where the receiver line stands.
                    CastMiniControllerPresenterImpl.this.mPlayerView.applyCollectionTitle(videoTitle, titleFin);
                }
        );
        // Only the first initialization reports a cast-controller section impression, keyed by the
        // video id.
        if (mNeedSendRocketImpression) {
            final int id = initializedVideo.id;
            mRocket.sectionImpression(RocketUiFactory.googlecastController(id), RocketUIElement.EMPTY_ARRAY, RocketBaseEvent.Details.EMPTY);
            mNeedSendRocketImpression = false;
        }
    }

    @Override
    public final void onPlayStateChanged$1(boolean isPlay) {
        // Compared before storing, so isChanged is true only when the state flips: false then true
        // gives true, true then true gives false.
        final boolean isChanged = this.mIsPlaying != isPlay;
        this.mIsPlaying = isPlay;
        runOnUiThread$1(() -> CastMiniControllerPresenterImpl.this.mPlayerView.setPlayPauseState(isPlay, isChanged));
    }

    @Override
    public final void handleAdvStage() {
        // During ads the title is replaced with the fixed ad title string.
        runOnUiThread$1(() -> CastMiniControllerPresenterImpl.this.mPlayerView.applyVideoTitle(CastMiniControllerPresenterImpl.this.mContext.getString(R.string.player_adv_title)));
    }

    @Override
    public final void handleNoneStage$1() {
        runOnUiThread$1(() -> CastMiniControllerPresenterImpl.this.mPlayerView.setViewMode(IPlayerView.ViewMode.NONE, true));
    }

    /**
     * The title is built on the calling thread; for trailers the trailer format resource wraps the
     * plain title.
     */
    @Override
    public final void handleContentStage(Video video, PlaybackType playbackType) {
        final String titleRes = video.isVideoFromCompilation() ? video.getCompilationTitle() : video.title;
        final String title = playbackType.isTrailer() ? mContext.getString(R.string.player_trailer_title, titleRes) : titleRes;
        runOnUiThread$1(() -> CastMiniControllerPresenterImpl.this.mPlayerView.applyVideoTitle(title));
    }

    @Override
    public final void onVideoRefresh(final int currentTime, final int maxTime) {
        // The duration first, then the position, as the expanded controller applies them.
        runOnUiThread$1(() -> {
            CastMiniControllerPresenterImpl.this.mPlayerView.applyDurationText(maxTime);
            CastMiniControllerPresenterImpl.this.mPlayerView.applySeekbarPos(currentTime);
        });
    }

    /**
     * Same title rule as handleContentStage, but decided by the isTrailer flag and built on the
     * main thread.
     */
    @Override
    public final void onTitleRefresh(boolean isTrailer, Video video) {
        runOnUiThread$1(() -> {
                    String videoTitle = video.isVideoFromCompilation() ? video.getCompilationTitle() : video.title;
                    CastMiniControllerPresenterImpl.this.mPlayerView.applyVideoTitle(isTrailer ? CastMiniControllerPresenterImpl.this.mContext.getString(R.string.player_trailer_title, new Object[]{videoTitle}) : videoTitle);
                }
        );
    }

    /**
     * Resolves the poster URL for the given video and applies it right away on the calling thread.
     */
    @Override
    public final void onImageRefresh(Video video) {
        String posterUrl = PosterUtils.getContentPosterUrl(video);
        this.mPlayerView.applyImage(posterUrl);
    }

    /**
     * The receiver's friendly name takes the second line under the title, the slot onInitialize
     * fills with the parts line.
     */
    @Override
    public final void applyCastTitle(String videoTitle, String deviceFriendlyName) {
        runOnUiThread$1(() -> CastMiniControllerPresenterImpl.this.mPlayerView.applyCollectionTitle(videoTitle, deviceFriendlyName));
    }

    @Override
    public final void onAdvRefresh() {
        runOnUiThread$1(() -> CastMiniControllerPresenterImpl.this.mPlayerView.setViewMode(IPlayerView.ViewMode.ADV, true));
    }

    /**
     * Passes the change to the controller, then calls onDelegateAttached again for every
     * registered delegate, this presenter included.
     */
    @Override
    public final void onConfigurationChanged() {
        if (mPlayerController != null) {
            mPlayerController.onConfigurationChanged();
        }

        Cast cast = this.mCast;
        Set<CastControllerDelegate> delegates = cast.mDelegates;
        for (CastControllerDelegate delegate : delegates) {
            cast.onDelegateAttached(delegate);
        }
    }

    @Override
    public final void onAttached(PlaybackData playbackData) {
        // The view takes the mode of the attached playback (none before any playback is attached).
        runOnUiThread$1(() -> CastMiniControllerPresenterImpl.this.mPlayerView.setViewMode(
                playbackData != null ? playbackData.getViewMode() : IPlayerView.ViewMode.NONE, true));
    }

    @Override
    public final void showEndScreen() {
        runOnUiThread$1(() -> {
            if (CastMiniControllerPresenterImpl.this.mPlayerView != null) {
                CastMiniControllerPresenterImpl.this.mPlayerView.showEndScreenOrSystemUi();
            }
        });
    }

    /**
     * Null while no controller is connected.
     */
    @Override
    public final String getCastDeviceFriendlyName() {
        return mPlayerController != null ? mPlayerController.getCastDeviceFriendlyName() : null;
    }

    @Override
    public final void showLoader() {
        runOnUiThread$1(() -> CastMiniControllerPresenterImpl.this.mPlayerView.showLoader());
    }

    @Override
    public final void hideLoader() {
        runOnUiThread$1(() -> CastMiniControllerPresenterImpl.this.mPlayerView.hideLoader());
    }

    /**
     * Work is skipped, not queued, while the view or context is missing. Off the main thread it
     * reposts itself, so the checks run again on the main thread just before the work, after any
     * stop in between.
     */
    public final void runOnUiThread$1(Runnable runnable) {
        if (mPlayerView != null && mContext != null) {
            if (ThreadUtils.isOnMainThread())
                runnable.run();
            else mUiHandler.post(() -> runOnUiThread$1(runnable));
        }
    }
}
