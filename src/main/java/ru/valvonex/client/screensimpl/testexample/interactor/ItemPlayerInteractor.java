/*
 * Plays the video of one list item through the shared PlayerController and reports its state as a
 * stream of PlayingModel values. doBusinessLogic first ends the stream of the previous item, then
 * records the new position and registers a connection listener with the PlayerController
 * singleton. It returns an Observable backed by a BehaviorSubject. When the controller connects,
 * the listener binds the surface, waits for version info, initializes the content and attaches a
 * delegate that turns player callbacks into playing, adv or error models. fire delivers those
 * models on the UI thread and only when their position still equals mItemPos.
 */
package ru.valvonex.client.screensimpl.testexample.interactor;

import android.view.SurfaceView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.Subject;

import javax.inject.Inject;

import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screensimpl.testexample.adapter.TestScreenRecommendAdapter;
import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.models.BaseValue;
import ru.valvonex.models.Trinity;
import ru.valvonex.models.adv.Adv;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.player.client.PlayerController;
import ru.valvonex.player.controller.EmptyPlayerControllerDelegate;
import ru.valvonex.player.controller.IPlayerController;
import ru.valvonex.player.controller.PlayerControllerDelegate;
import ru.valvonex.player.error.PlayerError;
import ru.valvonex.player.model.InitData;
import ru.valvonex.player.session.PlaybackInfoProvider;
import ru.valvonex.player.view.IPlayerView;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.Tracer;

/**
 * The input triple carries the content, the surface to draw on and the item position, read as
 * First, Second and Third.
 */
@BasePresenterScope
public class ItemPlayerInteractor implements Interactor<ItemPlayerInteractor.PlayingModel, Trinity<CardlistContent, SurfaceView, Integer>> {
    @Inject
    public ItemPlayerInteractor(final VersionInfoProvider.Runner versionRunner) {
        mVersionRunner = versionRunner;
    }

    /**
     * Set only in onControllerConnected, so onSurfaceChange must only be called after the
     * controller has connected.
     */
    IPlayerController mController;

    /**
     * A mutable state snapshot tagged with an item position; adv, playing and error change this
     * instance and return it, so they can be chained after the constructor.
     */
    public static class PlayingModel extends BaseValue {
        @Value
        public int mPos;
        @Value
        public boolean isAdv;
        @Value
        public boolean isPlaying;
        @Value
        public boolean isPreparing;
        @Value
        public boolean isError;

        /**
         * Position -1 matches the initial mItemPos, so it stands for "no item selected".
         */
        public static final PlayingModel DEFAULT = new PlayingModel(-1);

        public PlayingModel(final int pos) {
            mPos = pos;
        }

        public PlayingModel adv() {
            isAdv = true;
            return playing(true);
        }

        /**
         * Clears the error and preparing flags but leaves isAdv as it is.
         */
        public PlayingModel playing(final boolean isPlaying) {
            isError = false;
            isPreparing = false;
            this.isPlaying = isPlaying;
            return this;
        }

        public PlayingModel error() {
            isPlaying = false;
            isPreparing = false;
            isError = true;
            return this;
        }
    }

    /**
     * Holds the position of the item that currently owns the stream; fire compares each model
     * against it.
     */
    private int mItemPos = -1;

    private Subject<PlayingModel> mSubject = null;
    final VersionInfoProvider.Runner mVersionRunner;

    /**
     * The position is checked when the posted task runs, not when fire is called. For example, an
     * event for item 3 that runs after doBusinessLogic moved mItemPos to 5 is dropped.
     */
    final void fire(PlayingModel model) {
        ThreadUtils.runOnUiThread(() -> {
            if (mItemPos == model.mPos) {
                mSubject.onNext(model);
            }
        });
    }

    public void onSurfaceChange(final TestScreenRecommendAdapter.ItemSurfaceScreenEvent evt) {
        // Surface events for other positions are ignored, so only the active item can rebind the
        // player.
        if (evt.mPosition == mItemPos) {
            mController.setSurfaceView(evt.mSurfaceView);

            // A null surface pauses playback; a non-null one is handed to playOrPause(false) after
            // the surface is set.
            if (evt.mSurfaceView == null) {
                mController.pause();
            } else {
                mController.playOrPause(false);
            }
        }
    }

