/*
 * Runs the screen that lists one serial's downloaded episodes grouped into season tabs, keyed by
 * the compilationId from the init data. On entering, it starts two use cases. The first turns each
 * throttled catalog result into a DownloadsCatalogSerialState and signals mWaitCatalog. The second
 * waits for that signal, then maps each download status update to a DownloadProgressState at a tab
 * and item position. Screen events drive navigation, pausing and resuming downloads, analytics
 * through the rocket interactor, and a delete mode. That delete mode is held in mIsInDeleteMode,
 * and its checked positions come from TabCheckedItemsInteractor. Leaving disposes both use cases
 * by their state classes.
 */
package ru.valvonex.client.screensimpl.downloadscatalogserial;

import ru.valvonex.client.R;

import android.util.Pair;
import android.util.SparseArray;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.appcore.entity.DeviceSettingsProvider;
import ru.valvonex.appcore.entity.ScreenResultProvider;
import ru.valvonex.appcore.entity.SubscriptionController;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.arch.event.TabItemsVisibleScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.arch.event.ViewPagerChangeEvent;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.TabUserlistSwipeVisibleEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.DeleteSelectedButtonClickEvent;
import ru.valvonex.client.screens.event.TabUserlistDeleteCheckedEvent;
import ru.valvonex.client.screens.event.TabUserlistSwipeDeleteButtonClickEvent;
import ru.valvonex.client.screens.event.ToolBarCancelClickEvent;
import ru.valvonex.client.screens.event.ToolBarDeleteClickEvent;
import ru.valvonex.client.screens.event.UserlistItemClickEvent;
import ru.valvonex.client.screens.factory.DownloadProgressStateFactory;
import ru.valvonex.client.screens.factory.DownloadsCatalogItemStateFactory;
import ru.valvonex.client.screens.factory.SeasonTabStateTitleFactory;
import ru.valvonex.client.screens.factory.SelectedInfoStateFactory;
import ru.valvonex.client.screens.factory.TabDeleteModeStateFactory;
import ru.valvonex.client.screens.interactor.ClickWhenNoConnectionInteractor;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogRocketInteractor;
import ru.valvonex.client.screens.interactor.TabCheckedItemsInteractor;
import ru.valvonex.client.screensimpl.downloadscatalogserial.event.GoSerialClickEvent;
import ru.valvonex.client.screensimpl.downloadscatalogserial.event.TabActionButtonClickEvent;
import ru.valvonex.client.screensimpl.downloadscatalogserial.factory.DownloadsCatalogSerialStateFactory;
import ru.valvonex.client.screensimpl.downloadscatalogserial.interactor.DownloadsCatalogSerialNavigationInteractor;
import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.client.utils.databinding.BindingBroadPosterBlockUtils;
import ru.valvonex.download.utils.OfflineUtils;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.IntArray;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.SeasonExtraInfo;
import ru.valvonex.models.screen.DownloadStatusType;
import ru.valvonex.models.screen.initdata.DownloadsCatalogSerialInitData;
import ru.valvonex.models.screen.state.CatalogSerialTab;
import ru.valvonex.models.screen.state.DownloadProgressState;
import ru.valvonex.models.screen.state.DownloadStartSerialEpisodeState;
import ru.valvonex.models.screen.state.DownloadsCatalogSerialState;
import ru.valvonex.models.screen.state.ScreenState;
import ru.valvonex.models.screen.state.TabDeleteModeState;
import ru.valvonex.modelutils.DownloadErrorTypeMessages;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketBaseEvent;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.rocket.RocketUiFactory;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.CollectionUtils;
import ru.valvonex.utils.DateUtils;
import ru.valvonex.utils.StorageUtils;
import ru.valvonex.utils.StringUtils;

/**
 * Created once per presenter scope. Catalog and progress queries both read compilationId from the
 * inherited mInitData, so the init data must be set before onEnter runs.
 */
@BasePresenterScope
public class DownloadsCatalogSerialScreenPresenter extends BaseScreenPresenter<DownloadsCatalogSerialInitData> {

    public final DownloadsCatalogSerialNavigationInteractor mNavigationInteractor;
    public final TabCheckedItemsInteractor mCheckedItemsInteractor;
    public final DownloadsCatalogInteractor mDownloadsCatalogInteractor;
    public final DownloadProgressInteractor mDownloadProgressInteractor;
    public final DownloadsCatalogRocketInteractor mRocketInteractor;
    public final StringResourceWrapper mStrings;
    public final ClickWhenNoConnectionInteractor mClickWhenNoConnectionInteractor;

