/*
 * Drives the downloads catalog screen by wiring each UI event type to its own Rx chain, loading
 * the catalog and download progress on enter, and turning catalog results into screen state. The
 * per-step logic lives in DownloadsCatalogScreenPresenterConsumer and
 * DownloadsCatalogScreenPresenterFunction, which switch on a case number and read this presenter's
 * public interactors and fields. The state they share is the delete-mode flag, the catalog-loaded
 * signal mAwaitCatalog, the progress dedupe map and the throttle counters. Progress updates flow
 * only after onEnter has received a first catalog result.
 */
package ru.valvonex.client.screensimpl.downloadscatalog;

import android.util.SparseArray;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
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
import ru.valvonex.client.arch.event.ItemsVisibleScreenEvent;
import ru.valvonex.client.arch.event.ToolBarBackClickEvent;
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.UserlistSwipeVisibleEvent;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.screens.BaseScreenDependencies;
import ru.valvonex.client.screens.BaseScreenPresenter;
import ru.valvonex.client.screens.event.DeleteSelectedButtonClickEvent;
import ru.valvonex.client.screens.event.ToolBarCancelClickEvent;
import ru.valvonex.client.screens.event.ToolBarDeleteClickEvent;
import ru.valvonex.client.screens.event.UserlistDeleteCheckedEvent;
import ru.valvonex.client.screens.event.UserlistItemClickEvent;
import ru.valvonex.client.screens.event.UserlistSwipeDeleteButtonClickEvent;
import ru.valvonex.client.screens.factory.DeleteModeStateFactory;
import ru.valvonex.client.screens.factory.DownloadsCatalogTransform;
import ru.valvonex.client.screens.factory.RemoveAllButtonStateFactory;
import ru.valvonex.client.screens.interactor.CheckedItemsInteractor;
import ru.valvonex.client.screens.interactor.ClickWhenNoConnectionInteractor;
import ru.valvonex.client.screens.interactor.DownloadProgressInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogChecker;
import ru.valvonex.client.screens.interactor.DownloadsCatalogInteractor;
import ru.valvonex.client.screens.interactor.DownloadsCatalogRocketInteractor;
import ru.valvonex.client.screensimpl.downloadscatalog.event.ActionButtonClickEvent;
import ru.valvonex.client.screensimpl.downloadscatalog.event.DeleteAllEvent;
import ru.valvonex.client.screensimpl.downloadscatalog.event.GoFindDownloadsClickEvent;
import ru.valvonex.client.screensimpl.downloadscatalog.interactor.DownloadsCatalogNavigationInteractor;
import ru.valvonex.constants.ScreenResultKeys;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.screen.initdata.ScreenInitData;
import ru.valvonex.models.screen.state.DownloadProgressState;
import ru.valvonex.models.screen.state.DownloadsCatalogItemState;
import ru.valvonex.models.screen.state.DownloadsCatalogState;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.rocket.RocketUIElement;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.StringResourceWrapper;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.NetworkUtils;

@BasePresenterScope
public class DownloadsCatalogScreenPresenter extends BaseScreenPresenter<ScreenInitData> {

    /**
     * These collaborators are read directly by the consumer and function classes, not only by this
     * presenter.
     */
    public final DownloadsCatalogNavigationInteractor mNavigationInteractor;
    public final CheckedItemsInteractor mCheckedItemsInteractor;
    public final DownloadsCatalogInteractor mDownloadsCatalogInteractor;
    public final DownloadProgressInteractor mDownloadProgressInteractor;
    public final DownloadsCatalogRocketInteractor mRocketInteractor;
    public final ClickWhenNoConnectionInteractor mClickWhenNoConnectionInteractor;
    public final StringResourceWrapper mStrings;
    public final UserController mUserController;
    public final SubscriptionController mSubscriptionController;
    public final DeviceSettingsProvider mDeviceSettingsProvider;
    public final ConnectionController mConnectionController;
    public final OfflineCatalogManager mOfflineCatalogManager;
    public final PreferencesManager mPreferencesManager;
    public final ScreenResultProvider mScreenResultProvider;

    /**
     * Window state handed to RxUtils.throttleByWindowWithDelivery for the catalog stream; as
     * presenter fields they keep their values across repeated onEnter calls.
     */
    public final AtomicLong mThrottleCatalog = new AtomicLong();
    public final AtomicLong mThrottleCatalogAccess = new AtomicLong();

