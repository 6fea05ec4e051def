/*
 * Drives the action buttons on a movie detail screen. It shows a trailer button when the content
 * has a trailer, a queue (favorite) toggle, and a watch button added through addActionWatch. Each
 * remote request runs inside mAppVersionProvider.withVersion so it carries the app version, and
 * observer inner classes receive the results, write presenter state and update mView. mIsInQueue
 * is shared state: it is seeded from the content, replaced by the fetched status, flipped after
 * each successful change, and used to pick the queue icon. initialize must run before any click,
 * and dispose should run when the screen goes away.
 */
package ru.valvonex.client.tv.presentation.presenter.moviedetail.action;

import android.content.Context;
import android.graphics.drawable.Drawable;

import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.client.R;
import ru.valvonex.client.tv.domain.exception.DefaultErrorBundle;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentQueueStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase;
import ru.valvonex.client.tv.presentation.executor.UIThread;
import ru.valvonex.client.tv.presentation.model.LocalVideoForPlay;
import ru.valvonex.client.tv.presentation.model.action.MovieDetailAction;

import static ru.valvonex.client.tv.presentation.model.action.MovieDetailAction.MovieDetailActionType.*;
import ru.valvonex.client.tv.presentation.navigation.moviedetail.MovieDetailNavigator;
import ru.valvonex.client.tv.presentation.presenter.moviedetail.groot.MovieDetailGroot;
import ru.valvonex.client.tv.presentation.ui.view.base.ActionView;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.content.IContent;

/**
 * Core  {@link ActionsMovieDetailPresenter} for
 * work with actions on the movie detail screen.
 */
public abstract class BaseActionsPresenter extends ActionsMovieDetailPresenter {

    final Context mContext;
    final IContent mIContent;

    final VersionInfoProvider.Runner mAppVersionProvider;
    final MovieDetailNavigator mMovieDetailNavigator;
    final MovieDetailGroot mMovieDetailGroot;
    /**
     * The three use cases are built in the constructor from one repository, and dispose releases
     * all of them together.
     */
    final GetContentQueueStatusUseCase mQueueUseCase;
    final ChangeContentQueueStatusUseCase mChangeContentQueueStatusUseCase;
    final GetVideoForPlayUseCase mGetVideoForPlay;

    /**
     * Current queue state. It decides both the icon drawn for ACTION_QUEUE and the state value
     * sent with a change request.
     */
    boolean mIsInQueue;
    /**
     * Stays null until LocalFilmObserver receives a value. That observer adds the watch action
     * only after setting this field, so a watch click normally finds it set.
     */
    LocalVideoForPlay mLocalVideoForPlay;

    public BaseActionsPresenter(final VersionInfoProvider.Runner appVersionProvider,
                                final IContent content,
                                final MovieDetailNavigator movieDetailNavigator,
                                final MovieDetailsRepository movieDetailsRepository,
                                final MovieDetailGroot movieDetailGroot,
                                final Context context) {
        mAppVersionProvider = appVersionProvider;
        mIContent = content;
        mMovieDetailNavigator = movieDetailNavigator;
        mMovieDetailGroot = movieDetailGroot;
        mContext = context;

        mQueueUseCase = new GetContentQueueStatusUseCase(movieDetailsRepository, new UIThread());
        mChangeContentQueueStatusUseCase = new ChangeContentQueueStatusUseCase(movieDetailsRepository,
                new UIThread());

        mGetVideoForPlay = new GetVideoForPlayUseCase(movieDetailsRepository, new UIThread());

        // Seeds the state from the content itself, so the queue button has an icon before the
        // fetched status arrives.
        mIsInQueue = content.isInQueue();
    }

    @Override
    public void initialize(IContent content) {
        // Starts an asynchronous status fetch whose result goes to QueueObserver. The queue action
        // added below uses the seeded state and is later replaced through updateAction.
        mAppVersionProvider.withVersion((appVersion, apiVersion) -> {
            mQueueUseCase.execute(new QueueObserver(), new GetContentQueueStatusUseCase.Params(appVersion, mIContent.getId(), mIContent.isVideo()));
        });

        // The request and this check use the content given to the constructor, not the method
        // argument.
        if (mIContent.hasTrailer()) {
            final MovieDetailAction trailerAction = new MovieDetailAction(
                    MovieDetailAction.MovieDetailActionType.ACTION_WATCH_TRAILER,
                    getString(R.string.offers_watch_trailer_message));
            mView.addAction(trailerAction);
        }

        final MovieDetailAction action = new MovieDetailAction(
                MovieDetailAction.MovieDetailActionType.ACTION_QUEUE,
                getString(R.string.favorite_map_title),
                "", mIsInQueue ?
                getDrawable(R.drawable.movie_info_favorite_selector) :
                getDrawable(R.drawable.movie_info_favorite_not_active_selector));
        mView.addAction(action);
    }

    @Override
    public void dispose() {
        // Cancels pending requests so that no observer touches mView or the presenter state after
        // the screen is gone.
        mChangeContentQueueStatusUseCase.dispose();
        mQueueUseCase.dispose();
        mGetVideoForPlay.dispose();
    }

