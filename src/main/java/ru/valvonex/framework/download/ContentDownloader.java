/*
 * Keeps the offline catalogue held by mOfflineCatalogManager in step with download tasks, and
 * passes their events on to per-key and global listeners. download and reload put a content key
 * into DownloadsQueue's prepare set and post a model message with DownloadInputData. handleMessage
 * then handles the outcome: a 7011 message builds an OfflineFile and calls startDownload, and a
 * 7012 message records an error. startDownload picks one file, stores the entry and starts a
 * DashDownloadTask or FileDownloadTask whose callbacks all go to mDownloadTasksListener, which
 * updates progress, size, timing and flags on the stored entry and tracks Groot events.
 * mOfflineCatalogManager must be assigned from outside before use, and mAppVersion and mSubsiteId
 * stay -1 until message 1126 arrives.
 */
package ru.valvonex.framework.download;

import android.content.SharedPreferences;
import android.os.Message;
import android.util.Pair;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import ru.valvonex.constants.AppConfiguration;
import ru.valvonex.framework.download.downloaderror.DownloadManagerError;
import ru.valvonex.framework.download.downloaderror.EmptyDownloadUrlError;
import ru.valvonex.framework.download.downloaderror.EmptyVideoInfoError;
import ru.valvonex.framework.download.downloaderror.NoInternetConnectionError;
import ru.valvonex.framework.download.downloadmanager.DownloadManager;
import ru.valvonex.framework.download.downloadmanager.DownloadTask;
import ru.valvonex.framework.download.downloadmanager.DownloadTaskListener;
import ru.valvonex.framework.download.downloadmanager.DownloadsQueue;
import ru.valvonex.framework.download.downloadmanager.FileDownloadTask;
import ru.valvonex.framework.download.downloadmanager.IDownloadTask;
import ru.valvonex.framework.model.GrootHelper;
import ru.valvonex.framework.model.UserController;
import ru.valvonex.framework.model.download.DashDownloadTask;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.logging.L;
import ru.valvonex.mapi.light.RpcContextFactory;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.DownloadInputData;
import ru.valvonex.models.DownloadOutputData;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.VersionInfo;
import ru.valvonex.models.billing.IviPurchase;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.Video;
import ru.valvonex.models.content.VideoFull;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.models.format.ContentFormat;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.models.format.DashAdaptive;
import ru.valvonex.models.format.DashWidevineAdaptive;
import ru.valvonex.models.format.MediaFormat;
import ru.valvonex.models.format.Widevine;
import ru.valvonex.models.groot.download.GrootDownloadContentLoadData;
import ru.valvonex.models.groot.download.GrootDownloadData;
import ru.valvonex.models.groot.download.GrootDownloadErrorData;
import ru.valvonex.models.groot.payment.BaseGrootData;
import ru.valvonex.models.response.ErrorObject;
import ru.valvonex.models.rpc.RpcContext;
import ru.valvonex.tools.EventBus;
import ru.valvonex.tools.secure.CryptTools;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StorageUtils;

/**
 * The single instance, reached through getInstance, and registered as a model layer so that
 * handleMessage receives EventBus model messages.
 */
