/*
 * Presents the screen that starts downloads of a serial's episodes or whole seasons, and tracks
 * their progress. loadEpisodes fetches the seasons, keeps the downloadable ones and pushes them
 * into mAllSeasons. Chains set up in onInited react to that subject: one rebuilds
 * download-progress tracking, and one rebuilds the quality/language chooser data from the seasons
 * and the selected tab. onEnter emits a loading placeholder, then tab states once the chooser data
 * is ready. The screen-event handlers switch tabs, open the chooser, start season or episode
 * downloads and open purchase screens, whose results reload the episodes.
 */
package ru.valvonex.client.screensimpl.downloadstartserial;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.DownloadsSettingsProvider;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.billing.BillingManager$$ExternalSyntheticLambda33;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.arch.event.ViewPagerChangeEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.ChooseDownloadEvent;
import ru.valvonex.client.screens.factory.DownloadProgressStateFactory;
import ru.valvonex.client.screens.factory.DownloadStartSerialStateFactory;
import ru.valvonex.client.screens.interactor.ClickWhenNoConnectionInteractor;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.screens.interactor.GetSerialEpisodesInteractor;
import ru.valvonex.client.screens.interactor.SeasonInfoInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadChooseSerialInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartInteractor;
import ru.valvonex.client.screensimpl.downloadstart.interactor.DownloadStartNavigationInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.event.BuySeasonClickEvent;
import ru.valvonex.client.screensimpl.downloadstartserial.event.BuySubscriptionClickEvent;
import ru.valvonex.client.screensimpl.downloadstartserial.event.GoDownloadEpisodeEvent;
import ru.valvonex.client.screensimpl.downloadstartserial.event.GoDownloadSeasonEvent;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartErrorInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialInteractor;
import ru.valvonex.client.screensimpl.downloadstartserial.interactor.DownloadStartSerialRocketInteractor;
import ru.valvonex.client.utils.ContentQualityConverter;
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.mapi.exception.ApiException;
import ru.valvonex.model.settings.MemoryInfo;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.IContent;
import ru.valvonex.models.content.Season;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.screen.DownloadStatusType;
import ru.valvonex.models.screen.initdata.DownloadChooseScreenInitData;
import ru.valvonex.models.screen.initdata.DownloadChooseSerialScreenInitData;
import ru.valvonex.models.screen.initdata.DownloadStartSerialScreenInitData;
import ru.valvonex.models.screen.state.DownloadProgressState;
import ru.valvonex.models.screen.state.DownloadStartSerialState;
import ru.valvonex.models.screen.state.DownloadStartSerialTabState;
import ru.valvonex.models.screen.state.SelectedTabState;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.tools.Optional;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.CollectionUtils;

/**
 * Shared screen state lives in three BehaviorSubjects, so a chain that subscribes later, such as
 * the tab-state chain in onEnter, immediately gets the latest seasons, tab index and chooser data.
 */
@BasePresenterScope
public class DownloadStartSerialScreenPresenter extends BaseScreenPresenter<DownloadStartSerialScreenInitData> {

    public final StringResourceWrapper mStrings;

    public final UserController mUserController;
    public final SubscriptionController mSubscriptionController;

    private final DownloadStartSerialInteractor mDownloadStartSerialInteractor;
    public final DownloadChooseSerialInteractor mDownloadChooseSerialInteractor;
    private final DownloadProgressInteractor mDownloadProgressInteractor;
    private final ClickWhenNoConnectionInteractor mClickWhenNoConnectionInteractor;

    /**
     * Starts at 0, so the first tab counts as selected before any ViewPagerChangeEvent arrives;
     * the combineLatest in onInited then waits for the seasons alone.
     */
    public final BehaviorSubject<Integer> mSelectedTabIndex = BehaviorSubject.createDefault(0);
    /**
     * Has no initial value, so getValue returns null until the chooser interactor first emits;
     * that is why isDownloadChooseReady and applyForSeason check for null. The same object is
     * changed in place and re-emitted with onNext so that subscribers see the change.
     */
    public final BehaviorSubject<DownloadChooseSerialScreenInitData> mDownloadChoose = BehaviorSubject.create();
    /**
     * Within this class only loadEpisodes calls onNext here. Each emission restarts progress
     * tracking, the chooser chain and the tab-state chain.
     */
    private final BehaviorSubject<Season[]> mAllSeasons = BehaviorSubject.create();
    public final DownloadStartNavigationInteractor mNavigationInteractor;
    private final DownloadStartSerialRocketInteractor mRocketInteractor;
    private final GetSerialEpisodesInteractor mGetSerialEpisodesInteractor;
    private final DownloadsSettingsProvider mDownloadsSettingsProvider;
    private final VersionInfoProvider.Runner mVersionInfo;

