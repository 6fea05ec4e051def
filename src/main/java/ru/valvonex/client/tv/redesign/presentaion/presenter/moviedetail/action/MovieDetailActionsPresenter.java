/*
 * Drives the action row of a movie or collection detail screen. It loads playback data, builds the
 * actions for the content's billing state, and keeps the queue and notification toggles in step
 * with the server. Each request takes a session id handed out by the version provider and runs a
 * use case whose inner observer class writes back into the presenter's shared flags and redraws
 * one action on mView. Toggles are optimistic: a flag is flipped and redrawn before the change
 * request runs, and the matching change observer flips it back on error. dispose stops all four
 * use cases.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.action;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.leanback.widget.Action;

import java.util.ArrayList;

import ru.valvonex.appcore.version.VersionInfoProvider;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.CancelPreorderUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentQueueStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase;
import ru.valvonex.client.tv.presentation.executor.UIThread;
import ru.valvonex.client.tv.presentation.model.LocalVideoForPlay;
import ru.valvonex.client.tv.presentation.presenter.base.BasePresenter;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.MovieDetailActionType;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketHelper;
import ru.valvonex.client.tv.redesign.presentaion.view.moviedetail.MovieDetailActionView;
import ru.valvonex.modelrepository.PaymentAwaiter;
import ru.valvonex.modelrepository.rx.MovieDetailsRepository;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Video;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;

public final class MovieDetailActionsPresenter extends BasePresenter<MovieDetailActionView, IContent> {

    /**
     * Hands out the session id and version info that each request here is built from, through
     * withVersion callbacks.
     */
    @NonNull
    public final VersionInfoProvider.Runner mAppVersionProvider;
    @NonNull
    private  final Rocket mRocket;
    @NonNull
    public final Context mContext;
    @NonNull
    public final Navigator mNavigator;
    /**
     * Gates the notify toggle in processNotifyClicked and feeds MainActionsCreator and the
     * billing-state calculation.
     */
    public final @NonNull UserController mUserController;
    final @NonNull
    PaymentAwaiter mPaymentAwaiter;
    private final @NonNull GetVideoForPlayUseCase mGetVideoForPlay;
    private final @NonNull GetContentQueueStatusUseCase mQueueUseCase;
    private final @NonNull ChangeContentQueueStatusUseCase mChangeContentQueueStatusUseCase;
    final @NonNull CancelPreorderUseCase mCancelPreorderUseCase;
    /**
     * Set together with mVideo in LocalFilmObserver.onNext; both stay null until playback data has
     * arrived.
     */
    public LocalVideoForPlay mLocalVideoForPlay;
    /**
     * Read by CancelPreorderListener for the purchase id, so preorder cancelling depends on this
     * having been loaded.
     */
    public Video mVideo;
    protected IContent mIContent;
    /**
     * Actions currently on screen; replaced as a whole in LocalFilmObserver.onComplete and
     * searched by id in updateQueueAction.
     */
    final @NonNull ArrayList<Action> mActions;
    /**
     * Seeded from the content in the constructor and replaced by the server value in
     * QueueObserver; stays at the seed for preorderable content, whose queue status is never
     * queried.
     */
    boolean mIsInQueue;
    /**
     * Notify flags for a single video and for a collection; each is toggled in
     * processNotifyClicked and reverted by its change observer on error.
     */
    boolean mIsVideoInNotify;
    boolean mIsCollectionInNotify;
    /**
     * When true, the next notify-status result subscribes automatically if the content is not yet
     * subscribed; both notify observers reset it to false.
     */
    public boolean mIsNeedToAddNotify = false;
    /**
     * Taken from resources.paywall in initialize and used for the billing state and action
     * creation.
     */
    boolean mIsPaywall;
    /**
     * Built on first redraw and then changed in place, so later redraws reuse the same Action
     * object.
     */
    private Action mNotifyCollectionAction;
    private Action mNotifyVideoAction;

    public MovieDetailActionsPresenter(@NonNull VersionInfoProvider.Runner appVersionProvider,
                                       @NonNull IContent content,
                                       @NonNull Navigator navigator,
                                       @NonNull MovieDetailsRepository repository,
                                       @NonNull Context context,
                                       @NonNull UserController userController,
                                       @NonNull PaymentAwaiter paymentAwaiter,
                                       @NonNull Rocket rocket) {
        mAppVersionProvider = appVersionProvider;
        mIContent = content;
        mNavigator = navigator;
        mContext = context;
        mUserController = userController;
        mPaymentAwaiter = paymentAwaiter;
        mRocket = rocket;
        // Each use case gets its own UIThread and the same repository.
        mQueueUseCase = new GetContentQueueStatusUseCase(repository, new UIThread());
        mChangeContentQueueStatusUseCase = new ChangeContentQueueStatusUseCase(repository, new UIThread());
        mGetVideoForPlay = new GetVideoForPlayUseCase(repository, new UIThread());
        mCancelPreorderUseCase = new CancelPreorderUseCase(repository, new UIThread());
        mActions = new ArrayList<>();
        // Starting value, shown until a queue-status query answers.
        mIsInQueue = content.isInQueue();
    }

    @Override
    public void initialize(@NonNull IContent content) {
        mIContent = content;
        // Clears the local list and the view so actions from earlier content do not linger until
        // the new set is built.
        mActions.clear();
        mView.clearActions();
        // Notification status is queried here only for collections with upcoming episodes; for
        // videos it is queried later, from LocalFilmObserver.
        if (!content.isVideo() && content.hasUpcomingEpisodes()) {
            mAppVersionProvider.withVersion((sessionId, resources) -> mQueueUseCase.execute(new NotifyCollectionObserver(),
                    GetContentQueueStatusUseCase.Params.forContent(sessionId, mIContent.getId(), mIContent.isVideo(), false)));
        }
        mAppVersionProvider.withVersion((sessionId, resources) -> {
            mIsPaywall = resources.paywall;
            // The two branches differ only in the third argument, which ends up equal to
            // mIContent.isVideo().
            final GetVideoForPlayUseCase.Params videoParams =
                    mIContent.isVideo() ? new GetVideoForPlayUseCase.Params(mIContent.getId(), sessionId, true)
                            : new GetVideoForPlayUseCase.Params(mIContent.getId(), sessionId, false);
            mGetVideoForPlay.execute(new LocalFilmObserver(), videoParams);
        });
    }

    @Override
    public void dispose() {
        mChangeContentQueueStatusUseCase.dispose();
        mQueueUseCase.dispose();
        mGetVideoForPlay.dispose();
        mCancelPreorderUseCase.dispose();
    }

    private void refreshQueueState() {
        // Preorderable content skips the queue-status query entirely.
        if (!mIContent.isPreorderable()) {
            mAppVersionProvider.withVersion((sessionId, resources) -> mQueueUseCase.execute(new QueueObserver(),
                    GetContentQueueStatusUseCase.Params.forContent(sessionId, mIContent.getId(), mIContent.isVideo(), true)));
        }
    }

    /**
     * Called from ActionClickListener with a session id already in hand, so unlike the notify
     * toggle it does not call withVersion itself.
     */
    final void applyActionClick(int sessionId) {
        final int contentId = mIContent.getId();
        // Params are built before the flip below, so the request carries the state from before the
        // click; for example, when mIsInQueue is false the request is built with false and the
        // icon then switches to the remove icon.
        final ChangeContentQueueStatusUseCase.Params params = mIContent.isVideo()
            ? ChangeContentQueueStatusUseCase.Params.forVideo(contentId, sessionId, mIsInQueue, true)
            : ChangeContentQueueStatusUseCase.Params.forCompilation(contentId, sessionId, mIsInQueue, true);
        // Reports the click as an add when the content is not yet queued, passing !mIsInQueue
        // before the flip, and describes it as content or compilation by type.
        mRocket.click(RocketUiFactory.addToFavoritesButton(!mIsInQueue), RocketHelper.getInitiatorForMovieDetail(mIContent),
                mIContent.isVideo() ? RocketUiFactory.descriptionContent(mIContent.getId()) : RocketUiFactory.descriptionCompilation(mIContent.getId()));
        // The flag is flipped and the icon redrawn before the request runs. ChangeQueueObserver
        // reverts it on error.
        mIsInQueue = !mIsInQueue;
        updateQueueAction();
        mChangeContentQueueStatusUseCase.execute(new ChangeQueueObserver(), params);
    }

    public void processNotifyClicked() {
        // Users failing isCurrentUserIvi get no request and no redraw.
        if (!mUserController.isCurrentUserIvi()) return;
        mAppVersionProvider.withVersion((sessionId, resources) -> {
            final int contentId = mIContent.getId();
            if (mIContent.isVideo()) {
                // As with the queue toggle, params take the old flag value before it is flipped
                // and redrawn; false as the last argument marks a notify change rather than a
                // queue change.
                final ChangeContentQueueStatusUseCase.Params params = ChangeContentQueueStatusUseCase.Params.forVideo(contentId, sessionId, mIsVideoInNotify, false);
                mIsVideoInNotify = !mIsVideoInNotify;
                updateNotifyVideoAction();
                mChangeContentQueueStatusUseCase.execute(new ChangeNotifyVideoObserver(), params);
            } else {
                final ChangeContentQueueStatusUseCase.Params params = ChangeContentQueueStatusUseCase.Params.forCompilation(contentId, sessionId, mIsCollectionInNotify, false);
                mIsCollectionInNotify = !mIsCollectionInNotify;
                updateNotifyCollectionAction();
                mChangeContentQueueStatusUseCase.execute(new ChangeNotifyCollectionObserver(), params);

            }
        });
    }

    /**
     * Sets the icon on every action in mActions whose id is ACTION_QUEUE - 1 and sends the last
     * match to the view; if none matches, a fresh Action with that id, empty labels and the
     * current icon is sent instead, without being added to mActions.
     */
    final void updateQueueAction() {
        Action actionToUpdate = null;
        for (Action action : mActions) {
            if (action.getId() == MovieDetailActionType.ACTION_QUEUE - 1) {
                action.setIcon(mContext.getResources().getDrawable(mIsInQueue ? R.drawable.ui_kit_favoriteremove_16_white : R.drawable.ui_kit_favoriteadd_16_white));
                actionToUpdate = action;
            }
        }
        if (actionToUpdate != null) {
            mView.updateQueueAction(actionToUpdate);
        } else {
            actionToUpdate = new Action(MovieDetailActionType.ACTION_QUEUE - 1, "", "", mContext.getResources().getDrawable(mIsInQueue ? R.drawable.ui_kit_favoriteremove_16_white : R.drawable.ui_kit_favoriteadd_16_white));
            mView.updateQueueAction(actionToUpdate);
        }
    }

    /**
     * Rebuilds the collection notify label and icon from mIsCollectionInNotify, creating the
     * cached action on first use and otherwise mutating it, then pushes it to the view either way.
     */
    final void updateNotifyCollectionAction() {
        if (mNotifyCollectionAction != null) {
            mNotifyCollectionAction.setLabel1(mContext.getString(mIsCollectionInNotify ?
                    R.string.movie_details_disable_notify_collection :
                    R.string.movie_details_enable_notify_collection));
            mNotifyCollectionAction.setIcon(mContext.getResources().getDrawable(mIsCollectionInNotify ? R.drawable.ui_kit_pullsolid_16_white : R.drawable.ui_kit_pull_16_white));
            mView.updateNotifyCollectionAction(mNotifyCollectionAction);
        } else {
            // Uses the same id, ACTION_NOTIFY - 1, as the video notify action.
            mNotifyCollectionAction = new Action(MovieDetailActionType.ACTION_NOTIFY - 1,
                    mContext.getString(mIsCollectionInNotify ? R.string.movie_details_disable_notify_collection : R.string.movie_details_enable_notify_collection),
                    "",
                    mContext.getResources().getDrawable(mIsCollectionInNotify ? R.drawable.ui_kit_pullsolid_16_white : R.drawable.ui_kit_pull_16_white));
            mView.updateNotifyCollectionAction(mNotifyCollectionAction);
        }
    }

    /**
     * Same as updateNotifyCollectionAction, but driven by mIsVideoInNotify with the video label
     * strings.
     */
    final void updateNotifyVideoAction() {
        if (mNotifyVideoAction != null) {
            mNotifyVideoAction.setLabel1(mContext.getString(mIsVideoInNotify ? R.string.movie_details_disable_notify_video
                    : R.string.movie_details_enable_notify_video));
            mNotifyVideoAction.setIcon(mContext.getResources().getDrawable(mIsVideoInNotify ? R.drawable.ui_kit_pullsolid_16_white : R.drawable.ui_kit_pull_16_white));
            mView.updateNotifyVideoAction(mNotifyVideoAction);
        } else {
            mNotifyVideoAction = new Action(MovieDetailActionType.ACTION_NOTIFY - 1,
                    mContext.getString(mIsVideoInNotify ? R.string.movie_details_disable_notify_video : R.string.movie_details_enable_notify_video),
                    "",
                    mContext.getResources().getDrawable(mIsVideoInNotify ? R.drawable.ui_kit_pullsolid_16_white : R.drawable.ui_kit_pull_16_white));
            mView.updateNotifyVideoAction(mNotifyVideoAction);
        }
    }

    /**
     * Receives the playback data from initialize; onNext only stores it, and onComplete builds the
     * whole action set.
     */
    final class LocalFilmObserver extends DefaultObserver<LocalVideoForPlay> {
        @Override
        public void onNext(LocalVideoForPlay localVideoForPlay) {
            mLocalVideoForPlay = localVideoForPlay;
            mVideo = mLocalVideoForPlay.mVideo;
        }

        @Override
        public void onComplete() {
            // If onNext never delivered data, nothing is drawn and the actions stay cleared.
            if (mIContent != null && mLocalVideoForPlay != null && mVideo != null) {
                mView.updateAdditionalData(mIContent, mVideo);
                MainActionsCreator creator = new MainActionsCreator(mUserController, mPaymentAwaiter, mIsPaywall, mContext, mLocalVideoForPlay, mIContent.isVideo());
                // The billing state comes back as an int that is passed unchanged to
                // createVideoActions below.
                final int contentBillingState = BillingUtils.getContentBillingState(mVideo.productOptions, mVideo.hasSvod(), mVideo.hasFree(), mVideo.isFree(),
                        mVideo.getId(), mUserController.getUserSubscriptionProvider(), mPaymentAwaiter, mIsPaywall, mVideo.isFake(), mVideo.isPreorderable());
                // The int is one-based: a value of 1 picks values()[0], the first declared
                // constant, and a value of 0 or above the constant count throws.
                final BillingUtils.ContentBillingState state = BillingUtils.ContentBillingState.values()[contentBillingState - 1];
                // Free, paid and SVOD content refresh the queue state; other states not listed
                // here only get the action rebuild below.
                switch (state) {
                    case FREE:
                    case PAID:
                    case SVOD:
                        refreshQueueState();
                        break;
                    case PURCHASED:
                        // Any purchase except a fake SVOD one refreshes the queue state; a fake
                        // SVOD purchase falls through to FAKE_DETECTED.
                        if (!(mVideo.getPurchase() != null && mVideo.getPurchase().isSvod() && mVideo.isFake())) {
                            refreshQueueState();
                            break;
                        }
                        // a fake svod purchase is handled like a detected fake
                    case FAKE_DETECTED:
                        // For a video, the notify status is queried instead of the queue status;
                        // for a collection nothing is queried, because the collection query
                        // already ran in initialize.
                        if (mIContent.isVideo()) {
                            mAppVersionProvider.withVersion((sessionId, resources) -> mQueueUseCase.execute(new NotifyVideoObserver(),
                                GetContentQueueStatusUseCase.Params.forContent(sessionId, mIContent.getId(), mIContent.isVideo(), false)));
                            break;
                        }
                }
                // Runs after the queries above have been started, replacing the whole action list
                // and handing it to the view.
                mActions.clear();
                mActions.addAll(creator.createVideoActions(contentBillingState));
                mView.setActions(mActions);
            }
        }
    }

    final class QueueObserver extends DefaultObserver<Boolean> {
        @Override
        public void onNext(Boolean inQueue) {
            // The server value overwrites the local flag, including the constructor seed.
            mIsInQueue = inQueue;
            updateQueueAction();
        }

    }

    final class ChangeQueueObserver extends DefaultObserver<Boolean> {

        @Override
        public void onError(Throwable e) {
            // Only errors are handled: the optimistic flip in applyActionClick is undone and the
            // icon redrawn, while success needs nothing since the flag already matches.
            mIsInQueue = !mIsInQueue;
            updateQueueAction();
        }

    }

    final class CancelPreorderObserver extends DefaultObserver<Boolean> {
        @Override
        public void onNext(Boolean isSuccess) {
            // The view refreshes its content whatever Boolean arrives; completion and errors are
            // ignored by the empty overrides below.
            mView.updateContent();
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onError(Throwable e) {
        }
    }

    final class NotifyCollectionObserver extends DefaultObserver<Boolean> {

        public void onNext(Boolean inNotify) {
            mIsCollectionInNotify = inNotify;
            // With mIsNeedToAddNotify set and no subscription yet, processNotifyClicked subscribes
            // and redraws itself; otherwise only the label and icon are redrawn for the reported
            // state.
            if (mIsNeedToAddNotify && !mIsCollectionInNotify) {
                processNotifyClicked();
            } else {
                updateNotifyCollectionAction();
            }
            // Cleared after every result, so the automatic subscribe is attempted at most once per
            // request.
            mIsNeedToAddNotify = false;
        }
    }

    final class NotifyVideoObserver extends DefaultObserver<Boolean> {

        public void onNext(Boolean inNotify) {
            mIsVideoInNotify = inNotify;
            // Same flow as NotifyCollectionObserver, for a single video.
            if (mIsNeedToAddNotify && !mIsVideoInNotify) {
                processNotifyClicked();
            } else {
                updateNotifyVideoAction();
            }
            mIsNeedToAddNotify = false;
        }
    }

    final class ChangeNotifyVideoObserver extends DefaultObserver<Boolean> {

        @Override
        public void onError(Throwable c) {
            // Undoes the optimistic flip from processNotifyClicked when the change request fails.
            mIsVideoInNotify = !mIsVideoInNotify;
            updateNotifyVideoAction();
        }

    }

    final class ChangeNotifyCollectionObserver extends DefaultObserver<Boolean> {

        @Override
        public void onError(Throwable c) {
            // Undoes the optimistic collection flip from processNotifyClicked when the change
            // request fails.
            mIsCollectionInNotify = !mIsCollectionInNotify;
            updateNotifyCollectionAction();
        }
    }
}