public final class ContentDownloader implements EventBus.ModelLayerInterface {
    /**
     * Formats that selectFileToDownload never picks; the check uses isInstance, so subclasses of
     * these classes are excluded as well.
     */
    private static final Class<? extends MediaFormat>[] EXCLUDED_TO_DOWNLOAD = new Class[]{DashWidevineAdaptive.class, DashAdaptive.class, Widevine.class};
    /**
     * Assigned from outside and null until then; resumeAllNotDownloadedTasks, addListener and two
     * handleMessage cases return early on null, but the other methods use it directly.
     */
    public IOfflineCatalogManager mOfflineCatalogManager;
    /**
     * Stays -1 until message 1126 arrives; it goes into every Groot event, into DashDownloadTask
     * and into the licence update.
     */
    private int mAppVersion = -1;
    private int mSubsiteId = -1;
    /**
     * Listeners per content key; addListener creates each set lazily, and removeListener only
     * empties sets, so keys stay in the map.
     */
    private final Map<String, Set<ContentDownloaderListener>> mListeners = new ConcurrentHashMap<>();
    /**
     * Notified on each of the seven task callbacks, after or before the per-key listeners
     * depending on the callback; null entries are skipped.
     */
    public final Collection<DownloadTaskListener> mGlobalListeners = Collections.synchronizedSet(new HashSet<DownloadTaskListener>());
    /**
     * Only onOfflineFileRemoved is called here, from remove(key, isOnSdCard), once per removed
     * key.
     */
    public final Collection<OfflineFileChangeListener> mOfflineFileChangeListeners = Collections.synchronizedSet(new HashSet<OfflineFileChangeListener>());
    /**
     * Maps a content key to its compilation id for episodes queued by download; message 3010 reads
     * it to remove every episode of one compilation.
     */
    final Map<String, Integer> mPrepareDownloadEpisodes = new ConcurrentHashMap<>();
    /**
     * The one listener that startDownload attaches to every task; each callback looks the stored
     * entry up by task.getKey() and writes it back through putOrUpdate.
     */
    private final DownloadTaskListener mDownloadTasksListener = new DownloadTaskListener() {
        @Override
        public void onStart(String key, IDownloadTask task) {
            //notify global listeners about download task start
            for (DownloadTaskListener globalListener : mGlobalListeners) {
                if (globalListener != null) {
                    globalListener.onStart(key, task);
                }
            }

            // Global listeners have already been told at this point, even if the entry turns out
            // to be gone.
            final String taskKey = task.getKey();
            final OfflineFile offlineFile = mOfflineCatalogManager.get(taskKey);
            if (offlineFile != null) {
                BaseGrootData grootData;
                // Non-zero progress means an earlier run stored some data. For example, a task
                // stopped at 40 tracks content_load_resume and sets downloadResumeTime, while
                // progress 0 sets downloadStartTime and tracks the content load event with the
                // external storage flag.
                final boolean isResuming = offlineFile.downloadProgress != 0;
                if (isResuming) {
                    offlineFile.downloadResumeTime = System.currentTimeMillis();
                    grootData = new GrootDownloadData("content_load_resume", offlineFile, mAppVersion, mSubsiteId);
                } else {
                    offlineFile.downloadStartTime = System.currentTimeMillis();

                    final boolean isSdCard = StorageUtils.isExternalStorageAvailable(EventBus.getInst().mContext);
                    grootData = new GrootDownloadContentLoadData(offlineFile, isSdCard, mAppVersion, mSubsiteId);
                }
                GrootHelper.trackGroot(grootData);

                // Every stored file is pointed at the task's local path; after startDownload the
                // array holds just the chosen file.
                Assert.assertFalse(ArrayUtils.isEmpty(offlineFile.files));
                for (MediaFile file : offlineFile.files) {
                    file.isLocal = true;
                    file.url = task.getPath();
                }
                offlineFile.isOnSdCard = task.isOnSdCard();
                mOfflineCatalogManager.putOrUpdate(task.getKey(), offlineFile, true);

                //notify listeners about download start for the one offline file item
                Set<ContentDownloaderListener> downloaderObjs = mListeners.get(task.getKey());
                if (downloaderObjs != null) {
                    for (ContentDownloaderListener downloaderObj : downloaderObjs) {
                        downloaderObj.onStart(key, task);
                    }
                }

            } else {
                // No entry means it was removed while the task lived; remove stops the task, drops
                // its files and tells listeners it was cancelled.
                remove(taskKey, task.isOnSdCard());
                L.e("start already cancelled task");
            }
        }

        @Override
        public void onPending(IDownloadTask task) {
            final String key = task.getKey();
            final OfflineFile offlineFile = mOfflineCatalogManager.get(key);

            if (offlineFile != null) {
                // A completed entry keeps its stored state; listeners are still notified below.
                if (!offlineFile.isDownloaded) {
                    // Both times are cleared, so a later pause or completion adds no duration for
                    // the time spent waiting.
                    offlineFile.downloadStartTime = 0;
                    offlineFile.downloadResumeTime = 0;
                    offlineFile.downloadProgress = task.getProgress();

                    final long newSize = task.getSizeInBytes();
                    // True only when the stored size was 0 and the task now knows one; for example
                    // 0 to 1500000 gives true, while 1500000 to 1600000 gives false.
                    final boolean isMd5Changed = (offlineFile.bytes == 0 && newSize != 0);

                    offlineFile.bytes = newSize;
                    offlineFile.isPaused = false;

                    mOfflineCatalogManager.putOrUpdate(key, offlineFile, isMd5Changed);
                }
                //notify listeners about pending download for the one offline file item
                Set<ContentDownloaderListener> downloaderObjs = mListeners.get(key);
                if (downloaderObjs != null) {
                    for (ContentDownloaderListener downloaderObj : downloaderObjs) {
                        downloaderObj.onPending(task);
                    }
                }
                //notify global listeners about pending download task
                for (DownloadTaskListener globalListener : mGlobalListeners) {
                    if (globalListener != null) {
                        globalListener.onPending(task);
                    }
                }
            } else {
                remove(key, task.isOnSdCard());
                L.e("pending already cancelled task");
            }
        }

        @Override
        public void onCompleted(IDownloadTask task) {
            final String key = task.getKey();
            final OfflineFile offlineFile = mOfflineCatalogManager.get(key);

            if (offlineFile != null) {
                if (!offlineFile.isDownloaded) {
                    final long startTime;
                    // Time is measured from the last resume if there was one, else from the first
                    // start; for example, resumed at 100000 ms and completed at 160000 ms adds
                    // 60000 ms.
                    if (offlineFile.downloadResumeTime > 0) {
                        startTime = offlineFile.downloadResumeTime;
                    } else {
                        startTime = offlineFile.downloadStartTime;
                    }

                    //no stored start time means no measurable duration
                    final long duration = startTime > 0 ? (System.currentTimeMillis() - startTime) : 0;

                    offlineFile.downloadDurationTime += duration;
                    // Milliseconds are cut down to whole seconds; for example, 125400 ms gives
                    // 125, which goes out as arg1 of message 6143 together with the entry.
                    final int durationSecs = (int) (offlineFile.downloadDurationTime / 1000);
                    EventBus.getInst().sendModelMessage(6143, durationSecs, 0, offlineFile);
                    offlineFile.downloadProgress = 100;
                    offlineFile.lastExceptionType = DownloadErrorType.NONE;
                    offlineFile.isError = false;
                    Assert.assertFalse(ArrayUtils.isEmpty(offlineFile.files));
                    for (MediaFile file : offlineFile.files) {
                        file.isLocal = true;
                        file.url = task.getPath();
                    }
                    // Marking the entry downloaded makes a repeated completion skip this block, so
                    // the duration is not counted twice.
                    offlineFile.isDownloaded = true;
                    offlineFile.isOnSdCard = task.isOnSdCard();
                    offlineFile.bytes = task.getSizeInBytes();
                    mOfflineCatalogManager.putOrUpdate(key, offlineFile, true);
                }
                //notify listeners about download complete for the one offline file item
                Set<ContentDownloaderListener> downloaderObjs = mListeners.get(key);
                if (downloaderObjs != null) {
                    for (ContentDownloaderListener downloaderObj : downloaderObjs) {
                        downloaderObj.onCompleted(task);
                        // Each per-key listener gets both calls, even when the entry was already
                        // downloaded before this callback.
                        downloaderObj.onFileReady(offlineFile);
                    }
                }

                // The success event is tracked on every completion with a stored entry, including
                // repeated ones.
                GrootHelper.trackGroot(new GrootDownloadData("content_load_success", offlineFile, mAppVersion, mSubsiteId));

                //notify global listeners about download complete for the one offline file item
                for (DownloadTaskListener globalListener : mGlobalListeners) {
                    if (globalListener != null) {
                        globalListener.onCompleted(task);
                    }
                }
            } else {
                remove(key, task.isOnSdCard());
                L.e("completed already cancelled task");
            }
        }

        @Override
        public void onProgress(IDownloadTask task) {
            final String key = task.getKey();
            final OfflineFile offlineFile = mOfflineCatalogManager.get(key);
            if (offlineFile != null) {
                // Unlike the other callbacks, a missing entry here only logs and does not remove
                // the task.
                offlineFile.downloadProgress = task.getProgress();
                final long newSize = task.getSizeInBytes();
                // Same rule as in onPending: true only on the first non-zero size.
                boolean isMd5Changed = (offlineFile.bytes == 0 && newSize != 0);
                offlineFile.bytes = newSize;
                offlineFile.isPaused = false;
                offlineFile.lastExceptionType = DownloadErrorType.NONE;
                mOfflineCatalogManager.putOrUpdate(key, offlineFile, isMd5Changed);
                //notify listeners about download progress for the one offline file item
                Set<ContentDownloaderListener> downloaderObjs = mListeners.get(key);
                if (downloaderObjs != null) {
                    for (ContentDownloaderListener downloaderObj : downloaderObjs) {
                        downloaderObj.onProgress(task);
                    }
                }

                //notify global listeners about download progress for the one offline file item
                for (DownloadTaskListener globalListener : mGlobalListeners) {
                    if (globalListener != null) {
                        globalListener.onProgress(task);
                    }
                }
            } else {//the task was cancelled but still reports progress
                L.e("onProgress already cancelled task");
            }
        }

        @Override
        public void onFailed(IDownloadTask task, DownloadErrorType errorType) {
            final String key = task.getKey();
            // The error is stored first; setOfflineFileException does nothing for a key with no
            // entry.
            setOfflineFileException(key, errorType);

            final OfflineFile offlineFile = mOfflineCatalogManager.get(key);
            if (offlineFile != null) {
                GrootHelper.trackGroot(new GrootDownloadErrorData(offlineFile, errorType, mAppVersion, mSubsiteId));
            }
            //notify listeners about download failed for the one offline file item
            Set<ContentDownloaderListener> downloaderObjs = mListeners.get(key);
            if (downloaderObjs != null) {
                for (ContentDownloaderListener downloaderObj : downloaderObjs) {
                    downloaderObj.onFailed(task, errorType);
                }
            }

            //notify global listeners about download failed for the one offline file item
            for (DownloadTaskListener globalListener : mGlobalListeners) {
                if (globalListener != null) {
                    globalListener.onFailed(task, errorType);
                }
            }
        }

        @Override
        public void onPaused(String key, IDownloadTask task) {

            final String taskKey = task.getKey();

            //notify listeners about download task pause
            Set<ContentDownloaderListener> downloaderObjs = mListeners.get(taskKey);
            if (downloaderObjs != null) {
                for (ContentDownloaderListener downloaderObj : downloaderObjs) {
                    downloaderObj.onPaused(key, task);
                }
            }

            //notify global listeners about download pause for the one offline file item
            for (DownloadTaskListener globalListener : mGlobalListeners) {
                if (globalListener != null) {
                    globalListener.onPaused(key, task);
                }
            }

            final OfflineFile offlineFile = mOfflineCatalogManager.get(taskKey);
            if (offlineFile != null) {
                final long startTime;
                if (offlineFile.downloadResumeTime > 0) {
                    startTime = offlineFile.downloadResumeTime;
                } else {
                    startTime = offlineFile.downloadStartTime;
                }

                //no stored start time, or a repeated pause, means no new duration
                final long duration = startTime > 0 && !offlineFile.isPaused ? (System.currentTimeMillis() - startTime) : 0;

                offlineFile.downloadDurationTime += duration;
                offlineFile.isPaused = true;
                offlineFile.downloadProgress = task == null ? 0 : task.getProgress();

                // The size rule matches onPending, so the flag is true only when the first
                // non-zero size arrives.
                final long newSize = task == null ? 0 : task.getSizeInBytes();
                final boolean isMd5Changed = (offlineFile.bytes == 0 && newSize != 0);

                offlineFile.bytes = newSize;
                mOfflineCatalogManager.putOrUpdate(taskKey, offlineFile, isMd5Changed);

                // A pause event is tracked each time, even for a repeated pause.
                GrootHelper.trackGroot(new GrootDownloadData("content_load_pause", offlineFile, mAppVersion, mSubsiteId));
            }
        }

        @Override
        public void onCancelled(String key, IDownloadTask task) {
            // Only listeners are told here; the catalogue entry and the prepare queue are cleaned
            // up by remove.
            final String taskKey = task.getKey();

            //notify listeners about download task cancel
            Set<ContentDownloaderListener> downloaderObjs = mListeners.get(taskKey);
            if (downloaderObjs != null) {
                for (ContentDownloaderListener downloaderObj : downloaderObjs) {
                    downloaderObj.onCancelled(key, task);
                }
            }

            //notify global listeners about download cancel for the one offline file item
            for (DownloadTaskListener globalListener : mGlobalListeners) {
                if (globalListener != null) {
                    globalListener.onCancelled(key, task);
                }
            }
        }
    };

