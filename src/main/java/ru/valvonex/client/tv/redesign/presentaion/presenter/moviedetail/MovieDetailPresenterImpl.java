/*
 * Drives a TV detail screen for a film or series. It loads the full content card, then the
 * playback state, and from them builds the action buttons, the additional materials row, the
 * trailer or cover, seasons, recommendations, creators and collections for the bound view. Control
 * starts with one of the initialize overloads followed by loadContent. FilmSerialObserver replaces
 * mIContent with the full card and starts GetVideoForPlayUseCase, whose LocalFilmObserver fills
 * mVideo and mLocalVideoForPlay and only then starts the season, recommendation, creator and
 * collection loads. Click handlers read that shared state, so most of them expect the chain to
 * have completed. Screen events are also forwarded to MovieDetailRocketSender, whose content
 * reference is kept equal to mIContent.
 */
package ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.entity.DialogsController;
import ru.valvonex.client.appcore.entity.Navigator;
import ru.valvonex.client.appivi.R;
import ru.valvonex.client.player.TvVideoPlayerUtils;
import ru.valvonex.client.tv.domain.usecase.base.DefaultObserver;
import ru.valvonex.client.tv.domain.usecase.detail.CancelPreorderUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.ChangeContentQueueStatusUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetCompilationSeasonContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentCreatorsUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetContentUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetRecommendationsUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.GetVideoForPlayUseCase;
import ru.valvonex.client.tv.domain.usecase.detail.MovieCollectionsUseCase;
import ru.valvonex.client.tv.presentation.model.moviedetail.LocalSeason;
import ru.valvonex.client.tv.presentation.model.LocalVideoForPlay;
import ru.valvonex.client.tv.redesign.presentaion.model.common.LocalPersonModel;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.LocalAdditionalInfo;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.LocalEpisode;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.SeasonInfo;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.BaseAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.FavouriteAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.MovieDetailActionType;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.NotifyAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.SeasonAction;
import ru.valvonex.client.tv.redesign.presentaion.model.moviedetail.action.SubscriptionAction;
import ru.valvonex.client.tv.redesign.presentaion.presenter.moviedetail.action.MovieDetailActionsCreator;
import ru.valvonex.client.tv.redesign.presentaion.utils.RocketViewEvent;
import ru.valvonex.client.utils.TrailerUtils;
import ru.valvonex.constants.AuthSourceAction;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.AdditionalDataInfo;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.FilmSerialCardContent;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Storyboard;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.screen.AuthContext;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.tools.SystemVolumeChangedObserver;
import ru.valvonex.tools.imagefetcher.BaseCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.ThreadUtils;

/**
 * Listens to system volume so that volume changes while the trailer is fullscreen reach analytics;
 * the observer is registered once in the constructor and is only started and stopped by
 * trailerFullscreen and trailerLeaveFullScreen.
 */
public final class MovieDetailPresenterImpl extends MovieDetailPresenter implements SystemVolumeChangedObserver.OnSystemVolumeChangedListener {

    private final GetContentCreatorsUseCase mGetContentCreatorsUseCase;
    private final MovieCollectionsUseCase mMovieCollectionsUseCase;
    private final GetRecommendationsUseCase mGetRecommendationsUseCase;
    private final GetCompilationSeasonContentUseCase mGetCompilationSeasonContentUseCase;
    private final ChangeContentQueueStatusUseCase mChangeContentQueueStatusUseCase;
    private final GetVideoForPlayUseCase mGetVideoForPlay;
    private final CancelPreorderUseCase mCancelPreorderUseCase;
    private final AbTestsManager mAbTestsManager;
    private final UserController mUserController;
    private final Navigator mNavigator;
    private final DialogsController mDialogsController;
    private final StringResourceWrapper mStrings;
    private final GetContentUseCase mGetContentUseCase;
    private final Context mContext;

    /**
     * The button list shown on the screen; it is rebuilt from scratch in
     * LocalFilmObserver.onComplete, edited in place by the favourite toggle, and reported as a
     * whole by buttonsImpression.
     */
    private final ArrayList<BaseAction> mMainActions;
    private final SystemVolumeChangedObserver mSystemVolumeChangedObserver;
    /**
     * Set when a notify click came from a user for whom isCurrentUserIvi is false; the next
     * LocalFilmObserver completion consumes it and subscribes to notifications if the series still
     * has upcoming episodes.
     */
    private boolean mIsNeedAddNotify = false;
    /**
     * Together with mKind, only used by loadContent to build a stub card when no content object
     * was passed to initialize.
     */
    private int mContentID;
    private int mKind;

