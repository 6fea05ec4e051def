/*
 * Backs the film or serial card screen: it loads a content item's data, answers the view's
 * questions about texts, buttons and seasons, and starts playback, purchase and download flows.
 * loadFullContentInfo runs one Rx chain: product options, then the full content, then watch time
 * or the continue-watch video, then recommendations, then the light-download check. The final step
 * hands off to the UI thread, which notifies the listeners and, for compilations, queues one
 * episode-loading task per season. Bus messages reach handleMessage, which reloads product options
 * and pushes new button states after purchases. A ContentDownloader listener is registered in
 * requestVideoDownloadInfo and removed in stop, and mirrors download progress into the
 * offline-content listener.
 */
package ru.valvonex.client.material.presenterimpl.filmserialcard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Message;
import android.support.v4.util.ArraySet;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ProgressBar;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Formatter;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import ru.valvonex.client.R;
import ru.valvonex.client.billing.BillingHelper;
import ru.valvonex.client.billing.BillingUtils;
import ru.valvonex.client.databinding.DownloadControlViewBinding;
import ru.valvonex.client.material.listeners.AllEpisodesLoadedListener;
import ru.valvonex.client.material.listeners.AwaitPaymentListener;
import ru.valvonex.client.material.listeners.CollectionInfoLoadedListener;
import ru.valvonex.client.material.listeners.CollectionInfosListener;
import ru.valvonex.client.material.listeners.CollectionListener;
import ru.valvonex.client.material.listeners.CollectionsLoadedListener;
import ru.valvonex.client.material.listeners.CreatorsListener;
import ru.valvonex.client.material.listeners.DownloadSeasonsListener;
import ru.valvonex.client.material.listeners.FirstEpisodesLoadedListener;
import ru.valvonex.client.material.listeners.FullContentInfoListener;
import ru.valvonex.client.material.listeners.OfflineContentListener;
import ru.valvonex.client.material.listeners.ProductOptionsListener;
import ru.valvonex.client.material.listeners.RatingsListener;
import ru.valvonex.client.material.listeners.SeasonsListener;
import ru.valvonex.client.material.presenter.BrandablePresenter;
import ru.valvonex.client.material.presenter.ShieldHolder;
import ru.valvonex.client.material.presenter.filmserialcard.ContentDescriptionPresenter;
import ru.valvonex.client.material.presenter.filmserialcard.FilmSerialCardRepository;
import ru.valvonex.client.material.viewmodel.MainActivityViewModel;
import ru.valvonex.client.model.LoaderInfo;
import ru.valvonex.client.model.PaymentAwaiter;
import ru.valvonex.client.model.runnables.AllEpisodesLoaderHelper;
import ru.valvonex.client.model.runnables.EpisodesLoaderHelper;
import ru.valvonex.client.model.runnables.PaymentAwaitTask;
import ru.valvonex.client.model.runnables.TaskLoadEpisodesVideo;
import ru.valvonex.client.utils.AuditHelper;
import ru.valvonex.client.utils.DialogUtils;
import ru.valvonex.client.utils.OfflineUtils;
import ru.valvonex.client.utils.Purchaser;
import ru.valvonex.client.utils.RatingUtils;
import ru.valvonex.client.utils.Utils;
import ru.valvonex.client.utils.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.client.view.widget.downloadcontroller.VideoDownloadController;
import ru.valvonex.constants.GeneralConstants;
import ru.valvonex.constants.GrootConstants;
import ru.valvonex.framework.download.ContentDownloader;
import ru.valvonex.framework.download.downloadmanager.IDownloadTask;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.IviContext;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.api.SimpleVersionInfoListener;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.ContentUtils;
import ru.valvonex.mapi.AbTestsManager;
import ru.valvonex.mapi.result.RequestResult;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.ActionParams;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.SeasonsExtraInfoMap;
import ru.valvonex.models.Trinity;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.BillingPurchase;
import ru.valvonex.models.billing.IPurchaseItem;
import ru.valvonex.models.billing.OwnershipType;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.billing.ProductQuality;
import ru.valvonex.models.billing.PurchaseError;
import ru.valvonex.models.billing.PurchaseOption;
import ru.valvonex.models.content.BaseRecommendationInfo;
import ru.valvonex.models.content.Branding;
import ru.valvonex.models.content.CardlistContent;
import ru.valvonex.models.content.CollectionInfo;
import ru.valvonex.models.content.CompilationWatchtime;
import ru.valvonex.models.content.ContentData;
import ru.valvonex.models.content.ContentPaidType;
import ru.valvonex.models.content.CreatorsPack;
import ru.valvonex.models.content.GrootContentContext;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.groot.GrootClickPoster;
import ru.valvonex.models.groot.GrootCompilationClick;
import ru.valvonex.models.groot.GrootLayout;
import ru.valvonex.models.groot.GrootStartWatching;
import ru.valvonex.models.groot.GrootTrailerClick;
import ru.valvonex.models.groot.cardcontent.GrootLoadClick;
import ru.valvonex.models.groot.cardcontent.GrootRecommendedContentClick;
import ru.valvonex.models.groot.cardcontent.GrootRecommendedContentView;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.imagefetcher.ApplyImageToViewCallback;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.utils.AppsFlyerUtils;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ViewUtils;

/**
 * Fields such as mContent, mViewModel and mVersionPaywall, and helpers such as runWithVersionInfo,
 * are inherited from BaseFilmSerialCardContentPresenter. Implementing
 * Purchaser.OnReadyToDownloadListener lets purchaseOrDownload pass this presenter to the view
 * model, so onReadyToDownload is called back once a video may be downloaded.
 */
final class ContentDescriptionPresenterImpl extends BaseFilmSerialCardContentPresenter implements ContentDescriptionPresenter, Purchaser.OnReadyToDownloadListener {
    /**
     * Holds the keys of compilation episode downloads that have started and not yet ended. Its
     * emptiness is what drives onUpdateIconForCompilation. Because it is a set, a second onStart
     * for the same key does not count twice, and one terminal event clears it.
     */
    private final Collection<String> mActiveDownloadEpisodes = new ArraySet<>();
    /**
     * The three flags are volatile because the Rx callbacks write them off the UI thread while
     * view queries read them. mIsLoading is raised for the whole full-info load and again while
     * compilation episodes load.
     */
    private volatile boolean mIsLoading;
    /**
     * mIsContentLoaded is set only by a successful full-info load and cleared by
     * resetContentInfoOptions. getContentBillingState passes it as the readiness flag, and message
     * 1128 and requestVideoDownloadInfo require it.
     */
    private volatile boolean mIsContentLoaded = false;
    /**
     * mIsProductOptionsLoaded goes false whenever options are re-requested. It becomes true again
     * only when the direct request returns or when message 2152 arrives, so billing state treats
     * options as pending in between.
     */
    private volatile boolean mIsProductOptionsLoaded = false;
    /**
     * Deep-link style instructions read by doScheduledAction. Each flag it acts on is cleared to
     * false before acting, so the same instruction is not replayed. A null value means there is
     * nothing to do.
     */
    private final ActionParams mActionParams;
    CreatorsListener mCreatorsListener;
    /**
     * Starts as an empty pack from the constructor, so getActorsNames and getDirectorsNames read
     * real arrays even before loadCreators answers.
     */
    CreatorsPack mCreatorsPack;
    RatingsListener mRatingsListener;
    private SeasonsListener mSeasonEpisodesListener;
    /**
     * Loaded seasons in the order addEpisodes first saw them. The integer season indices used by
     * the view methods below are positions in this list, not season numbers.
     */
    private List<Season> mSeasons = new ArrayList<>();
    private CollectionInfosListener mCollectionInfosListener;
    /**
     * Set only from message 1204 when the array is non-empty. A non-empty value is what makes
     * every purchase call here pass isInBundle as true.
     */
    CollectionInfo[] mCollectionInfos;
    private CollectionListener mCollectionListener;
    /**
     * mRecommendationInfo is filled by loadRecommendations; every item query returns null or zero
     * while it is unset. mCompilationWatchtime is kept only when its id is non-zero. mVideoForPlay
     * is the episode used for compilation billing and playback.
     */
    BaseRecommendationInfo mRecommendationInfo = null;
    CompilationWatchtime mCompilationWatchtime = null;
    Video mVideoForPlay = null;
    private ProductOptionsListener mProductOptionsListener;
    private AwaitPaymentListener mAwaitPaymentListener;
    private FullContentInfoListener mFullContentInfoListener;
    /**
     * One disposable per repeatable request. Each load disposes the previous one first, so only
     * the newest response writes into the presenter, and stop disposes all three.
     */
    private Disposable mContentInfoSubscription;
    private Disposable mContentCreatorsSubscription;
    private Disposable mProductOptionsSubscription;
    private BrandablePresenter.ApplyBrandingImageCallbackProvider mApplyBrandingImageCallbackProvider;
    private AllEpisodesLoadedListener mAllEpisodesLoadedListener;
    private FirstEpisodesLoadedListener mFirstEpisodesLoadedListener;
    /**
     * When true, doScheduledAction tries to play or buy straight away instead of following
     * mActionParams.
     */
    private final boolean mPlayIfCanContent;
    private final boolean mIsFromDeepLink;
    /**
     * Makes doScheduledAction run at most once. Three triggers check and set it before calling:
     * fireAllEpisodesLoaded, fireOnFullContentInfo and message 1128, so whichever condition holds
     * first wins.
     */
    private boolean mScheduledActionDone;
    private final PaymentAwaiter mPaymentAwaiter;
    private final UserController mUserController;
    /**
     * True once doDownload has run. It is reset by start, by deleting the download and by
     * cancelling the error dialog. onDownloadVideoClick uses it to show an error when no offline
     * file appeared after a started download.
     */
    private boolean mIsDownloadingStarted;
    private DownloadSeasonsListener mDownloadSeasonsListener;
    /**
     * The last purchase context received with message 1501. Message 1128 reuses its app version
     * and version info to reload product options without a fresh context.
     */
    private IviContext<Trinity<IPurchaseItem, Boolean, BillingPurchase>> mIviBillingPurchaseContext;
    /**
     * Each registered button-state listener receives every new state built in handleMessage.
     * Because it is a HashSet, registering the same listener twice keeps one entry.
     */
    private final Collection<ButtonState.UpdateChangeButtonStateListener> mUpdateIviPlusButtonStateListeners = new HashSet<>();

    private ButtonState mIviPlusButtonState;

    private OfflineContentListener mOfflineContentListener;

    private final FilmSerialCardRepository mRepository;

    /**
     * super must run first because resetContentInfoOptions writes to the inherited mContent. The
     * initial button state is visible, enabled and not loading. The passed content has its product
     * options cleared, so billing state sees no options until the first load.
     */
    ContentDescriptionPresenterImpl(
            IContent content,
            FilmSerialCardRepository filmSerialCardRepository,
            GrootContentContext grootContentContext,
            UserController userController,
            PaymentAwaiter paymentAwaiter,
            ActionParams actionParams,
            boolean playIfCanContent,
            boolean isFromDeepLink) {
        super(content, grootContentContext);
        mRepository = filmSerialCardRepository;
        mUserController = userController;
        mPaymentAwaiter = paymentAwaiter;
        final ButtonState.Builder buttonStateBuilder = new ButtonState.Builder();
        buttonStateBuilder.mIsEnabled = true;
        buttonStateBuilder.mIsLoading = false;
        buttonStateBuilder.mIsVisible = true;
        mIviPlusButtonState = buttonStateBuilder.build();
        mActionParams = actionParams;
        mPlayIfCanContent = playIfCanContent;
        mIsFromDeepLink = isFromDeepLink;
        mCreatorsPack = new CreatorsPack();
        resetContentInfoOptions();
    }

