/*
 * Turns download-task callbacks and offline-file loading into one stream of per-file Status
 * records, for a chosen content list or the whole catalog. doBusinessLogic rebuilds the key
 * indexes, registers one global listener on the ContentDownloader with its BehaviorSubject, loads
 * files through OfflineFilesInteractor and merges that stream with the live events. event()
 * filters each callback, caches it in mKeyToStatuses and pushes it to the subject. A subscriber
 * counter tears everything down when the last subscription ends. handleControlClick reads the
 * cached or file-derived status to pause, resume or retry a download.
 */
package ru.valvonex.client.screens.interactor;

import androidx.core.util.Pair;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.inject.Inject;

import ru.valvonex.appcore.entity.ConnectionController;
import ru.valvonex.client.activity.ReplaysLambda6;
import ru.valvonex.client.appcore.entity.AuthImplLambda7;
import ru.valvonex.client.appcore.interactor.Interactor;
import ru.valvonex.client.material.di.BasePresenterScope;
import ru.valvonex.client.model.ContentDownloader;
import ru.valvonex.download.process.DownloadsQueue;
import ru.valvonex.download.process.DownloadsQueueCallable;
import ru.valvonex.download.process.DownloadsQueueKeyCallable;
import ru.valvonex.download.task.ContentDownloadTask;
import ru.valvonex.download.task.DownloadTaskListener;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.RxUtils;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.content.IContent;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.LockWrapper;
import ru.valvonex.utils.ThreadUtils;

@BasePresenterScope
public class DownloadProgressInteractor implements Interactor<DownloadProgressInteractor.Status, DownloadProgressInteractor.Parameters> {
    /**
     * Offline key to the requested content; filled by the mode-0 visitor and by the season
     * fallback of the mode-1 visitor.
     */
    public final ConcurrentHashMap<String, IContent> mKeyToContents = new ConcurrentHashMap<>();
    /**
     * Offline key to the most recent file seen by the mode-1 visitor for this request.
     */
    public final ConcurrentHashMap<String, OfflineFile> mKeyToFilesHistory = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<Pair<Integer, Integer>, IContent> mCompilationAndSeasonToContent = new ConcurrentHashMap<>();
    /**
     * Latest Status produced by event(), keyed by file key; read before falling back to the file
     * state.
     */
    public final ConcurrentHashMap<String, Status> mKeyToStatuses = new ConcurrentHashMap<>();
    /**
     * One mode-0 visitor reused on every call, since it keeps no state of its own.
     */
    public final DownloadProgressIndexer mAddNonNullContent = new DownloadProgressIndexer(this, 0);
    /**
     * Both throttlers are handed to OfflineFilesInteractor on each call and live as long as this
     * interactor.
     */
    public final AtomicLong mFilesThrottler1 = new AtomicLong();
    public final AtomicLong mFilesThrottler2 = new AtomicLong();

    /**
     * Created together with mDownloadsListener and nulled in unsubscribe, so it is null between
     * the last unsubscribe and the next call.
     */
    public volatile BehaviorSubject<Status> mEvents = null;
    public volatile boolean mIsAllCatalog = false;
    public volatile boolean mFoldCompilations = false;
    public volatile DownloadTaskListener mDownloadsListener;
    /**
     * Zero or less means no compilation filter; event() and the mode-1 visitor both read it.
     */
    public volatile int mCompialtionId;