    /**
     * Cleared together with the progress subscription whenever a new season array arrives.
     */
    private final HashMap<String, Object> mKeyToStatusFilter = new HashMap<>();

    @Inject
    public DownloadStartSerialScreenPresenter(Rocket rocket,
                                              ScreenResultProvider screenResultProvider,
                                              DownloadStartNavigationInteractor navigationInteractor,
                                              VersionInfoProvider.Runner versionInfo,
                                              DownloadStartSerialInteractor downloadStartSerialInteractor,
                                              DownloadChooseSerialInteractor downloadChooseSerialInteractor,
                                              GetSerialEpisodesInteractor getSerialEpisodesInteractor,
                                              DownloadProgressInteractor downloadProgressInteractor,
                                              DownloadStartSerialRocketInteractor rocketInteractor,
                                              DownloadStartErrorInteractor downloadStartErrorInteractor,
                                              StringResourceWrapper strings,
                                              UserController userController,
                                              BaseScreenDependencies screenDependencies,
                                              ClickWhenNoConnectionInteractor clickWhenNoConnectionInteractor,
                                              DownloadsSettingsProvider downloadsSettingsProvider,
                                              SubscriptionController subscriptionController,
                                              SeasonInfoInteractor seasonInfoInteractor) {
        super(rocket, screenResultProvider, screenDependencies);

        mNavigationInteractor = navigationInteractor;
        mDownloadStartSerialInteractor = downloadStartSerialInteractor;
        mDownloadChooseSerialInteractor = downloadChooseSerialInteractor;
        mVersionInfo = versionInfo;
        mGetSerialEpisodesInteractor = getSerialEpisodesInteractor;
        mDownloadProgressInteractor = downloadProgressInteractor;
        mRocketInteractor = rocketInteractor;

        mStrings = strings;

        mUserController = userController;
        mClickWhenNoConnectionInteractor = clickWhenNoConnectionInteractor;
        mDownloadsSettingsProvider = downloadsSettingsProvider;
        mSubscriptionController = subscriptionController;

        // Routes ApiException failures of this presenter's use cases to the download-start error
        // interactor's handler.
        mMapiErrorHandlers.put(ApiException.class, (MapiErrorHandler) downloadStartErrorInteractor::handleMapiError);
    }

