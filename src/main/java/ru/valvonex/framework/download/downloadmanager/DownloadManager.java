/*
 * Runs file downloads for the tasks kept in a shared pool, on top of the FileDownloader library.
 * load hands each sub task of a task to the downloader with this object as listener, and the
 * library callbacks find the pooled task again by its tag key to pass on start, progress, pause,
 * pending, completion and failure. Downloads go to a hidden folder on the primary storage (1) or
 * on an SD card (2), and file paths for keys are built in one of them. Pause, resume and removal
 * go through the shared DownloadsQueue and DownloadTaskPool, and downloader ids are derived from
 * each pooled task's url and path. A foreground notification is started on a start or progress
 * event and stopped on pause, failure, cancel and some completions, tracked by mIsOnForeground.
 */
package ru.valvonex.framework.download.downloadmanager;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadLargeFileListener;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloadServiceProxy;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.exception.FileDownloadGiveUpRetryException;
import com.liulishuo.filedownloader.exception.FileDownloadHttpException;
import com.liulishuo.filedownloader.exception.FileDownloadNetworkPolicyException;
import com.liulishuo.filedownloader.exception.FileDownloadOutOfSpaceException;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.UnknownHostException;
import java.util.Collection;

import org.xmlpull.v1.XmlPullParserException;

import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.StorageUtils;

/**
 * One instance serves as the listener for every download that load starts and as the queue
 * listener, turning library callbacks into IDownloadTask callbacks.
 */
public final class DownloadManager extends FileDownloadLargeFileListener implements DownloadsQueue.DownloadsQueueListener {
    public final static String TAG = DownloadManager.class.getName();

    /**
     * Used for every quality code other than 50 and 51, so an unknown code gives the same quality
     * as 50.
     */
    private final static ContentQuality DEFAULT_QUALITY = ContentQuality.SUPER_HIGH;

    /**
     * How often the downloader retries a failed connection on its own before reporting an error.
     */
    private final static int AUTO_RETRY_TIMES = 3;

    /**
     * Built eagerly and reached only through getInstance, since the constructor is private.
     */
    private final static DownloadManager sInstance = new DownloadManager();

    /**
     * The same shared pool that the static methods reach through DownloadTaskPool.INSTANCE.
     */
    public final DownloadTaskPool mDownloadTasksPool;
    /**
     * Set by initContext and null before it.
     */
    public DownloadMgrInitialParams.InitCustomMaker mCustomMaker;
    /**
     * May stay null; then no foreground notification is started and removeAll skips cancelAll.
     */
    public IForegroundNotificationCenter mForegroundNotificationCenter;

    /**
     * Passed to setWifiRequired on each download that load creates, so a change only affects
     * downloads started afterwards. A breach surfaces as FileDownloadNetworkPolicyException, which
     * maps to WIFI_ONLY_ERROR.
     */
    public boolean mConnectTypeWiFI = false;
    /**
     * 1 selects the primary downloads folder and 2 the SD card folder; updateStorage puts it back
     * to 1 when no card path exists.
     */
    private int mTargetStorage = 1;

    /**
     * Null until updateStorage runs, so generatePath needs initContext to have been called first.
     */
    private File mInternalDownloadsDir;
    /**
     * Null when no SD card path was found; every use of storage 2 checks this first.
     */
    private File mSdCardDownloadsDir;

    private DownloadManager() {
        mIsOnForeground = false;
        mDownloadTasksPool = DownloadTaskPool.INSTANCE;
    }

    public static DownloadManager getInstance() {
        return sInstance;
    }

    /**
     * Starts the manager: the download folders, and the downloader, which writes every file
     * through the given stream creator (download.process.CipherFileDownloadRandomAccessFile's,
     * whose files EncryptedFileDataSource reads back with the same key and IV).
     */
    public final void initContext(final Context context, final FileDownloadHelper.OutputStreamCreator outputStreamCreator) {
        // The folders are set up before the downloader is initialised, so paths built right after
        // start-up already point to existing directories.
        updateStorage(context);
        mCustomMaker = new DownloadMgrInitialParams.InitCustomMaker().outputStreamCreator(outputStreamCreator);
        // load, pause and the status calls all go through FileDownloader.getImpl(), so this init
        // has to run before them.
        FileDownloader.init(context, mCustomMaker);
    }