    @Override
    public Observable<Status> doBusinessLogic(final Parameters params) {
        // mKeyToContents is cleared and refilled first, before the listener is created or the
        // files are loaded.
        mKeyToContents.clear();
        ArrayUtils.eachNonNull(params.content, mAddNonNullContent);
        // A listener and subject are made only when none is registered, so repeated calls while
        // subscribed share one subject and one listener.
        if (mDownloadsListener == null) {
            mEvents = BehaviorSubject.create();
            mDownloadsListener = new DownloadTaskListener() {
                @Override
                public void onStartCurrent(ContentDownloadTask task) {
                    event(task, State.STARTED, null);
                }

                @Override
                public void onPausedCurrent(ContentDownloadTask task) {
                    event(task, State.PAUSED, null);
                }

                @Override
                public void onPausedMany(ArrayList<ContentDownloadTask> tasks) {
                    for (ContentDownloadTask task : tasks) {
                        event(task, State.PAUSED, null);
                    }
                }

                @Override
                public void onFailedCurrent(ContentDownloadTask task, DownloadErrorType errorType) {
                    event(task, State.FAILED, errorType);
                }

                @Override
                public void onFailedMany(List<ContentDownloadTask> tasks, DownloadErrorType errorType) {
                    for (ContentDownloadTask task : tasks) {
                        event(task, State.FAILED, errorType);
                    }
                }

                @Override
                public void onCancelled(ContentDownloadTask task) {
                    event(task, State.CANCELLED, null);
                }

                @Override
                public void onPendingCurrent(ContentDownloadTask task) {
                    event(task, State.PENDING, null);
                }

                @Override
                public void onPendingMany(ArrayList<ContentDownloadTask> tasks) {
                    for (ContentDownloadTask task : tasks) {
                        event(task, State.PENDING, null);
                    }
                }

                @Override
                public void onProgressCurrent(ContentDownloadTask task) {
                    event(task, State.PROGRESS, null);
                }

                @Override
                public void onCompletedCurrent(ContentDownloadTask task) {
                    event(task, State.COMPLETED, null);
                }
            };
            // Registered with the downloader's global listeners; unsubscribe removes this same
            // instance.
            mContentDownloader.mGlobalListeners.add(mDownloadsListener);
        }
        // A null content array selects the whole catalog, in which case event() accepts keys with
        // no indexed content.
        mIsAllCatalog = params.content == null;
        mFoldCompilations = params.foldCompilations;
        mCompialtionId = params.compilationId;

        // Per-request indexes are reset so entries from an earlier request do not leak into this
        // one.
        mKeyToFilesHistory.clear();
        mCompilationAndSeasonToContent.clear();
        mKeyToStatuses.clear();
        // The folded list and its position map are cleared under the same lock
        // appendFileToFoldedMap uses, keeping the two in step.
        synchronized (mByUniqueCompilation) {
            mByUniqueCompilation.clear();
            mCompilationToPosition.clear();
        }

        final OfflineFilesInteractor.Parameters filesParams = new OfflineFilesInteractor.Parameters();
        filesParams.content = params.content;
        filesParams.mThrottler1 = mFilesThrottler1;
        filesParams.mThrottler2 = mFilesThrottler2;
        final Observable filesObservable = mOfflineFilesInteractor.doBusinessLogic(filesParams);
        // Files are indexed on the computation scheduler by a fresh mode-1 visitor before the map
        // step, so the mapper sees history and content entries for every file in that result.
        final Observable observable = Observable.wrap(RxUtils.betterErrorStackTrace().apply(filesObservable))
                .observeOn(RxUtils.COMPUTATION_SCHEDULER)
                .doOnNext(result -> ArrayUtils.eachNonNull(((OfflineFilesInteractor.Result) result).files,
                        new DownloadProgressIndexer(this, 1)))
                .map(new InteractorResultFunction(this, params, 1));

        // Mapped file results, flattened, and live listener events flow through the same step
        // function; each subscription bumps mSubscribers and each ending calls unsubscribe,
        // balancing the count.
        return Observable.merge(
                observable.flatMapIterable(new AuthImplLambda7(22)),
                mEvents.observeOn(RxUtils.COMPUTATION_SCHEDULER)
        ).flatMap(new InteractorStepFunction(this, 1))
                .doOnLifecycle(disposable -> mSubscribers.incrementAndGet(), Functions.EMPTY_ACTION)
                .doFinally(this::unsubscribe);
    }