    @Override
    public void onInited() {
        // Identity mapping: the ViewPager page position is used directly as the season index, so
        // page 2 means seasons[2].
        final Function<Integer, Integer> mapVpIndexToTab = pos -> pos;
        fireUseCase(mSelectedTabIndex.map(mapVpIndexToTab), "select another tab");

        // Progress chain: each season array is flattened into its episodes, and a new progress
        // subscription replaces the previous one.
        fireUseCase(mAllSeasons
                .doOnNext(seasons -> {
                    // all non-null episodes of all seasons
                    IContent[] videoContentArray = null;
                    // A null array leaves videoContentArray null, and an empty one gives a
                    // zero-length array. For example, seasons [S1{e1, null}, S2{episodes null}]
                    // give [e1].
                    if (seasons != null) {
                        if (ArrayUtils.isEmpty(seasons)) {
                            videoContentArray = new IContent[0];
                        } else {
                            final ArrayList<IContent> list = new ArrayList<>(seasons.length);
                            for (final Season season : seasons) {
                                final Video[] episodes = season.episodes;
                                if (episodes != null) {
                                    for (final Video video : episodes) {
                                        if (video != null) {
                                            list.add(video);
                                        }
                                    }
                                }
                            }
                            videoContentArray = list.toArray(new IContent[0]);
                        }
                    }
                    // Disposing by the same class key before firing again keeps a single progress
                    // subscription alive, always tied to the latest seasons.
                    disposeUseCase(DownloadProgressState.class);
                    mKeyToStatusFilter.clear();
                    // Statuses for content outside the current seasons are dropped. The position
                    // is then looked up again, so each state carries its season (tab) and episode
                    // (item) index. For example, content id 42 found at seasons[1].episodes[3]
                    // gives create(status, 1, 3).
                    fireUseCase(mDownloadProgressInteractor.doBusinessLogic(new DownloadProgressInteractor.Parameters(videoContentArray))
                            .filter(status -> getContentPosForState(status, seasons) != null)
                            .compose(RxUtils.betterErrorStackTrace())
                            .flatMap(status -> {
                                final int[] position = getContentPosForState(status, seasons);
                                return Observable.just(DownloadProgressStateFactory.create(status, position[0], position[1]));
                            }), DownloadProgressState.class);
                })
                .map(seasons -> DownloadProgressStateFactory.EMPTY), "subscribeToProgress");

        // For each version data, the latest seasons and tab are combined. switchMap drops an
        // unfinished chooser computation when either of them changes, and each result is stored in
        // mDownloadChoose.
        fireUseCase(mVersionInfo.fromVersion()
                .flatMap(versionData -> {
                    return Observable.combineLatest(mAllSeasons, mSelectedTabIndex, Pair::create)
                            .filter(pair -> pair.first != null)
                            .switchMap(pair -> mDownloadChooseSerialInteractor
                                    .doBusinessLogic(new DownloadChooseSerialInteractor.Parameters(pair.first, pair.second, versionData))
                                    .doOnNext(mDownloadChoose::onNext));
                }), "make download choose");
    }

    @Override
    public void onEnter() {
        // When there is no connection a popup is shown and nothing else is started on entry.
        final boolean isInternetOff = showPopupIfNoConnected();
        if (isInternetOff) {
            return;
        }

        // Episodes are fetched on entry only while no earlier result exists; purchase results call
        // loadEpisodes directly to refresh them.
        if (mGetSerialEpisodesInteractor.mLastResult == null) {
            loadEpisodes();
        }
        // Resets the tab-selection state on entry, as onLeave also does.
        fireUseCase(Observable.just(new SelectedTabState()), SelectedTabState.class);

        // Placeholder with a single loading tab and an empty title. concatArray emits it first,
        // then switches to the seasons-driven stream.
        final DownloadStartSerialState state = new DownloadStartSerialState();
        state.isLoading = true;
        final DownloadStartSerialTabState tabState = new DownloadStartSerialTabState();
        tabState.isLoading = true;
        tabState.title = "";
        state.tabs = new DownloadStartSerialTabState[]{tabState};
        fireUseCase(Observable.concatArray(Observable.just(state)
                , mAllSeasons.switchMap(seasons -> {
                    final DownloadStartSerialInteractor.Parameters deps = new DownloadStartSerialInteractor.Parameters();
                    deps.seasons = seasons;
                    return mDownloadStartSerialInteractor.doBusinessLogic(deps)
                            .compose(RxUtils.betterErrorStackTrace())
                            .switchMap(result -> {
                                // Holds the tab result back until the chooser data is ready.
                                // combineLatest emits the same result again on every later ready
                                // chooser emission, so a changed quality or language refreshes the
                                // tab states.
                                return Observable.combineLatest(mDownloadChoose.filter(downloadChoose -> downloadChoose.isReady), Observable.just(result), Pair::create);
                            })
                            .flatMap(pair -> {
                                // The state of the selected tab, with the free memory
                                // (BillingManager$$ExternalSyntheticLambda33 case 21).
                                return mDownloadsSettingsProvider.getSettings()
                                        .map((Function) new BillingManager$$ExternalSyntheticLambda33(this, pair, 21));
                            });
                }))
                , DownloadStartInteractor.class);
    }

    @Override
    public void onLeave() {
        // Disposing the tab-state use case means re-entering builds a fresh chain that starts
        // again from the loading placeholder.
        fireUseCase(Observable.just(new SelectedTabState()), SelectedTabState.class);
        disposeUseCase(DownloadStartInteractor.class);
    }