    /**
     * Starts as the object passed to initialize(IContent), or null, and is replaced by the full
     * card once FilmSerialObserver completes.
     */
    private IContent mIContent;
    /**
     * Фильм или сериал, которые нужно загрузить
     */
    private Video mVideo;
    /**
     * Информация для воспроизведения фильма
     */
    private LocalVideoForPlay mLocalVideoForPlay;
    /**
     * Выбранный сезон сериала
     */
    private SeasonInfo mSelectedSeason;

    /*package*/ final MovieDetailRocketSender mRocketSender;

    /**
     * Only stores the collaborators; no loading starts here. The volume observer is created and
     * this presenter registered with it, but it stays inactive until a trailer goes fullscreen.
     */
    public MovieDetailPresenterImpl(GetContentCreatorsUseCase GetContentCreatorsUseCase,
                                    MovieCollectionsUseCase MovieCollectionsUseCase,
                                    GetRecommendationsUseCase GetRecommendationsUseCase,
                                    GetCompilationSeasonContentUseCase GetCompilationSeasonContentUseCase,
                                    ChangeContentQueueStatusUseCase ChangeContentQueueStatusUseCase,
                                    GetVideoForPlayUseCase GetVideoForPlay,
                                    CancelPreorderUseCase CancelPreorderUseCase,
                                    AbTestsManager abTestsManager,
                                    UserController userController,
                                    Navigator navigator,
                                    DialogsController dialogsController,
                                    GetContentUseCase GetContentUseCase,
                                    Context context,
                                    StringResourceWrapper strings,
                                    MovieDetailRocketSender rocketSender) {
        mGetContentCreatorsUseCase = GetContentCreatorsUseCase;
        mMovieCollectionsUseCase = MovieCollectionsUseCase;
        mGetRecommendationsUseCase = GetRecommendationsUseCase;
        mGetCompilationSeasonContentUseCase = GetCompilationSeasonContentUseCase;
        mChangeContentQueueStatusUseCase = ChangeContentQueueStatusUseCase;
        mGetVideoForPlay = GetVideoForPlay;
        mCancelPreorderUseCase = CancelPreorderUseCase;
        mUserController = userController;
        mNavigator = navigator;
        mDialogsController = dialogsController;
        mGetContentUseCase = GetContentUseCase;
        mContext = context;
        mStrings = strings;
        mAbTestsManager = abTestsManager;
        mRocketSender = rocketSender;

        mMainActions = new ArrayList<>();
        mSystemVolumeChangedObserver = new SystemVolumeChangedObserver(mContext);
        mSystemVolumeChangedObserver.registerListener(this);
    }

    @Override
    public final void initialize(Void id) {
    }

    @Override
    public final void dispose() {
        // Disposes each of the eight use cases so that pending observers stop calling back into a
        // view that is going away.
        mGetContentUseCase.dispose();
        mGetContentCreatorsUseCase.dispose();
        mMovieCollectionsUseCase.dispose();
        mGetRecommendationsUseCase.dispose();
        mGetCompilationSeasonContentUseCase.dispose();
        mChangeContentQueueStatusUseCase.dispose();
        mGetVideoForPlay.dispose();
        mCancelPreorderUseCase.dispose();
    }

    /**
     * Used when the caller already holds a content object. The view gets the detail data at once,
     * before loadContent fetches the full card, and the analytics sender is pointed at the same
     * object.
     */
    @Override
    public final void initialize(IContent content) {
        mIContent = content;
        mRocketSender.mIContent = mIContent;
        // A positive season number on something that is not a single video means a series opened
        // at a given season, so the season rows are scrolled to it.
        if (mIContent.getSeason() > 0 && !mIContent.isVideo()) {
            mView.scrollToSeasons(mIContent.getSeason());
        }
        mView.setDetailData(mIContent, mUserController.hasActiveSubscription(), getTrialInformerText(), needToShowAdditionalData());
    }

    /**
     * Used when only ids are known. The view builds its base layout from kind alone, and
     * loadContent later builds a stub card from the stored id and kind.
     */
    @Override
    public final void initialize(int contentID, int kind, int seasonSelect) {
        this.mContentID = contentID;
        this.mKind = kind;
        mView.setupBaseUi(kind, mUserController.hasActiveSubscription(), needToShowAdditionalData());

        // The season scroll happens only when kind equals 2 and a season above zero was requested;
        // seasonSelect 0 or any other kind leaves the scroll untouched.
        if (seasonSelect > 0 && kind == 2) {
            mView.scrollToSeasons(seasonSelect);
        }
    }

