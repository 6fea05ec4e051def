/*
 * Streams the offline files that belong to a given set of content and refreshes them whenever the
 * offline catalog reports a change. doBusinessLogic merges one initial tick with ticks from
 * mFilesSubj, which the shared change listener feeds. It throttles the ticks and maps each one to
 * a Result read fresh from the catalog and filtered for child profiles. mSubscriptions counts live
 * subscribers across all calls, so the first subscriber registers the listener and the last one
 * removes it. removeFiles hands files to the content downloader for removal.
 */
package ru.valvonex.client.screens.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import ru.valvonex.auth.UserController;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.download.offlinecatalog.ChangesListener;
import ru.valvonex.download.offlinecatalog.OfflineCatalogManager;
import ru.valvonex.exodownloader.MapiRequestShapes;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Checker;

@BasePresenterScope
public class OfflineFilesInteractor implements Interactor<OfflineFilesInteractor.Result, OfflineFilesInteractor.Parameters> {

    public static class Result {
        /**
         * Is null when a child profile has no permitted files, because filterKidsDownloads turns
         * an empty result into null.
         */
        public final OfflineFile[] files;
        public final int[] contentFileIndexes;

        public Result(OfflineFile[] files, int[] contentFileIndexes) {
            this.files = files;
            this.contentFileIndexes = contentFileIndexes;
        }
    }

    public static class Parameters {
        public IContent[] content;
        /**
         * Throttle state for the one-second windows. When left null, each doBusinessLogic call
         * gets its own fresh AtomicLong, and passing the same instances shares throttling across
         * calls.
         */
        public AtomicLong mThrottler1;
        public AtomicLong mThrottler2;
    }

    public final OfflineCatalogManager mOfflineCatalog;
    public final ContentDownloader mContentDownloader;
    public final UserController mUserController;

    /**
     * Carries only change signals, whose values are ignored. Signals sent while nobody is
     * subscribed are lost, which is why the stream also starts with its own tick.
     */
    public final PublishSubject mFilesSubj = PublishSubject.create();
    public final ChangesListener mChangedListener = new ChangesListener() {
        @Override
        public void onChanged() {
            mFilesSubj.onNext(RxUtils.IGNORED);
        }
    };
    /**
     * Number of active subscriptions to doBusinessLogic streams; doBusinessLogic updates it while
     * synchronized on this object.
     */
    public final AtomicInteger mSubscriptions = new AtomicInteger(0);

    @Inject
    public OfflineFilesInteractor(OfflineCatalogManager offlineCatalog, ContentDownloader contentDownloader, UserController userController) {
        mOfflineCatalog = offlineCatalog;
        mContentDownloader = contentDownloader;
        mUserController = userController;
    }

    @Override
    public final ObservableDoOnLifecycle doBusinessLogic(Parameters parameters) {
        // The fromCallable tick gives a new subscriber a Result right away instead of waiting for
        // the first catalog change.
        return (ObservableDoOnLifecycle) MapiRequestShapes.withCallSiteErrors(Observable.merge(Observable
                .fromCallable(() -> RxUtils.IGNORED)
                .observeOn(RxUtils.COMPUTATION_SCHEDULER), mFilesSubj.observeOn(RxUtils.COMPUTATION_SCHEDULER))
                .compose(RxUtils.throttleByWindowWithDelivery(TimeUnit.SECONDS, RxUtils.COMPUTATION_SCHEDULER,
                        parameters.mThrottler1 == null ? new AtomicLong() : parameters.mThrottler1,
                        parameters.mThrottler2 == null ? new AtomicLong() : parameters.mThrottler2
                )))
                .map(ignored -> {
                    // The child-profile flag is read on every tick, so a profile switch takes
                    // effect at the next catalog change.
                    final OfflineFile[] offlineFiles = filterKidsDownloads(mOfflineCatalog.getFilesByContent(parameters.content, mUserController.isActiveProfileChild()));
                    return new Result(offlineFiles, mOfflineCatalog.mapToContentFileIndexes(offlineFiles, parameters.content));
                })
                .doFinally(() -> {
                    // Runs on disposal and on an error alike. Resetting to 0 stops an extra
                    // release from leaving the count negative, which would keep the next
                    // subscriber from registering. This must stay in step with InteractorAction
                    // case 0.
                    synchronized (mSubscriptions) {
                        if (mSubscriptions.decrementAndGet() <= 0) {
                            mOfflineCatalog.removeChangesListener(mChangedListener);
                            mSubscriptions.set(0);
                        }
                    }
                })
                .doOnLifecycle(disposable -> {
                    synchronized (mSubscriptions) {
                        // Registering only when the count reaches 1 keeps a single listener in the
                        // catalog however many streams are subscribed.
                        if (mSubscriptions.incrementAndGet() <= 1) {
                            mOfflineCatalog.addChangesListener(mChangedListener);
                        }
                    }
                }, Functions.EMPTY_ACTION);
    }

    public final OfflineFile[] filterKidsDownloads(final OfflineFile[] video) {
        // Example: for a child profile, files with restrictType 0 and 3 plus a null entry keep
        // only the file with 3. For other profiles the array is returned unchanged.
        if (mUserController.isActiveProfileChild() && ArrayUtils.notEmpty(video)) {
            // As OfflineWatchElseHolder: a child profile leaves out files whose restrictType is 0.
            final Checker<OfflineFile> checker = file -> file != null && file.restrictType != 0;
            final List filtered = new ArrayList<>();
            for (OfflineFile file : video) {
                if (checker.accept(file)) {
                    filtered.add(file);
                }
            }
            // an empty result becomes null, not an empty array
            if (filtered.isEmpty()) {
                return null;
            }
            // The array's element type comes from the runtime class of the first kept file.
            return (OfflineFile[]) MapiRequestShapes.toArrayOf(filtered.get(0).getClass(), filtered);
        }
        return video;
    }

    public final void removeFiles(List files) {
        // files must not be null, because size() is called for the log line before anything is
        // removed.
        L.l4(new Object[]{"files" + ".size(): " + files.size()});
        mContentDownloader.remove(files);
    }

}
