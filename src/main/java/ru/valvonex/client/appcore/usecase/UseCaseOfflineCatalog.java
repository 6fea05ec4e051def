/*
 * A singleton use case that wires the offline catalog and content downloader to app state events
 * when it is constructed. It keeps both in step with the current user, resumes unfinished
 * downloads once connected, updates licenses after an activity is created and the welcome screen
 * ends, and reacts to version info and subscription updates. It also installs the catalog's
 * history, purchase, content info and rating checkers, and registers the analytics download
 * listener, which reads and writes the last-reported key fields here. The listener and all
 * checkers are removed when the activity is destroyed, and every subscription is added to the
 * AliveRunner's disposable.
 */
package ru.valvonex.client.appcore.usecase;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.valvonex.appcore.ActivityCallbacksProvider;
import ru.valvonex.appcore.AppStatesGraph;
import ru.valvonex.appcore.entity.AliveRunner;
import ru.valvonex.appcore.entity.ConnectionAwareResultRetrier;
import ru.valvonex.appcore.events.auth.UserExistEvent;
import ru.valvonex.appcore.events.lifecycle.LifecycleEventCreate;
import ru.valvonex.appcore.events.version.StartedVersionInfoEvent;
import ru.valvonex.appcore.usecase.BaseUseCase;
import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.interactor.GetMyRateContentInteractor;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.download.process.DownloadStorageHandler;
import ru.valvonex.download.task.DownloadTaskListener;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.mapi.RequestCallbackHolder;
import ru.valvonex.models.billing.ObjectType;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.modelrepository.rx.BillingRepository;
import ru.valvonex.rocket.Rocket;
import ru.valvonex.tools.PreferencesManager;
import ru.valvonex.tools.cache.ICacheManager;
import ru.valvonex.tools.lifecycle.SimpleActivityLifecycleListener;
import ru.valvonex.utils.ThreadUtils;

@Singleton
public class UseCaseOfflineCatalog extends BaseUseCase {

    /**
     * Kept in a field so the destroy callback removes the same instance from the downloader's
     * global listeners.
     */
    public final DownloadTaskListener mRocketDownloadTaskListener;
    // Кэшируем последние задачи в очередях для того, чтобы отслеживающие их слушатели не отсылали их несколько раз
    public volatile String mOnStartTaskKey = null;
    /**
     * Each event kind has its own field, so one file can be reported once as started, once as
     * completed and so on. volatile makes a key written on one thread visible on others.
     */
    public volatile String mOnCompletedTaskKey = null;
    public volatile String mOnFailedTaskKey = null;
    public volatile String mOnPausedTaskKey = null;
    public volatile String mOnCancelledTaskKey = null;