    /**
     * The holder class is loaded on the first call, and the JVM runs its static initializer once,
     * so one instance is created on first use.
     */
    public static ContentDownloader getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private ContentDownloader() {

    }

    @Override
    public void init() {
        // Registers DashDownloadTask's suffix keys once, when the model layer is set up.
        DashDownloadTask.addSuffixKeys();
    }

    /**
     * Resumes each unfinished entry, including those marked with an error, which
     * resumeDownload(String) would skip.
     */
    public void resumeAllNotDownloadedTasks() {
        if (mOfflineCatalogManager == null) return;
        final List<OfflineFile> files = mOfflineCatalogManager.getAllOfflineFiles();
        if (!files.isEmpty()) {
            for (OfflineFile file : files) {
                if (!file.isDownloaded) {
                    resumeDownload(file, file.getKey());
                }
            }
        }
    }

    /**
     * There are three outcomes: an unknown key asks for download data, a downloaded entry only
     * reports onFileReady, and an unfinished entry is resumed.
     */
    public void download(Video video) {
        final String contentKey = OfflineFile.getKey(video);
        OfflineFile offlineFile = mOfflineCatalogManager.get(contentKey);
        if (offlineFile == null) {
            DownloadsQueue.INSTANCE.putPrepareDownloadKey(contentKey);
            // A compilation id of -1 is treated as standing alone, so only episodes are recorded
            // for message 3010.
            if (video.getCompilationId() != -1) {
                mPrepareDownloadEpisodes.put(contentKey, video.getCompilationId());
            }

            // Listeners get onStart with a null task before any task exists, and any stored error
            // is cleared.
            notifyStartLoad(contentKey);

            // The request context pairs the base app version and the current user with the video
            // id, and the message carries it with the video.
            RpcContext rpcContext = RpcContextFactory.create(AppConfiguration.getBaseAppVersion(), UserController.getInstance().getCurrentUser(), video.getId());
            final DownloadInputData downloadInputData = new DownloadInputData(video, rpcContext);
            EventBus.getInst().sendModelMessage(7010, downloadInputData);

        } else {
            if (offlineFile.isDownloaded) {
                final Set<ContentDownloaderListener> listeners = mListeners.get(contentKey);
                if (listeners != null) {
                    for (ContentDownloaderListener listener : listeners) {
                        listener.onFileReady(offlineFile);
                    }
                }
            } else {
                // The key goes back into the prepare set before resuming.
                DownloadsQueue.INSTANCE.putPrepareDownloadKey(contentKey);
                resumeDownload(offlineFile, contentKey);
            }
        }
    }