    /**
     * Callbacks may come from download threads; all shared state touched here lives in concurrent
     * maps, volatile fields or the lock inside appendFileToFoldedMap.
     */
    private void event(ContentDownloadTask task, State state, DownloadErrorType errorType) {
        final IContent currentContent = mKeyToContents.get(task.getOfflineFile().getKey());
        // With a content list, callbacks for files outside it are dropped and logged.
        if (!mIsAllCatalog && currentContent == null) {
            L.l4("event miss", mIsAllCatalog, task, currentContent);
            return;
        }
        if (mCompialtionId > 0 && task.getOfflineFile().compilation != mCompialtionId) {
            return;
        }

        if (mFoldCompilations) {
            appendFileToFoldedMap(task.getOfflineFile());
        }

        // COMPLETED always reports 100 regardless of the task's own progress value.
        final Status status = new Status(currentContent, state, errorType,
                state == State.COMPLETED ? 100 : task.getProgress(),
                task.getOfflineFile().id,
                task.getOfflineFile().getKey(),
                task.getSizeInBytes(), task.getDownloadedBytes());

        // Cached before emitting so a later getStatusOrCreateFromFile or handleControlClick sees
        // the same state subscribers received.
        mKeyToStatuses.put(status.key, status);
        // mEvents is read once into a local because unsubscribe can null the volatile field
        // between the check and the emit.
        final BehaviorSubject<Status> events = mEvents;
        if (events != null) {
            events.onNext(status);
        }
    }

    public final AtomicInteger mSubscribers = new AtomicInteger();

    /**
     * Decrements once per ended subscription; clamping to 0 keeps extra calls from driving the
     * count negative.
     */
    public final void unsubscribe() {
        if (mSubscribers.decrementAndGet() <= 0) {
            mSubscribers.set(0);
            if (mDownloadsListener != null) {
                mContentDownloader.mGlobalListeners.remove(mDownloadsListener);
                mDownloadsListener = null;
            }

            // After the last subscriber leaves, all caches are emptied and the subject completes,
            // so the next call starts over with a new subject and listener.
            mCompilationAndSeasonToContent.clear();
            mKeyToStatuses.clear();
            mKeyToContents.clear();
            mKeyToFilesHistory.clear();
            if (mEvents != null) {
                mEvents.onComplete();
            }
            mEvents = null;
        }
    }

    /**
     * Precedence is error, then downloaded, then paused, then progress above zero, else pending; a
     * paused file with isError set therefore reports FAILED. A null file yields NONE with progress
     * and id -1, size -1, keyed by the content's offline key.
     */
    public static Status createStatusForFile(final OfflineFile file, final IContent content) {
        if (file == null) {
            return new Status(content, State.NONE, DownloadErrorType.NONE, -1, -1, OfflineFile.getKey(content), -1, 0);
        }
        if (file.isError) {
            return new Status(content, State.FAILED, file.lastExceptionType, file.downloadProgress, file.id, file.getKey(), file.getSizeBytes(), file.getDownloadedBytes());
        }
        if (file.isDownloaded) {
            return new Status(content, State.COMPLETED, null, file.downloadProgress, file.id, file.getKey(), file.getSizeBytes(), file.getDownloadedBytes());
        }
        if (file.isPaused) {
            return new Status(content, State.PAUSED, null, file.downloadProgress, file.id, file.getKey(), file.getSizeBytes(), file.getDownloadedBytes());
        }
        if (file.downloadProgress > 0) {
            // PROGRESS and PENDING take size from file.bytes, while the earlier branches use
            // getSizeBytes().
            return new Status(content, State.PROGRESS, null, file.downloadProgress, file.id, file.getKey(), file.bytes, file.getDownloadedBytes());
        }
        return new Status(content, State.PENDING, null, file.downloadProgress, file.id, file.getKey(), file.bytes, file.getDownloadedBytes());
    }

    /**
     * A live status from event() takes priority over one rebuilt from stored file fields.
     */
    public final Status getStatusOrCreateFromFile(final OfflineFile file, final IContent content) {
        final String key = file == null ? OfflineFile.getKey(content) : file.getKey();
        final Status status = mKeyToStatuses.get(key);
        if (status != null) {
            return status;
        }
        return createStatusForFile(file, content);
    }