    @Inject
    public DownloadsCatalogScreenPresenter(Rocket rocket,
                                           ScreenResultProvider screenResultProvider,
                                           DownloadsCatalogNavigationInteractor navigationInteractor,
                                           CheckedItemsInteractor checkedItemsInteractor,
                                           DownloadsCatalogInteractor downloadsCatalogInteractor,
                                           DownloadProgressInteractor downloadProgressInteractor,
                                           DownloadsCatalogRocketInteractor rocketInteractor,
                                           StringResourceWrapper strings,
                                           BaseScreenDependencies baseScreenDependencies,
                                           ClickWhenNoConnectionInteractor clickWhenNoConnectionInteractor,
                                           UserController userController,
                                           SubscriptionController subscriptionController,
                                           DeviceSettingsProvider deviceSettingsProvider,
                                           ConnectionController connectionController,
                                           OfflineCatalogManager offlineCatalogManager,
                                           PreferencesManager preferencesManager) {
        super(rocket, screenResultProvider, baseScreenDependencies);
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
        mOfflineCatalogManager = offlineCatalogManager;
        mPreferencesManager = preferencesManager;
        mScreenResultProvider = screenResultProvider;
    }

    /**
     * Signalled by consumer case 10 for each catalog result, and onEnter starts the progress
     * stream on its first item. As a BehaviorSubject it replays its last item, so after one
     * catalog load a later onEnter starts progress at once.
     */
    public final BehaviorSubject mAwaitCatalog = BehaviorSubject.create();
    /**
     * Holds the last progress status seen per file key, which function case 4 uses to drop
     * repeats; that case clears it on every new progress subscription.
     */
    public final HashMap<String, DownloadProgressInteractor.Status> mKeyToStatusFilter = new HashMap<>();

    /**
     * True makes the screen hold its impression until notifyDataLoadedForImpression, which onEnter
     * calls only when onboarding is not opened.
     */
    @Override
    public final boolean isWaitForDataBeforeImpression() {
        return true;
    }