    @Override
    public Observable<PlayingModel> doBusinessLogic(final Trinity<CardlistContent, SurfaceView, Integer> model) {
        // A stop model is queued for the old position. Completing the old subject runs the
        // terminal hooks of its returned chain, which detach that call's listener.
        if (mSubject != null) {
            //стопорим что-то играющее
            fire(new PlayingModel(mItemPos).playing(false));
            mSubject.onComplete();
            mSubject = null;
        }
        // Captured by the delegate and the hooks, so every model they emit carries this call's
        // position.
        final int intValue = model.Third;
        mItemPos = intValue;
        // Maps player events onto the model: initialization, connection, playback failures, errors
        // and nothing-to-play become error(); ad refreshes become adv(); the finish event becomes
        // playing(false).
        final PlayerControllerDelegate delegate = new EmptyPlayerControllerDelegate() {
            @Override
            public final void onVideoInitializingFailed(final ErrorObject error) {
                fire(new PlayingModel(intValue).error());
            }

            @Override
            public final void onConnectionProblem() {
                fire(new PlayingModel(intValue).error());
            }

            @Override
            public final void onPlayFailed(final PlayerError e) {
                fire(new PlayingModel(intValue).error());
            }

            @Override
            public final void onAdvRefresh(final boolean startRefresh, final String currentPlayedStreamName, final Adv.AdvSkipStatus advSkipStatus, final int timeOfAdv, final boolean autohideTimer, final String teaserId, final int advBreakPosition, final int advBreakCount, final int currentPlayedAdvTimgeInSeconds, final int durationOfAdvInSeconds, final int skipButtonCountdown) {
                fire(new PlayingModel(intValue).adv());
            }

            @Override
            public final void onVideoRefresh(final PlaybackInfoProvider.PlaybackState playbackState, final boolean playOrPause, final int timeWasUpdated, final int totalDuration, final int currentBufferProgress, final boolean controlsWasHideOrShowed, final IPlayerView.ViewMode viewMode) {
                // Every video refresh reports playing(true), whatever the playOrPause argument
                // says.
                fire(new PlayingModel(intValue).playing(true));
            }

            @Override
            public final void onVideoFinish() {
                fire(new PlayingModel(intValue).playing(false));
            }

            // A play-state change is reported as playing or paused here.
            @Override
            public final void onPlayStateChanged(final boolean playOrPause, final IPlayerView.ViewMode viewMode) {
                fire(new PlayingModel(intValue).playing(playOrPause));
            }

            @Override
            public final void onError(final boolean went429Error, final boolean controlsWasHideOrShowed) {
                fire(new PlayingModel(intValue).error());
            }

            @Override
            public final void onNothingToPlay() {
                fire(new PlayingModel(intValue).error());
            }
        };

        final CardlistContent content = model.First;

        final SurfaceView view = model.Second;
        final PlayerController.ControllerConnectedListener listener = new PlayerController.ControllerConnectedListener() {
            @Override
            public final void onControllerConnected(IPlayerController controller) {
                mController = controller;
                // Initialization waits until the runner supplies version info. The surface is
                // bound before initContent, and the delegate is attached only after it.
                mVersionRunner.withVersion((versionInfo, versionInfoManager) -> {
                    Tracer.logCallStack("connect");
                    Assert.assertNotNull(view);
                    controller.setSurfaceView(view);
                    // The remaining InitData arguments are fixed values; only the app version, the
                    // version info, the subsite id and the content vary.
                    controller.initContent(new InitData(
                            AppConfiguration.getBaseAppVersion(),
                            2182, 923,
                            versionInfo, versionInfoManager.subsite_id, new Video(content),
                            0, false, 0, null, null, null,
                            true,
                            true,
                            false,
                            false));
                    controller.attach(delegate);
                });
            }

            @Override
            public final void onControllerDisconnected() {
                Tracer.logCallStack("disconnect");
                // Detaches the delegate from the controller stored at connection time.
                mController.detach(delegate);

            }

        };

        PlayerController.getInstance().attachController(listener);
        // A BehaviorSubject replays its latest model to each new subscriber.
        mSubject = BehaviorSubject.create();

        // A subscription immediately emits a preparing, not-playing model for this position. Each
        // terminal path (complete, error, dispose) detaches the listener, and doFinally runs on
        // both termination and disposal, so detachController can be called more than once per
        // stream.
        return mSubject.doOnSubscribe(disposable -> {
                    Tracer.logCallStack("subscribed " + intValue);
                    final PlayingModel playingModel = new PlayingModel(intValue);
                    playingModel.isPlaying = false;
                    playingModel.isPreparing = true;
                    fire(playingModel);
                })
                .doOnComplete(() -> {
                    Tracer.logCallStack("complete " + intValue);
                    PlayerController.getInstance().detachController(listener);
                })
                .doFinally(() -> {
                    Tracer.logCallStack("finally " + intValue);
                    PlayerController.getInstance().detachController(listener);
                })
                .doOnDispose(() -> {
                    Tracer.logCallStack("dispose " + intValue);
                    PlayerController.getInstance().detachController(listener);
                })
                .doOnTerminate(() -> {
                    Tracer.logCallStack("terminate " + intValue);
                    PlayerController.getInstance().detachController(listener);
                })
                .doOnError(throwable -> {
                    Tracer.logCallStack("error " + intValue);
                    PlayerController.getInstance().detachController(listener);
                })
                .doOnNext(playingModel -> Tracer.logCallStack("onnext " + intValue));

    }

}