    /**
     * The first matching instanceof check wins. For example, an UnknownHostException gives
     * NETWORK_ERROR. A null argument matches no check and gives UNKNOWN.
     */
    public static DownloadErrorType getDownloadErrorType(final Throwable downloadError) {
        final DownloadErrorType downloadErrorType;
        //check if we've got some specific cases
        if (downloadError instanceof FileDownloadHttpException
                || downloadError instanceof UnknownHostException) {
            downloadErrorType = DownloadErrorType.NETWORK_ERROR;
        } else if (downloadError instanceof FileDownloadOutOfSpaceException) {
            downloadErrorType = DownloadErrorType.OUT_OF_FREE_SPACE_ERROR;
        } else if (downloadError instanceof FileDownloadGiveUpRetryException) {
            downloadErrorType = DownloadErrorType.GIVE_UP_RETRY_ERROR;
        } else if (downloadError instanceof FileDownloadNetworkPolicyException) {
            downloadErrorType = DownloadErrorType.WIFI_ONLY_ERROR;
        } else if (downloadError instanceof FileNotFoundException) {
            downloadErrorType = DownloadErrorType.DESTINATION_FILE_NOT_FOUND;
        } else if (downloadError instanceof XmlPullParserException) {
            downloadErrorType = DownloadErrorType.MANIFEST_PARSING_ERROR;
        } else {
            downloadErrorType = DownloadErrorType.UNKNOWN;
        }
        return downloadErrorType;
    }

    /**
     * Example: 51 gives HD_720, 50 gives SUPER_HIGH, and 0 or any other code falls to
     * DEFAULT_QUALITY.
     */
    public static ContentQuality getContentQuality(final int downQuality) {
        final ContentQuality contentQuality;
        switch (downQuality) {
            case 51:
                contentQuality = ContentQuality.HD_720;
                break;
            case 50:
                contentQuality = ContentQuality.SUPER_HIGH;
                break;
            default:
                contentQuality = DEFAULT_QUALITY;
                break;
        }
        return contentQuality;
    }

    /**
     * The primary folder goes on external storage when it is available and on internal storage
     * otherwise. The SD card folder is set only when a card path is found. Calling this again
     * re-resolves both folders.
     */
    public final void updateStorage(final Context context) {
        final File storageDir;
        if (StorageUtils.isExternalStorageAvailable(context)) {
            storageDir = StorageUtils.getExternalStoragePath(context);
        } else {
            storageDir = StorageUtils.getInternalStorageDirPath(context);
        }

        // java.io.File still resolves the child under storageDir despite its leading slash, which
        // gives <storageDir>/.ivi_downloads.
        mInternalDownloadsDir = new File(storageDir, "/.ivi_downloads");

        if (!mInternalDownloadsDir.exists()) {
            mInternalDownloadsDir.mkdir();
        }

        final File externalStoragePath = StorageUtils.getSDCardStoragePath(context);

        if (externalStoragePath != null) {
            mSdCardDownloadsDir = new File(externalStoragePath, "/.ivi_downloads");
            if (!mSdCardDownloadsDir.exists()) {
                mSdCardDownloadsDir.mkdir();
            }
        } else {
            // Without a card the target falls back to the primary folder, so later path building
            // never turns to a null SD directory.
            mTargetStorage = 1;
            mSdCardDownloadsDir = null;
        }
    }

    /**
     * Only a switch to 2 re-reads the storage. Example: setTargetStorage(2) with no card present
     * runs updateStorage, which sets mTargetStorage back to 1.
     */
    public final void setTargetStorage(final int targetStorage, final Context context) {
        mTargetStorage = targetStorage;
        if (mTargetStorage == 2) {
            updateStorage(context);
        }
    }