    /**
     * Holds state for the throttling operator on the catalog stream. It is a field, so the
     * throttle window carries over when the screen is left and entered again.
     */
    public final AtomicLong mThrottleCatalog = new AtomicLong();
    /**
     * Second piece of throttle state handed to the same operator alongside mThrottleCatalog. The
     * two are only meaningful as a pair.
     */
    public final AtomicLong mThrottleCatalogAccess = new AtomicLong();
    /**
     * Receives a signal on every catalog result, and the progress stream takes only the first one.
     * A BehaviorSubject replays its latest value, so once a catalog has arrived, re-entering
     * starts progress updates at once instead of waiting for another catalog.
     */
    public final BehaviorSubject mWaitCatalog = BehaviorSubject.create();

    /**
     * Maps a status key to the last status object seen for it, so repeated deliveries of the same
     * object are dropped. It is cleared each time the progress stream starts.
     */
    public final HashMap mKeyToStatusFilter = new HashMap();

    /**
     * Set to true by the toolbar delete action and to false by cancel or after deleting selected
     * files. It is read whenever a TabDeleteModeState is built, so every emitted delete-mode state
     * reflects the flag at that moment.
     */
    public boolean mIsInDeleteMode = false;

    public final UserController mUserController;
    public final SubscriptionController mSubscriptionController;
    public final DeviceSettingsProvider mDeviceSettingsProvider;
    public final ConnectionController mConnectionController;

    /**
     * All collaborators are injected. The rocket and result provider go to the base presenter, and
     * the rest are kept for the streams built in onEnter and subscribeToScreenEvents.
     */
    @Inject
    public DownloadsCatalogSerialScreenPresenter(Rocket rocket,
                                                 ScreenResultProvider result,
                                                 DownloadsCatalogSerialNavigationInteractor navigationInteractor,
                                                 TabCheckedItemsInteractor checkedItemsInteractor,
                                                 DownloadsCatalogInteractor downloadsCatalogInteractor,
                                                 DownloadProgressInteractor downloadProgressInteractor,
                                                 DownloadsCatalogRocketInteractor rocketInteractor,
                                                 StringResourceWrapper strings,
                                                 BaseScreenDependencies baseScreenDependencies,
                                                 ClickWhenNoConnectionInteractor clickWhenNoConnectionInteractor,
                                                 UserController userController,
                                                 SubscriptionController subscriptionController,
                                                 DeviceSettingsProvider deviceSettingsProvider,
                                                 ConnectionController connectionController) {
        super(rocket, result, baseScreenDependencies);

        mNavigationInteractor = navigationInteractor;
        mCheckedItemsInteractor = checkedItemsInteractor;
        mDownloadsCatalogInteractor = downloadsCatalogInteractor;
        mDownloadProgressInteractor = downloadProgressInteractor;
        mRocketInteractor = rocketInteractor;
        mStrings = strings;
        mClickWhenNoConnectionInteractor = clickWhenNoConnectionInteractor;

        mUserController = userController;
        mSubscriptionController = subscriptionController;
        mDeviceSettingsProvider = deviceSettingsProvider;
        mConnectionController = connectionController;
    }

    @Override
    public final void onInited() {
        // Emits the starting delete-mode state with no checked items, so the view has a mode
        // before any event arrives.
        fireState(TabDeleteModeStateFactory.create(mIsInDeleteMode, null));
    }

    @Override
    public final boolean isWaitForDataBeforeImpression() {
        // Returning true holds the screen impression back until notifyDataLoadedForImpression is
        // called from the catalog mapping below.
        return true;
    }