    /**
     * Folded groups in first-seen order; mCompilationToPosition maps a compilation id to its index
     * here, and both are guarded by this list's monitor.
     */
    public final ArrayList<Set<OfflineFile>> mByUniqueCompilation = new ArrayList<>();
    public final HashMap<Integer, Integer> mCompilationToPosition = new HashMap<>();

    /**
     * Example: files f1 (compilation 7), A (compilation 0), f3 (compilation 7) produce groups
     * [{f1, f3}, {A}] and the position map 7 to 0; adding A again finds its singleton and is
     * skipped.
     */
    public final void appendFileToFoldedMap(final OfflineFile file) {
        synchronized (mByUniqueCompilation) {
            if (file.compilation <= 0) {
                if (mByUniqueCompilation == null) {
                    mByUniqueCompilation.add(Collections.singleton(file));
                } else {
                    // Files without a compilation each form a one-element group; the scan over
                    // single-element groups avoids adding the same file twice.
                    boolean add = true;
                    for (Set<OfflineFile> files : mByUniqueCompilation) {
                        if (files.size() == 1 && files.contains(file)) {
                            add = false;
                            break;
                        }
                    }
                    if (add) {
                        mByUniqueCompilation.add(Collections.singleton(file));
                    }
                }
            } else {
                if (mCompilationToPosition.containsKey(file.compilation)) {
                    mByUniqueCompilation.get(mCompilationToPosition.get(file.compilation)).add(file);
                } else {
                    // The new group's index is the list size before the add, which matches where
                    // the set is appended next.
                    mCompilationToPosition.put(file.compilation, mByUniqueCompilation.size());
                    final Set<OfflineFile> set = new HashSet<>();
                    set.add(file);
                    mByUniqueCompilation.add(set);
                }
            }
        }
    }

    public final ContentDownloader mContentDownloader;
    public final OfflineFilesInteractor mOfflineFilesInteractor;

    @Inject
    public DownloadProgressInteractor(ContentDownloader contentDownloader,
                                      final OfflineFilesInteractor offlineFilesInteractor,
                                      ConnectionController connectionController) {
        mConnectionController = connectionController;
        Assert.assertNotNull(contentDownloader);
        Assert.assertNotNull(offlineFilesInteractor);

        mContentDownloader = contentDownloader;
        mOfflineFilesInteractor = offlineFilesInteractor;
    }