    /**
     * Only the sub tasks returned by getTask are downloaded, not the given task itself. Each sub
     * task is tagged with its key and pooled under that key, which is what the callbacks and
     * getDownloadId look up. A task without sub tasks, or with an empty array, starts nothing.
     */
    public final void load(final IDownloadTask downloadTask) {
        if (downloadTask.hasTask()) {
            final IDownloadTask[] needToDownload = downloadTask.getTask();
            if (needToDownload != null && !ArrayUtils.isEmpty(needToDownload)) {
                for (final IDownloadTask task : needToDownload) {
                    final String key = task.getKey();
                    final String url = task.getUrl();
                    final String path = task.getPath();
                    final boolean needForceReDownload = task.needForceReDownload();

                    // Computed from the same url and path before start, to check the id the
                    // downloader actually uses.
                    final int id = FileDownloadUtils.generateId(url, path);
                    final int createTask = FileDownloader.getImpl()
                            .create(url)
                            .setTag(key)
                            .setPath(path)
                            .setListener(this)
                            .setWifiRequired(mConnectTypeWiFI)
                            .setAutoRetryTimes(AUTO_RETRY_TIMES)
                            .setForceReDownload(needForceReDownload)
                            .start();
                    // Pause, cancel and status lookups reach the download by the id the
                    // downloader derives from the url and path, so it must run under that id.
                    Assert.assertEquals(id, createTask);
                    mDownloadTasksPool.putTask(task.getKey(), task);
                }
            }
        }
    }

    /**
     * Delegates entirely to the shared queue and returns its result.
     */
    public static boolean resume(final IDownloadTask downloadTask) {
        return DownloadsQueue.INSTANCE.resume(downloadTask);
    }

    /**
     * Takes the key out of the queue, reports the cancel, and stops the download. It then deletes
     * the files of the key and of each sub key. isOnSdCard chooses which folder the files are
     * deleted from, and the primary folder is used when no SD folder exists.
     */
    public final void remove(final String taskKey, final boolean isOnSdCard) {
        DownloadsQueue.INSTANCE.remove(taskKey, true);
        final IDownloadTask downloadTask = mDownloadTasksPool.getTask(taskKey);
        if (downloadTask != null) {
            // onCancelled also stops the foreground notification and removes it.
            onCancelled(downloadTask);
        }

        // The parent key itself may have no download, so each sub key is also cancelled and its
        // file deleted.
        cancelTask(taskKey);
        deleteFile(taskKey, isOnSdCard);
        final String[] subKeys = DownloadTask.getSubKeys(taskKey);
        for (final String subKey : subKeys) {
            cancelTask(subKey);
            deleteFile(subKey, isOnSdCard);
        }
    }

    /**
     * Pauses the download and then clears the library's stored data for its id, so a later load of
     * the same url and path does not pick up the old progress. A key that is not pooled maps to id
     * 0.
     */
    public static void cancelTask(final String taskKey) {
        final int id = getDownloadId(taskKey);
        FileDownloader.getImpl().pause(id);
        FileDownloadServiceProxy.getImpl().clearTaskData(id);
    }