    /**
     * Rebuilds a Video from the stored entry and asks for the download data again; the 7011 path
     * then replaces the entry. Returns whether an entry existed, and does nothing when none did.
     */
    public boolean reload(String key) {
        OfflineFile offlineFile = mOfflineCatalogManager.get(key);
        if (offlineFile != null) {
            notifyStartLoad(key);
            final RpcContext rpcContext = RpcContextFactory.create(AppConfiguration.getBaseAppVersion(), UserController.getInstance().getCurrentUser(), offlineFile.id);
            final DownloadInputData downloadInputData = new DownloadInputData(new Video(offlineFile), rpcContext, (byte) 0);
            DownloadsQueue.INSTANCE.putPrepareDownloadKey(key);
            // The old queued task for the key is dropped after the key is marked as preparing, so
            // the new answer is accepted by message 7011.
            DownloadsQueue.INSTANCE.remove(key, false);
            EventBus.getInst().sendModelMessage(7010, downloadInputData);
        }

        return offlineFile != null;
    }

    /**
     * Entries with an error are not resumed here and need reload instead. The result only says
     * whether the resume path was taken, not whether a task is now running.
     */
    public boolean resumeDownload(final String key) {
        OfflineFile offlineFile = mOfflineCatalogManager.get(key);
        boolean started = false;
        if (offlineFile != null && !offlineFile.isError) {
            resumeDownload(offlineFile, key);
            started = true;
        }
        return started;
    }