    /**
     * Returns true when the click was acted on or deliberately accepted. Status comes from the
     * live cache, else from the catalog file; with neither, or a null state, nothing happens and
     * false is returned.
     */
    @SuppressWarnings("UnusedReturnValue")
    public final boolean handleControlClick(String key) {
        Status status = mKeyToStatuses.get(key);
        OfflineFile file = mOfflineFilesInteractor.mOfflineCatalog.get(key);
        if (status == null && file != null) {
            status  = createStatusForFile(file, null);
        }
        boolean result = false;
        if (status != null && status.state != null) {
            switch (status.state) {
                case STARTED:
                case PENDING:
                case PROGRESS: {
                    L.l4("status = " + status.state + ", pause, handle");
                    if (!file.isError) {
                        final String fileKey = file.getKey();
                        final DownloadsQueue downloadsQueue = mContentDownloader.mDownloadsQueue;
                        final LockWrapper lock = downloadsQueue.getLock();
                        // Queue calls run through the queue's LockWrapper; a null Boolean is
                        // treated as false.
                        final Boolean paused = (Boolean) lock.syncCall(new DownloadsQueueKeyCallable(downloadsQueue, fileKey, 5));
                        if (paused != null) {
                            result = paused;
                        }
                        // When the key-specific call does not report success, a second queue
                        // operation is run under the same lock and result stays false.
                        if (!result) {
                            lock.syncCall(new DownloadsQueueCallable(downloadsQueue, 0));
                        }
                    }
                    if (!result) {
                        L.l4("can't pause", file.getKey());
                    }
                    break;
                }
                case PAUSED: {
                    L.l4("status = " + status.state + ", resume, handle");
                    final String fileKey = file.getKey();
                    final DownloadsQueue downloadsQueue = mContentDownloader.mDownloadsQueue;
                    final LockWrapper lock = downloadsQueue.getLock();
                    // A true result from the queue call leads to resuming inside the queue;
                    // otherwise a queue operation runs and the downloader resumes the file
                    // directly.
                    final Boolean queued = (Boolean) lock.syncCall(new DownloadsQueueKeyCallable(downloadsQueue, fileKey, 0));
                    if (queued != null && queued) {
                        result = downloadsQueue.resume(file.getKey());
                    } else {
                        lock.syncCall(new DownloadsQueueCallable(downloadsQueue, 0));
                        result = mContentDownloader.resumeDownload(file);
                    }
                    break;
                }
                case FAILED: {
                    L.l4("status = " + status.state + ", reload, handle");
                    // Without a network connection the click is ignored and false is returned.
                    if (!mConnectionController.checkIsNetworkConnected()) {
                        L.l4("no internet connection");
                        break;
                    }
                    // Only error types that report getCanBeResumed go through resumeDownload;
                    // others hand the file and downloader to a task on a non-UI thread and report
                    // success at once.
                    if (file.lastExceptionType != null && file.lastExceptionType.getCanBeResumed()) {
                        result = mContentDownloader.resumeDownload(file);
                    } else {
                        // resume не отработает
                        ThreadUtils.runOnNonUi(new ReplaysLambda6(file, mContentDownloader, 29));
                        result = true;
                    }
                    break;
                }
                case COMPLETED: {
                    L.l4("status = " + status.state + ", ignore click, handle");
                    result = true;
                    break;
                }
                // CANCELLED is logged and reported as not handled; NONE falls to the default
                // branch and also returns false.
                case CANCELLED: {
                    L.l4("status = " + status.state + ", ignore click, don't handle");
                    result = false;
                    break;
                }
                default: {
                    break;
                }
            }
        }

        return result;
    }

    public final ConnectionController mConnectionController;

    /**
     * Each constructor sets one field; a null content array means the whole catalog and a
     * compilationId of zero or less means no compilation filter.
     */
    public static class Parameters {
        public IContent[] content;
        public int compilationId;
        public boolean foldCompilations;

        public Parameters() {
        }

        public Parameters(final IContent[] content) {
            this.content = content;
        }

        public Parameters(final boolean foldCompilations) {
            this.foldCompilations = foldCompilations;
        }

        public Parameters(final int compilationId) {
            this.compilationId = compilationId;
        }
    }

    public static class Result {
    }

    /**
     * NONE only comes from createStatusForFile for a missing file; listener callbacks produce the
     * other states.
     */
    public enum State {
        NONE, PENDING, STARTED, PROGRESS, PAUSED, COMPLETED, FAILED, CANCELLED,
    }

    /**
     * Immutable snapshot of one file's download state, cached in mKeyToStatuses and emitted to
     * subscribers.
     */
    public static class Status {
        public final IContent content;
        public final State state;
        public final DownloadErrorType error;
        public final int progress;
        public final String key;
        public final int contentId; // holds the offline file id
        public final long sizeInBytes;
        public final long loadedBytes;

        public Status(IContent content, State state, DownloadErrorType error,
                      int progress, int contentId,
                      String key,
                      long sizeInBytes, long loadedBytes) {
            this.content = content;
            this.state = state;
            this.error = error;
            this.progress = progress;
            this.key = key;
            this.contentId = contentId;
            this.sizeInBytes = sizeInBytes;
            this.loadedBytes = loadedBytes;
        }

        /**
         * contentId and loadedBytes are left out, so two statuses differing only in downloaded
         * bytes compare equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Status status = (Status) o;
            return progress == status.progress &&
                    sizeInBytes == status.sizeInBytes &&
                    state == status.state &&
                    error == status.error &&
                    Objects.equals(content, status.content) &&
                    Objects.equals(key, status.key);
        }

        /**
         * Hashing only the key stays consistent with equals, because equal statuses always share a
         * key.
         */
        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public String toString() {
            return key + " " + state + " " + progress + " " + sizeInBytes;
        }
    }
}