    /**
     * Two OfflineCatalogManager parameters are taken: the first serves the subscriptions and
     * checkers, the second only the analytics listener.
     */
    @Inject
    public UseCaseOfflineCatalog(AliveRunner aliveRunner, ActivityCallbacksProvider activityCallbacksProvider,
                                 AppStatesGraph appStatesGraph, UserController userController,
                                 ContentDownloader contentDownloader,
                                 OfflineCatalogManager offlineCatalogManager,
                                 BillingRepository billingRepository,
                                 ConnectionAwareResultRetrier connectionAwareResultRetrier,
                                 Rocket rocket,
                                 OfflineCatalogManager offlineCatalogManager1,
                                 DownloadStorageHandler downloadStorageHandler,
                                 PreferencesManager preferencesManager,
                                 ICacheManager cacheManager,
                                 VersionInfoProvider.Runner versionInfoRunner,
                                 GetMyRateContentInteractor getMyRateContentInteractor) {
        super();
        // Each user event that passes the filter is flat-mapped to the first
        // StartedVersionInfoEvent, so a user update goes on only once version info has started.
        final Observable userObservable = appStatesGraph.eventsOfType(AppStatesGraph.Type.USER, UserExistEvent.class)
                .doAfterNext(l("user"))
                .filter(new UseCaseEventOperators(28))
                .flatMap(new OfflineStateFunction(appStatesGraph, 0));
        // distinctUntilChanged, with a comparer built from the user controller, drops repeats.
        // OfflineStateConsumer mode 0 then pushes the controller's current user into the
        // downloader and the catalog.
        aliveRunner.mAliveDisposable.add(MapiRequestShapes.withCallSiteErrors(userObservable, userObservable)
                .distinctUntilChanged(new UseCaseMapiActionLambda3(userController, 4))
                .doOnNext(l("update user"))
                .subscribe(new OfflineStateConsumer(0, contentDownloader, userController, offlineCatalogManager),
                        RxUtils.assertOnError(), Functions.EMPTY_ACTION));

        // Only the first splash-hidden event counts. After it, the connection-change stream from
        // OfflineStateFunction case 5 is debounced by one second, so a burst of changes reaches
        // the consumer as its last value only. Once connected, the unfinished downloads resume.
        aliveRunner.mAliveDisposable.add(appStatesGraph.eventsOfType(AppStatesGraph.Type.SPLASH_HIDDEN).take(1)
                .flatMap(new OfflineStateFunction(appStatesGraph, 5))
                .debounce(1, TimeUnit.SECONDS)
                .subscribe(connection -> {
                            // The connection value is a Pair whose first item is compared with
                            // Boolean.TRUE, so a null or false first item resumes nothing.
                            if (Boolean.TRUE.equals(((Pair<?, ?>) connection).first)) {
                                contentDownloader.resumeAllNotDownloadedTasks();
                            }
                        },
                        RxUtils.assertOnError(), Functions.EMPTY_ACTION));

        // zip pairs the n-th create event with the n-th welcome-end event, so licenses update once
        // per pair. Two creates and one welcome end give a single update until a second welcome
        // end arrives.
        aliveRunner.mAliveDisposable.add(Observable.zip(
                appStatesGraph.eventsOfType(AppStatesGraph.Type.LIFECYCLE, LifecycleEventCreate.class)
                        .doOnNext(l("lifecycle oncreate")),
                appStatesGraph.eventsOfType(AppStatesGraph.Type.WELCOME_SCREEN_END_OR_SKIP),
                new UseCaseEventOperators(29))
                .doOnNext(l("update licenses"))
                .subscribe(createdAndWelcomeEnded -> offlineCatalogManager.updateLicenses(),
                        RxUtils.assertOnError(), Functions.EMPTY_ACTION));

        // Only the first started-version-info event is handled; the action gets the downloader and
        // the catalog.
        aliveRunner.mAliveDisposable.add(appStatesGraph.eventsOfTypeWithData(AppStatesGraph.Type.STARTED_VERSION_INFO, StartedVersionInfoEvent.class)
                .doOnNext(l("connection changed"))
                .compose(RxUtils.betterErrorStackTrace())
                .take(1)
                .subscribe(new UseCaseMapiActionLambda1(contentDownloader, offlineCatalogManager, 5),
                        RxUtils.assertOnError(), Functions.EMPTY_ACTION));

        // Every subscription update is handled, not just the first.
        aliveRunner.mAliveDisposable.add(appStatesGraph.eventsOfType(AppStatesGraph.Type.USER_SUBSCRIPTION_UPDATED)
                .doOnNext(l("subscription updated"))
                .subscribe(new UseCaseMapiActionLambda1(offlineCatalogManager, userController, 6),
                        RxUtils.assertOnError(), Functions.EMPTY_ACTION));

        // Built with the first constructor, the one that checkHistory needs.
        offlineCatalogManager.setHistoryChecker(new OfflineHistoryChecker(aliveRunner, versionInfoRunner, userController));
        // The content's product options; the catalog waits for the answer, so every outcome answers
        // (null when there are none or the request fails).
        offlineCatalogManager.setPurchaseChecker((contentId, listener) ->
                aliveRunner.mAliveDisposable.add(billingRepository.getAnyContentProductOptions(ObjectType.CONTENT, contentId, false)
                        .take(1)
                        .toList()
                        .subscribe(options -> listener.updated(options.isEmpty() ? null : options.get(0)),
                                error -> listener.updated(null))));
        // Content info requests go through a holder given the retrier and the cache manager.
        offlineCatalogManager.setContentInfoChecker(new RequestCallbackHolder(aliveRunner, appStatesGraph, connectionAwareResultRetrier, cacheManager));
        // The user's rating of the content (the flag: whether it is a video); an error answers null.
        offlineCatalogManager.setContentRatingDataChecker((contentId, isVideo, resultCallback) ->
                aliveRunner.mAliveDisposable.add(getMyRateContentInteractor.doBusinessLogic(contentId, isVideo)
                        .take(1)
                        .subscribe(resultCallback::updated, error -> resultCallback.updated(null))));

        // The listener gets this use case so it can store its last-reported keys in the fields
        // above.
        mRocketDownloadTaskListener = new DownloadTaskRocketListener(this, offlineCatalogManager1, rocket);
        contentDownloader.mGlobalListeners.add(mRocketDownloadTaskListener);

        // On the single slow worker, not on the calling thread: asserts that the storage paths are
        // unchanged (the case 2 of the kept-out DownloadsPairRunnable).
        ThreadUtils.runOnSingleSlowWorker(() -> {
            // Each check gets the preferences manager, one directory and that directory's field
            // name as a label.
            DownloadStorageHandler.assertStoragePathNotChanged(preferencesManager, downloadStorageHandler.mInternalDownloadsDir, "mInternalDownloadsDir");
            DownloadStorageHandler.assertStoragePathNotChanged(preferencesManager, downloadStorageHandler.mSdCardDownloadsDir, "mSdCardDownloadsDir");
        });

        // The lifecycle listener unregisters itself first, so this cleanup runs once. Then the
        // analytics listener is removed and each checker installed here is set to null.
        activityCallbacksProvider.register(new SimpleActivityLifecycleListener() {
            @Override
            public final void onDestroy() {
                activityCallbacksProvider.unregister(this);
                final DownloadTaskListener downloadTaskListener = mRocketDownloadTaskListener;
                contentDownloader.mGlobalListeners.remove(downloadTaskListener);
                offlineCatalogManager.setPurchaseChecker(null);
                offlineCatalogManager.setContentInfoChecker(null);
                offlineCatalogManager.setHistoryChecker(null);
                offlineCatalogManager.setContentRatingDataChecker(null);
            }
        });
    }
}