    private void resumeDownload(OfflineFile offlineFile, final String key) {
        Assert.assertNotNull(offlineFile);
        Assert.assertNotNull(key);

        // An existing pooled task is resumed first; only when there is none, or it will not
        // resume, is a new task built from the stored entry.
        final IDownloadTask task = DownloadManager.getInstance().mDownloadTasksPool.getTask(key);
        final boolean resumed = task != null && DownloadManager.resume(task);
        if (!resumed) {
            //rebuild video: the download reads only its files, kept in the stored entry
            final VideoFull videoFull = new VideoFull();
            // startDownload picks the file again from these stored files using
            // offlineFile.quality, and the stored progress and size seed the new task.
            videoFull.files = offlineFile.files;

            final SharedPreferences cryptoSharedPreference = CryptTools.getSharedPreferences(EventBus.getInst().mContext);
            startDownload(offlineFile, key, videoFull, cryptoSharedPreference);
        }
    }

    public void remove(final String key) {
        OfflineFile offlineFile = mOfflineCatalogManager.get(key);
        // An unknown key is treated as stored on the SD card when the task is removed.
        remove(key, offlineFile == null || offlineFile.isOnSdCard);
    }

    public void remove(final String key, boolean isOnSdCard) {
        // The entry is read before it is deleted, so the delete event below can still carry its
        // data.
        OfflineFile offlineFile = mOfflineCatalogManager.get(key);

        DownloadManager.getInstance().remove(key, isOnSdCard);
        mOfflineCatalogManager.remove(key);

        DownloadsQueue.INSTANCE.removePrepareDownloadKey(key);

        final Set<ContentDownloaderListener> listeners = mListeners.get(key);
        if (listeners != null) {
            for (ContentDownloaderListener listener : listeners) {
                // Listeners get onCancelled with a null task, so they must accept null.
                listener.onCancelled(key, null);
            }
        }

        if (offlineFile != null) {
            GrootHelper.trackGroot(new GrootDownloadData("content_load_delete", offlineFile, mAppVersion, mSubsiteId));
        }

        for (OfflineFileChangeListener listener : mOfflineFileChangeListeners) {
            if (listener != null) {
                listener.onOfflineFileRemoved(key);
            }
        }
    }