    /**
     * Requests episodes for the init content together with its isPurchasedFake flag. The result
     * reaches the screen only through mAllSeasons; the use case itself emits nothing, because of
     * the flatMap to empty.
     */
    public void loadEpisodes() {
        fireUseCase(mGetSerialEpisodesInteractor.doBusinessLogic(new GetSerialEpisodesInteractor.Parameters(mInitData.getContent()
                , mInitData.getContent().isPurchasedFake())
        )
                .compose(RxUtils.betterErrorStackTrace())
                .doOnNext(result -> {
                    // Null seasons and those that fail SEASON_CAN_BE_DOWNLOADED_CHECKER are
                    // removed, so tab indexes refer to positions in this filtered array.
                    final Season[] episodes = ArrayUtils.filterNonNull(Season.class, result.episodesBySeason, Season.SEASON_CAN_BE_DOWNLOADED_CHECKER);
                    mAllSeasons.onNext(episodes);
                })
                .flatMap(result -> Observable.empty()), "load episodes");
    }

    /**
     * Each returned observable handles one event type, and its work happens in doOnNext or flatMap
     * side effects.
     */
    @Override
    public Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        final Observable<ToolBarBackClickEvent> toolBarBackClickObservable = session.ofType(ToolBarBackClickEvent.class)
                .doOnNext(event -> mNavigationInteractor.doBusinessLogic(event));

        final Observable<ViewPagerChangeEvent> changeTabObservable = session.ofType(ViewPagerChangeEvent.class)
                .doOnNext(event -> {
                    final Integer tabIndex = event.getPagePos();
                    // A new index makes the combineLatest in onInited rebuild the chooser data for
                    // that season.
                    mSelectedTabIndex.onNext(tabIndex);
                });

        // Chooser flow: it runs only when the chooser data is ready. It sets the qualities for the
        // current season, refreshes the free-space text from the memory settings, re-emits the
        // data and opens the chooser screen for a result.
        final Observable<MemoryInfo> chooseDownloadEventObservable = session.ofType(ChooseDownloadEvent.class)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .filter(event -> isDownloadChooseReady())
                .doOnNext(event -> {
                    // getValue is non-null here because the isDownloadChooseReady filter just
                    // above let the event through.
                    mDownloadChoose.getValue().configureQualitiesForSeason(mSelectedTabIndex.getValue());
                })
                .switchMap(event -> {
                    // A new click cancels the wait for the previous click's settings emission.
                    return mDownloadsSettingsProvider.getSettings()
                            .doOnNext(memoryInfo -> {
                                Assert.assertNotNull(mDownloadChoose);
                                final DownloadChooseSerialScreenInitData downloadChoose = mDownloadChoose.getValue();
                                if (downloadChoose != null) {
                                    // freeText is recomputed from memoryInfo.freeBytes, so the
                                    // chooser shows the space that is free now.
                                    downloadChoose.freeText = mDownloadChooseSerialInteractor.getFreeSpaceLeftText(memoryInfo.freeBytes);
                                }
                                Assert.assertNotNull("download choose must be not null", downloadChoose);
                                if (downloadChoose != null) {
                                    mDownloadChoose.onNext(downloadChoose);
                                }
                            });
                })
                .doOnNext(memoryInfo -> {
                    // The null branch stops the flow after recording the failure, so no chooser
                    // screen opens without data.
                    final DownloadChooseSerialScreenInitData downloadChoose = mDownloadChoose.getValue();
                    if (downloadChoose == null) {
                        Assert.fail();
                        return;
                    }
                    Assert.assertNotNull(downloadChoose.qualities);
                    Assert.assertNotNull(downloadChoose.sizes);
                    Assert.assertNotNull(downloadChoose.enabled);

                    // The result callback copies the language and quality chosen on that screen
                    // into the current tab's season data through applyTabToDownloadChoose.
                    startForResult(ScreenResultKeys.CHOOSE_DOWNLOAD,
                            () -> mNavigator.showChooseDownloadScreen(downloadChoose),
                            result -> {
                                final DownloadChooseScreenInitData fromActivity = (DownloadChooseScreenInitData) result;
                                applyTabToDownloadChoose(fromActivity, mSelectedTabIndex.getValue(), mDownloadChoose.getValue());
                            });
                });