    @Override
    public void addUpdateIviPlusButtonStateListener(ButtonState.UpdateChangeButtonStateListener listener) {
        // The current state is pushed to the listener immediately, so a listener added after a
        // state change still starts in sync.
        mUpdateIviPlusButtonStateListeners.add(listener);
        listener.updateIviPlusButtonState(mIviPlusButtonState);
    }

    @Override
    public void start(MainActivityViewModel viewModel, boolean fromHiddenState) {
        super.start(viewModel, fromHiddenState);
        mIsDownloadingStarted = false;
        if (mProductOptionsListener != null) {
            mProductOptionsListener.onProductOptionsUpdated();
        }
    }

    @Override
    public void stop() {
        ContentDownloader.getInstance().removeListener(mContentDownloaderListener);

        super.stop();

        RxUtils.disposeSubscription(mContentInfoSubscription);
        RxUtils.disposeSubscription(mContentCreatorsSubscription);
        RxUtils.disposeSubscription(mProductOptionsSubscription);
    }

    @Override
    public void loadCreators(int appVersion) {
        RxUtils.disposeSubscription(mContentCreatorsSubscription);
        mContentCreatorsSubscription = mRepository
                .getContentCreators(appVersion, mContent.getId(), mContent.isVideo())
                .doOnNext(creatorsPackRequestResult -> mCreatorsPack = creatorsPackRequestResult.get())
                .subscribe(Functions.emptyConsumer(), throwable -> EventBus.getInst().sendViewMessage(1092));
    }

    @Override
    public void loadFullContentInfo$670891af(Context context, int appVersion) {
        mIsLoading = true;
        // Clearing here makes billing state report not-ready while the reload runs, instead of
        // showing stale options.
        resetContentInfoOptions();

        final boolean isVideo = mContent.isVideo();
        final int contentId = mContent.getId();

        RxUtils.disposeSubscription(mContentInfoSubscription);
        mContentInfoSubscription = mRepository
                .getProductOptions(appVersion, mContent)
                .doOnNext(result -> {
                    mContent.setProductOptions(result.get());
                    mIsProductOptionsLoaded = true;
                    // doOnNext runs on whatever thread the repository emits on, so the listener
                    // call is posted to the UI thread.
                    BaseUtils.runOnUiThread(this::fireProductOptionsUpdated);
                })
                .flatMap(productOptionsRequestResult -> mRepository
                        .getFilmSerialContent(appVersion, mContent)
                        .doOnNext(result -> {
                            final IContent content = result.get();
                            content.setProductOptions(productOptionsRequestResult.get());
                            mContent = content;
                        }), Integer.MAX_VALUE
                )
                .flatMap(videoFilmSerialCardContentRequestResult -> {
                    return getVideoStubOrWatchtime(isVideo, appVersion, contentId);
                }, Integer.MAX_VALUE)
                .flatMap(videoRequestResult -> {
                    return loadRecommendations(appVersion, contentId, isVideo);
                }, Integer.MAX_VALUE)
                .doOnNext(result -> {
                    checkLightAllowedDownload(isVideo, contentId);
                })
                .subscribe(result -> {
                    onFullContentInfoLoaded(appVersion);
                }, throwable -> {
                    mIsLoading = false;
                    EventBus.getInst().sendViewMessage(1092);
                });
    }

    /**
     * For a single video, the watch time is fetched synchronously inside the chain and a stub
     * observable is returned only to keep the chain going. For a compilation with a saved
     * position, it loads that episode, copies the saved time onto it and gives it per-season
     * product options. Otherwise it also returns the stub. The emitted value is not used by the
     * caller.
     */
    private ObservableSource getVideoStubOrWatchtime(final boolean isVideo, final int appVersion, final int contentId) {
        final Observable<RequestResult<Video>> source;
        if (isVideo) {
            mContent.setWatchTime(mRepository.getVideoWatchtime(appVersion, contentId));
            source = mRepository.getVideoStub();
        }
        else {
            final CompilationWatchtime cpw = mRepository.getCompilationWatchtime(appVersion, contentId);
            // An id of 0 means there is no episode to continue. In that case mCompilationWatchtime
            // stays null and isContinueWatchCompilation remains false.
            if (cpw != null && cpw.id != 0) {
                mCompilationWatchtime = cpw;
                source = mRepository
                        .getVideo(appVersion, mCompilationWatchtime.id)
                        .doOnNext(requestResult -> {
                            final Video video = requestResult.get();
                            if (video != null) {
                                mVideoForPlay = video;
                                mVideoForPlay.watch_time = mCompilationWatchtime.time;
                                final SeasonsExtraInfoMap seasonsExtraInfoMap = mContent.getSeasonsExtraInfoMap();
                                if (seasonsExtraInfoMap != null) {
                                    // Example: if the saved episode is in season 2 and season 2's
                                    // extra info has null productOptions, or no extra info exists,
                                    // the episode gets the compilation's own options. If the whole
                                    // map is null, the episode's options are left untouched.
                                    final SeasonExtraInfo seasonExtraInfo = seasonsExtraInfoMap.getSeasonExtraInfo(mVideoForPlay.season);
                                    final ProductOptions productOptions = seasonExtraInfo == null ? null : seasonExtraInfo.productOptions;
                                    mVideoForPlay.productOptions = productOptions == null ? mContent.getProductOptions() : productOptions;
                                }
                            }
                        });
            }
            else {
                source = mRepository.getVideoStub();
            }
        }
        return source;
    }

    private ObservableSource loadRecommendations(final int appVersion, final int contentId, final boolean isVideo) {
        // The only effect is storing the result. The recommendation list refresh and poster
        // prefetch happen later, in onContentLoadedUi.
        return mRepository
                .getRecommendations(appVersion, contentId, isVideo)
                .doOnNext(result -> mRecommendationInfo = result.get());
    }

    /**
     * Only single videos with downloads enabled are checked. Compilations and download-disabled
     * videos keep their current light-download value.
     */
    private void checkLightAllowedDownload(final boolean isVideo, final int contentId) throws Exception {
        if (isVideo && mContent.isEnableDownload()) {
            mContent.setLightAllowedDownload(mRepository.checkIsLightAllowedDownload(contentId));
        }
    }

    /**
     * The first-load flag is read before mIsContentLoaded is set. Because loadFullContentInfo
     * clears mIsContentLoaded before each request, every successful load reaches onContentLoadedUi
     * with true. Message 1040 with the new content is sent on the current thread, while the UI
     * work is posted.
     */
    private void onFullContentInfoLoaded(int appVersion) throws Exception {
        final boolean contentLoadedFirstTime = !mIsContentLoaded;
        mIsContentLoaded = true;
        mIsLoading = false;
        BaseUtils.runOnUiThread(() -> {
            onContentLoadedUi(contentLoadedFirstTime, appVersion);
        });
        EventBus.getInst().sendViewMessage(1040, mContent);
    }