    private void notifyStartLoad(final String contentKey) {
        // Any stored error on the entry is cleared before listeners get onStart with a null task.
        setOfflineFileException(contentKey, DownloadErrorType.NONE);
        final Set<ContentDownloaderListener> listeners = mListeners.get(contentKey);
        if (listeners != null) {
            for (ContentDownloaderListener listener : listeners) {
                listener.onStart(contentKey, null);
            }
        }
    }

    public void addGlobalListener(DownloadTaskListener downloaderListener) {
        mGlobalListeners.add(downloaderListener);
    }

    private void setOfflineFileException(String key, DownloadErrorType exceptionType) {
        final OfflineFile offlineFile = mOfflineCatalogManager.get(key);
        if (offlineFile != null) {
            setOfflineFileException(offlineFile, exceptionType);
        }
    }

    public void setOfflineFileException(OfflineFile offlineFile, DownloadErrorType exceptionType) {
        Assert.assertNotNull(offlineFile);
        if (offlineFile != null) {
            offlineFile.lastExceptionType = exceptionType;
            // isError follows the type, so NONE clears it, and any other value sets it.
            offlineFile.isError = exceptionType != DownloadErrorType.NONE;
            mOfflineCatalogManager.putOrUpdate(offlineFile.getKey(), offlineFile, true);
        }
    }

    public void addListener(String key, ContentDownloaderListener listener) {
        if (mOfflineCatalogManager == null) return;

        // The set is created on first use and put back every time; adding the same listener twice
        // has no effect because the set is a HashSet.
        Set<ContentDownloaderListener> listeners = mListeners.get(key);
        if (listeners == null) {
            listeners = Collections.synchronizedSet(new HashSet<ContentDownloaderListener>());
        }
        listeners.add(listener);
        mListeners.put(key, listeners);

        //without a download task reporting the status, report the stored state of the offline file
        if (!DownloadManager.getInstance().requestStatus(key, listener)) {
            final OfflineFile offlineFile = mOfflineCatalogManager.get(key);
            if (offlineFile != null) {
                if (offlineFile.isDownloaded && !offlineFile.isError) {
                    listener.onFileReady(offlineFile);
                } else if (offlineFile.isError && offlineFile.lastExceptionType != DownloadErrorType.NONE) {
                    final DownloadErrorType errorType = offlineFile.lastExceptionType;
                    new DownloadManagerError();

                    listener.onError(key, errorType);
                }
            }
        }
    }

    public void addListener(String[] keys, ContentDownloaderListener listener) {
        if (mOfflineCatalogManager == null) return;
        // Each key is registered on its own and reports its own current state to the listener.
        for (String key : keys) {
            addListener(key, listener);
        }
    }

    public void removeListener(ContentDownloaderListener downloaderListener) {
        // Removes the listener from every key, which costs a pass over all keys.
        for (Set<ContentDownloaderListener> listeners : mListeners.values()) {
            if (listeners != null) {
                listeners.remove(downloaderListener);
            }
        }
    }

    /**
     * The catalogue entry of a content to download: the video's display and purchase data, the
     * light answer's files, subtitles, language, storyboard and duration, the chosen quality and
     * the request context (kept for the licence and the later calls).
     */
    private static OfflineFile createOfflineFile(final VideoFull videoFull, final Video video, final RpcContext rpcContext, final ContentQuality quality) {
        // When quality is null the suffix is null too, and selectFileToDownload then matches only
        // formats whose Quality is null.
        final OfflineFile offlineFile = new OfflineFile(video, null, false, quality == null ? null : quality.getSuffix(),
                videoFull.lang, videoFull.localization_title, 0, 0);
        offlineFile.quality = quality;
        offlineFile.localRpcContext = rpcContext;
        offlineFile.files = videoFull.files;
        offlineFile.subtitles = videoFull.subtitles;
        offlineFile.lang = videoFull.lang;
        offlineFile.langShort = videoFull.lang_short_name;
        offlineFile.localization_title = videoFull.localization_title;
        offlineFile.storyboard = videoFull.storyboard;
        offlineFile.duration = videoFull.duration;
        return offlineFile;
    }