        // Season downloads pass through the no-connection interactor and are skipped until the
        // chooser data is ready.
        final Observable<?> goDownloadSeasonObservable = mClickWhenNoConnectionInteractor.apply(session.ofType(GoDownloadSeasonEvent.class)
                .filter(event -> isDownloadChooseReady()))
                .flatMap(event -> {
                    Assert.assertNotNull(mDownloadChoose);
                    final int position = event.position;
                    Observable<?> result;
                    // applyForSeason copies the season's saved language and quality into the
                    // top-level chooser fields. When it returns false, or the last episodes result
                    // has no season at this position, nothing is downloaded.
                    if (!applyForSeason(position)) {
                        result = Observable.empty();
                    } else if (ArrayUtils.get(position, Optional.of(mGetSerialEpisodesInteractor.mLastResult).mValue.episodesBySeason) == null) {
                        result = Observable.empty();
                    } else {
                        final DownloadStartSerialInteractor.DownloadParameters parameters = new DownloadStartSerialInteractor.DownloadParameters();
                        parameters.downloadChoose = mDownloadChoose.getValue();
                        parameters.seasonPos = position;
                        parameters.content = mInitData.getContent();
                        // The chooser passed here already holds this season's choices, set by
                        // applyForSeason above.
                        result = mDownloadStartSerialInteractor.downloadSeason(parameters);
                    }
                    return result;
                });

        // First step: an episode whose offline file is already downloaded opens that file and the
        // event is dropped; any other episode passes on to the download step.
        final Observable<?> goDownloadEpisodeObservable = mClickWhenNoConnectionInteractor.apply(session.ofType(GoDownloadEpisodeEvent.class)
                .flatMap(event -> {
                    final int seasonPos = event.seasonPosition;
                    final int pos = event.position;
                    Observable<GoDownloadEpisodeEvent> result = Observable.empty();
                    final Video content1 = mDownloadStartSerialInteractor.getContent(seasonPos, pos);
                    final OfflineFile offlineFile = mDownloadStartSerialInteractor.getDownloadOfflineFile(content1);
                    if ((offlineFile != null) && offlineFile.isDownloaded) {
                        mNavigationInteractor.doBusinessLogic(offlineFile);
                    } else {
                        result = Observable.just(event);
                    }
                    return result;
                })
                .filter(event -> isDownloadChooseReady()))
                .flatMap(event -> {
                    Observable<?> result = Observable.empty();
                    final int seasonPos = event.seasonPosition;
                    final int pos = event.position;

                    final Video content = mDownloadStartSerialInteractor.getContent(seasonPos, pos);
                    if (content != null) {
                        // The episode's offline key goes to the progress interactor. A true result
                        // means it took the click, and no new download starts.
                        if (!mDownloadProgressInteractor.handleControlClick(OfflineFile.getKey(content))) {
                            Assert.assertNotNull(mDownloadChoose);
                            // The return value is ignored; the call only sets the chooser fields
                            // to this season's language and quality.
                            applyForSeason(seasonPos);

                            // A pending state is fired at once, keyed with
                            // idForPosition(seasonPos, pos), so the item shows the pending icon
                            // and style before the download observable emits anything.
                            final DownloadProgressState state = new DownloadProgressState();
                            state.tabPos = seasonPos;
                            state.itemPos = pos;
                            state.uniqId = DownloadProgressStateFactory.idForPosition(seasonPos, pos);
                            final DownloadStatusType statusType = new DownloadStatusType();
                            final BindingBroadPosterBlockUtils.DownloadStatusType pending = BindingBroadPosterBlockUtils.DownloadStatusType.PENDING;
                            statusType.icon = pending.icon;
                            statusType.style = pending.style;
                            statusType.isPending = true;
                            state.statusType = statusType;
                            fireState(state);

                            final DownloadStartSerialInteractor.DownloadParameters parameters = new DownloadStartSerialInteractor.DownloadParameters();
                            parameters.downloadChoose = mDownloadChoose.getValue();
                            parameters.pos = pos;
                            parameters.seasonPos = seasonPos;
                            parameters.content = mInitData.getContent();
                            result = mDownloadStartSerialInteractor.downloadEpisode(parameters);
                        }
                    }
                    return result;
                });