    /**
     * Runs on the UI thread. It notifies the full-info listener, refreshes the recommendation row,
     * and on a first load starts episode loading or fires all-episodes-loaded directly. It then
     * sends the branding audit, sets the page name and records the start-watching event.
     */
    private void onContentLoadedUi(boolean isContentLoadedFirstTime, int appVersion) {
        fireOnFullContentInfo();

        if (mCollectionListener != null) {
            final boolean hasRecommendationContent = mRecommendationInfo != null && !ArrayUtils.isEmpty(mRecommendationInfo.getContent());
            if (hasRecommendationContent) {
                // Poster URLs are prefetched only when there is at least one recommendation,
                // before the collection listener redraws the row.
                prefetchUrls(ContentUtils.getPosterUrls(mRecommendationInfo.getContent()), false);
            }
            mCollectionListener.onCollectionsUpdated$1385ff();
        }
        if (isContentLoadedFirstTime) {
            if (!mContent.isVideo() && (mContent.isAvailable() || mContent.isPurchasedFake())) {
                mIsLoading = true;
                if (mContent.hasSeasons()) {
                    // One task per season id, all on AsyncTask.SERIAL_EXECUTOR, so they run one
                    // after another in array order. Their callbacks arrive in that order, which
                    // keeps mSeasons in season order and lets the last season's callback mark the
                    // end.
                    final int[] seasonIds = mContent.getSeasons();
                    for (int i = 0; i < seasonIds.length; i++) {
                        final int season = seasonIds[i];
                        final SeasonExtraInfo seasonExtraInfo = mContent.getSeasonsExtraInfoMap().getSeasonExtraInfo(season);
                        // The extra-info map must contain every listed season. Its season_id and
                        // purchasable values feed the loader helper.
                        Assert.assertNotNull(seasonExtraInfo);
                        // Compared by value with the last array entry. For seasons [1, 2, 3], only
                        // the task for season 3 fires all-episodes-loaded.
                        final boolean isLastSeason = season == seasonIds[seasonIds.length - 1];
                        new TaskLoadEpisodesVideo(appVersion, new EpisodesLoaderHelper(mContent, seasonExtraInfo.season_id, season, seasonExtraInfo.purchasable), season1 -> {
                            boolean loaded = false;
                            // A loaded season is kept only if its first episode's season is
                            // available, or is an available stub that was purchased. A null or
                            // empty result is dropped, but the last season's callback still runs
                            // its end-of-loading steps.
                            if (season1 != null && !ArrayUtils.isEmpty(season1.episodes)) {
                                final SeasonExtraInfo loadedSeasonInfo = mContent.getSeasonsExtraInfoMap().getSeasonExtraInfo(season1.episodes[0].season);
                                loaded = loadedSeasonInfo != null && (loadedSeasonInfo.isAvailable()
                                        || loadedSeasonInfo.isAvailableFake() && loadedSeasonInfo.isPurchased());
                            }
                            if (loaded) {
                                addEpisodes(season1);
                            }
                            if (isLastSeason) {
                                fireAllEpisodesLoaded();
                                // mIsLoading is cleared only by the last season's callback, so it
                                // turns false once every queued season has finished.
                                mIsLoading = false;
                            }
                        }
                        ).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                    }
                } else {
                    //добавляем сразу все эпизоды - нет разбивки на сезоны
                    final int[] episodesIds = mContent.getEpisodes();
                    // A null or empty episode id array yields a count of 0, which is passed to the
                    // loader helper as the total number of episodes.
                    final int allEpisodesCount = ArrayUtils.isEmpty(episodesIds) ? 0 : episodesIds.length;
                    new TaskLoadEpisodesVideo(appVersion, new AllEpisodesLoaderHelper(mContent, allEpisodesCount), season -> {
                        if (season != null) {
                            // The single result is split by ContentUtils into seasons, and each is
                            // added in turn. A null result adds nothing, but the listeners are
                            // still told that loading finished.
                            for (Season splitedSeason : ContentUtils.splitAllEpisodes$11fff10d(season)) {
                                addEpisodes(splitedSeason);
                            }
                        }
                        fireAllEpisodesLoaded();
                        mIsLoading = false;
                    }).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
                }
            } else {
                fireAllEpisodesLoaded();
            }
            // The branding audit is sent only when the content has branding.
            if (mContent != null && mContent.getBranding() != null) {
                AuditHelper.sendAudit(mContent.getBranding().px_audit);
            }
            GrootHelper.setCurrentPage("content");
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    final GrootLayout contentPlayViewAwaitHistoryGrootLayout;
                    contentPlayViewAwaitHistoryGrootLayout = new GrootLayout(
                            GrootConstants.PageContext.CONTENT_PLAY_VIEW_AWAIT_HISTORY,
                            UserController.getInstance().hasUserStartedToWatchContent(),
                            GrootConstants.PageContext.Type.UINT_8);
                    GrootHelper.trackGroot(new GrootStartWatching(appVersion, versionInfo.subsite_id, contentPlayViewAwaitHistoryGrootLayout));
                }
            });
        }
    }

    /**
     * Used for non-compilations. It marks options as pending, replaces any earlier request, and on
     * success stores the options and notifies the listener on the UI thread. On failure it sends
     * view message 1092 and the options stay marked pending.
     */
    private void reloadProductOptions(int appVersion) {
        mIsProductOptionsLoaded = false;
        RxUtils.disposeSubscription(mProductOptionsSubscription);
        mProductOptionsSubscription = mRepository
                .getProductOptions(appVersion, mContent)
                .subscribe(result -> {
                    mContent.setProductOptions(result.get());
                    mIsProductOptionsLoaded = true;
                    BaseUtils.runOnUiThread(this::fireProductOptionsUpdated);
                },  throwable -> {
                    EventBus.getInst().sendViewMessage(1092);
                });
    }

    /**
     * Used for compilations. No request is made here: model message 2151 carries the season
     * extra-info map, and options stay marked pending until message 2152 arrives in handleMessage.
     */
    private void reloadSeasonsProductOptions(final Context context, final int appVersion, final VersionInfo versionInfo) {
        mIsProductOptionsLoaded = false;
        EventBus.getInst().sendModelMessage(2151,
                new IviContext(context,
                        appVersion,
                        versionInfo,
                        mContent.getSeasonsExtraInfoMap()));
    }

    /**
     * First, the continue-watch episode takes the product options of its own season, if that
     * season has extra info. Then the all-episodes listener is notified. Finally the scheduled
     * action runs once, provided the content is not a stub or is a purchased one.
     */
    private void fireAllEpisodesLoaded() {
        if (mVideoForPlay != null) {
            int season = mVideoForPlay.season;
            SeasonExtraInfo info = mContent.getSeasonsExtraInfoMap() == null ? null : mContent.getSeasonsExtraInfoMap().getSeasonExtraInfo(season);
            if (info != null) {
                mVideoForPlay.productOptions = info.productOptions;
            }
        }

        if (mAllEpisodesLoadedListener != null) {
            mAllEpisodesLoadedListener.onAllEpisodesLoaded();
        }

        if ((!mContent.isFake() || mContent.isPurchasedFake()) && !mScheduledActionDone) {
            mScheduledActionDone = true;
            doScheduledAction();
        }
    }

    /**
     * Seasons with no episodes are ignored. A season equal to an existing entry replaces it at the
     * same index; any other season is appended. The seasons listener gets the same add or set, so
     * view positions always match mSeasons indices.
     */
    private void addEpisodes(final Season season) {
        if (!ArrayUtils.isEmpty(season.episodes)) {
            int posInContent = -1;
            for (int i = 0; i < mSeasons.size(); i++) {
                if (mSeasons.get(i).equals(season)) {
                    posInContent = i;
                    break;
                }
            }
            final boolean isNewSeason = posInContent == -1;
            // The first-episodes listener fires only for the season that turns an empty list into
            // a non-empty one. After resetSeasons it can fire again.
            final boolean isFirstSeason = isNewSeason && mSeasons.isEmpty();
            if (isNewSeason) {
                mSeasons.add(season);
            } else {
                mSeasons.set(posInContent, season);
            }
            if (mFirstEpisodesLoadedListener != null && isFirstSeason) {
                mFirstEpisodesLoadedListener.onFirstEpisodesLoaded();
            }
            if (mSeasonEpisodesListener != null) {
                if (isNewSeason) {
                    mSeasonEpisodesListener.addSeason(season);
                } else {
                    mSeasonEpisodesListener.setSeason(posInContent, season);
                }
            }
        }
    }

    @Override
    public void setSeasonEpisodesListener(SeasonsListener seasonsListener) {
        mSeasonEpisodesListener = seasonsListener;
    }

    @Override
    public void setAwaitPaymentListener(AwaitPaymentListener awaitPaymentListener) {
        mAwaitPaymentListener = awaitPaymentListener;
    }

    @Override
    public void setProductOptionsListener(ProductOptionsListener productOptionsListener) {
        mProductOptionsListener = productOptionsListener;
    }

    @Override
    public void setFullContentInfoListener(FullContentInfoListener fullContentInfoListener) {
        mFullContentInfoListener = fullContentInfoListener;
    }

    @Override
    public void setCreatorsListener(CreatorsListener creatorsListener) {
        mCreatorsListener = creatorsListener;
    }

    @Override
    public boolean isLoading() {
        return mIsLoading;
    }

    @Override
    public void setRatingsListener(RatingsListener ratingsListener) {
        mRatingsListener = ratingsListener;
    }

    @Override
    public void onEndReached$13462e() {
        //не используется
    }

    @Override
    public void loadItems() {
        //не используется
    }

    @Override
    public void loadItemPosterImage(int position, ApplyImageToViewCallback applyImageToViewCallback) {
        final CardlistContent[] cards = mRecommendationInfo != null ? mRecommendationInfo.getContent() : null;
        if (cards != null && position < cards.length) {
            ImageFetcher.getInstance().loadImage(ContentUtils.getPosterUrl(cards[position]), applyImageToViewCallback);
        }
    }

    @Override
    public String getItemTitle(int position) {
        String itemTitle = null;
        final CardlistContent[] cards = mRecommendationInfo != null ? mRecommendationInfo.getContent() : null;
        if (cards != null && position >= 0 && position < cards.length) {
            itemTitle = cards[position].getTitle();
        }
        return itemTitle;
    }

    @Override
    public Drawable getItemBadgeDrawable(Resources resources, int position) {
        final CardlistContent content = getRecommendationItem(position);
        return Utils.getContentPaidTypeDrawable(resources, content, mVersionPaywall);
    }

    @Override
    public String getItemRestrictText(int position) {
        String restrictText = null;
        final CardlistContent[] cards = mRecommendationInfo != null ? mRecommendationInfo.getContent() : null;
        if (cards != null && position >= 0 && position < cards.length) {
            restrictText = cards[position].getRestrictText();
        }
        return restrictText;
    }

    @Override
    public int getItemsCount() {
        final CardlistContent[] cards = mRecommendationInfo != null ? mRecommendationInfo.getContent() : null;
        return cards != null ? cards.length : 0;
    }

    @Override
    public void setCollectionsLoadedListener(CollectionsLoadedListener collectionsLoadedListener) {
        //не используется
    }

    @Override
    public void setCollectionListener(CollectionListener collectionListener) {
        mCollectionListener = collectionListener;
    }

    @Override
    public void getCollectionInfos() {
        final boolean isBundlesAvailable = AbTestsManager.getInstance().isAbTestContains("ab_bundle", "1");
        if (mContent != null && isBundlesAvailable) {
            final int contentId;
            final int compilationId;
            if (mContent != null && mContent.isCompilation()) {
                contentId = -1;
                compilationId = mContent.getId();
            } else {
                contentId = mContent.getId();
                compilationId = -1;
            }
            sendModelMessage(1201, new LoaderInfo(null, null, null, contentId, compilationId, true) {});
        }
    }

    @Override
    public void setCollectionInfosListener(CollectionInfosListener l) {
        mCollectionInfosListener = l;
    }

    @Override
    public void setCollectionInfoLoadedListener(CollectionInfoLoadedListener collectionInfoLoadedListener) {
        //не используется
    }

    @Override
    public void onItemCardClick(int position, View view) {
        final CardlistContent[] cards = mRecommendationInfo != null ? mRecommendationInfo.getContent() : null;
        if (cards != null && position >= 0 && position < cards.length) {
            final CardlistContent cardlistContent = cards[position];
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    GrootHelper
                            .trackGroot(
                                    new GrootRecommendedContentClick(
                                            appVersion,
                                            versionInfo.subsite_id,
                                            cardlistContent.isCompilation(),
                                            cardlistContent.id,
                                            position,
                                            getGrootContentContext().sectionPosition,
                                            mContent.getId(),
                                            mContent.isCompilation()
                                    )
                            );
                }
            });
            showFilmSerialPage(cardlistContent, getGrootContentContext(), view);
        }
    }

    @Override
    public String getSeasonTitle(Resources resources, int position) {
        if (position >= 0 && position < mSeasons.size()) {
            final Season season = mSeasons.get(position);
            return !season.isNumbered ?
                    resources.getString(R.string.season_title_format,
                            season.getEpisode(0).episode,
                            season.getEpisode(season.getCount() - 1).episode) :
                    resources.getString(R.string.season_with_number_format, season.getEpisode(0).season);
        }
        return null;
    }

    @Override
    public int getEpisodesCount(int season) {
        final Season seasonObject = mSeasons.get(season);
        return seasonObject == null ? 0 : seasonObject.getCount();
    }

    @Override
    public String getEpisodeTitle(int season, int episode) {
        final Season seasonObj = mSeasons.get(season);
        if (seasonObj != null) {
            final Video video = seasonObj.getEpisode(episode);
            if (video != null) {
                return video.title;
            }
        }
        return null;
    }

    @Override
    public String getEpisodeNumber(Resources resources, int season, int episode) {
        final Season seasonObj = mSeasons.get(season);
        if (seasonObj != null && seasonObj.getEpisode(episode) != null) {
            return resources.getString(R.string.season_number_prefix) + mSeasons.get(season).getEpisode(episode).episode;
        }
        return null;
    }

    @Override
    public Drawable getPaidBadge(Resources resources, int season, int episode) {
        final Video video = mSeasons.get(season).getEpisode(episode);
        return video == null ? null : Utils.getContentPaidTypeDrawable(resources, video, mVersionPaywall);
    }

    @Override
    public void applyContinueWatchProgress(final ProgressBar watchProgress, int seasonIndex, int episodeIndex) {
        final Season season = seasonIndex >= 0 && seasonIndex < mSeasons.size() ? mSeasons.get(seasonIndex) : null;
        if (season != null) {
            ContentUtils.applyContinuePlayProgress(season.getEpisode(episodeIndex), watchProgress, true);
        }
    }

    @Override
    public void loadEpisodeThumbImage(int seasonIndex, int episodeIndex, ApplyImageToViewCallback applyImageToViewCallback) {
        if (seasonIndex >= 0 && seasonIndex < mSeasons.size()) {
            final Video episode = mSeasons.get(seasonIndex).getEpisode(episodeIndex);
            if (episode != null) {
                ImageFetcher.getInstance()
                        .loadImage(
                                episode.getThumbUrl(
                                        ContentUtils.getDefaultThumbSuffix(EventBus.getInst().mContext.getResources())),
                                applyImageToViewCallback);
            }
        }
    }

    @Override
    public void setApplyBrandingImageCallbackProvider(BrandablePresenter.ApplyBrandingImageCallbackProvider provider) {
        mApplyBrandingImageCallbackProvider = provider;
    }

    @Override
    public void loadBrandingImage() {
        final Branding brandingItem = mContent.getBranding();
        final ApplyImageToViewCallback applyBrandingImageCallback = mApplyBrandingImageCallbackProvider != null
                ? mApplyBrandingImageCallbackProvider.getApplyBrandingImageCallback() : null;
        if (brandingItem != null && applyBrandingImageCallback != null) {
            final int brandingImageIndex = BaseUtils.isTablet() ? 1 : 0;
            final String brandingImageUrl = brandingItem.getImageUrl(brandingImageIndex);
            ImageFetcher.getInstance().loadImage(brandingImageUrl, applyBrandingImageCallback);
        }
    }

    @Override
    public void onBrandingImageClicked() {
        final Branding branding = mContent.getBranding();
        if (branding != null && !TextUtils.isEmpty(branding.link)) {
            openLinkWithAudit(branding.link);
        }
    }

    public IContent getContent() {
        return mContent;
    }

    @Override
    public List<Season> getSeasons() {
        return mSeasons;
    }

    public Video getEpisodeVideo(int season, int episode) {
        // A negative or too large season index yields null.
        final Season seasonObject = season >= 0 && mSeasons.size() > season ? mSeasons.get(season) : null;
        return seasonObject != null ? seasonObject.getEpisode(episode) : null;
    }

    @Override
    public void openEpisode(final int season, final int episode) {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                final boolean paywall = UserController.getInstance().isCurrentUserIvi() || versionInfo.paywall;
                if (mViewModel != null) {
                    final Video video = getEpisodeVideo(season, episode);
                    final GrootContentContext grootContentContext = getGrootContentContext();
                    grootContentContext.updateContent(video);
                    final ContentData contentData = new ContentData(mContent, video, mCompilationWatchtime);
                    final boolean isInBundle = !ArrayUtils.isEmpty(mCollectionInfos);
                    ((MainActivityViewModel) mViewModel).purchaseOrPlay$5f7eff49(appVersion, versionInfo, contentData, video, paywall, false, grootContentContext, false, isInBundle, GrootConstants.From.CONTENT);
                }
            }
        });
    }

    @Override
    public void applyVideoDownloadControlView(final DownloadControlViewBinding bindingUtils, final VideoDownloadController videoDownloadController, int seasonIndex, int episodeIndex) {
        // The episode may be null for invalid indices; the controller receives it as is.
        final Video video = getEpisodeVideo(seasonIndex, episodeIndex);
        videoDownloadController.setView(bindingUtils, video);
    }

    @Override
    public boolean hasSdEstPurchaseOption(int season) {
        final Video video = getEpisodeVideo(season, 0);
        final SeasonExtraInfo seasonExtraInfo = video == null ? null : mContent.getSeasonsExtraInfoMap().getSeasonExtraInfo(video.season);
        return
                seasonExtraInfo != null &&
                        !seasonExtraInfo.isPurchased() &&
                        seasonExtraInfo.hasPurchaseOption(ProductQuality.SD, OwnershipType.ETERNAL);
    }

    @Override
    public boolean hasHdEstPurchaseOption(int season) {
        final Video video = getEpisodeVideo(season, 0);
        final SeasonExtraInfo seasonExtraInfo = video == null ? null : mContent.getSeasonsExtraInfoMap().getSeasonExtraInfo(video.season);
        return
                seasonExtraInfo != null &&
                        !seasonExtraInfo.isPurchased() &&
                        seasonExtraInfo.hasPurchaseOption(ProductQuality.HD, OwnershipType.ETERNAL);
    }

    @Override
    public boolean hasSvodPurchaseOption(int season) {
        final Video video = getEpisodeVideo(season, 0);
        final SeasonExtraInfo seasonExtraInfo = video == null ? null : mContent.getSeasonsExtraInfoMap().getSeasonExtraInfo(video.season);
        final boolean result =
                seasonExtraInfo != null &&
                        !seasonExtraInfo.isPurchased() &&
                        ContentPaidType.hasSvod(seasonExtraInfo.contentPaidTypes);
        return result;
    }

    @Override
    public void onSeasonHdEstBuyClick(final int season) {
        final Video video = getEpisodeVideo(season, 0);
        final SeasonExtraInfo seasonExtraInfo = video == null ? null : mContent.getSeasonsExtraInfoMap().getSeasonExtraInfo(video.season);
        final PurchaseOption purchaseOption = seasonExtraInfo == null ? null :
                seasonExtraInfo.findPurchaseOption(ProductQuality.HD, OwnershipType.ETERNAL);
        if (purchaseOption != null) {
            sendViewBasket(purchaseOption);
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    final boolean isInBundle = !ArrayUtils.isEmpty(mCollectionInfos);
                    ((MainActivityViewModel) mViewModel).purchase$b71b316(appVersion, versionInfo, new ContentData(mContent, mVideoForPlay, mCompilationWatchtime), video, getGrootContentContext(), true, seasonExtraInfo.findPurchaseOption(ProductQuality.HD, OwnershipType.ETERNAL), isInBundle, GrootConstants.From.CONTENT_SERIES);
                }
            });
        }
    }

    @Override
    public void onSeasonSdEstBuyClick(final int season) {
        final Video video = getEpisodeVideo(season, 0);
        final SeasonExtraInfo seasonExtraInfo = video == null ? null : mContent.getSeasonsExtraInfoMap().getSeasonExtraInfo(video.season);
        final PurchaseOption purchaseOption = seasonExtraInfo == null ? null :
                seasonExtraInfo.findPurchaseOption(ProductQuality.SD, OwnershipType.ETERNAL);
        if (purchaseOption != null) {
            sendViewBasket(purchaseOption);
            runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    final boolean isInBundle = !ArrayUtils.isEmpty(mCollectionInfos);
                    ((MainActivityViewModel) mViewModel).purchase$b71b316(appVersion, versionInfo, new ContentData(mContent, mVideoForPlay, mCompilationWatchtime), video, getGrootContentContext(), true, seasonExtraInfo.findPurchaseOption(ProductQuality.SD, OwnershipType.ETERNAL), isInBundle, GrootConstants.From.CONTENT_SERIES);
                }
            });
        }
    }

    /**
     * Reports the content id, the compilation flag, and the option's currency and price value.
     */
    private void sendViewBasket(PurchaseOption purchaseOption) {
        AppsFlyerUtils.sendViewBasket(EventBus.getInst().mContext,
                mContent.getId(),
                mContent.isCompilation(),
                purchaseOption.currency,
                purchaseOption.getPriceValue());
    }

    @Override
    public void onSeasonSvodBuyClick$13462e() {
        if (mViewModel != null) {
            mViewModel.buySubscription$58ee19c7(GrootConstants.From.CONTENT_SERIES);
        }
    }

    @Override
    public CharSequence getHdEstBuyButtonText(Resources resources, int season) {
        final Video video = getEpisodeVideo(season, 0);
        final SeasonExtraInfo seasonExtraInfo = video == null ? null : mContent.getSeasonsExtraInfoMap().getSeasonExtraInfo(video.season);
        final PurchaseOption purchaseOption = seasonExtraInfo.findPurchaseOption(ProductQuality.HD, OwnershipType.ETERNAL);
        final CharSequence buttonText = BillingUtils.getDiscountedSpannable$682bc9f1(
                resources,
                2131820696,
                2131820696,
                purchaseOption,
                true
        );
        return buttonText;
    }

    @Override
    public CharSequence getSdEstBuyButtonText(Resources resources, int season) {
        final Video video = getEpisodeVideo(season, 0);
        final SeasonExtraInfo seasonExtraInfo = video == null ? null : mContent.getSeasonsExtraInfoMap().getSeasonExtraInfo(video.season);
        final PurchaseOption purchaseOption = seasonExtraInfo.findPurchaseOption(ProductQuality.SD, OwnershipType.ETERNAL);
        final CharSequence buttonText = BillingUtils.getDiscountedSpannable$682bc9f1(
                resources,
                2131820696,
                2131820696,
                purchaseOption,
                true
        );
        return buttonText;
    }

    @Override
    public CharSequence getSvodBuyButtonText$4c2600a3(Resources resources) {
        int resId;
        if (mVersionPaywall) {
            resId = R.string.try_free_buy_svod_format;
        } else {
            resId = R.string.buy_svod_format;
        }
        return resources.getString(resId);
    }

    @Override
    public void setAllEpisodesLoadedListener(AllEpisodesLoadedListener allEpisodesLoaded) {
        mAllEpisodesLoadedListener = allEpisodesLoaded;
    }

    @Override
    public void setFirstEpisodesLoadedListener(FirstEpisodesLoadedListener firstEpisodesLoadedListener) {
        mFirstEpisodesLoadedListener = firstEpisodesLoadedListener;
    }

    private void fireProductOptionsUpdated() {
        if (mProductOptionsListener != null) {
            mProductOptionsListener.onProductOptionsUpdated();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1502: {
                // A purchase result with an error. Options are reloaded through the compilation
                // message path or directly. The seasons and options listeners are notified
                // immediately, while options are already marked pending. The direct path notifies
                // again when its request returns; for compilations, message 2152 does.
                final IviContext<Pair<IPurchaseItem, PurchaseError>> iviContext = (IviContext<Pair<IPurchaseItem, PurchaseError>>) msg.obj;
                if (mContent.isCompilation()) {
                    reloadSeasonsProductOptions(iviContext, iviContext.AppVersion, iviContext.VersionInfo);
                } else {
                    reloadProductOptions(iviContext.AppVersion);
                }
                if (mSeasonEpisodesListener != null) {
                    mSeasonEpisodesListener.updateProductOptions();
                }
                fireProductOptionsUpdated();
                break;
            }
            case 1501: {
                // A purchase result. The button is hidden and disabled for every registered
                // listener, and options are then reloaded with the received context. The null
                // check covers a message without a payload, in which case only the listeners are
                // notified.
                mIviBillingPurchaseContext = (IviContext<Trinity<IPurchaseItem, Boolean, BillingPurchase>>) msg.obj;
                ButtonState.Builder buttonStateBuilder = new ButtonState.Builder();
                buttonStateBuilder.mIsVisible = false;
                buttonStateBuilder.mIsEnabled = false;
                buttonStateBuilder.mIsLoading = false;
                mIviPlusButtonState = buttonStateBuilder.build();
                for (ButtonState.UpdateChangeButtonStateListener listener : mUpdateIviPlusButtonStateListeners) {
                    listener.updateIviPlusButtonState(mIviPlusButtonState);
                }

                if (mIviBillingPurchaseContext != null) {
                    if (mContent.isCompilation()) {
                        reloadSeasonsProductOptions(mIviBillingPurchaseContext, mIviBillingPurchaseContext.AppVersion, mIviBillingPurchaseContext.VersionInfo);
                    } else {
                        reloadProductOptions(mIviBillingPurchaseContext.AppVersion);
                    }
                }
                if (mSeasonEpisodesListener != null) {
                    mSeasonEpisodesListener.updateProductOptions();
                }
                fireProductOptionsUpdated();
                break;
            }
            case 2152: {
                // The reply to message 2151. Each loaded season's options are copied onto all of
                // its episodes, and isPaid is recomputed. Example: a season with paid types whose
                // options have a non-expired purchase gets isPaid false. Seasons with no episodes
                // or no extra info are left as they are.
                if (mContent.getSeasonsExtraInfoMap() != null && mSeasons != null) {
                    for (int seasonId = 0; seasonId < mSeasons.size(); ++seasonId) {
                        final Season season = mSeasons.get(seasonId);
                        if (ArrayUtils.isEmpty(season.episodes)) {
                            continue;
                        }
                        final int seasonNumber = season.episodes[0].season;
                        final SeasonExtraInfo seasonExtraInfo = mContent.getSeasonsExtraInfoMap().getSeasonExtraInfo(seasonNumber);
                        if (seasonExtraInfo == null) {
                            continue;
                        }
                        final ProductOptions productOptions = seasonExtraInfo.productOptions;
                        if (productOptions != null) {
                            for (Video episode : season.episodes) {
                                episode.productOptions = productOptions;
                            }
                        }
                        season.isPaid = seasonExtraInfo.hasPaid() && productOptions != null && productOptions.getFirstNotExpiredPurchase() == null;
                        // The same object is stored back at its index, so the view's season
                        // positions stay unchanged.
                        mSeasons.set(seasonId, season);
                    }
                }
                // Options count as loaded even if the map or list was missing. The button is then
                // hidden but left enabled.
                mIsProductOptionsLoaded = true;
                if (mSeasonEpisodesListener != null) {
                    mSeasonEpisodesListener.updateProductOptions();
                }
                fireProductOptionsUpdated();
                final ButtonState.Builder buttonStateBuilder = new ButtonState.Builder();
                buttonStateBuilder.mIsVisible = false;
                buttonStateBuilder.mIsEnabled = true;
                buttonStateBuilder.mIsLoading = false;
                mIviPlusButtonState = buttonStateBuilder.build();
                for (ButtonState.UpdateChangeButtonStateListener listener : mUpdateIviPlusButtonStateListeners) {
                    listener.updateIviPlusButtonState(mIviPlusButtonState);
                }
                break;
            }
            case 1204:  {
                // The reply to getCollectionInfos, accepted only when arg1 matches this content's
                // id. An empty array keeps any earlier value.
                if (mContent.getId() == msg.arg1) {
                    final CollectionInfo[] collectionInfos = (CollectionInfo[]) msg.obj;
                    if (!ArrayUtils.isEmpty(collectionInfos)) {
                        mCollectionInfos = collectionInfos;
                        if (mCollectionInfosListener != null) {
                            // Link URLs are the collection ids written by getCollectionsText, so
                            // Integer.parseInt turns a tapped link back into the bundle id. The
                            // bundle is then shown and its click tracked.
                            final ViewUtils.OnLinkClickListener linkClickListener = url -> {
                                final int bundleId = Integer.parseInt(url);
                                runWithVersionInfo(new SimpleVersionInfoListener() {
                                    @Override
                                    public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                                        GrootHelper
                                                .trackGroot(
                                                        new GrootCompilationClick(
                                                                appVersion,
                                                                versionInfo.subsite_id,
                                                                bundleId,
                                                                getGrootContentContext()
                                                        )
                                                );
                                    }
                                });
                                ((MainActivityViewModel)mViewModel).showBundle(bundleId);
                            };
                            mCollectionInfosListener.onCollectionInfosLoaded(linkClickListener);
                        }
                    }
                }
                break;
            }
            case 1138:
            case 6111: {
                PaymentAwaitTask paymentAwaitTask = (PaymentAwaitTask) msg.obj;
                // Ignored without a task or without loaded options. The listener is told only when
                // the task's token matches the token computed from this content and its
                // subscription flag, so waits for other content are skipped.
                if (paymentAwaitTask == null || mContent.getProductOptions() == null) {
                    break;
                }
                final int token = PaymentAwaiter.getPaymentToken(mContent, mContent.getProductOptions().isSubscription());
                if (paymentAwaitTask.mPaymentToken == token
                        && mAwaitPaymentListener != null) {
                    mAwaitPaymentListener.onPaymentAwaitFinished();
                }
                break;
            }
            case 1104: {
                // Re-notifies the full-info listener. This can also trigger the scheduled action.
                fireOnFullContentInfo();
                break;
            }
            case 1128: {
                // Reloads options only if a purchase context was stored by message 1501. The
                // scheduled action can then run once the content is loaded, is not a stub and
                // subscription options are known.
                if (mIviBillingPurchaseContext != null) {
                    if (mContent.isCompilation()) {
                        reloadSeasonsProductOptions(mIviBillingPurchaseContext, mIviBillingPurchaseContext.AppVersion, mIviBillingPurchaseContext.VersionInfo);
                    } else {
                        reloadProductOptions(mIviBillingPurchaseContext.AppVersion);
                    }
                }
                if (mSeasonEpisodesListener != null) {
                    mSeasonEpisodesListener.updateProductOptions();
                }
                fireProductOptionsUpdated();
                if (mIsContentLoaded && !mContent.isFake()
                        && UserController.getInstance().getSubscriptionOptions() != null
                        && !mScheduledActionDone) {
                    mScheduledActionDone = true;
                    doScheduledAction();
                }
                break;
            }
            case 3007: {
                // Builds the key for this content's single video and closes the offline view only
                // when the removed file has the same key.
                if (msg.obj instanceof OfflineFile) {
                    final OfflineFile file = (OfflineFile) msg.obj;
                    final Video video = new Video(mContent);
                    final String key = OfflineFile.getKey(video);
                    if (key.equals(file.getKey()) && mOfflineContentListener != null) {
                        mOfflineContentListener.onCancel();
                    }
                }
                break;
            }
            default:
                break;
        }
        return false;
    }

    /**
     * Marks both content and options as not loaded and drops the options on the current content,
     * so billing state reports pending until new data arrives.
     */
    private void resetContentInfoOptions() {
        mIsContentLoaded = false;
        mIsProductOptionsLoaded = false;
        mContent.setProductOptions(null);
    }

    @Override
    public void resetSeasons() {
        if (!mContent.isVideo()) {
            mSeasons = new ArrayList<>();
            mVideoForPlay = null;
        }
    }

    /**
     * After notifying the listener, the scheduled action runs once, and only for real content
     * whose subscription options UserController already knows.
     */
    private void fireOnFullContentInfo() {
        if (mFullContentInfoListener != null) {
            mFullContentInfoListener.onFullContentInfo();
        }
        if (!mContent.isFake() && UserController.getInstance().getSubscriptionOptions() != null && !mScheduledActionDone) {
            mScheduledActionDone = true;
            doScheduledAction();
        }
    }

    /**
     * Stub content that was not bought never acts. In play-if-can mode, playback is skipped for
     * paywall builds showing subscription or ad content to users without an active subscription.
     * Otherwise mActionParams is applied in priority order: rate, episode play, movie play, direct
     * purchase of a given option, and finally the purchase dialog.
     */
    private void doScheduledAction() {
        if (mContent.isFake() && !mContent.isPurchasedFake()) {
            return;
        }
        if (mPlayIfCanContent) {
            boolean inactivePaywall = !UserController.getInstance().hasActiveSubscription();
            if (mVersionPaywall && (mContent.hasSvod() || mContent.hasAvod()) && inactivePaywall) {
                return;
            }
            purchaseOrPlay(false);
        } else {
            if (mActionParams == null) {
                return;
            }

            if (mActionParams.rate) {
                mActionParams.rate = false;
                onRateClick();
                return;
            }
            if (mActionParams.play && !mContent.isMovie() && !mActionParams.trailer && !mSeasons.isEmpty()) {
                // Action parameters are one-based, while mSeasons indices are zero-based and
                // clamped at 0. Example: season 2, episode 5 opens index 1, episode index 4, and a
                // season value of 0 also maps to index 0. A paid season or a missing episode falls
                // through to the later checks.
                final int seasonArg = Math.max(mActionParams.season - 1, 0);
                final int episodeArg = Math.max(mActionParams.episode - 1, 0);
                if (seasonArg < mSeasons.size()) {
                    boolean openEpisode = false;
                    final Season season = mSeasons.get(seasonArg);
                    if (season != null && !season.isPaid && episodeArg < season.getCount()) {
                        openEpisode = true;
                    }
                    if (openEpisode) {
                        mActionParams.play = false;
                        openEpisode(seasonArg, episodeArg);
                        return;
                    }
                }
            }
            if (mActionParams.play && mContent.isMovie() && !mActionParams.trailer) {
                mActionParams.play = false;
                purchaseOrPlay(false);
                return;
            }
            if (mActionParams.purchase_options &&
                    mActionParams.buy &&
                    mActionParams.quality != null &&
                    mActionParams.ownership_type != null) {
                // Both flags are cleared before options are checked. If options are not loaded
                // yet, the purchase_options fallback below sees false and does nothing.
                mActionParams.purchase_options = false;
                mActionParams.buy = false;
                if (mContent.getProductOptions() != null) {
                    // A missing matching option opens the purchase dialog instead. The purchase
                    // receives the auto flag from the action params.
                    final PurchaseOption purchaseOption = mContent.getProductOptions().findPurchaseOption(mActionParams.quality, mActionParams.ownership_type);
                    if (purchaseOption != null) {
                        mViewModel.runWithVersionInfo(new SimpleVersionInfoListener() {
                            @Override
                            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                                final boolean isInBundle = !ArrayUtils.isEmpty(mCollectionInfos);
                                ((MainActivityViewModel) mViewModel).purchase$b71b316(
                                        appVersion,
                                        versionInfo,
                                        new ContentData(mContent,
                                                mVideoForPlay,
                                                mCompilationWatchtime),
                                        isVideo() ? new Video(mContent) : mVideoForPlay,
                                        getGrootContentContext(),
                                        mActionParams.auto,
                                        purchaseOption,
                                        isInBundle,
                                        GrootConstants.From.CONTENT);
                            }
                        });
                    } else {
                        showPurchaseDialogIfNeed();
                    }
                    return;
                }
            }
            if (mActionParams.purchase_options) {
                mActionParams.purchase_options = false;
                showPurchaseDialogIfNeed();
            }
        }
    }

    private void showPurchaseDialogIfNeed() {
        // Only for paid content without a subscription type. The same flow as purchaseOrPlay runs,
        // with forceBuy taken from mPlayIfCanContent.
        if (!mContent.isFree() && !mContent.hasSvod()) {
            mViewModel.runWithVersionInfo(new SimpleVersionInfoListener() {
                @Override
                public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                    final Video video = isVideo() ? new Video(getContent()) : mVideoForPlay;
                    final GrootContentContext contentContext = getGrootContentContext();
                    contentContext.updateContent(video);
                    final boolean isInBundle = !ArrayUtils.isEmpty(mCollectionInfos);
                    ((MainActivityViewModel) mViewModel).purchaseOrPlay$5f7eff49(appVersion,
                            versionInfo,
                            new ContentData(mContent, mVideoForPlay, mCompilationWatchtime),
                            video,
                            false,
                            mPlayIfCanContent,
                            contentContext,
                            false,
                            isInBundle,
                            GrootConstants.From.CONTENT);
                }
            });
        }
    }

    @Override
    public boolean isVideo() {
        return mContent.isVideo();
    }

    @Override
    public void sendRecommendationViewListing() {
        if (mRecommendationInfo != null) {
            sendViewListing(mRecommendationInfo.getContent());
        }
    }

    private CardlistContent getRecommendationItem(int position) {
        // Returns null before recommendations load or for any out-of-range position.
        final CardlistContent[] contents = mRecommendationInfo != null ? mRecommendationInfo.getContent() : null;
        final CardlistContent content = contents != null && position >= 0 && position < contents.length
                ? contents[position] : null;
        return content;
    }

    @Override
    public CharSequence getActorsNames() {
        return ArrayUtils.isEmpty(mCreatorsPack.actors) ? "" : CreatorsPack.getPersonsNames(mCreatorsPack.actors);
    }

    @Override
    public CharSequence getDirectorsNames() {
        // Only the first director's name is shown.
        return ArrayUtils.isEmpty(mCreatorsPack.directors) ? "" : mCreatorsPack.directors[0].name;
    }

    @Override
    public boolean isIviPlusIconVisible() {
        final BillingUtils.ContentBillingState contentBillingState = getContentBillingState(false);
        final ProductOptions productOptions = (mContent.isCompilation() && mVideoForPlay != null)
                ? mVideoForPlay.productOptions : mContent.getProductOptions();
        final boolean iviPlusIconVisible = BillingUtils.isIviPlusIconVisible(contentBillingState, productOptions);
        final boolean isContinueWatchVideo = isContinueWatchVideo();
        final boolean isContinueWatchCompilation = isContinueWatchCompilation();
        final boolean isContinueWatch = isContinueWatchVideo || isContinueWatchCompilation;
        final boolean isSvodState = (contentBillingState == BillingUtils.ContentBillingState.SVOD);
        if (!iviPlusIconVisible || !mContent.isAvailable() || !mContent.hasSvod() || mVersionPaywall
                || isVideoForPlayerFree()) {
            return false;
        }
        return !isContinueWatch || isSvodState;
    }

    /**
     * Проверяет, есть ли у контента бесплатное видео и бесплатно ли видео для воспроизведения.
     */
    private boolean isVideoForPlayerFree() {
        return mContent != null &&
                mContent.hasFree() &&
                mVideoForPlay != null &&
                mVideoForPlay.isFree();
    }

    @Override
    public boolean isButtonWatchPaidVisible() {
        // A compilation with a chosen episode asks the episode whether it has several paid types;
        // otherwise the content itself is asked.
        return mContent != null && mContent.isAvailable() &&
                (mContent.isCompilation() && mVideoForPlay != null ? mVideoForPlay.hasMultiplePaidTypes() : mContent.hasMultiplePaidTypes());
    }

    @Override
    public boolean isContinueWatchCompilation() {
        // Needs a saved compilation position and an episode whose watch time is over 60. For
        // example, 61 counts as continue-watch, and 60 does not.
        return mCompilationWatchtime != null && mVideoForPlay != null && mVideoForPlay.watch_time > 60;
    }

    @Override
    public boolean isButtonWatchSvodDescrVisible(final Resources resources, final CharSequence buttonText) {
        return mContent != null &&
                mContent.isAvailable() &&
                (resources.getString(R.string.try_free_buy_svod_format).equals(buttonText) ||
                        resources.getString(R.string.buy_svod_format).equals(buttonText));
    }

    private BillingUtils.ContentBillingState getContentBillingState(boolean forceBuy) {
        // prepareSerialVideoForPlayer runs first and may change mVideoForPlay. A compilation
        // without a chosen episode is reported as not ready and falls back to its own content.
        // Otherwise billing is computed for the episode or the single item, along with the
        // options-loaded flag, paywall flag and forceBuy.
        prepareSerialVideoForPlayer();
        BillingHelper billingHelper = null;
        if (mViewModel != null) {
            billingHelper = mViewModel.getBillingHelper();
        }
        final IContent content;
        boolean isStateReady = mIsContentLoaded;
        if (mContent.isCompilation()) {
            if (mVideoForPlay == null) {
                isStateReady = false;
                content = mContent;
            } else {
                content = mVideoForPlay;
            }
        } else {
            content = mContent;
        }

        return BillingUtils.getContentBillingState(billingHelper, content, isStateReady, mIsProductOptionsLoaded, mUserController,
                mPaymentAwaiter, mVersionPaywall, forceBuy);
    }

    @Override
    public boolean isButtonWatchEnabled$faab209() {
        final boolean isPaywall = mVersionPaywall;
        final boolean isPurchasedFake = mContent.isPurchasedFake();
        final boolean isNotFake = !mContent.isFake();
        final BillingUtils.ContentBillingState contentBillingState = getContentBillingState(false);

        // Unavailable content can only be watched when it is a purchased stub.
        if (!mContent.isAvailable() && !isPurchasedFake) {
            return false;
        }

        // Real single videos with ads outside paywall builds are enabled without waiting for
        // billing state.
        if (isNotFake && mContent.isVideo() && mContent.hasAvod() && !isPaywall) {
            return true;
        } else {
            final boolean enableState = BillingUtils.isButtonWatchEnabled(contentBillingState);
            return enableState;
        }
    }

    @Override
    public boolean isButtonWatchProgressVisible() {
        final boolean isPurchasedFake = mContent.isPurchasedFake();
        final boolean isWaitDataState = getContentBillingState(false) == BillingUtils.ContentBillingState.WAIT_DATA;

        // The spinner shows while billing waits for data. That applies to purchased stubs, and to
        // available content except real ad-supported single videos in non-paywall builds, which
        // are playable anyway.
        if (isWaitDataState && (
                mContent.isAvailable() &&
                        (!mContent.isVideo() || !mContent.hasAvod() || mVersionPaywall)
                || isPurchasedFake)) {
            return true;
        }

        return false;
    }

    @Override
    public void onButtonWatchClick() {
        purchaseOrPlay(false);
    }

    @Override
    public void onButtonWatchPaidClick() {
        purchaseOrPlay(true);
    }

    private void purchaseOrDownload(final Video video, final boolean forceBuy) {
        // Only real or purchased content proceeds; the video must be non-null. This presenter is
        // passed as the ready-to-download listener, so onReadyToDownload receives the video. The
        // seasons dialog is dismissed in every case, even when nothing is started.
        final boolean isNotFake = mContent != null && !mContent.isFake();
        final boolean isPurchasedFake = mContent != null && mContent.isPurchasedFake();
        if (isNotFake || isPurchasedFake) {
            Assert.assertNotNull(video);
            if (mViewModel != null) {
                mViewModel.runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                        if (mViewModel != null) {
                            ((MainActivityViewModel) mViewModel).purchaseOrDownload(appVersion, versionInfo, video, getGrootContentContext(), true, forceBuy, GrootConstants.From.CONTENT_LOAD, ContentDescriptionPresenterImpl.this);
                        }
                    }
                });
            }
        }
        if (mDownloadSeasonsListener != null) {
            mDownloadSeasonsListener.dismissDownloadSeasonsDialog();
        }
    }

    private void purchaseOrPlay(final boolean forceBuy) {
        // The content reference is captured once, so the callback works on the same object even if
        // a reload replaces mContent. A single video gets a Video built from it, while a
        // compilation uses the episode chosen by prepareSerialVideoForPlayer.
        final IContent content = mContent;
        final boolean isNotFake = content != null && !content.isFake();
        final boolean isPurchasedFake = content != null && content.isPurchasedFake();
        if (isNotFake || isPurchasedFake) {
            prepareSerialVideoForPlayer();
            if (mViewModel != null) {
                mViewModel.runWithVersionInfo(new SimpleVersionInfoListener() {
                    @Override
                    public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                        final Video video = content.isVideo() ? new Video(content) : mVideoForPlay;
                        final GrootContentContext grootContentContext = getGrootContentContext();
                        grootContentContext.updateContent(video);
                        final boolean isInBundle = !ArrayUtils.isEmpty(mCollectionInfos);
                        ((MainActivityViewModel) mViewModel).purchaseOrPlay$5f7eff49(
                                appVersion,
                                versionInfo,
                                new ContentData(content,
                                        mVideoForPlay,
                                        mCompilationWatchtime),
                                video,
                                true,
                                forceBuy,
                                grootContentContext,
                                false,
                                isInBundle,
                                GrootConstants.From.CONTENT);
                    }
                });
            }
        }
    }

    /**
     * Keeps the continue-watch episode when there is one; otherwise it takes the first episode of
     * the first loaded season. It never sets mVideoForPlay to null, so with no seasons loaded the
     * previous value stays.
     */
    private void prepareSerialVideoForPlayer() {
        final Video[] videos = mSeasons.size() > 0 ? mSeasons.get(0).episodes : null;
        final Video videoForPlay = isContinueWatchCompilation() ? mVideoForPlay : (ArrayUtils.isEmpty(videos) ? null : videos[0]);
        if (videoForPlay != null) {
            mVideoForPlay = videoForPlay;
        }
    }

    private boolean isContinueWatchVideo() {
        // Single videos only; a watch time over 60 counts, mirroring the compilation check.
        return mContent.isVideo() && mContent.getWatchTime() > 60;
    }

    @Override
    public CharSequence getButtonWatchText(Context context) {
        final boolean isStubState = mContent.isPurchasedFake();
        if (!mContent.isAvailable() && !isStubState) {
            return context.getString(R.string.buy);
        }

        final boolean paywall = mVersionPaywall;
        final boolean isNotFake = !mContent.isFake();
        final BillingUtils.ContentBillingState contentBillingState = getContentBillingState(false);
        final boolean isPurchasedState = contentBillingState == BillingUtils.ContentBillingState.PURCHASED;
        final boolean isFreeContent = contentBillingState == BillingUtils.ContentBillingState.FREE;

        final boolean isContinueWatch = isContinueWatchVideo() || isContinueWatchCompilation();
        if (isContinueWatch && ((isPurchasedState) || (isNotFake && (paywall || isFreeContent)))) {
            return context.getString(R.string.continue_watch_format);
        }

        if (isNotFake && paywall && contentBillingState.isReady() && contentBillingState != BillingUtils.ContentBillingState.PAID &&
                (mContent.hasFree() || !isPurchasedState)) {
            return context.getString(R.string.try_free_buy_svod_format);
        }

        if (mContent.isVideo()) {
            if (isNotFake && !paywall && mContent.hasAvod()) {
                return context.getString(R.string.watch_avod_format);
            }
        }

        final ProductOptions productOptions;

        if (mContent != null) {
            if (mContent.isCompilation() && mVideoForPlay != null) {
                productOptions = mVideoForPlay.productOptions;
            } else {
                productOptions = mContent.getProductOptions();
            }
        } else {
            productOptions = null;
        }

        final boolean hasSvod = mContent.hasSvod();

        final CharSequence watchText = BillingUtils.getButtonWatchText(context, contentBillingState,
                productOptions, hasSvod, isVideoForPlayerFree(), paywall, false, mContent.isFake());

        return watchText;
    }

    @Override
    public boolean isButtonsRowVertical(Context context) {
        // The button text is computed again here, so this also runs getContentBillingState and its
        // episode selection.
        final CharSequence buttonText = getButtonWatchText(context);

        final boolean tabletOrPhablet = BaseUtils.isTablet() || BaseUtils.isPhablet();
        final boolean xLargeWidth = BaseUtils.isXLargeScreenWidth();
        final boolean watchPaidVisible = isButtonWatchPaidVisible();
        // Below extra-large width, a visible paid button forces the vertical layout.
        final boolean needMakeVerticalWidthWatchPaid = !xLargeWidth && watchPaidVisible;

        final boolean trailerVisible = getTrailerButtonVisibility();
        final boolean nonPaidContent = context.getString(R.string.continue_watch_format).equals(buttonText);
        // On phones, a visible trailer next to a continue-watch button also forces it.
        final boolean needMakeTrailerVertical = !tabletOrPhablet && trailerVisible && nonPaidContent;

        final boolean result = needMakeVerticalWidthWatchPaid || needMakeTrailerVertical;
        return result;
    }

    @Override
    public boolean isButtonsHintVerticalPaywall() {
        final boolean sw540DpScreen = BaseUtils.isSW540DpScreen();
        final boolean sw960DpScreen = BaseUtils.isSW960DpScreen();
        final boolean isTrailerVisible = getTrailerButtonVisibility();
        final boolean isButtonWatchPaidVisible = isButtonWatchPaidVisible();
        final boolean isButtonsVisibleGone = !isButtonWatchPaidVisible && !isTrailerVisible;
        final boolean isLeftButtonVisible = !isButtonWatchPaidVisible && isTrailerVisible;
        if (sw960DpScreen) {
            return !isButtonsVisibleGone;
        }
        return sw540DpScreen && isLeftButtonVisible;
    }

    @Override
    public boolean isButtonsRowVerticalPaywall() {
        final boolean sw540DpScreen = BaseUtils.isSW540DpScreen();
        final boolean sw960DpScreen = BaseUtils.isSW960DpScreen();
        final boolean isTrailerVisible = getTrailerButtonVisibility();
        final boolean isButtonWatchPaidVisible = isButtonWatchPaidVisible();
        final boolean isLeftButtonVisible = !isButtonWatchPaidVisible && isTrailerVisible;
        if (sw960DpScreen) {
            return false;
        }
        return !sw540DpScreen || !isLeftButtonVisible;
    }

    @Override
    public CharSequence getButtonWatchDescText(Resources resources, final CharSequence buttonText) {
        // Returns null until billing state is ready.
        final boolean contentWasReady = getContentBillingState(false).isReady();
        if (!contentWasReady) {
            return null;
        }
        final boolean isContinueWatch = isContinueWatchVideo() || isContinueWatchCompilation();

        // The subscription description shows only for subscription button text when there is no
        // continue-watch. Paywall builds use one text, and non-paywall builds use another only
        // when the paid button is visible.
        if (isButtonWatchSvodDescrVisible(resources, buttonText) && !isContinueWatch) {
            if (mVersionPaywall) {
                return resources.getString(R.string.buy_svod_info);
            } else if (isButtonWatchPaidVisible()) {
                return resources.getString(R.string.paywall_svod_info);
            }
        }
        if (isContinueWatchCompilation()) {
            // A season of -1 uses the episode-only format. For example, season 2 episode 5 formats
            // as (2, 5), while season -1 episode 5 formats as (5).
            if (mVideoForPlay.season != -1) {
                return resources.getString(R.string.continue_watch_season_episode_format,
                        mVideoForPlay.season, mVideoForPlay.episode);
            } else {
                return resources.getString(R.string.continue_watch_episode_format, mVideoForPlay.episode);
            }
        }
        return null;
    }

    @Override
    public CharSequence getButtonWatchPaidText(Context context) {
        final IContent content;
        if (mContent.isCompilation() && mVideoForPlay != null) {
            content = mVideoForPlay;
        } else {
            content = mContent;
        }
        return BillingUtils.getButtonWatchText(context,
                getContentBillingState(true),
                content.getProductOptions(),
                content.hasSvod(),
                isVideoForPlayerFree(),
                mVersionPaywall,
                true,
                content.isFake());
    }

    @Override
    public boolean getTrailerButtonVisibility() {
        return mContent.getTrailer() != null && !isButtonWatchPaidVisible();
    }

    @Override
    public CharSequence getButtonWatchPaidDescText(Resources resources) {
        String watchDescrText = null;
        if (isButtonWatchPaidVisible()) {
            if (ContentUtils.isDownloadForEstOnly(mContent)){
                watchDescrText = resources.getString(R.string.to_download);
            } else {
                watchDescrText = resources.getString(R.string.to_watch_offline);
            }
        }
        return watchDescrText;
    }

    @Override
    public String getCollectionsText(Resources resources) {
        final StringBuilder builder = new StringBuilder(resources.getString(R.string.in_bundles_text));
        if (!ArrayUtils.isEmpty(mCollectionInfos)) {
            for (int i = 0; i < mCollectionInfos.length; i++) {
                if (i != 0) {
                    builder.append(", ");
                }
                final CollectionInfo collectionInfo = mCollectionInfos[i];
                final String link = collectionInfo.id + "";
                final Formatter formatter = new Formatter(builder, Locale.getDefault());
                formatter.format(resources.getString(R.string.url_format), link, collectionInfo.title);
            }
            return builder.toString();
        }
        return "";
    }

    @Override
    public void onBackPressed() { }

    @Override
    public void onPosterClick() {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                GrootHelper
                        .trackGroot(
                                new GrootClickPoster(
                                        appVersion,
                                        versionInfo.subsite_id,
                                        getGrootContentContext())
                        );
            }
        });
    }

    @Override
    public void loadPosterImage(ApplyImageToViewCallback applyImageToViewCallback) {
        ImageFetcher.getInstance().loadImage(ContentUtils.getPosterUrl(mContent), applyImageToViewCallback);
    }

    @Override
    public String getTitle() {
        return mContent.getTitle();
    }

    @Override
    public void onTrailerClick() {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                GrootHelper
                        .trackGroot(
                                new GrootTrailerClick(
                                        appVersion,
                                        versionInfo.subsite_id,
                                        getGrootContentContext())
                        );
            }
        });
        playTrailer(mContent, getGrootContentContext());
    }

    @Override
    public String getSubtitles() {
        return ContentUtils.getSubtitles(mContent);
    }

    @Override
    public String getLocalizations() {
        return ContentUtils.getLocalizations(mContent);
    }

    @Override
    public String getAbout() {
        // The synopsis is preferred, and the description is used when the synopsis is empty or
        // null.
        return TextUtils.isEmpty(mContent.getSynopsis()) ? mContent.getDescription() : mContent.getSynopsis();
    }

    @Override
    public boolean hasImdbRating() {
        // A rating counts only when it is above zero, so 0 hides the rating.
        return mContent.getImdbRating() > 0;
    }

    @Override
    public boolean hasIviRating() {
        return mContent.getIviRating() > 0;
    }

    @Override
    public boolean hasKpRating() {
        return mContent.getKpRating() > 0;
    }

    @Override
    public String getImdbRatingText$469752d4() {
        // One decimal with grouping in the default locale. For example, 8.04 becomes "8.0", and a
        // comma locale prints "8,0".
        return String.format(Locale.getDefault(), "%,.1f", mContent.getImdbRating());
    }

    @Override
    public String getIviRatingText$469752d4() {
        return String.format(Locale.getDefault(), "%,.1f", mContent.getIviRating());
    }

    @Override
    public String getKpRatingText$469752d4() {
        return String.format(Locale.getDefault(), "%,.1f", mContent.getKpRating());
    }

    @Override
    public String getRateButtonText(Resources resources) {
        // A user rate above zero shows the user's own rate; zero or less shows the invitation
        // text.
        final int userRate = RatingUtils.getRate(mContent);
        return
                userRate > 0 ? resources.getString(R.string.your_rate_h, userRate) : resources.getString(R.string.rate_app_h);
    }

    @Override
    public int getRateButtonTextColor(Resources resources) {
        // The color is the same for every state.
        return resources.getColor(R.color.mt_grey);
    }

    @Override
    public void onRateClick() {
        final boolean connected = checkConnection();
        if (connected) {
            showRatingDialog(mContent, getGrootContentContext(), rate -> {
                mContent.setUserRate(rate);
                if (mRatingsListener != null) {
                    mRatingsListener.onRatingsUpdated();
                }
            });
        }
    }

    @Override
    public void onItemClick(Resources resources, View view) {
        final BaseRecommendationInfo recommendationInfo = mRecommendationInfo;
        if (recommendationInfo != null && !ArrayUtils.isEmpty(recommendationInfo.getContent())) {
            showSeeAlso(recommendationInfo.getContent(), resources.getString(2131821267), view);
        }
    }

    @Override
    public void onAboutClick(View view) {
        if (!TextUtils.isEmpty(mContent.getDescription())) {
            //выставляем имя трансишна
            ViewCompat.setTransitionName(view, "text_transition" + String.valueOf(mContent.getId()));
            showText(mContent.getTitle(), mContent.getDescription(), view);
        }
    }

    @Override
    public Spanned getDescriptionAndDuration(Resources resources) {
        String title = ContentUtils.createTitleString(resources, mContent);
        final String restrictText = ContentUtils.getDurationAndRestrictText(resources, mContent);
        if (!TextUtils.isEmpty(title)) {
            title = title + ", ";
        }
        final String text = resources.getString(R.string.movie_description_format, title, restrictText);
        return Html.fromHtml(text);
    }

    @Override
    public boolean canShowBranding() {
        final Branding branding = mContent == null ? null : mContent.getBranding();
        return branding != null;
    }

    @Override
    public boolean isShowBadge() {
        return AbTestsManager.getInstance().isNotShowShields();
    }

    @Override
    public void showShield(ShieldHolder shieldHolder, int position) {
        final IContent content = getRecommendationItem(position);
        final AbTestsManager abTestsManager = AbTestsManager.getInstance();
        if (content != null && (mVersionPaywall && (content.hasEst() && !content.hasSvod()) || !mVersionPaywall) && abTestsManager.isShowShields()
                && (!content.isFree() || abTestsManager.isShowShieldsWithFree())) {
            shieldHolder.setVisible(true);
            final int colorId = ContentUtils.getShieldColor(getRecommendationItem(position), mVersionPaywall);
            final int textId = ContentUtils.getShieldText(getRecommendationItem(position), mVersionPaywall);
            shieldHolder.setBackground(colorId);
            if (textId == 0) {
                shieldHolder.setEmptyText();
            } else {
                shieldHolder.setText(textId);
            }
        } else {
            shieldHolder.setVisible(false);
        }
    }

    // Downloads ===============================================================================================================================================================================

    @Override
    protected void doDownload(Video video) {
        // The flag is set after the base download starts, so a later click with no offline file
        // reports an error.
        super.doDownload(video);
        mIsDownloadingStarted = true;
    }

    @Override
    public void onDownloadVideoClick(Context context, View anchorView) {
        sendGrootLoadClick();
        final Video video = new Video(mContent);
        if (video.productOptions == null) {
            video.productOptions = mContent.getProductOptions();
        }
        final String key = OfflineFile.getKey(video);
        OfflineFile offlineFile = OfflineCatalogManager.INSTANCE.get(key);
        if (offlineFile != null) {
            if (offlineFile.isDownloaded && !offlineFile.isError && mOfflineContentListener != null) {
                mOfflineContentListener.onDownloadIconClick(anchorView, offlineFile);
            } else {
                final boolean connected = checkConnection();
                if (connected) {
                    if (!offlineFile.isError) {
                        if (mOfflineContentListener != null) {
                            mOfflineContentListener.onDownloadIconClick(anchorView, offlineFile);
                        }
                    } else {
                        int errorId = R.string.error_while_loading_content;
                        if (offlineFile.lastExceptionType == DownloadErrorType.OUT_OF_FREE_SPACE_ERROR) {
                            errorId = R.string.download_failed_not_enough_space;
                        }
                        showDownloadErrorDialog(context, errorId, offlineFile);
                    }
                }
            }
        } else {
            final boolean connected = checkConnection();
            if (connected) {
                if (mIsDownloadingStarted) {
                    showDownloadErrorDialog(context, R.string.error_while_loading_content, offlineFile);
                } else {
                    buyOrDownloadVideo(context, video,
                            () -> onDownloadVideoClickEstPreferred(video),
                            () -> onDownloadVideoClickPurchasePreferred(video),
                            false
                    );
                }
            }
        }
    }

    private void onDownloadVideoClickEstPreferred(final Video video) {
        purchaseOrDownload(video, true);
    }

    private void onDownloadVideoClickPurchasePreferred(final Video video) {
        purchaseOrDownload(video, false);
    }

    @Override
    public void onDownloadWatchClick() {
        final Video video = new Video(mContent);
        final String key = OfflineFile.getKey(video);
        final OfflineFile file = OfflineCatalogManager.INSTANCE.get(key);
        Assert.assertNotNull(file);
        if (file != null && file.isDownloaded) {
            playOfflineFile(file, null);
        }
    }

    @Override
    public void onDownloadStopClick() {
        // Pauses every download the downloader manages, not only this content's.
        ContentDownloader.getInstance().pauseAll();
    }

    @Override
    public void onDownloadDeleteClick() {
        mIsDownloadingStarted = false;
        final Video video = new Video(mContent);
        final String key = OfflineFile.getKey(video);
        ContentDownloader.getInstance().remove(key);
    }

    @Override
    public void onDownloadResumeClick() {
        final Video video = new Video(mContent);
        final String key = OfflineFile.getKey(video);
        ContentDownloader.getInstance().resumeDownload(key);
    }

    @Override
    public void setDownloadSeasonsListener(DownloadSeasonsListener downloadSeasonsListener) {
        mDownloadSeasonsListener = downloadSeasonsListener;
    }

    @Override
    public void onDownloadCompilationClick() {
        sendGrootLoadClick();
        if (mDownloadSeasonsListener != null) {
            mDownloadSeasonsListener.showDownloadSeasonsDialog(mSeasons);
        }
    }

    private void sendGrootLoadClick() {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                // Records the load click together with whether the content has reviews and a
                // trailer.
                final GrootLoadClick grootLoadClick = new GrootLoadClick(appVersion, versionInfo.subsite_id, getGrootContentContext(), mContent.hasReviews(), mContent.hasTrailer());
                GrootHelper.trackGroot(grootLoadClick);
            }
        });
    }

    @Override
    public void sendGrootHydraView() {
        runWithVersionInfo(new SimpleVersionInfoListener() {
            @Override
            public void onVersionInfo(int appVersion, VersionInfo versionInfo) {
                // Records that the recommendation section was viewed, with its position.
                final GrootRecommendedContentView recommendedContentView = new GrootRecommendedContentView(appVersion, versionInfo.subsite_id, getGrootContentContext().sectionPosition);
                GrootHelper.trackGroot(recommendedContentView);
            }
        });
    }

    @Override
    public void setOfflineContentListener(OfflineContentListener listener) {
        mOfflineContentListener = listener;
    }

    @Override
    public void requestVideoDownloadInfo(OfflineContentListener offlineContentListener) {
        // Without the develop override, nothing is attached unless the content is loaded, offline
        // is supported, and the item is a download-enabled single video that is not an unpurchased
        // stub. The downloader listener is then attached for this key. A paused file reports its
        // progress to the passed listener, not to mOfflineContentListener.
        if (!GeneralConstants.DevelopOptions.sEnableDownloadAll
                && (mContent == null
                || !mIsContentLoaded
                || !OfflineUtils.isFeatureSupported()
                || !mContent.isVideo()
                || !mContent.isEnableDownload()
                || mContent.isFake() && !mContent.isPurchased())) {
            //если нельзя скачать этот контент, то и не подключаемся к загрузкам
            return;
        }

        final Video video = new Video(mContent);
        final String videoKey = OfflineFile.getKey(video);

        ContentDownloader.getInstance().addListener(videoKey, mContentDownloaderListener);

        OfflineFile offlineFile = OfflineCatalogManager.INSTANCE.get(videoKey);
        if (offlineFile != null && offlineFile.isPaused) {
            offlineContentListener.onPause(offlineFile.downloadProgress);
        }
    }

    /**
     * Compilations track episode keys in mActiveDownloadEpisodes and report only whether any is
     * still running. Single videos forward progress, pause, error, cancel and finish to the
     * offline listener.
     */
    private final ContentDownloader.ContentDownloaderListener mContentDownloaderListener = new ContentDownloader.ContentDownloaderListener() {
        @Override
        public void onStart(final String fileID, final IDownloadTask request) {
            // A single video's start is shown as progress 0.
            if (!isVideo()) {
                mActiveDownloadEpisodes.add(fileID);
                if (mOfflineContentListener != null) {
                    final boolean isDownloadingCompilation = !mActiveDownloadEpisodes.isEmpty();
                    mOfflineContentListener.onUpdateIconForCompilation(isDownloadingCompilation);
                }
            } else if (mOfflineContentListener != null) {
                mOfflineContentListener.onProgress(0);
            }
        }

        @Override
        public void onPending(IDownloadTask request) {
            // Pending is handled as a progress update.
            onProgress(request);
        }

        @Override
        public void onCompleted(IDownloadTask offlineContentRequest) {
            if (!isVideo()) {
                mActiveDownloadEpisodes.remove(offlineContentRequest.getKey());
                if (mOfflineContentListener != null) {
                    final boolean isDownloadingCompilation = !mActiveDownloadEpisodes.isEmpty();
                    mOfflineContentListener.onUpdateIconForCompilation(isDownloadingCompilation);
                }
            }
        }

        @Override
        public void onProgress(final IDownloadTask offlineContentRequest) {
            if (isVideo()) {
                if (mOfflineContentListener != null) {
                    mOfflineContentListener.onProgress(offlineContentRequest.getProgress());
                }
            }
        }

        @Override
        public void onFailed(IDownloadTask appDownloader, DownloadErrorType exception) {
            if (!isVideo()) {
                mActiveDownloadEpisodes.remove(appDownloader.getKey());
                if (mOfflineContentListener != null) {
                    final boolean isDownloadingCompilation = !mActiveDownloadEpisodes.isEmpty();
                    mOfflineContentListener.onUpdateIconForCompilation(isDownloadingCompilation);
                }
            } else if (mOfflineContentListener != null) {
                mOfflineContentListener.onError();
            }
        }

        @Override
        public void onPaused(final String fileID, IDownloadTask appOfflineContentDownLoader) {
            if (!isVideo()) {
                mActiveDownloadEpisodes.remove(fileID);
                if (mOfflineContentListener != null) {
                    final boolean isDownloadingCompilation = !mActiveDownloadEpisodes.isEmpty();
                    mOfflineContentListener.onUpdateIconForCompilation(isDownloadingCompilation);
                }
            } else if (mOfflineContentListener != null) {
                // A missing task is reported as progress 0.
                final int progress = appOfflineContentDownLoader != null ?
                        appOfflineContentDownLoader.getProgress() : 0;
                mOfflineContentListener.onPause(progress);
            }
        }

        @Override
        public void onCancelled(final String fileID, IDownloadTask appDownloader) {
            if (!isVideo()) {
                mActiveDownloadEpisodes.remove(fileID);

                if (mOfflineContentListener != null) {
                    final boolean isDownloadingCompilation = !mActiveDownloadEpisodes.isEmpty();
                    mOfflineContentListener.onUpdateIconForCompilation(isDownloadingCompilation);
                }
            } else if (mOfflineContentListener != null) {
                mOfflineContentListener.onCancel();
            }
        }

        @Override
        public void onError$758e931e(String fileID, DownloadErrorType exception) {
            if (!isVideo()) {
                mActiveDownloadEpisodes.remove(fileID);

                if (mOfflineContentListener != null) {
                    final boolean isDownloadingCompilation = !mActiveDownloadEpisodes.isEmpty();
                    mOfflineContentListener.onUpdateIconForCompilation(isDownloadingCompilation);
                }
            } else if (mOfflineContentListener != null) {
                mOfflineContentListener.onError();
            }
        }

        @Override
        public void onFileReady(OfflineFile appOfflineContentRequest) {
            if (!isVideo()) {
                mActiveDownloadEpisodes.remove(appOfflineContentRequest.getKey());
                if (mOfflineContentListener != null) {
                    final boolean isDownloadingCompilation = !mActiveDownloadEpisodes.isEmpty();
                    mOfflineContentListener.onUpdateIconForCompilation(isDownloadingCompilation);
                }
            } else if (mOfflineContentListener != null) {
                mOfflineContentListener.onFinishDownload();
            }
        }
    };

    @Override
    public void onDownloadClick(Context context, Video episode) {
        buyOrDownloadVideo(context, episode,
                () -> onDownloadClickEstPreferred(episode),
                () -> onDownloadClickPurchasePreferred(episode),
                true);
    }

    private void onDownloadClickEstPreferred(Video episode) {
        purchaseOrDownload(episode, true);
    }

    private void onDownloadClickPurchasePreferred(Video episode) {
        purchaseOrDownload(episode, false);
    }

    @Override
    public void buyOrDownloadSeason(Context context, Season season) {
        // The season is represented by its first episode, which onReadyToDownload later maps back
        // to the whole season.
        final Video episode = season.getEpisode(0);
        buyOrDownloadSeason(
                context,
                season,
                () -> onBuySeasonEstPreferred(episode),
                () -> onBuySeasonPurchasePreferred(episode)
        );
    }

    private void onBuySeasonEstPreferred(final Video video) {
        purchaseOrDownload(video, true);
    }

    private void onBuySeasonPurchasePreferred(final Video video) {
        purchaseOrDownload(video, false);
    }

    @Override
    public void onPlayContent(OfflineFile file) {
        if (mDownloadSeasonsListener != null) {
            mDownloadSeasonsListener.dismissDownloadSeasonsDialog();
        }
        playOfflineFile(file, null);
    }

    @Override
    public void onReadyToDownload(Video video) {
        if (video.compilation != -1) {
            //эпизод сериала: скачиваем сезон, первой серией которого он является
            for (Season season : mSeasons) {
                if (video.equals(season.getEpisode(0))) {
                    doDownload(season);
                    return;
                }
            }
            return;
        }
        doDownload(video);
    }

    private void showDownloadErrorDialog(Context context, int errorString, OfflineFile offlineFile) {
        // Cancel deletes or resets, and retry resumes or restarts; both receive the same file,
        // which may be null.
        DialogUtils.showDialog(context,
                R.string.download_error_dialog_title,
                errorString,
                R.string.download_error_dialog_cancel,
                () -> onDownloadErrorDialogCancel(offlineFile),
                R.string.download_error_dialog_retry,
                () -> onDownloadErrorDialogRetry(offlineFile, context));
    }

    private void onDownloadErrorDialogCancel(final OfflineFile offlineFile) {
        // With a file, the download is deleted. Without one, only the started flag is cleared.
        // Either way, the offline view is told it was cancelled.
        if (offlineFile != null) {
            onDownloadDeleteClick();
        } else {//если видео только пытаются начать грузить, и вдруг случилась ошибка
            mIsDownloadingStarted = false;
        }
        if (mOfflineContentListener != null) {
            mOfflineContentListener.onCancel();
        }
    }

    private void onDownloadErrorDialogRetry(final OfflineFile offlineFile, Context context) {
        // An existing file is resumed by key. Otherwise the buy-or-download flow restarts for the
        // content's single video.
        if (offlineFile != null) {
            onDownloadResumeClick();
        } else {
            final Video video = new Video(mContent);
            buyOrDownloadVideo(context, video,
                    () -> onDownloadErrorRetryEstPreferred(video),
                    () -> onDownloadErrorRetryPurchasePreferred(video),
                    true);
        }
    }

    private void onDownloadErrorRetryEstPreferred(final Video video) {
        purchaseOrDownload(video, true);
    }

    private void onDownloadErrorRetryPurchasePreferred(final Video video) {
        purchaseOrDownload(video, false);
    }
}