    /**
     * The first file of the stored quality whose format is none of EXCLUDED_TO_DOWNLOAD; null when
     * none is.
     */
    private static MediaFile selectFileToDownload(final MediaFile[] files, final ContentQuality quality) {
        // Files are checked in array order, so the earliest match wins.
        if (files == null) {
            return null;
        }
        for (final MediaFile file : files) {
            final ContentFormat format = file.getContentFormat();
            // Quality is compared with ==, so it must be the same instance as the stored quality.
            if (format instanceof MediaFormat && ((MediaFormat) format).Quality == quality && !isExcludedToDownload(format)) {
                return file;
            }
        }
        return null;
    }

    private static boolean isExcludedToDownload(final ContentFormat format) {
        for (final Class<? extends MediaFormat> excluded : EXCLUDED_TO_DOWNLOAD) {
            if (excluded.isInstance(format)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Download only well known formats
     */
    void startDownload(OfflineFile offlineFile, String contentKey, VideoFull videoFull, SharedPreferences cryptoSharedPreference) {
        // A null VideoFull reports EmptyVideoInfoError; no matching file reports
        // EmptyDownloadUrlError. Both become an UNKNOWN error on the entry.
        if (videoFull != null) {
            final MediaFile[] files = videoFull.files;
            final ContentQuality quality = offlineFile.quality;
            MediaFile file = selectFileToDownload(files, quality);

            if (file != null) {
                // A URL stored on the entry wins over the file's URL, so later restarts keep the
                // URL from the first start.
                final String url = offlineFile.url == null ? file.url : offlineFile.url;
                offlineFile.url = url;
                // The stored files are cut down to the chosen one, and the entry is saved before
                // the task starts, so task callbacks find it.
                offlineFile.files = new MediaFile[]{file};
                offlineFile.isPaused = false;
                mOfflineCatalogManager.putOrUpdate(contentKey, offlineFile, true);

                final DownloadTask task;

                // Formats accepted by MediaFormat.isDashWidevine get a DashDownloadTask with the
                // user session, the mdrm asset id and the crypto preferences; any other format
                // gets a plain FileDownloadTask.
                if(MediaFormat.isDashWidevine(file.content_format)) {
                    final String userSession = UserController.getInstance().getCurrentUserSession();
                    task = new DashDownloadTask(contentKey, url, offlineFile.id, mAppVersion, userSession, file.mdrm_asset_id, cryptoSharedPreference);
                } else{
                    task = new FileDownloadTask(contentKey, url);
                }

                // The stored progress and size are passed on so a rebuilt task carries on from
                // them, and the listener is attached before load so the first callbacks reach it.
                task.setProgress(offlineFile.downloadProgress);
                task.setSizeInBytes(offlineFile.bytes);
                task.addListener(mDownloadTasksListener);
                notifyStartLoad(contentKey);
                task.load();
                for (OfflineFileChangeListener mOfflineFileChangeListener : mOfflineFileChangeListeners) {
                }
            } else {
                notifyError(contentKey, new EmptyDownloadUrlError());
            }

        } else {
            notifyError(contentKey, new EmptyVideoInfoError());
        }
    }

    //notify error
    private void notifyError(final String contentKey, final ErrorObject errorObject) {
        // Only NoInternetConnectionError maps to NETWORK_ERROR; every other error object,
        // including null, maps to UNKNOWN.
        DownloadErrorType errorType = DownloadErrorType.UNKNOWN;
        if (errorObject instanceof NoInternetConnectionError) {
            errorType = DownloadErrorType.NETWORK_ERROR;
        }
        setOfflineFileException(contentKey, errorType);
        final Set<ContentDownloaderListener> listeners = mListeners.get(contentKey);
        if (listeners != null) {
            for (ContentDownloaderListener listener : listeners) {
                listener.onError(contentKey, errorType);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns false for every message.
        switch (msg.what) {
            case 1126:
                // Message 1126 gives the app version in arg1 and a VersionInfo in obj, whose
                // subsite id is kept.
                mAppVersion = msg.arg1;
                final VersionInfo versionInfo = (VersionInfo) msg.obj;
                mSubsiteId = versionInfo.subsite_id;
                break;

            case 11055:
                // Message 11055 refreshes the stored licences with the current app version and the
                // crypto preferences.
                if (mOfflineCatalogManager != null) {
                    final SharedPreferences cryptoSharedPreference = CryptTools.getSharedPreferences(EventBus.getInst().mContext);
                    mOfflineCatalogManager.updateLicenses(mAppVersion, cryptoSharedPreference);
                }
                break;
            case 3010:
                // Message 3010 carries a boxed compilation id; on the UI thread every recorded
                // episode of that compilation is removed from the catalogue and task manager.
                final int cmpId = (int) msg.obj;
                BaseUtils.runOnUiThread(() -> {
                    for (Map.Entry<String, Integer> entry : mPrepareDownloadEpisodes.entrySet()) {
                        final int compilation = entry.getValue();
                        if (compilation == cmpId) {
                            remove(entry.getKey());
                        }
                    }
                });
                break;
            case 7011: {
                final DownloadOutputData data = (DownloadOutputData)msg.obj;
                BaseUtils.runOnUiThread(() -> {

                    SharedPreferences cryptoSharedPreference = CryptTools.getSharedPreferences(EventBus.getInst().mContext);

                    final VideoFull videoFull = data.videoFull;
                    final RpcContext rpcContext = data.rpcContext;
                    Assert.assertNotNull(videoFull);
                    Assert.assertNotNull(rpcContext);

                    final Video video = data.video;
                    final String videoKey = OfflineFile.getKey(video);
                    // The download starts only if the key is still in the prepare set; remove
                    // drops the key, so an answer that arrives after the user removed the download
                    // is ignored.
                    if (DownloadsQueue.INSTANCE.mPrepareDownloadTaskQueueKeys.contains(OfflineFile.getKey(video))) {
                        DownloadsQueue.INSTANCE.removePrepareDownloadKey(videoKey);
                        final OfflineFile offlineFile = createOfflineFile(videoFull, video, rpcContext, data.quality);

                        final UserController uc = UserController.getInstance();
                        // The entry records either the current user id or, for other users, the
                        // isVerimatrixUser flag.
                        if (uc.isCurrentUserIvi()) {
                            offlineFile.userId = uc.getCurrentUserId();
                        } else {
                            offlineFile.isVerimatrixUser = true;
                        }

                        // For videos with EST or TVOD options, the TVOD purchase's finish time is
                        // used unless the video is download-enabled only for EST. Otherwise an
                        // active subscription's finish time is used, and if there is none
                        // finishTime stays as created.
                        if(video.productOptions != null && (video.hasEst() || video.hasTvod())) {
                            if(!video.isOnlyForESTEnableDownload()) {
                                final IviPurchase purchase = video.productOptions.getTvodPurchase();
                                if(purchase != null) {
                                    offlineFile.finishTime = purchase.finish_time;
                                }
                            }
                        }else if(uc.hasActiveSubscription()){
                            offlineFile.finishTime = uc.getActiveSubscription().finish_time;
                        }

                        startDownload(offlineFile, offlineFile.getKey(), videoFull, cryptoSharedPreference);
                    }
                });
                break;
            }
            case 7012: {
                final DownloadOutputData data = (DownloadOutputData)msg.obj;
                // Message 7012 drops the key from the prepare set and stores the error, so
                // listeners get onError.
                final String videoKey = OfflineFile.getKey(data.video);
                DownloadsQueue.INSTANCE.removePrepareDownloadKey(videoKey);
                notifyError(videoKey, data.error);
                break;
            }
            case 12001: {
                // Message 12001 carries a key and ProductOptions; only entries already in the
                // catalogue are updated.
                if (msg.obj instanceof Pair) {
                    Pair<String, ProductOptions> result = (Pair<String, ProductOptions>) msg.obj;
                    String key = result.first;
                    if (result != null && mOfflineCatalogManager != null && mOfflineCatalogManager.isExist(key)) {
                        mOfflineCatalogManager.updateProductOptions(key, result.second);
                    }
                }
            }
        }
        return false;
    }

    public void pauseAll() {
        // The preparing keys are read before the manager pauses its tasks. Those keys have no
        // task, so their listeners get onPaused with a null task, while running tasks report
        // through mDownloadTasksListener.
        final String[] preparingTasksKeys = DownloadsQueue.INSTANCE.getPrepareDownloadKey();
        DownloadManager.getInstance().pauseAll();
        for (String key : preparingTasksKeys) {
            final Set<ContentDownloaderListener> listeners = mListeners.get(key);
            if (listeners != null) {
                for (ContentDownloaderListener listener : listeners) {
                    listener.onPaused(key, null);
                }
            }
        }
    }

    private static final class InstanceHolder {
        /**
         * Created when the holder class is first loaded, which happens inside getInstance.
         */
        public static final ContentDownloader INSTANCE = new ContentDownloader();
    }

    /**
     * Adds onFileReady and onError to the task callbacks. onError covers failures with no task,
     * such as a missing file, a failed request or a stored error, while onFailed comes from tasks.
     */
    public interface ContentDownloaderListener extends DownloadTaskListener {

        void onFileReady(final OfflineFile offlineFile);

        void onError(String key, DownloadErrorType errorType);
    }

    /**
     * remove calls onOfflineFileRemoved once per removed key.
     */
    public static interface OfflineFileChangeListener {
        void onOfflineFilesCleared();

        void onOfflineFileRemoved(String key);
    }
}