    @Override
    public final void onEnter() {
        // The serial-specific parameters scope the catalog query to this compilation.
        DownloadsCatalogInteractor.Parameters parameters = DownloadsCatalogInteractor.Parameters.serial(mInitData.compilationId);

        // The catalog result is throttled by a window in seconds. The wait signal is sent before
        // mapping, so the progress stream can subscribe while this state is still being built. The
        // resulting state is published under the DownloadsCatalogSerialState key that onLeave
        // disposes.
        fireUseCase(mDownloadsCatalogInteractor.doBusinessLogic(parameters)
                .compose(RxUtils.betterErrorStackTrace())
                .compose(RxUtils.throttleByWindowWithDelivery(TimeUnit.SECONDS, RxUtils.COMPUTATION_SCHEDULER, mThrottleCatalog, mThrottleCatalogAccess))
                .doOnNext(result -> mWaitCatalog.onNext(RxUtils.IGNORED))
                .map(result -> {
                    final DownloadsCatalogInteractor.Result data = (DownloadsCatalogInteractor.Result) result;
                    final SparseArray filesAtPositions = data.filesAtPositions;
                    // Null elements in the boxed array become 0. Each entry maps a tab index to
                    // the key of its season in filesAtPositions.
                    final int[] tabPosToItemPos = ArrayUtils.toPrimitive(data.tabPosToItemPos, 0);
                    // SD card and network availability are read once per catalog result, so every
                    // episode and tab in one state uses the same snapshot.
                    final boolean isSdCardAvailable = mDeviceSettingsProvider.isSDCardAvailable();
                    final boolean isNetworkConnected = mConnectionController.checkIsNetworkConnected();

                    final DownloadsCatalogSerialState state = new DownloadsCatalogSerialState();

                    // the screen is empty when no season holds any file
                    int firstFilledKey = -1;
                    // Scans in key order and stops at the first season with a non-empty list. For
                    // example, lists of sizes 0, 0 and 3 stop at the third key. A null
                    // SparseArray, or one whose lists are all empty or null, leaves the sentinel
                    // -1.
                    if (filesAtPositions != null) {
                        final int size = filesAtPositions.size();
                        for (int i = 0; i < size; i++) {
                            final Object seasonFiles = filesAtPositions.valueAt(i);
                            if (seasonFiles != null && CollectionUtils.notEmpty((Collection) seasonFiles)) {
                                firstFilledKey = filesAtPositions.keyAt(i);
                                break;
                            }
                        }
                    }
                    final boolean isEmpty = firstFilledKey == -1;
                    state.empty = isEmpty;
                    // The go-to-serial button needs both downloaded content and a network
                    // connection. The same value is copied into every tab below.
                    state.isGoToSerialVisible = !isEmpty && isNetworkConnected;
                    if (isEmpty) {
                        // An empty catalog gets a blank title and the shared EMPTY_TABS array. The
                        // state is still returned, but the screen is closed further down.
                        state.title = "";
                        state.tabs = DownloadsCatalogSerialStateFactory.EMPTY_TABS;
                    } else {
                        // the title comes from the most recently downloaded file among all seasons
                        OfflineFile lastDownloaded = new OfflineFile();
                        // A fresh OfflineFile is the fallback when there is no tab mapping. The
                        // comparison is strictly greater, so ties keep the earlier tab's file. For
                        // example, start times 100, 300, 300 across three tabs pick the second
                        // tab's file.
                        if (filesAtPositions != null && !ArrayUtils.isEmpty(tabPosToItemPos)) {
                            lastDownloaded = DownloadsCatalogSerialStateFactory.Companion
                                    .findLastDownloadedFileInSeason((List) filesAtPositions.get(tabPosToItemPos[0]));
                            for (int i = 1; i < tabPosToItemPos.length; i++) {
                                final OfflineFile seasonLast = DownloadsCatalogSerialStateFactory.Companion
                                        .findLastDownloadedFileInSeason((List) filesAtPositions.get(tabPosToItemPos[i]));
                                if (seasonLast.downloadStartTime > lastDownloaded.downloadStartTime) {
                                    lastDownloaded = seasonLast;
                                }
                            }
                        }
                        state.title = lastDownloaded.compilationTitle;

                        // Builds one tab per SparseArray entry. Tab i reads the season stored
                        // under key tabPosToItemPos[i], not the i-th entry, so tab order follows
                        // the mapping array.
                        final int tabCount = filesAtPositions.size();
                        final CatalogSerialTab[] tabs = new CatalogSerialTab[tabCount];
                        for (int i = 0; i < tabCount; i++) {
                            final OfflineFile seasonLast = DownloadsCatalogSerialStateFactory.Companion
                                    .findLastDownloadedFileInSeason((List) filesAtPositions.get(tabPosToItemPos[i]));
                            final List<OfflineFile> seasonFiles = (List<OfflineFile>) filesAtPositions.get(tabPosToItemPos[i]);

                            final CatalogSerialTab tab = new CatalogSerialTab();
                            // The find-downloads prompt appears only on a tab with no files while
                            // online. A tab with files gets a season title instead.
                            final boolean isTabEmpty = seasonFiles.isEmpty();
                            tab.empty = isTabEmpty;
                            tab.isFindDownloadsVisible = isTabEmpty && isNetworkConnected;
                            tab.isGoSerialVisible = state.isGoToSerialVisible;
                            if (!isTabEmpty) {
                                // The season number comes from the first file in the list, while
                                // the extra info and reverse-order flag come from the most
                                // recently downloaded file of that season.
                                tab.title = SeasonTabStateTitleFactory.createTitleForSeason(seasonFiles.get(0).season,
                                        seasonLast.seasonExtraInfo, seasonLast.isEpisodesReverseOrder, mStrings);
                            }

                            final int fileCount = seasonFiles.size();
                            final DownloadStartSerialEpisodeState[] episodes =
                                    ArrayUtils.newArray(fileCount, DownloadStartSerialEpisodeState.class);
                            // Builds one episode state per file in list order, so episode index j
                            // matches the file position used later by click and delete events on
                            // that tab.
                            for (int j = 0; j < fileCount; j++) {
                                final OfflineFile file = seasonFiles.get(j);
                                final DownloadStartSerialEpisodeState episode = new DownloadStartSerialEpisodeState();
                                final boolean isCurrentUserIvi = mUserController.isCurrentUserIvi();
                                mUserController.getCurrentUserId();
                                // Availability is recomputed per file from the user type, SD card
                                // presence and whether any subscription is active. A disabled
                                // episode still gets a title, footer and thumbnail.
                                episode.enabled = OfflineUtils.isAvailable(file, isCurrentUserIvi, isSdCardAvailable,
                                        mSubscriptionController.hasAnyActiveSubscription());
                                // The title is a string resource formatted with the episode number
                                // as text.
                                episode.title = mStrings.getString(2131953056, new Object[]{String.valueOf(file.episode)});
                                // The subtitle joins the formatted duration and the file title
                                // with a comma. For example, a duration formatted as "42:10" and
                                // title "Pilot" give "42:10, Pilot".
                                episode.subtitle = DateUtils.formatTime(file.duration) + ", " + file.title;
                                // A file in error shows the message for its last exception type.
                                // Otherwise the footer is the total size and loaded megabytes
                                // formatted by the item state factory.
                                episode.footer = file.isError()
                                        ? DownloadErrorTypeMessages.getError(mStrings, file.lastExceptionType)
                                        : StringUtils.concat(", ",
                                        DownloadsCatalogItemStateFactory.INSTANCE.getSizeStr(StorageUtils.megabytes(file.getSizeBytes()),
                                                file.loadedMegabytes(), mStrings), null);
                                final String thumbOriginal = file.thumbOriginal;
                                final String thumbSuffix = PosterUtils.getDefaultThumbSuffix(EventBus.sInstance.mContext.getResources());
                                // The URL is built only when an original thumbnail exists: the
                                // original, then a suffix chosen from the app resources, then a
                                // compression level. Otherwise the URL is null.
                                episode.url = thumbOriginal != null
                                        ? thumbOriginal + thumbSuffix + PosterUtils.getImageCompressionLevel(true)
                                        : null;
                                episode.watchProgress = file.getWatchPercent();
                                // Built from the file's compilation and id fields, so episodes
                                // keep a stable identity across rebuilt states.
                                episode.uniqueId = file.compilation + file.id;
                                episodes[j] = episode;
                            }
                            tab.items = episodes;
                            tabs[i] = tab;
                        }
                        state.tabs = tabs;
                    }

                    // Closing is requested from inside the mapping, but the empty state is still
                    // returned and published.
                    if (state.empty) {
                        mNavigationInteractor.close();
                    }

                    // The analytics context is set before the impression is released, so the
                    // impression carries the title, the compilation flag and the id.
                    mRocketInteractor.setUiTitle(state.title);
                    mRocketInteractor.setCompilation(true);
                    mRocketInteractor.setCompilationId(mInitData.compilationId);
                    // The season id for analytics comes from the first file of tab 0. A missing
                    // file or missing extra info leaves the season id unchanged.
                    final OfflineFile firstFile = mDownloadsCatalogInteractor.getItemsFirstFileByTabs(0);
                    if (firstFile != null) {
                        SeasonExtraInfo seasonExtraInfo = firstFile.seasonExtraInfo;
                        if (seasonExtraInfo != null) {
                            mRocketInteractor.setSeasonId(seasonExtraInfo.season_id);
                        }
                    }
                    // Releases the impression held back by isWaitForDataBeforeImpression. It runs
                    // on every catalog result, not only the first.
                    notifyDataLoadedForImpression();
                    return state;
                }),
                DownloadsCatalogSerialState.class);

        // Subscribes to progress only after the first catalog signal, because positions are looked
        // up in the catalog interactor's current tab layout.
        fireUseCase(mWaitCatalog
                .take(1)
                .flatMap(ignored -> {
                    // Clearing on each start lets the first status for every key through again
                    // after re-entry.
                    mKeyToStatusFilter.clear();

                    return mDownloadProgressInteractor
                            .doBusinessLogic(new DownloadProgressInteractor.Parameters(mInitData.compilationId))
                            .compose(RxUtils.betterErrorStackTrace())
                            .filter(status -> status != null && status.key != null && mKeyToStatusFilter.put(status.key, status) != status)
                            .map(status -> {
                                final String key = status.key;
                                // The lookup returns a tab index and a file index. A null result
                                // or either index negative means the file is not in the current
                                // layout, and the shared EMPTY state is emitted instead.
                                final int[] posAtTab = mDownloadsCatalogInteractor.findTabPosAndFilePos(key);
                                if (posAtTab == null || posAtTab[0] < 0 || posAtTab[1] < 0) {
                                    return DownloadProgressStateFactory.EMPTY;
                                }
                                final int tabPos = posAtTab[0];
                                final int itemPos = posAtTab[1];
                                final DownloadProgressState progressState = new DownloadProgressState();
                                progressState.tabPos = tabPos;
                                progressState.itemPos = itemPos;
                                // The id is derived from the tab and item pair, so the view can
                                // match the update to the same cell the catalog built.
                                progressState.uniqId = DownloadProgressStateFactory.idForPosition(tabPos, itemPos);
                                final DownloadErrorType error = status.error;
                                // A NONE error counts as no error. Only a non-null value other
                                // than NONE marks the item as failed.
                                final boolean isError = error != null && error != DownloadErrorType.NONE;
                                progressState.isError = isError;
                                progressState.progress = status.progress;
                                progressState.changeFooterStyle = true;
                                final long sizeInBytes = status.sizeInBytes;
                                // The footer text is replaced only when the total size is
                                // positive. For a cancelled download, -1 is passed as the loaded
                                // amount instead of the loaded megabytes.
                                final boolean hasSize = sizeInBytes > 0L;
                                progressState.changeFooterText = hasSize;
                                if (hasSize) {
                                    progressState.footerText = isError
                                            ? DownloadErrorTypeMessages.getError(mStrings, error)
                                            : DownloadsCatalogItemStateFactory.INSTANCE.getSizeStr(StorageUtils.megabytes(sizeInBytes),
                                            status.state == DownloadProgressInteractor.State.CANCELLED
                                                    ? -1.0F
                                                    : StorageUtils.megabytes(status.loadedBytes), mStrings);
                                }
                                // The view-level status is derived from the raw status first. It
                                // is then mapped to the model type that the progress state
                                // carries.
                                final BindingBroadPosterBlockUtils.DownloadStatusType statusType =
                                        DownloadProgressStateFactory.getDownloadStatusType(status);
                                // finished and default statuses are shown without a status badge
                                final DownloadStatusType modelStatusType = DownloadProgressStateFactory.transformDownloadTypeToModel(
                                        statusType == BindingBroadPosterBlockUtils.DownloadStatusType.SUCCESS
                                                || statusType == BindingBroadPosterBlockUtils.DownloadStatusType.DEFAULT
                                                ? BindingBroadPosterBlockUtils.DownloadStatusType.NONE
                                                : statusType);
                                progressState.statusType = modelStatusType;
                                // A cancelled download marks its status type so that it is not
                                // updated further.
                                if (status.state == DownloadProgressInteractor.State.CANCELLED) {
                                    modelStatusType.shouldUpdate = false;
                                }
                                // Progress updates never touch the subtitle, which keeps the
                                // duration and title from the catalog state.
                                progressState.changeSubtitle = false;
                                return progressState;
                            });
                }),
                DownloadProgressState.class);

        // Track changed purchases
        mDownloadsCatalogInteractor.mOfflineFilesInteractor.mOfflineCatalog.updatePurchasesForAllFiles();
    }