    @Override
    public void onActionClicked(final int actionId) {
        // The id is used as an index into values(), so it must be an action type's ordinal. An id
        // outside that range throws ArrayIndexOutOfBoundsException, and a type not matched below
        // does nothing.
        final int actionType = MovieDetailAction.MovieDetailActionType.values()[actionId];

        switch (actionType) {
            case ACTION_WATCH_TRAILER:
                mMovieDetailGroot.watchTrailer();
                mMovieDetailNavigator.playTrailer(mIContent);
                break;

            case ACTION_WATCH:
                mMovieDetailGroot.watchVideo();
                mMovieDetailNavigator.navigateToPlayer(mIContent, mLocalVideoForPlay);
                break;

            case ACTION_QUEUE:
                mAppVersionProvider.withVersion((appVersion, apiVersion) -> {
                    final int mContentId = mIContent.getId();
                    final ChangeContentQueueStatusUseCase.Params params;
                    // The two branches differ only in the boolean, which always equals isVideo().
                    // The current mIsInQueue is sent so the request knows the state being changed
                    // from.
                    if (mIContent.isVideo()) {
                        params = new ChangeContentQueueStatusUseCase.Params(mContentId,
                                appVersion,
                                true,
                                mIsInQueue);
                    } else {
                        params = new ChangeContentQueueStatusUseCase.Params(mContentId,
                                appVersion,
                                false,
                                mIsInQueue);
                    }
                    // mIsInQueue is not changed here; ChangeQueueObserver flips it only once the
                    // request completes.
                    mChangeContentQueueStatusUseCase.execute(new ChangeQueueObserver(), params);
                });
                break;
        }
    }

    /**
     * Fetches the playable video and lets LocalFilmObserver add the watch button, so that button
     * appears only after a video has been received.
     */
    protected final void addActionWatch() {
        mAppVersionProvider.withVersion((appVersion, apiVersion) -> {
            final GetVideoForPlayUseCase.Params params;
            if (mIContent.isVideo()) {
                params = new GetVideoForPlayUseCase.Params(mIContent.getId(), appVersion, true);
            } else {
                params = new GetVideoForPlayUseCase.Params(mIContent.getId(), appVersion, false);
            }
            mGetVideoForPlay.execute(new LocalFilmObserver(), params);
        });
    }

    @SuppressWarnings("unchecked")
    private final class QueueObserver extends DefaultObserver {
        @Override
        public final void onNext(final Object isInQueue) {
            // The fetched status replaces the seeded value, and the button is rebuilt with the
            // matching icon.
            mIsInQueue = (Boolean) isInQueue;
            final MovieDetailAction action = new MovieDetailAction(
                    MovieDetailAction.MovieDetailActionType.ACTION_QUEUE,
                    getString(R.string.favorite_map_title),
                    "", mIsInQueue ?
                    getDrawable(R.drawable.movie_info_favorite_selector) :
                    getDrawable(R.drawable.movie_info_favorite_not_active_selector));
            mView.updateAction(action);
        }
    }

    private final class ChangeQueueObserver extends DefaultObserver<Boolean> {
        @Override
        public final void onComplete() {
            // The state is flipped locally instead of being fetched again. For example, a click
            // while the state is true sends true, and completion sets it to false, shows the
            // inactive icon and reports false.
            mIsInQueue = !mIsInQueue;
            final MovieDetailAction action = new MovieDetailAction(
                    MovieDetailAction.MovieDetailActionType.ACTION_QUEUE,
                    getString(R.string.favorite_map_title),
                    "", mIsInQueue ?
                    getDrawable(R.drawable.movie_info_favorite_selector) :
                    getDrawable(R.drawable.movie_info_favorite_not_active_selector));
            mView.updateAction(action);

            if (mIsInQueue) {
                mMovieDetailGroot.favoriteChanger(true);
            } else {
                mMovieDetailGroot.favoriteChanger(false);
            }
        }

    }

    @SuppressWarnings("unchecked")
    private final class LocalFilmObserver extends DefaultObserver {
        @Override
        public final void onNext(final Object localVideoForPlay) {
            mLocalVideoForPlay = (LocalVideoForPlay) localVideoForPlay;

            // The label depends on the watch time: a value of 61 gives the continue-watching text,
            // while 60 or less gives the plain watch text.
            final String message =
                    mLocalVideoForPlay.mVideo.getWatchTime() > 60 ?
                            getString(R.string.offers_continue_watching_message) :
                            getString(R.string.offers_watch_message);
            final MovieDetailAction actionWatch = new MovieDetailAction(
                    MovieDetailAction.MovieDetailActionType.ACTION_WATCH,
                    message);
            ((ActionView) mView).addAction(actionWatch);
        }

        /**
         * The loading indicator is hidden only on completion. An error shows a message built from
         * the exception text instead.
         */
        @Override
        public final void onComplete() {
            ((ActionView) mView).hideLoading();
        }

        @Override
        public final void onError(final Throwable e) {
            ((ActionView) mView).showError(new DefaultErrorBundle(((Exception) e).getMessage()));
        }
    }

    /**
     * Resolves resource text through the context passed to the constructor. Both the action labels
     * and the watch messages use this method.
     */
    protected final String getString(final int resID) {
        return mContext.getString(resID);
    }

    /**
     * Supplies the two queue icons, active and inactive, that mark the queue button's state.
     */
    private Drawable getDrawable(int resId) {
        return mContext.getResources().getDrawable(resId);
    }
}