    /**
     * Returns null unless the user is in the trial informer AB group, the content has AVOD or
     * SVOD, and a trial purchase option exists. For example, a renewal period of 7 days gives a
     * plural day word chosen for 7, and both the 7 and that word are formatted into the informer
     * string.
     */
    private CharSequence getTrialInformerText() {
        if (mAbTestsManager.isAbTestContains(AbTestsManager.TestGroup.AB_TRIAL_INFORMER_KK_GROUP2)) {
            if (mIContent.hasAvod() || mIContent.hasSvod()) {
                final PurchaseOption trialPurchaseOption = mUserController.getTrialPurchaseOption();
                if (trialPurchaseOption != null) {
                    final int date = trialPurchaseOption.getRenewalInitialPeriodInDay();
                    final String text = mStrings.getQuantityString(R.plurals.day_period, date);
                    return mStrings.getString(R.string.movie_detail_trial_informer, date, text);
                }
            }
        }
        return null;
    }

    /**
     * Requests the full card with the second Params argument set to true. The result goes to
     * FilmSerialObserver, which drives the rest of the loading chain.
     */
    @Override
    public final void loadContent() {
        // Old buttons are cleared before the request, so the screen shows no stale actions while
        // reloading.
        mView.clearActions();
        if (mIContent == null) {
            // Without a content object, a bare FilmSerialCardContent carrying only id and kind
            // serves as the request key.
            FilmSerialCardContent filmSerialCardContent = new FilmSerialCardContent();
            filmSerialCardContent.id = mContentID;
            filmSerialCardContent.kind = mKind;
            mGetContentUseCase.execute(new FilmSerialObserver(), new GetContentUseCase.Params(filmSerialCardContent, true));
        } else {
            mGetContentUseCase.execute(new FilmSerialObserver(), new GetContentUseCase.Params(mIContent, true));
        }
    }

    @Override
    public final void loadCover() {
        // The promo image is preferred and the regular poster (requested at 640x360) is the
        // fallback.
        String url = mIContent.getPromoImageUrl();
        if (url == null) {
            url = mIContent.getPosterUrl("/640x360/");
        }
        // The callback is not assumed to run on the UI thread, so the impression and the bitmap
        // are posted there; a null bitmap produces neither.
        ImageFetcher.getInstance().loadImage(url,
                new BaseCallback() {
                    @Override
                    public final void onImageLoadingEnded(Bitmap bitmap, String url, boolean b) {
                        if (bitmap != null) {
                            ThreadUtils.runOnUiThread(() -> {
                                // By the time the image arrives the view may be unbound, in which
                                // case nothing is sent or drawn.
                                if (isBinded()) {
                                    mRocketSender.sendCoverImpression();
                                    mView.setCoverBitmap(bitmap);
                                }
                            });
                        }
                    }
                }
        );
    }

    @Override
    public final void onVideoClicked(Video video) {
        // SVOD content without an active subscription sends the user to the subscription landing
        // instead of the player; everything else plays directly.
        if (video.hasSvod() && !mUserController.hasActiveSubscription()) {
            mNavigator.showLandingFragment(new AuthContext(AuthSourceAction.CONTENT_SCREEN_SUBSCRIBE));
            return;
        }

        startPlayer(video);
    }

    @Override
    public final void onLocalEpisodeClicked(LocalEpisode localEpisode, int position) {
        // Unavailable episodes are ignored silently. The analytics event uses mSelectedSeason,
        // which is the season most recently reported through seasonImpression.
        if (!localEpisode.isAvailable()) {
            return;
        }
        mRocketSender.sendEpisodeClicked(mSelectedSeason, localEpisode, position);
        startPlayer(localEpisode.mVideo);
    }

    /**
     * Playback always goes through TvVideoPlayerUtils with the screen content as the parent of the
     * chosen video.
     */
    private void startPlayer(Video video) {
        TvVideoPlayerUtils.playVideo(mIContent, video, mNavigator, mDialogsController);
    }

    @Override
    public final void onWatchMoreClick(IContent iContent) {
        mNavigator.showContentScreen(iContent);
    }

    @Override
    public final void onCollectionClicked(CollectionInfo collectionInfo) {
        // A purchasable collection opens the bundle screen by id; any other collection opens the
        // regular collection screen with the full object.
        if (collectionInfo.purchasable) {
            mNavigator.showBundleScreen(collectionInfo.id);
        } else {
            mNavigator.showCollectionScreen(collectionInfo);
        }
    }

    @Override
    public final void onPersonClicked(LocalPersonModel personModel) {
        mNavigator.showPersonScreen(personModel.mModel, personModel.mPersonTypeId);
    }