    /**
     * Builds one chain per event type with ofType, so each event reaches only its own handler.
     * Several chains move their work onto one Schedulers.single() thread, so those steps never run
     * in parallel with one another.
     */
    @Override
    public final Observable[] subscribeToScreenEvents(final RxUtils.MultiSubject.MultiObservableSession<?> _events) {
        final Scheduler scheduler = Schedulers.single();
        final Observable userlistItemClickEvents = _events.ofType(UserlistItemClickEvent.class);
        // Function case 0 logs the click and emits the row's file list, or emits nothing when the
        // row has no entry; navigation case 0 then opens it.
        final Observable filesObs = userlistItemClickEvents.observeOn(scheduler)
                .flatMap(new DownloadsCatalogScreenPresenterFunction(this, 0));
        final Observable openFileScreenAction = filesObs
                .doOnNext(new DownloadsCatalogNavigationConsumer(mNavigationInteractor, 0));

        // throttleFirst keeps only the first click in each 500 ms window; for example, clicks at
        // 0, 200 and 600 ms let the 0 and 600 ms ones through. The checker runs on the main thread
        // before work returns to the single scheduler for consumer case 4.
        final Observable actionButtonClickAction = _events.ofType(ActionButtonClickEvent.class)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(new DownloadsCatalogChecker(mClickWhenNoConnectionInteractor, 1))
                .observeOn(scheduler)
                .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 4));
        // The click is logged by consumer case 5 before navigation case 1 runs.
        final Observable findDownloadsAction = _events.ofType(GoFindDownloadsClickEvent.class)
                .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 5))
                .doOnNext(new DownloadsCatalogNavigationConsumer(mNavigationInteractor, 1));
        final Observable backAction = _events.ofType(ToolBarBackClickEvent.class)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext(new DownloadsCatalogNavigationConsumer(mNavigationInteractor, 2));
        // Entering delete mode: consumer case 6 sets the flag and logs, function case 3 runs the
        // presenter's receiver callable, and consumer case 7 publishes the resulting
        // DeleteModeState.
        final Observable deleteMode = _events.ofType(ToolBarDeleteClickEvent.class)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 6))
                .flatMap(new DownloadsCatalogScreenPresenterFunction(this, 3))
                .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 7));
        // Leaving delete mode: consumer case 8 clears the flag and logs, function case 2
        // re-queries checked items and builds a DeleteModeState through case 5, and consumer case
        // 0 publishes it.
        final Observable deleteNormal = _events.ofType(ToolBarCancelClickEvent.class)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 8))
                .flatMap(new DownloadsCatalogScreenPresenterFunction(this, 2))
                .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 0));
        // A checkbox toggle updates the checked items (function case 9), which yields both a
        // selected-files info state and a delete-mode state (function case 6); consumer case 11
        // publishes each of them.
        final Observable checkedAction = _events.ofType(UserlistDeleteCheckedEvent.class)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .observeOn(scheduler)
                .flatMap(new DownloadsCatalogScreenPresenterFunction(this, 9))
                .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 11));
        // Consumer case 12 logs the swipe click and removes every file of that row.
        final Observable swipeDeleteAction = _events.ofType(UserlistSwipeDeleteButtonClickEvent.class)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .observeOn(scheduler)
                .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 12));
        // Consumer case 13 reports a section impression when a row's swipe options come into view.
        final Observable showOptions = _events.ofType(UserlistSwipeVisibleEvent.class)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 13));

        // Consumer case 14 logs the click and opens the remove-all confirmation for a result.
        final Observable deleteAll = _events.ofType(DeleteAllEvent.class)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .observeOn(scheduler)
                .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 14));

        // Deleting checked rows: the default function case fetches the checked positions as
        // Integer[], and the default consumer case logs how many of them have files. The lambda
        // then removes their files, consumer case 1 leaves delete mode, and function case 1 with
        // consumer case 2 publishes the new delete-mode state.
        final Observable deleteSelected = _events.ofType(DeleteSelectedButtonClickEvent.class)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .observeOn(scheduler)
                .flatMap(new DownloadsCatalogScreenPresenterFunction(this, 10))
                .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 15))
                .doOnNext(selected -> {
                    // The checked rows leave the catalog and their files are removed, as a swipe
                    // delete does for one row (consumer case 12); the catalog then reloads.
                    final List<OfflineFile> files = new ArrayList<>();
                    // Files of every checked position are gathered before a single removeFiles
                    // call, and positions with a null lookup are skipped, so a selection with no
                    // files passes an empty list.
                    for (final Integer position : (Integer[]) selected) {
                        final List<OfflineFile> rowFiles = mDownloadsCatalogInteractor.getByItemPosition(position);
                        if (rowFiles != null) {
                            files.addAll(rowFiles);
                        }
                    }
                    mDownloadsCatalogInteractor.removeFiles(files);
                })
                .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 1))
                .flatMap(new DownloadsCatalogScreenPresenterFunction(this, 1))
                .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 2));

        // Consumer case 3 reports which visible rows hold files, for section impressions.
        final Observable sectionImpressionAction = _events.ofType(ItemsVisibleScreenEvent.class)
                .doOnNext(RxUtils.EMPTY_CONSUMER)
                .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 3));

        return new Observable[]{
                openFileScreenAction,
                actionButtonClickAction,
                findDownloadsAction,
                backAction,
                deleteMode,
                deleteNormal,
                checkedAction,
                swipeDeleteAction,
                showOptions,
                deleteAll,
                deleteSelected,
                sectionImpressionAction
        };
    }

    /**
     * Fires the two use cases, keyed by their state classes, then decides between opening
     * onboarding and showing the catalog.
     */
    @Override
    public final void onEnter() {
        // take(1) lets only the first catalog signal start the progress stream (function case 4),
        // so later catalog reloads do not resubscribe it.
        fireUseCase(mAwaitCatalog.take(1).flatMap(new DownloadsCatalogScreenPresenterFunction(this, 4)), DownloadProgressState.class);

        DownloadsCatalogInteractor.Parameters params = DownloadsCatalogInteractor.Parameters.all();
        // Parameters.all() requests the whole catalog. The result stream is then throttled with
        // TimeUnit.SECONDS on the computation scheduler, keeping its window state in
        // mThrottleCatalog and mThrottleCatalogAccess.
        Observable resultObservable = mDownloadsCatalogInteractor.doBusinessLogic(params);
        resultObservable = MapiRequestShapes.withCallerFrames(resultObservable, resultObservable);
        resultObservable = resultObservable.compose(RxUtils.throttleByWindowWithDelivery(TimeUnit.SECONDS, RxUtils.COMPUTATION_SCHEDULER, mThrottleCatalog, mThrottleCatalogAccess));

        // Each catalog result first refreshes the remove-all button (consumer case 9) and signals
        // mAwaitCatalog (consumer case 10), then is mapped into DownloadsCatalogState through
        // createScreenState (function case 8).
        fireUseCase(resultObservable
            .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 9))
            .doOnNext(new DownloadsCatalogScreenPresenterConsumer(this, 10))
            .map(new DownloadsCatalogScreenPresenterFunction(this, 8)), DownloadsCatalogState.class);
        mDownloadsCatalogInteractor.mOfflineFilesInteractor.mOfflineCatalog.updatePurchasesForAllFiles();

        // Any non-null result under the onboarding-error key counts as an error and keeps
        // onboarding from opening.
        final Object onboardingError = mScreenResultProvider.consumeScreenResult(ScreenResultKeys.DOWNLOADS_ONBOARDING_ERROR);
        final boolean isError = (onboardingError != null);

        // onboarding is shown while nothing is downloaded and the device is online
        if (!isError
                && !mOfflineCatalogManager.isOfflineFilesPresent()
                && NetworkUtils.isNetworkConnected(mConnectionController.mContext)
                && (!mSubscriptionController.hasAnyActiveSubscription()
                || mPreferencesManager.get("PREF_SHOW_DOWNLOADS_ONBOARDING", true))) {
            // For example, with no error, no offline files and a network, a user without an active
            // subscription always gets onboarding. A subscriber gets it only while
            // PREF_SHOW_DOWNLOADS_ONBOARDING reads true, and true is the default passed here.
            mNavigationInteractor.doBusinessLogic(new DownloadsCatalogNavigationInteractor.OpenDownloadsOnboardingTag());
        } else {
            // The catalog branch sets the page title, marks the rocket page as no compilation with
            // id -1, and then releases the held impression.
            String title = mStrings.getString(2131952962);
            mRocketInteractor.setUiTitle(title);
            mRocketInteractor.setCompilation(false);
            mRocketInteractor.setCompilationId(-1);
            notifyDataLoadedForImpression();
        }
    }

    @Override
    public final void onInited() {
        // Publishes delete mode from the current flag, so the view matches whatever mode the flag
        // holds when the screen initialises.
        fireState(DeleteModeStateFactory.create(mIsInDeleteMode));
    }

    @Override
    public final void onLeave() {
        // Each use case is disposed under the same state class it was fired with in onEnter.
        disposeUseCase(DownloadsCatalogState.class);
        disposeUseCase(DownloadProgressState.class);
    }

    /**
     * Removes every download once the remove-all popup is confirmed. The catalog learns of it
     * through the downloader's offline-file listeners, so the completion listener does nothing.
     */
    public final void removeAll() {
        mDownloadsCatalogInteractor.mOfflineFilesInteractor.mContentDownloader.removeAll(() -> { });
    }

    @Override
    public final RocketUIElement provideRocketPage() {
        return mRocketInteractor.page();
    }

    /**
     * Builds screen state from a map of row positions to per-row file lists, and each SparseArray
     * value becomes one item in ascending key order. Null data gives null items. With null or
     * empty data on a connected device the find-downloads button shows; with three rows it does
     * not.
     */
    public final DownloadsCatalogState createScreenState(final SparseArray data) {
        // Both values are read once per call, so every item and the find-downloads flag see the
        // same SD-card and connection state.
        final boolean isSdCardAvailable = mDeviceSettingsProvider.isSDCardAvailable();
        final boolean isConnected = mConnectionController.checkIsNetworkConnected();
        DownloadsCatalogState state = new DownloadsCatalogState();
        state.buttonSubtitle = RemoveAllButtonStateFactory.Companion.getRemoveAllButtonText(mStrings, data);
        DownloadsCatalogTransform itemTransform = new DownloadsCatalogTransform(mStrings,
                mUserController, mSubscriptionController, isSdCardAvailable);
        Object[] items;
        if (data == null) {
            items = null;
        } else {
            items = ArrayUtils.newArray(data.size(), DownloadsCatalogItemState.class);
            int size = data.size();
            for (int i = 0; i < size; i++) {
                items[i] = itemTransform.transform((List<OfflineFile>) data.valueAt(i));
            }
        }
        state.items = (DownloadsCatalogItemState[]) items;
        state.isFindDownloadsVisible = (state.items == null || state.items.length == 0) && isConnected;
        return state;
    }

    /**
     * Set true on toolbar delete (consumer case 6), and false on cancel (case 8) and after checked
     * rows are deleted (case 1); read by onInited.
     */
    public boolean mIsInDeleteMode = false;
}
