/*
 * Loads the videos the user can continue watching and starts playback of a chosen one.
 * getLastWatched shows the loading indicator, waits for version info from the runner, then runs
 * the use case with that version. The inner observer passes the resulting array, or an error
 * message, to the view and hides the loading indicator in both cases. openPlayer fills a Bundle
 * with the video, its locally stored resume position and a continue flag, then hands the bundle to
 * the navigator. dispose stops the use case.
 */
package ru.valvonex.client.tv.presentation.presenter.page.continuewatch;

import android.os.Bundle;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.player.VideoPlayerUtils;
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.user.GetContinueWatchUseCase;
import ru.valvonex.db.Database;
import ru.valvonex.models.IviWatchHistory;
import ru.valvonex.models.WatchHistory;
import ru.valvonex.models.content.Video;
import ru.valvonex.modelutils.WatchHistoryUtils;
import ru.valvonex.player.flow.BasePlaybackFlowController;

public final class ContinueWatchPresenterImpl extends ContinueWatchPresenter {
    private final Navigator                mNavigator;
    private final VersionInfoProvider.Runner mRunner;
    /**
     * Package-private rather than private, unlike the other two fields, so code in this package
     * can reach the use case directly.
     */
    final         GetContinueWatchUseCase  mGetContinueWatchUseCase;

    ContinueWatchPresenterImpl(final Navigator navigator,
                               final VersionInfoProvider.Runner runner,
                               final GetContinueWatchUseCase getContinueWatchUseCase) {
        mNavigator = navigator;
        mRunner = runner;
        mGetContinueWatchUseCase = getContinueWatchUseCase;
    }

    @Override
    public void initialize(final Void param) {

    }

    @Override
    public void getLastWatched() {
        mView.showLoading();
        // The use case starts only once the runner supplies a version, so the loading indicator
        // stays visible until both steps finish.
        mRunner.withVersion((version, versionInfo) -> {
            // A new observer is created on each call, so repeated calls each deliver their own
            // result to the view.
            mGetContinueWatchUseCase.execute(new ContinueWatchObserver(), new GetContinueWatchUseCase.Params(version));
        });
    }

    @Override
    public void openPlayer(final Object item) {
        // Callers must pass a Video; any other object fails this cast with ClassCastException.
        final Video video = (Video) item;
        final Bundle bundle = new Bundle();
        // Resume from the locally stored watch position, if any
        final IviWatchHistory watchHistory = Database.getInstance().getWatchHistory(video.id);
        if (watchHistory != null) {
            WatchHistoryUtils.addWatchTimeIfFound(video, new WatchHistory[]{watchHistory});
        }
        VideoPlayerUtils.writeContentAndVideoToArgs(video, video, bundle);
        final int watchTime = video.watch_time;
        // A positive watch time, such as 120, gives start time 120 and continue flag true; a watch
        // time of 0 gives start time 0 and flag false.
        BasePlaybackFlowController.saveStartTimeAndContinueWatch(bundle, watchTime, watchTime > 0);
        mNavigator.openPlayer(bundle);
    }

    @Override
    public void dispose() {
        mGetContinueWatchUseCase.dispose();
    }

    final class ContinueWatchObserver extends DefaultObserver<Video[]> {
        @Override
        public void onNext(final Video[] models) {
            mView.getLastWatchedDone(models);
            mView.hideLoading();
        }

        @Override
        public void onError(final Throwable e) {
            mView.showError(new DefaultErrorBundle(((Exception) e).getMessage()));
            mView.hideLoading();
        }
    }
}