        final Observable<BuySeasonClickEvent> buySeasonObservable = session.ofType(BuySeasonClickEvent.class)
                .doOnNext(event -> {
                    // Clears the interactor's cache before the purchase screen opens.
                    mDownloadStartSerialInteractor.clearCache();
                })
                .doOnNext(event -> {
                    final GetSerialEpisodesInteractor.Result lastResult = Optional.of(mGetSerialEpisodesInteractor.mLastResult).mValue;
                    // The season id comes from the extra info of the season at the event position
                    // in the last episodes result, which is expected to be non-null here.
                    final SeasonExtraInfo seasonExtraInfo = lastResult.episodesBySeason[event.getPosition()].seasonExtraInfo;
                    final int season_id = seasonExtraInfo.season_id;
                    // The season's downloadable purchase options, as the film's download screen opens them.
                    startForResult(ScreenResultKeys.BUY_SEASON,
                            () -> mNavigator.showBuySeason(season_id),
                            result -> {
                                loadEpisodes();
                            });
                });

        final Observable<BuySubscriptionClickEvent> buySubscriptionObservable = session.ofType(BuySubscriptionClickEvent.class)
                .doOnNext(event -> {

                    // The season under the selected tab supplies its first non-null episode, and
                    // that episode's product options give the subscription id.
                    final Season[] seasons = mAllSeasons.getValue();
                    final Season currentSeason = ArrayUtils.get(mSelectedTabIndex.getValue(), seasons);

                    Video paidContentEpisode = null;
                    if (currentSeason != null) {

                        if (!ArrayUtils.isEmpty(currentSeason.episodes)) {
                            for (final Video episode : currentSeason.episodes) {
                                if (episode != null) {
                                    paidContentEpisode = episode;
                                    break;
                                }
                            }
                        }

                        if (paidContentEpisode != null) {
                            final Video episode = paidContentEpisode;
                            startForResult(ScreenResultKeys.BUY_SUBSCRIPTION,
                                    () -> mNavigator.showSubscriptionScreen(episode.productOptions != null ? episode.productOptions.getSubscriptionId() : null),
                                    result -> {
                                        loadEpisodes();
                                    });
                        } else {
                            // When no episode or no current season is found, the assertions record
                            // it and no screen opens.
                            Assert.assertNotNull(paidContentEpisode);
                        }

                    } else {
                        Assert.assertNotNull(currentSeason);
                    }
                });