    /**
     * True when the file for the key exists. Otherwise it is true only when the key has sub keys
     * and every sub key's file exists. Example: with two sub keys and one file missing, the result
     * is false; with no sub keys and no file, it is also false.
     */
    public final boolean isFilesOK(final String key, final boolean isOnSdCard) {
        final int storage;
        // Falls back to the primary folder when there is no SD folder, so generatePath(key, 2)
        // never reads a null directory.
        if (isOnSdCard && mSdCardDownloadsDir != null) {
            storage = 2;
        } else {
            storage = 1;
        }

        final String fileKeyPath = generatePath(key, storage);
        File fileToCheck = new File(fileKeyPath);
        if (!fileToCheck.exists()) {
            final String[] subKeys = DownloadTask.getSubKeys(key);
            if (subKeys.length != 0) {
                for (final String subKey : subKeys) {
                    final String fileSubKeyPath = generatePath(subKey, storage);
                    fileToCheck = new File(fileSubKeyPath);
                    if (!fileToCheck.exists()) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Uses the same folder choice as isFilesOK, so a key resolves to the same path in both
     * methods.
     */
    private void deleteFile(final String key, final boolean isOnSdCard) {
        final int storage;
        if (isOnSdCard && mSdCardDownloadsDir != null) {
            storage = 2;
        } else {
            storage = 1;
        }

        final String filePath = generatePath(key, storage);
        StorageUtils.deleteFileAsync(filePath);

        //in case if there was tmp file we should try to remove it
        StorageUtils.deleteFileAsync(FileDownloadUtils.getTempPath(filePath));
    }

    /**
     * Resets the whole queue state and notifications, then pauses every download in the library
     * and clears the stored data for all of them.
     */
    public static void removeAll() {
        final DownloadsQueue queue = DownloadsQueue.INSTANCE;

        // The queue is emptied before eventListeners is called, so what it reports matches the
        // empty queue.
        queue.mActiveTaskKey = null;
        queue.mWaitingTaskQueueKeys.clear();
        queue.mPausedTaskQueueKeys.clear();
        queue.mPrepareDownloadTaskQueueKeys.clear();

        if (sInstance.mForegroundNotificationCenter != null) {
            sInstance.mForegroundNotificationCenter.cancelAll();
        }
        queue.eventListeners();

        // Expires the tasks waiting to start, pauses the running ones and has the service pause
        // everything (once it is bound, if it is not yet).
        FileDownloader.getImpl().pauseAll();
        // Without this, downloads started again later could continue from the stored data of the
        // old ones.
        FileDownloadServiceProxy.getImpl().clearAllTaskData();

        // Removes the notification as well as leaving the foreground state.
        FileDownloader.getImpl().stopForeground(true);
    }

    /**
     * Only the active task and its sub downloads are paused here; tasks waiting in the queue are
     * not touched.
     */
    public final void pauseAll() {
        final DownloadsQueue downloadsQueue = DownloadsQueue.INSTANCE;
        final DownloadTaskPool downloadTaskPool = DownloadTaskPool.INSTANCE;
        String activeKey = downloadsQueue.mActiveTaskKey;
        final IDownloadTask activeTask = downloadTaskPool.getTask(activeKey);

        if (activeTask != null) {
            final String activeTaskKey = activeTask.getKey();
            final IDownloadTask inQueueTask = mDownloadTasksPool.getTask(activeTaskKey);
            if (inQueueTask != null) {
                downloadsQueue.pause(inQueueTask);
            }

            // Pauses the parent key's own download, if it has one, and each sub key's download,
            // since a parent usually runs only through its sub keys.
            FileDownloader.getImpl().pause(getDownloadId(activeTaskKey));
            final String[] subKeys = DownloadTask.getSubKeys(activeTaskKey);
            for (final String key : subKeys) {
                FileDownloader.getImpl().pause(getDownloadId(key));
            }
        }
    }

    /**
     * The first paused task is resumed on its own before the queue resumes the rest. When no
     * paused key or pooled task is found, nothing is resumed.
     */
    public static void resumeAll() {
        final IDownloadTask firstPausedTask =
                DownloadTaskPool.INSTANCE.getTask(DownloadsQueue.INSTANCE.mPausedTaskQueueKeys.peekFirst());
        if (firstPausedTask != null) {
            DownloadsQueue.INSTANCE.resume(firstPausedTask);
            DownloadsQueue.INSTANCE.resumeAll();
        }
    }

    @Override
    protected final void started(final BaseDownloadTask task) {
        IDownloadTask downloadTask = getOrGenerateDownloadTask(task);
        downloadTask.onStart(downloadTask.getKey(), downloadTask);
        // A sub download uses its parent's key, so all sub downloads share one notification whose
        // id is the hash of that key.
        startForeground(downloadTask.getParentKey() != null ? downloadTask.getParentKey() : downloadTask.getKey());
    }

    @Override
    protected final void progress(final BaseDownloadTask task, final long soFarBytes, final long totalBytes) {
        // Example: 512 of 2048 bytes gives 25.
        final int downloadProgress = getDownloadProgressPercent(soFarBytes, totalBytes);
        IDownloadTask downloadTask = getOrGenerateDownloadTask(task);
        downloadTask.setProgress(downloadProgress);
        downloadTask.setSizeInBytes(totalBytes);
        downloadTask.onProgress(downloadTask);
        // Brings the notification back when progress resumes after a pause or a failure stopped
        // it.
        if (!mIsOnForeground) {
            startForeground(downloadTask.getParentKey() != null ? downloadTask.getParentKey() : downloadTask.getKey());
        }
    }

    /**
     * True from a successful startForeground until the next stopForeground; it keeps the
     * notification from being started twice.
     */
    private boolean mIsOnForeground = false;

    @Override
    protected final void paused(final BaseDownloadTask task, final long soFarBytes, final long totalBytes) {
        final int downloadProgress = getDownloadProgressPercent(soFarBytes, totalBytes);
        IDownloadTask downloadTask = getOrGenerateDownloadTask(task);

        // The library's current status for this download, read to tell a real pause from a cleared
        // task.
        final int status = FileDownloader.getImpl().getStatus(task.getId(), task.getPath());
        // 0 is the invalid status: the task is no longer known to the downloader
        if (status == 0) {
            onCancelled(downloadTask);
        } else {
            final DownloadsQueue downloadsQueue = DownloadsQueue.INSTANCE;
            // Pauses that the queue did not request are not reported to the task.
            if (downloadsQueue.isPaused(downloadTask.getKey())) {
                paused(downloadTask, downloadProgress);
            }
        }
    }

    /**
     * Shared by the library callback and onQueueChange. Passing false keeps the notification
     * visible on API levels above KitKat.
     */
    private void paused(final IDownloadTask downloadTask, final int currentProgress) {
        downloadTask.setProgress(currentProgress);
        downloadTask.onPaused(downloadTask.getKey(), downloadTask);
        stopForeground(false);
    }

    @Override
    protected final void pending(final BaseDownloadTask task, final long soFarBytes, final long totalBytes) {
        final int downloadProgress = getDownloadProgressPercent(soFarBytes, totalBytes);
        IDownloadTask downloadTask = getOrGenerateDownloadTask(task);
        pending(downloadTask, downloadProgress);
    }

    /**
     * Stores the progress before the callback, so the listener reads the current value.
     */
    private static void pending(final IDownloadTask downloadTask, final int currentProgress) {
        downloadTask.setProgress(currentProgress);
        downloadTask.onPending(downloadTask);
    }

    /**
     * Another task with the same download id is already running: this one is dropped and the
     * running one reports.
     */
    @Override
    protected final void warn(final BaseDownloadTask task) {
    }

    @Override
    protected final void completed(final BaseDownloadTask task) {
        // The library reports completion with no further progress event, so progress is forced to
        // 100 and the size is taken from the library's total.
        final IDownloadTask downloadTask = getOrGenerateDownloadTask(task);
        downloadTask.setProgress(100);
        downloadTask.setSizeInBytes(task.getLargeFileTotalBytes());
        downloadTask.onCompleted(downloadTask);
        // The notification stays up while this task's parent still reports sub tasks; otherwise it
        // is removed.
        if (!downloadTask.hasParentTask() || !downloadTask.getParentTask().hasTask()) {
            stopForeground(true);
        }
    }

    @Override
    protected final void error(final BaseDownloadTask task, final Throwable e) {
        // The cause is turned into a DownloadErrorType by getDownloadErrorType, and the
        // notification is removed.
        final IDownloadTask downloadTask = getOrGenerateDownloadTask(task);
        final DownloadErrorType downloadErrorType = getDownloadErrorType(e);
        downloadTask.onFailed(downloadTask, downloadErrorType);
        stopForeground(true);
    }

    private void onCancelled(IDownloadTask downloadTask) {
        downloadTask.onCancelled(downloadTask.getKey(), downloadTask);
        stopForeground(true);
    }

    /**
     * The queue state is checked first: an active or waiting key reports pending, and a key the
     * queue holds as paused reports paused. Only then is the library's list of running downloads
     * consulted. The result is false when nothing is found or the status is invalid. A status not
     * listed below still returns true without any callback.
     */
    protected final boolean updateStatusForItem(final String key, final DownloadTaskListener listener) {
        final DownloadsQueue downloadsQueue = DownloadsQueue.INSTANCE;
        final String activeTaskKey = downloadsQueue.mActiveTaskKey;

        final boolean isActive = activeTaskKey != null && activeTaskKey.equals(key);
        final boolean isContains = downloadsQueue.mWaitingTaskQueueKeys.contains(key);
        if (isActive || isContains) {
            final IDownloadTask downloadTask = mDownloadTasksPool.getTask(key);
            if (downloadTask != null) {
                listener.onPending(downloadTask);
                return true;
            }
        }

        if (downloadsQueue.isPaused(key)) {
            final IDownloadTask downloadTask = mDownloadTasksPool.getTask(key);
            if (downloadTask != null) {
                listener.onPaused(key, downloadTask);
                return true;
            }
        }

        // A parent key usually has no download of its own, so its sub keys are tried in order, and
        // the first running one stands for the whole item.
        BaseDownloadTask.IRunningTask runningTask = FileDownloadList.getImpl().get(getDownloadId(key));
        if (runningTask == null) {
            final String[] subKeys = DownloadTask.getSubKeys(key);
            for (final String subKey : subKeys) {
                runningTask = FileDownloadList.getImpl().get(getDownloadId(subKey));
                if (runningTask != null) {
                    break;
                }
            }
        }
        if (runningTask != null) {
            final BaseDownloadTask origin = runningTask.getOrigin();
            final byte status = origin.getStatus();

            final int downloadProgress = getDownloadProgressPercent(
                    origin.getLargeFileSoFarBytes(), origin.getLargeFileTotalBytes());
            IDownloadTask downloadTask = getOrGenerateDownloadTask(origin);
            // Reports through the parent so the listener sees the item it asked about. The size
            // and progress come from that one sub download; for example, 250 of 1000 bytes gives
            // the parent 25.
            if (downloadTask.hasParentTask()) {
                downloadTask = downloadTask.getParentTask();
            }
            downloadTask.setSizeInBytes(origin.getLargeFileTotalBytes());
            downloadTask.setProgress(downloadProgress);
            switch (status) {
                case -4: // warn
                case 1: // pending
                case 2: // connected
                case 3: // progress
                case 5: // retry
                case 10: // to launch pool
                case 11: // to file download service
                    listener.onProgress(downloadTask);
                    break;
                case 6: { // started
                    listener.onStart(key, downloadTask);
                    listener.onProgress(downloadTask);
                    break;
                }
                case -3: // completed
                case 4: { // block complete
                    listener.onCompleted(downloadTask);
                    break;
                }
                case -2: { // paused
                    listener.onPaused(key, downloadTask);
                    break;
                }
                case -1: { // error
                    listener.onFailed(downloadTask,
                            getDownloadErrorType(origin.getErrorCause()));
                    break;
                }
                case 0: // invalid
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the SD card only when it is selected and its folder exists and is writable, and
     * otherwise the primary folder. This is the same test as isGeneratedPathOnSdCard, so the two
     * always agree for the same state.
     */
    public final String generatePath(final String key) {
        if (mTargetStorage == 2
                && mSdCardDownloadsDir != null
                && mSdCardDownloadsDir.exists()
                && mSdCardDownloadsDir.canWrite()) {
            return generatePath(key, 2);
        }

        return generatePath(key, 1);
    }

    /**
     * True when the SD card is selected and its directory is present and writable.
     */
    public final boolean isGeneratedPathOnSdCard() {
        return mTargetStorage == 2
                && mSdCardDownloadsDir != null
                && mSdCardDownloadsDir.exists()
                && mSdCardDownloadsDir.canWrite();
    }

    /**
     * The file name is derived by the library from the given string, so the same key always gives
     * the same path. Storage 2 needs a non-null SD folder, which callers check before passing it.
     */
    private String generatePath(final String url, final int storageType) {
        final String filename = FileDownloadUtils.generateFileName(url);
        final String outputDir;

        if (storageType == 2) {
            outputDir = mSdCardDownloadsDir.getAbsolutePath();
        } else {
            outputDir = mInternalDownloadsDir.getAbsolutePath();
        }
        return FileDownloadUtils.generateFilePath(outputDir, filename);
    }

    /**
     * Does nothing if the notification is already shown, if no notification center is set, or if
     * the center returns no notification. The notification id is the hash of the key.
     */
    private void startForeground(final String taskId) {
        if (!mIsOnForeground && mForegroundNotificationCenter != null) {
            final Notification notification =
                    mForegroundNotificationCenter.getForegroundNotification(taskId);
            if (notification != null) {
                FileDownloader.getImpl().startForeground(taskId.hashCode(), notification);
                mIsOnForeground = true;
            }
        }
    }

    /**
     * The flag is cleared first so the next start or progress event can show the notification
     * again. On KitKat and earlier, the notification is always removed.
     */
    private void stopForeground(final boolean removeNotification) {
        mIsOnForeground = false;
        FileDownloader.getImpl().stopForeground(removeNotification ||
                android.os.Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT);
    }

    /**
     * The pool's id for a key is the key's hash, so the same key always maps to the same task, and
     * sub keys get ids of their own. A null key throws here.
     */
    protected static int getIdForKey(final String key) {
        return key.hashCode();
    }

    /**
     * The downloader's id for a key's download: the one it derives from the url and path that load
     * gave the pooled task. A key that was never loaded gets 0, which no download has.
     */
    private static int getDownloadId(final String key) {
        final IDownloadTask task = DownloadTaskPool.INSTANCE.getTask(key);
        return task != null ? FileDownloadUtils.generateId(task.getUrl(), task.getPath()) : 0;
    }

    /**
     * Negative byte counts are treated as 0, and a total of 0 is divided as 1. The result is cut
     * down to an integer and capped at 100. Examples: 1999 of 2000 gives 99, and 5 bytes with a
     * total of 0 gives 500, capped to 100.
     */
    private static int getDownloadProgressPercent(final long soFarBytes, final long totalBytes) {
        return Math.min((int) ((double) Math.max(soFarBytes, 0L) /
                (double) Math.max(totalBytes, 1L) * 100.0d), 100);
    }

    /**
     * The task is found in the pool by its tag (the key set in load). If the key is not pooled, a
     * new task is built from the key and the url. It is not added to the pool, so each such
     * callback gets a fresh instance.
     */
    private IDownloadTask getOrGenerateDownloadTask(final BaseDownloadTask task) {
        final String key = (String) task.getTag();
        final IDownloadTask downloadTask = mDownloadTasksPool.getTask(key);
        Assert.assertNotNull(downloadTask);
        return downloadTask != null ? downloadTask : new FileDownloadTask(key, task.getUrl());
    }

    /**
     * Public entry point for updateStatusForItem, with the same result and callbacks.
     */
    public final boolean requestStatus(final String offlineFileKey, final DownloadTaskListener downloadListener) {
        return updateStatusForItem(offlineFileKey, downloadListener);
    }

    @Override
    public final void onQueueAdded(final String taskKey, final int activeDownloadsCount) {
    }

    /**
     * Replays each task's stored progress: paused keys go through paused, which also stops the
     * foreground, and queued keys go through pending. Keys without a pooled task are skipped, and
     * the active key is not reported here.
     */
    @Override
    public final void onQueueChange(final String activeTaskKey, final int activeDownloadsCount,
                                    final Collection<String> queuedTaskKeys, final Collection<String> pausedTaskKeys) {
        for (final String key : pausedTaskKeys) {
            final IDownloadTask downloadTask = mDownloadTasksPool.getTask(key);
            if (downloadTask != null) {
                paused(downloadTask, downloadTask.getProgress());
            }
        }

        for (final String key : queuedTaskKeys) {
            final IDownloadTask downloadTask = mDownloadTasksPool.getTask(key);
            if (downloadTask != null) {
                pending(downloadTask, downloadTask.getProgress());
            }
        }
    }
}