    @Override
    public final void onAdditionalDataClicked(int includeId) {
        // Plays the chosen additional material of the current content from position 0.
        mNavigator.playTrailer(mIContent, includeId, 0);
    }

    @Override
    public final void onAdditionalPaidActionClicked() {
        // For SVOD content, paid additional materials are reached through the subscription
        // landing; otherwise the buy screen for the whole content is opened.
        if (mIContent.hasSvod()) {
            mNavigator.showLandingFragment(new AuthContext(AuthSourceAction.CONTENT_SCREEN_SUBSCRIBE));
        } else {
            mNavigator.showBuyContentFragment(mIContent);
        }
    }

    /**
     * Needs mVideo with a purchase in its product options, which exists only after
     * LocalFilmObserver has run. Buttons are cleared first, and CancelPreorderObserver asks the
     * view to reload once the cancellation reports a result.
     */
    @Override
    public final void cancelPreorder() {
        mView.clearActions();
        final CancelPreorderUseCase useCase = mCancelPreorderUseCase;
        CancelPreorderObserver observer = new CancelPreorderObserver();
        long purcharseId = mVideo.productOptions.getPurchase().id;
        useCase.execute(observer, new CancelPreorderUseCase.Params(purcharseId));
    }

    @Override
    public final void onActionClicked(BaseAction action, int position) {
        // The click is reported for every action, including types that the switch below ignores.
        mRocketSender.sendActionClick(action, position);
        switch (action.mType) {
            case MovieDetailActionType.ACTION_PREORDER:
            case MovieDetailActionType.ACTION_BUY:
                // A season action buys that season's own video; any other buy or preorder button
                // buys the screen's mVideo.
                if (action instanceof SeasonAction) {
                    final Video buyVideo = ((SeasonAction) action).mVideo;
                    mNavigator.showBuyContentFragment(buyVideo);
                } else {
                    mNavigator.showBuyContentFragment(mVideo);
                }
                break;
            case MovieDetailActionType.ACTION_CANCEL_PREORDER:
                mView.showCancelPreorderDialog();
                break;
            case MovieDetailActionType.ACTION_WATCH:
                // Plays the video chosen by GetVideoForPlayUseCase, which may differ from the
                // screen content (for example, a specific episode).
                startPlayer(mLocalVideoForPlay.mVideo);
                break;
            case MovieDetailActionType.ACTION_BUY_SVOD:
                mNavigator.showLandingFragment(new AuthContext(AuthSourceAction.CONTENT_SCREEN_SUBSCRIBE));
                break;
            case MovieDetailActionType.ACTION_INTRODUCTION:
                // Plays the introduction entry found by getIntroductionVideoId from position 0.
                mNavigator.playTrailer(mVideo, getIntroductionVideoId(), 0);
                break;
            // The params capture mIsInFavorite as it was before the click; the first boolean is
            // true only for a single video.
            case MovieDetailActionType.ACTION_FAVORITE: {
                final FavouriteAction favoriteAction = (FavouriteAction) action;
                int contentId = mIContent.getId();
                ChangeContentQueueStatusUseCase.Params params;

                if (mIContent.isVideo()) {
                    params = new ChangeContentQueueStatusUseCase.Params(contentId, true, favoriteAction.mIsInFavorite, true);
                } else {
                    params = new ChangeContentQueueStatusUseCase.Params(contentId, false, favoriteAction.mIsInFavorite, true);
                }

                // The button is flipped before the request returns. Every FavouriteAction in the
                // list gets the new icon and state, but only the last one found is sent to the
                // view.
                final boolean isInFavorite = !favoriteAction.mIsInFavorite;
                BaseAction changedAction = null;
                for (BaseAction baseAction : mMainActions) {
                    if (baseAction instanceof FavouriteAction) {
                        baseAction.mIconRes = MovieDetailActionsCreator.getFavoriteActionIcon(isInFavorite);
                        ((FavouriteAction) baseAction).mIsInFavorite = isInFavorite;
                        changedAction = baseAction;
                    }
                }
                if (changedAction != null) {
                    mView.updateAction(changedAction);
                }
                // ChangeQueueObserver swallows errors, so a failed request leaves the flipped
                // state shown on the button.
                mChangeContentQueueStatusUseCase.execute(new ChangeQueueObserver(), params);
                break;
            }
            case MovieDetailActionType.ACTION_NOTIFY: {
                NotifyAction notifyAction = (NotifyAction) action;
                // Users for whom isCurrentUserIvi is false are sent to authorisation. The
                // requested subscription is remembered in mIsNeedAddNotify instead of being sent
                // now.
                if (mUserController.isCurrentUserIvi()) {
                    processNotifyClicked(!notifyAction.mIsInNotify);
                } else {
                    mIsNeedAddNotify = true;
                    mNavigator.showAuthFragment();
                }
                break;
            }
            case MovieDetailActionType.ACTION_OPEN_MAIN_SCREEN: {
                mNavigator.showMainScreen();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Does nothing for users for whom isCurrentUserIvi is false. Otherwise the button and the
     * cached mIsInNotify are updated at once, and the request follows without waiting for its
     * result.
     */
    private void processNotifyClicked(boolean notify) {
        if (mUserController.isCurrentUserIvi()) {
            updateNotifyAction(notify);
            mLocalVideoForPlay.mIsInNotify = notify;
            ChangeContentQueueStatusUseCase.Params params =
                    new ChangeContentQueueStatusUseCase.Params(mIContent.getId(), false, !notify, false);
            mChangeContentQueueStatusUseCase.execute(new ChangeNotifyCollectionObserver(), params);
        }

    }

    /**
     * A fresh NotifyAction carrying the new title, icon and state is handed to the view;
     * mMainActions is left unchanged.
     */
    private void updateNotifyAction(boolean isInNotify) {
        NotifyAction action = new NotifyAction(MovieDetailActionsCreator.getNotifyActionTitle(mContext, isInNotify),
                MovieDetailActionsCreator.getNotifyActionIcon(isInNotify), isInNotify);
        mView.updateNotifyAction(action);
    }

    /**
     * Returns an empty list when there is no content, no additional data, or the user is in extra
     * materials group 3. The entry titled as the introduction fragment is always skipped. Group 2
     * keeps only titles containing the trailer keyword literal, and all other users keep every
     * remaining entry.
     */
    private List<AdditionalDataInfo> getAdditionalDataList() {
        final List<AdditionalDataInfo> additionalDataInfos = new ArrayList<>();
        if (mIContent != null && mIContent.getAdditionalDataInfo() != null && !mAbTestsManager.isAbTestContains(AbTestsManager.TestGroup.AB_EXTRA_MATERIALS_GROUP_3)) {
            for (AdditionalDataInfo additionalDataInfo : mIContent.getAdditionalDataInfo()) {
                final String title = additionalDataInfo.title;
                // Entries are matched by their localized title, so the introduction is recognised
                // only when its title equals the resource string exactly.
                if (title.equals(mStrings.getString(R.string.introduction_fragment))) continue;
                if (mAbTestsManager.isAbTestContains(AbTestsManager.TestGroup.AB_EXTRA_MATERIALS_GROUP_2)) {
                    //2 экспериментальная группа:" в дополнительные материалы показываем только трейлер"
                    if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("трейлер")) {
                        additionalDataInfos.add(additionalDataInfo);
                    }
                } else {
                    additionalDataInfos.add(additionalDataInfo);
                }
            }
        }
        return additionalDataInfos;
    }

    /**
     * Requires at least two entries after filtering: one trailer alone gives false, while a
     * trailer and one more entry give true.
     */
    private boolean needToShowAdditionalData() {
        List<AdditionalDataInfo> additionalDataInfos = getAdditionalDataList();
        return !CollectionUtils.isEmpty(additionalDataInfos) && additionalDataInfos.size() > 1;
    }

    @Override
    public final void trailerImpression() {
        mRocketSender.sendTrailerImpression();
    }

    @Override
    public final void trailerFullscreen() {
        // Volume tracking runs only while the trailer is fullscreen and is stopped again in
        // trailerLeaveFullScreen.
        mSystemVolumeChangedObserver.start(true);
        mRocketSender.sendTrailerFullscreenClicked();
    }

    @Override
    public final void trailerLeaveFullScreen() {
        mSystemVolumeChangedObserver.stop(true);
    }

    @Override
    public final void descriptionImpression() {
        mRocketSender.sendDescriptionImpression();
    }

    @Override
    public final void seasonImpression(SeasonInfo seasonInfo) {
        // The season last reported as shown becomes the one that episode clicks are attributed to.
        mSelectedSeason = seasonInfo;
        mRocketSender.sendSeasonImpression(seasonInfo);
    }

    @Override
    public final void rocketAction(RocketViewEvent event) {
        mRocketSender.sendAction(event);
    }

    @Override
    public final void buttonsImpression() {
        mRocketSender.sendButtonsImpression(mMainActions);
    }

    /**
     * Receives the full card. onNext draws it at once, and onComplete promotes it to mIContent and
     * continues the chain; without an onNext, onComplete does nothing.
     */
    private final class FilmSerialObserver extends DefaultObserver {
        private IContent mFullContent;

        @Override
        public final void onNext(Object filmSerialInfo) {
            // The detail data is redrawn from the full card, so values shown earlier from the
            // partial object are overwritten.
            mFullContent = (FilmSerialCardContent) filmSerialInfo;
            mView.setDetailData((FilmSerialCardContent) filmSerialInfo, mUserController.hasActiveSubscription(), getTrialInformerText(), needToShowAdditionalData());
        }

        @Override
        public final void onComplete() {
            // Both the analytics sender and the presenter switch to the full card before anything
            // else reads mIContent.
            if (mFullContent != null) {
                mRocketSender.mIContent = mFullContent;
                mIContent = mFullContent;
                final GetVideoForPlayUseCase.Params filmParams = new GetVideoForPlayUseCase.Params(mIContent);
                // Actions are cleared both here and in the view, so nothing from a previous load
                // survives until LocalFilmObserver builds the new set.
                mMainActions.clear();
                mView.clearActions();
                mGetVideoForPlay.execute(new LocalFilmObserver(), filmParams);

                // A trailer, when one is found, replaces the cover; loadCover runs only when there
                // is no trailer.
                Pair<Storyboard, Long> trailerPair = TrailerUtils.getTrailerPair(mIContent);
                if (trailerPair != null) {
                    MediaSource trailerVideo = TrailerUtils.createMediaSource(mContext, trailerPair.first.url, trailerPair.second);
                    mView.showTrailer(trailerVideo);
                } else {
                    loadCover();
                }
            }
        }

        @Override
        public final void onError(Throwable e) {
            // Load errors are shown through the base presenter with no extra argument, and the
            // rest of the chain does not start.
            MovieDetailPresenterImpl.super.showError(e, null);
        }
    }

    /**
     * Holds the second stage of loading. onNext stores the playback state, and onComplete builds
     * the screen from it only when content, playback state and video are all present.
     */
    private final class LocalFilmObserver extends DefaultObserver {
        @Override
        public final void onNext(Object object) {
            mLocalVideoForPlay = (LocalVideoForPlay) object;
            mVideo = mLocalVideoForPlay.mVideo;
        }

        @Override
        public final void onComplete() {
            if (mIContent != null && mLocalVideoForPlay != null && mVideo != null) {
                // Completes a notify request that was deferred by authorisation. It happens only
                // if the series has upcoming episodes and is not already followed; the flag is
                // reset afterwards.
                if (mIsNeedAddNotify && mLocalVideoForPlay.mHasUpcomingEpisodes && !mLocalVideoForPlay.mIsInNotify) {
                    processNotifyClicked(true);
                    mIsNeedAddNotify = false;
                }

                if (needToShowAdditionalData() && mLocalVideoForPlay != null && mLocalVideoForPlay.mVideo != null) {
                    final boolean isPurchased = mVideo.isPurchased();
                    final List<LocalAdditionalInfo> localAdditionalDataList = new ArrayList<>();
                    final List<AdditionalDataInfo> additionalDataList = getAdditionalDataList();
                    boolean hasPaidData = false;
                    // hasPaidData records whether any entry is paid; each entry is wrapped
                    // together with whether the video is purchased.
                    for (AdditionalDataInfo additionalDataInfo : additionalDataList) {
                        if (additionalDataInfo.is_paid) {
                            hasPaidData = true;
                        }
                        localAdditionalDataList.add(new LocalAdditionalInfo(additionalDataInfo, isPurchased));
                    }
                    if (localAdditionalDataList.isEmpty()) {
                        mView.removeAdditionalDataRow();
                    } else {
                        // Paid entries move to the front, and ties compare equal, so the stable
                        // sort keeps their original order: free A, paid B, free C becomes paid B,
                        // free A, free C.
                        Collections.sort(localAdditionalDataList, (localAdditionalInfo, other) -> {
                            final boolean isPaid = localAdditionalInfo.mAdditionalDataInfo.is_paid;
                            //noinspection UseCompareMethod
                            return isPaid == other.mAdditionalDataInfo.is_paid ? 0 : isPaid ? -1 : 1;
                        });
                        mView.updateAdditionalData(localAdditionalDataList);

                        //Строка должна быть видна если:
                        // Есть платные дополнительные данные
                        // И фильм не куплен
                        // И это не бесплатный фильм
                        if (hasPaidData && !mVideo.isPurchased() && !mVideo.hasFree()) {
                            final CharSequence titleText;
                            final String priceText;
                            final String priceTextPromo;
                            if (mVideo.hasSvod()) {
                                //SVOD - подписка
                                titleText = mStrings.getString(R.string.movie_detail_subscription);
                                priceText = priceTextPromo = null;
                            } else if (mIContent.isPreorderable()) {
                                //Предзаказ
                                titleText = MovieDetailActionsCreator.getPreorderActionTitle(mVideo.productOptions, mContext);
                                priceText = priceTextPromo = null;
                            } else {
                                //Покупка/аренда
                                final PurchaseOption bestOption =
                                        mVideo.productOptions == null ? null : mVideo.productOptions.getCheapestProductExcludeSvod();
                                if (bestOption != null) {
                                    priceText = bestOption.price_ranges.price.min;
                                    priceTextPromo = bestOption.price_ranges.userPrice.min;
                                } else {
                                    priceText = priceTextPromo = null;
                                }
                                titleText = MovieDetailActionsCreator.getPaidActionTitle(mVideo.productOptions, mContext);
                            }
                            final String additionalText = mContext.getString(R.string.movie_detail_available_after_purchase);
                            // A click on the row reaches onAdditionalPaidActionClicked through the fragment.
                            mView.addBuyAdditionalRow(additionalText, titleText, priceTextPromo, priceText);
                        } else {
                            mView.removeAdditionalActionsRow();
                        }
                    }
                } else {
                    mView.removeAdditionalDataRow();
                }

                // Built from the current playback state. The last argument tells the creator
                // whether the content is a single video.
                final MovieDetailActionsCreator actionsCreator = new MovieDetailActionsCreator(
                        mAbTestsManager, mUserController, mContext, mLocalVideoForPlay, mIContent.isVideo());
                mMainActions.clear();
                // Создатель кнопок сам добавляет избранное и сортирует список
                actionsCreator.addActions(mMainActions);

                // The overload with the AB flag is used only when an introduction entry exists and
                // the creator actually produced an introduction button.
                if (getIntroductionVideoId() != -1 && containsIntroduction()) {
                    mView.setActions(mMainActions, mAbTestsManager.isAbTestContains(AbTestsManager.TestGroup.ANDROID_TV_INTRODUCTORY_FRAGMENT_GROUP2));
                } else {
                    mView.setActions(mMainActions);
                }

                // The trial informer is shown only when a subscription button is among the
                // actions; otherwise it is cleared with null.
                final boolean hasSvodButton = CollectionUtils.any(mMainActions, action -> action instanceof SubscriptionAction);
                mView.setInformerText(hasSvodButton ? getTrialInformerText() : null);

                // Seasons are loaded only for a series. SeasonObserver reads mLocalVideoForPlay,
                // which is set by the time this line runs.
                if (!mIContent.isVideo()) {
                    final GetCompilationSeasonContentUseCase useCase = mGetCompilationSeasonContentUseCase;
                    useCase.execute(new SeasonObserver(), (new GetCompilationSeasonContentUseCase.Params(mIContent)));
                }

                // Preorderable content skips the request and shows the empty recommendations state
                // directly.
                if (!mIContent.isPreorderable()) {
                    final GetRecommendationsUseCase useCase = mGetRecommendationsUseCase;
                    useCase.execute(new RecommendationsObserver(), new GetRecommendationsUseCase.Params(mIContent));
                } else {
                    mView.onErrorLoadRecommendations();
                }

                final GetContentCreatorsUseCase ContentCreatorsUseCase = mGetContentCreatorsUseCase;
                ContentCreatorsUseCase.execute(new ContentCreatorsObserver(), new GetContentCreatorsUseCase.Params(mIContent));

                // Fake or preorderable content skips collections. The page impression is sent
                // right away as not in a bundle, because MovieCollectionsObserver would otherwise
                // send it.
                if (!mIContent.isFake() && !mIContent.isPreorderable()) {
                    mMovieCollectionsUseCase.execute(new MovieCollectionsObserver(), new MovieCollectionsUseCase.Params(mIContent.getContentId()));
                } else {
                    mRocketSender.pageImpression(false);
                }
            }
        }
    }

    /**
     * The id of the additional data entry that holds the introduction fragment (the entry the
     * additional data row leaves out), or -1 when the video has none.
     */
    private int getIntroductionVideoId() {
        // Passes the current mVideo and the localized introduction title to the creator; the
        // result depends on mVideo, which is only set after LocalFilmObserver has run.
        return MovieDetailActionsCreator.getIntroductionVideoId(mVideo, mStrings.getString(R.string.introduction_fragment));
    }

    /**
     * Scans the built button list for an introduction action; an empty list gives false.
     */
    private boolean containsIntroduction() {
        for (BaseAction baseAction : mMainActions) {
            if (baseAction.mType == MovieDetailActionType.ACTION_INTRODUCTION) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the fact of a change is reported; the volume percent is not used.
     */
    @Override
    public final void onSystemVolumeChanged(float volumePercent) {
        mRocketSender.sendSystemVolumeChanged();
    }

    @Override
    public final void onVolumeLevelChanged(int volume) {
    }

    /**
     * Adds recommendations as soon as a non-empty list arrives. The empty state is chosen in
     * onComplete, when no non-empty list was received.
     */
    private final class RecommendationsObserver extends DefaultObserver {

        private List<CardlistContent> mContentList;

        @Override
        public final void onNext(Object object) {
            mContentList = (List<CardlistContent>) object;
            if (mContentList != null && !mContentList.isEmpty()) {
                mView.addRecommends(mContentList);
            }
        }

        @Override
        public final void onComplete() {
            if (mContentList == null || mContentList.isEmpty()) {
                mView.onErrorLoadRecommendations();
            }
        }
    }

    /**
     * Adds one season per emission, using the current subscription state. When a season carries a
     * video with product options, its season actions are built from a new playback state.
     */
    private final class SeasonObserver extends DefaultObserver {
        @Override
        public final void onNext(Object object) {
            final LocalSeason localSeason = (LocalSeason) object;
            localSeason.mHasSubscription = mUserController.hasActiveSubscription();

            final Video videoWithProductOptions = localSeason.mVideoWithProductOptions;
            if (videoWithProductOptions != null) {
                final LocalVideoForPlay localVideoForPlay = new LocalVideoForPlay(videoWithProductOptions, videoWithProductOptions.getWatchTime());
                // The upcoming, notify and favourite flags are copied from the main playback
                // state, so season buttons match the main buttons; this relies on
                // LocalFilmObserver having set mLocalVideoForPlay first.
                localVideoForPlay.mHasUpcomingEpisodes = mLocalVideoForPlay.mHasUpcomingEpisodes;
                localVideoForPlay.mIsInNotify = mLocalVideoForPlay.mIsInNotify;
                localVideoForPlay.mIsInFavorites = mLocalVideoForPlay.mIsInFavorites;
                MovieDetailActionsCreator actionsCreator = new MovieDetailActionsCreator(mAbTestsManager, mUserController, mContext, localVideoForPlay, false);
                // The season pages of this screen read the list back with this screen's action type.
                localSeason.mActions = (List) actionsCreator.createSeasonActions();
            }

            mView.addSeason(localSeason);
        }
    }

    /**
     * Adds a non-null collection and records that the content is in a bundle. The last emission
     * decides the flag, and no emission leaves it false.
     */
    private final class MovieCollectionsObserver extends DefaultObserver {

        private boolean isInBundle = false;

        @Override
        public final void onNext(Object object) {
            CollectionInfo collection = (CollectionInfo) object;
            if (collection != null) {
                mView.addMovieCollection(collection);
                isInBundle = true;
            } else {
                isInBundle = false;
            }
        }

        @Override
        public final void onComplete() {
            // Sends the page impression once collections finish loading, with the bundle flag
            // gathered in onNext.
            mRocketSender.pageImpression(isInBundle);
        }
    }

    /**
     * Adds creators when a non-empty list arrives; onComplete shows the creators empty state when
     * none did.
     */
    private final class ContentCreatorsObserver extends DefaultObserver {
        private List<LocalPersonModel> mContentCreators = null;

        @Override
        public final void onNext(Object o) {
            mContentCreators = (List<LocalPersonModel>) o;
            if (mContentCreators != null && !mContentCreators.isEmpty()) {
                mView.addContentCreators(mContentCreators);
            }
        }

        @Override
        public final void onComplete() {
            if (mContentCreators == null || mContentCreators.isEmpty()) {
                mView.onErrorLoadCreators();
            }
        }
    }

    /**
     * Used by the favourite toggle, whose button state was already changed before the request.
     */
    private final class ChangeQueueObserver extends DefaultObserver<Boolean> {
        // Ошибку игнорируем
        @Override
        public final void onError(Throwable exception) {
        }
    }

    /**
     * Used by processNotifyClicked, whose button and cached flag were already updated before the
     * request.
     */
    private final class ChangeNotifyCollectionObserver extends DefaultObserver<Boolean> {
        // Ошибку игнорируем
        @Override
        public final void onError(Throwable exception) {
        }
    }

    /**
     * Any result of the cancellation triggers a full content reload in the view; errors fall back
     * to DefaultObserver.
     */
    private final class CancelPreorderObserver extends DefaultObserver {
        @Override
        public final void onNext(Object result) {
            mView.updateContent();
        }
    }
}