        return new Observable[]{
                toolBarBackClickObservable,
                changeTabObservable,
                chooseDownloadEventObservable,
                goDownloadSeasonObservable,
                goDownloadEpisodeObservable,
                buySeasonObservable,
                buySubscriptionObservable
        };
    }

    /**
     * Copies one season's saved quality and language, plus its index, into the top-level chooser
     * fields. It returns false when there is no chooser data or no season data at pos, leaving the
     * fields unchanged.
     */
    private boolean applyForSeason(int pos) {
        DownloadChooseSerialScreenInitData value = mDownloadChoose.getValue();
        if (value == null) {
            Assert.fail();
            return false;
        }
        DownloadChooseSerialScreenInitData.SeasonData seasonData = CollectionUtils.get(pos, value.seasonData);
        if (seasonData != null) {
            value.selectedQuality = seasonData.selectedQuality;
            value.selectedLang = seasonData.selectedLang;
            value.seasonPos = pos;
            return true;
        }
        return false;
    }

    /**
     * Ready means a chooser value exists and its isReady flag is set.
     */
    private boolean isDownloadChooseReady() {
        final DownloadChooseScreenInitData downloadChoose = mDownloadChoose.getValue();
        return downloadChoose != null && downloadChoose.isReady;
    }

    /**
     * Joins the quality name and language. For example, "HD" and "English" give "HD, English", and
     * "HD" with an empty language gives "HD". A null quality name fails an assertion and is
     * treated as "".
     */
    public final String getQualityText(ContentQuality quality, String langName) {
        final String qualityName = ContentQualityConverter.Companion.qualityName(quality, mStrings);
        if (qualityName == null) {
            Assert.fail("quality name is null: cc=" + quality + " ln=" + langName);
        }
        return (qualityName == null ? "" : qualityName)
                + (!TextUtils.isEmpty(langName) ? ", " + langName : "");
    }

    /**
     * Applies the chooser screen's result to one tab. Out-of-range input returns without changes;
     * otherwise the season data and the top-level fields are updated and the data is re-emitted.
     */
    public final void applyTabToDownloadChoose(final DownloadChooseScreenInitData tab,
                                          final int selectedTab,
                                          DownloadChooseSerialScreenInitData downloadChoose) {
        if (tab == null) return;
        Assert.assertNotNull(downloadChoose);
        if (downloadChoose == null) return;

        final int qualityPosition = tab.selectedQuality;
        // A tab index past the end of seasonData leaves everything unchanged.
        if (selectedTab >= downloadChoose.seasonData.size()) {
            return;
        }
        final ContentQuality[][] qualities = downloadChoose.seasonData.get(selectedTab).qualities;
        // The chosen quality index must fall inside the quality row for the chooser's current
        // language index.
        if (!ArrayUtils.inRange(qualityPosition, ArrayUtils.get(downloadChoose.selectedLang, qualities))) {
            return;
        }
        if (downloadChoose.seasonData.size() > selectedTab) {
            final DownloadChooseSerialScreenInitData.SeasonData seasonData = downloadChoose.seasonData.get(selectedTab);
            seasonData.selectedLang = tab.selectedLang;
            // the nearest enabled quality not above the chosen one
            for (int quality = tab.selectedQuality; quality >= 0; quality--) {
                if (seasonData.enabled[seasonData.selectedLang][quality]) {
                    seasonData.selectedQuality = quality;
                    break;
                }
            }
        }
        // The top-level fields take the chosen values as they are, not the lowered season quality.
        downloadChoose.selectedQuality = tab.selectedQuality;
        downloadChoose.selectedLang = tab.selectedLang;

        final DownloadChooseSerialScreenInitData value = downloadChoose;
        Assert.assertNotNull("download choose must be not null", value);
        // Re-emitting updates the tab states through the combineLatest in onEnter.
        mDownloadChoose.onNext(value);
    }

    @Override
    public RocketUIElement provideRocketPage() {
        // The rocket page is built from the serial's init content.
        return mRocketInteractor.provideRocketPage(mInitData.getContent());
    }

    @Override
    public RocketUIElement provideRocketSection() {
        return mRocketInteractor.provideRocketSection();
    }

    /**
     * Returns {seasonIndex, episodeIndex} of the first episode whose id matches the status
     * content. It returns null for null content, an id of 0 or less, null or empty seasons, or no
     * match. For example, id 7 at seasons[0].episodes[2] gives {0, 2}.
     */
    @Nullable
    public static int[] getContentPosForState(@NonNull DownloadProgressInteractor.Status state, @Nullable Season[] seasons) {
        final int contentId = (state.content == null) ? -1 : state.content.getId();
        if (contentId > 0 && !ArrayUtils.isEmpty(seasons)) {
            for (int i = 0, size = seasons.length; i < size; i++) {
                Season s = seasons[i];
                if (s == null || s.episodes == null) {
                    continue;
                }
                int episodeIndex = findEpisodePos(s.episodes, contentId);
                if (episodeIndex != -1) {
                    return new int[]{i, episodeIndex};
                }
            }
        }
        return null;
    }

    /**
     * Linear scan that returns the index of the first non-null episode with the given id, or -1
     * when there is none or the array is empty.
     */
    private static int findEpisodePos(@NonNull Video[] episodes, final int contentId) {
        if (!ArrayUtils.isEmpty(episodes)) {
            for (int i = 0; i < episodes.length; i++) {
                if (episodes[i] != null && episodes[i].id == contentId) {
                    return i;
                }
            }
        }
        return -1;
    }
}