    @Override
    public final void onLeave() {
        // Disposes by the same state classes used as keys in fireUseCase, stopping both the
        // catalog and the progress streams.
        disposeUseCase(DownloadsCatalogSerialState.class);
        disposeUseCase(DownloadProgressState.class);
    }

    @Override
    public final RocketUIElement provideRocketPage() {
        // Analytics page element owned by the rocket interactor. The event handlers below also use
        // it as a root path.
        return mRocketInteractor.page();
    }

    @Override
    public final Observable[] subscribeToScreenEvents(RxUtils.MultiSubject.MultiObservableSession<?> session) {
        // Each array element handles one event type from the session. Handlers that need the
        // catalog interactor's lists move to the single scheduler, so those reads happen on one
        // thread.
        return new Observable[] {
                session.ofType(UserlistItemClickEvent.class)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .observeOn(Schedulers.single())
                        .flatMap(e -> {
                            // The click is reported to analytics with page and section as root
                            // paths before navigating. A position with no file produces an empty
                            // stream, so navigation is skipped.
                            final int tabPos = e.tabPos;
                            final int pos = e.position;
                            final OfflineFile file = mDownloadsCatalogInteractor.getByTabPosition(tabPos, pos);
                            if (file != null) {
                                RocketUIElement item = mRocketInteractor.getItem(file, pos, false);
                                RocketUIElement[] rootPaths = {mRocketInteractor.page(), mRocketInteractor.section()};
                                mRocketInteractor.getRocket().click(item, rootPaths);
                            }
                            return file == null ? Observable.<OfflineFile>empty() : Observable.just(file);
                        })
                        .doOnNext(file -> mNavigationInteractor.doBusinessLogic(file)),

                session.ofType(TabActionButtonClickEvent.class)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(mClickWhenNoConnectionInteractor::apply)
                        .observeOn(Schedulers.single())
                        .doOnNext(event -> {
                            // Clicks are throttled to one per 500 ms and passed through the
                            // no-connection check on the main thread. The work then moves to the
                            // single scheduler.
                            final TabActionButtonClickEvent e = event;
                            final int tabPos = e.tabPos;
                            final int pos = e.position;
                            final OfflineFile file = mDownloadsCatalogInteractor.getByTabPosition(tabPos, pos);
                            if (file != null) {
                                // Uses the last status the progress interactor knows for this
                                // file. If it has none, a status is built from the file so the
                                // analytics pause event always has a status.
                                final DownloadProgressInteractor.Status knownStatus =
                                        mDownloadProgressInteractor.mKeyToStatuses.get(file.getKey());
                                DownloadProgressInteractor.Status status = knownStatus == null
                                        ? DownloadProgressInteractor.createStatusForFile(file, null)
                                        : knownStatus;
                                mRocketInteractor.clickPauseDownload(file, status, false);

                                // The pause or resume is handed to the progress interactor after
                                // the analytics click is sent. New statuses then flow through the
                                // progress stream set up in onEnter.
                                mDownloadProgressInteractor.handleControlClick(file.getKey());
                            }
                        }),

                session.ofType(GoSerialClickEvent.class)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .map(e -> mInitData.compilationId)
                        .doOnNext(compilationId -> {
                            // Reports a primary button click under the page root, then navigates
                            // using the compilation id mapped from the event.
                            final String buttonText = mStrings.getString(R.string.downloads_catalog_serial_button_text);
                            final RocketUIElement button = RocketUiFactory.primaryButton("go_to_compilation", buttonText);
                            final RocketUIElement[] rootPaths = {mRocketInteractor.page()};
                            mRocketInteractor.getRocket().click(button, rootPaths);
                            mNavigationInteractor.doBusinessLogic(compilationId);
                        }),

                session.ofType(ToolBarBackClickEvent.class)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .doOnNext(e -> mNavigationInteractor.doBusinessLogic(e)),

                session.ofType(ToolBarDeleteClickEvent.class)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .doOnNext(e -> {
                            // The flag is set before the state is built in map, so the emitted
                            // delete-mode state is in delete mode with no checked items.
                            mIsInDeleteMode = true;
                            final String buttonText = mStrings.getString(R.string.download_userlist_button_delete);
                            mRocketInteractor.clickClearList(buttonText);
                        })
                        .map(ignored -> TabDeleteModeStateFactory.create(mIsInDeleteMode, null))
                        .doOnNext(this::fireState),

                session.ofType(ToolBarCancelClickEvent.class)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .doOnNext(e -> {
                            // The flag is cleared first, and the checked items are then requested
                            // with the flag true. The returned items are ignored, and each
                            // emission becomes a delete-mode-off state with no checks.
                            mIsInDeleteMode = false;
                            final String buttonText = mStrings.getString(R.string.download_userlist_button_cancel);
                            mRocketInteractor.clickClearList(buttonText);

                        })
                        .flatMap(e -> {
                            TabCheckedItemsInteractor.Parameters params = new TabCheckedItemsInteractor.Parameters(true);
                            final Observable<IntArray[]> checkedItems = mCheckedItemsInteractor
                                    .doBusinessLogic(params)
                                    .compose(RxUtils.betterErrorStackTrace());

                            return checkedItems.map(items -> TabDeleteModeStateFactory.create(mIsInDeleteMode, null));
                        })
                        .doOnNext(this::fireState),

                session.ofType(TabUserlistDeleteCheckedEvent.class)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .observeOn(Schedulers.single())
                        .flatMap(e -> {
                            // Passes the toggled cell, as tab, position and checked flag, to the
                            // checked-items interactor, which replies with the checked positions
                            // of every tab.
                            TabCheckedItemsInteractor.Parameters params = new TabCheckedItemsInteractor.Parameters(e.tabPosition, e.position, e.isChecked);
                            return mCheckedItemsInteractor
                                    .doBusinessLogic(params)
                                    .compose(RxUtils.betterErrorStackTrace())
                                    .flatMap(checkedItems -> {
                                        // The outer index is used as the tab position and -1
                                        // entries are skipped. For example, checks [[0, 2], [-1]]
                                        // look up tab 0 positions 0 and 2, and nothing from tab 1.
                                        final ArrayList<OfflineFile> selectedItems = new ArrayList<>();
                                        if (checkedItems != null) {
                                            for(int tabIndex = 0; tabIndex < checkedItems.length; ++tabIndex) {
                                                if (checkedItems[tabIndex].values != null) {
                                                    for(int position : checkedItems[tabIndex].values) {
                                                        if (position != -1) {
                                                            final OfflineFile file = mDownloadsCatalogInteractor.getByTabPosition(tabIndex, position);
                                                            selectedItems.add(file);
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                        // Emits two states per update: the selection summary built
                                        // from the collected files, and the delete-mode state
                                        // carrying the raw checked arrays for the tabs.
                                        final Observable<ScreenState> updateSelectedInfo = Observable.just(SelectedInfoStateFactory.create(selectedItems, mStrings));
                                        final Observable<TabDeleteModeState> updateTabDeleteMode = Observable.just(TabDeleteModeStateFactory.create(mIsInDeleteMode, checkedItems));
                                        return Observable.merge(updateSelectedInfo, updateTabDeleteMode);
                                    });
                        })
                        .doOnNext(this::fireState),

                session.ofType(TabUserlistSwipeDeleteButtonClickEvent.class)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .observeOn(Schedulers.single())
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .doOnNext(e -> {
                            // Swipe delete is throttled to one per 500 ms. The analytics click
                            // uses the file found by tab and position before anything is removed.
                            final OfflineFile file = mDownloadsCatalogInteractor.getByTabPosition(e.tabPosition, e.position);
                            if (file != null) {
                                final RocketUIElement item = mRocketInteractor.getItemForSwipeEvent(file, false);
                                final RocketUIElement page = mRocketInteractor.page();
                                final RocketUIElement section = mRocketInteractor.section();
                                mRocketInteractor.getRocket().click(item, new RocketUIElement[]{page, section});
                            }
                            // Converts the tab index to its season key in the same way the catalog
                            // build does. A -1 key means the tab has no mapping and nothing is
                            // removed.
                            final Integer itemPos = ArrayUtils.get(e.tabPosition, mDownloadsCatalogInteractor.mTabPosToItemPos);
                            if (itemPos.intValue() != -1) {
                                final OfflineFile fileToRemove = (OfflineFile) CollectionUtils.get(e.position,
                                        (List) mDownloadsCatalogInteractor.mItemPosToFiles.get(itemPos));
                                if (fileToRemove != null) {
                                    // The cached catalog result is cleared before removal, so the
                                    // next catalog emission reflects the removed file.
                                    mDownloadsCatalogInteractor.clearResult();
                                    mDownloadsCatalogInteractor.mOfflineFilesInteractor.mContentDownloader.remove(fileToRemove);
                                }
                            }
                        }),

                session.ofType(TabUserlistSwipeVisibleEvent.class)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .doOnNext(e -> {
                            // Reports a section impression for the swiped item with empty view
                            // paths and empty details, under the page and section roots.
                            int tabPosition = e.getTabPosition();
                            final OfflineFile file = mDownloadsCatalogInteractor.getByTabPosition(tabPosition, e.getPosition());
                            if (file != null) {
                                RocketUIElement item = mRocketInteractor.getItemForSwipeEvent(file, false);
                                RocketUIElement[] viewPaths = RocketUIElement.EMPTY_ARRAY;
                                RocketBaseEvent.Details details = RocketBaseEvent.Details.EMPTY;
                                RocketUIElement[] rootPaths = {mRocketInteractor.page(), mRocketInteractor.section()};
                                mRocketInteractor.getRocket().sectionImpression(item, viewPaths, details, rootPaths);
                            }
                        }),

                session.ofType(DeleteSelectedButtonClickEvent.class)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .observeOn(Schedulers.single())
                        .flatMap(ignored -> {
                            // Reads the current checked positions with the flag false, unlike the
                            // reset requests that pass true after cancel and after deletion.
                            TabCheckedItemsInteractor.Parameters params = new TabCheckedItemsInteractor.Parameters(false);
                            return mCheckedItemsInteractor.doBusinessLogic(params);
                        })
                        .doOnNext(checkedItems -> {
                            // Each pair keeps the position within its tab next to the file. For
                            // example, tab 1 mapped to season key 5 with checks [1, 3] yields
                            // pairs for files 1 and 3 of season 5's list. Missing files and -1
                            // entries are skipped.
                            final ArrayList<Pair<Integer, OfflineFile>> files = new ArrayList<>();
                            if (checkedItems != null) {
                                for (int tabIndex = 0; tabIndex < checkedItems.length; tabIndex++) {
                                    final IntArray tabItems = checkedItems[tabIndex];
                                    if (tabItems != null) {
                                        final Integer itemPos = ArrayUtils.get(tabIndex, mDownloadsCatalogInteractor.mTabPosToItemPos);
                                        if (itemPos.intValue() != -1) {
                                            final int[] positions = tabItems.values;
                                            if (positions != null) {
                                                for (int position : positions) {
                                                    if (position != -1) {
                                                        final OfflineFile file = (OfflineFile) CollectionUtils.get(position,
                                                                (List) mDownloadsCatalogInteractor.mItemPosToFiles.get(itemPos));
                                                        if (file != null) {
                                                            files.add(new Pair<>(position, file));
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // The confirmation analytics event is sent only when something is
                            // selected. The message is formatted with the number of files. The
                            // removal and reset steps after this still run even when the list is
                            // empty.
                            if (!files.isEmpty()) {
                                final String messageFormat = mStrings.getString(R.string.download_userlist_dialog_text);
                                mRocketInteractor.clickClearListConfirm(String.format(messageFormat, files.size()), files, false);
                            }
                        })
                        .doOnNext(mDownloadsCatalogInteractor::removeFiles)
                        .doOnNext(ignored -> mIsInDeleteMode = false)
                        .flatMap(ignored -> {
                            // After removal, delete mode is already false, and the checks are
                            // requested with the flag true. Each result is turned into a
                            // delete-mode-off state.
                            TabCheckedItemsInteractor.Parameters params = new TabCheckedItemsInteractor.Parameters(true);
                            final Observable<IntArray[]> checkItems = mCheckedItemsInteractor.doBusinessLogic(params);
                            return checkItems.compose(RxUtils.betterErrorStackTrace())
                                    .map(tabIntArrays -> TabDeleteModeStateFactory.create(mIsInDeleteMode, null));
                        })
                        .doOnNext(this::fireState),

                session.ofType(TabItemsVisibleScreenEvent.class)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .doOnNext(e -> {
                            // The visible range is inclusive at both ends. For example, from 2 to
                            // 4 checks positions 2, 3 and 4, and any position past the end of the
                            // list is skipped.
                            final ArrayList<OfflineFile> list = new ArrayList<>();
                            final Integer itemPos = ArrayUtils.get(e.getTabPosition(), mDownloadsCatalogInteractor.mTabPosToItemPos);
                            if (itemPos.intValue() != -1) {
                                final List<OfflineFile> tabFiles = mDownloadsCatalogInteractor.mItemPosToFiles.get(itemPos);
                                if (tabFiles != null && !tabFiles.isEmpty()) {
                                    for (int position = e.getFromPosition(); position <= e.getToPosition(); position++) {
                                        final OfflineFile file = CollectionUtils.get(position, tabFiles);
                                        if (file != null) {
                                            list.add(file);
                                        }
                                    }
                                }
                            }
                            if (!list.isEmpty()) {
                                // The starting position is sent along with the files, so analytics
                                // can index items within the section. Nothing is sent when no file
                                // was found.
                                mRocketInteractor.sectionImpressionItems(e.getFromPosition(), list, false);
                            }
                        }),

                session.ofType(ViewPagerChangeEvent.class)
                        .doOnNext(RxUtils.EMPTY_CONSUMER)
                        .doOnNext(e -> {
                            // Switching pages points the analytics season id at the first file of
                            // the new tab. A missing file or missing extra info leaves the
                            // previous id in place.
                            final OfflineFile file = mDownloadsCatalogInteractor.getItemsFirstFileByTabs(e.getPagePos());
                            if (file != null) {
                                SeasonExtraInfo seasonExtraInfo = file.seasonExtraInfo;
                                if (seasonExtraInfo != null) {
                                    int catalogSeasonId = seasonExtraInfo.season_id;
                                    mRocketInteractor.setSeasonId(catalogSeasonId);
                                }
                            }
                        })
        };
    }
}
