/*
 * Wraps the FileDownloader library for content downloads. initContext configures the library so
 * that every file it writes goes through CipherFileDownloadRandomAccessFile.Creator. load then
 * starts one library task for each non-container child, with the child key's hashCode as the
 * library id and the key as its tag, and stores each child in DownloadTaskPool. The library
 * callbacks are mapped back to pooled IDownloadTask objects and forwarded to them, while
 * mIsOnForeground tracks whether the library's foreground notification is up. Queue state arrives
 * through onQueueChange, and updateStatusForItem replays a key's current state to a listener.
 */
package ru.valvonex.download.process;

import android.app.Notification;
import android.content.Context;
import android.os.Build;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadList;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;
import com.liulishuo.filedownloader.util.FileDownloadLog;

import java.util.Collection;

import ru.valvonex.download.error.IDownloadErrorDispatcher;
import ru.valvonex.download.notification.IForegroundNotificationCenter;
import ru.valvonex.download.quality.IDownloadQualityResolver;
import ru.valvonex.download.task.ContentDownloadTask;
import ru.valvonex.download.task.DownloadTaskListener;
import ru.valvonex.download.task.DownloadTaskPool;
import ru.valvonex.download.task.FileDownloadTask;
import ru.valvonex.framework.download.downloadmanager.IDownloadTask;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.format.ContentQuality;
import ru.valvonex.utils.ArrayUtils;
import ru.valvonex.utils.Assert;

/**
 * обертка над файло менеджером
 */
public final class DownloadManager extends AbstractDownloadManager {

    private static final String TAG = DownloadManager.class.getCanonicalName();

    private final DownloadTaskPool mDownloadTasksPool;
    private final IDownloadErrorDispatcher mDownloadErrorDispatcher;
    private final IDownloadQualityResolver mDownloadQualityResolver;
    private final IDownloadsQueue mDownloadsQueue;
    private final IDownloadStorageHandler mDownloadStorageHandler;
    /**
     * Passed to setWifiRequired on every library task that load creates.
     */
    private boolean mConnectTypeWiFI = false;
    /**
     * startForeground posts nothing while this is null.
     */
    private IForegroundNotificationCenter mForegroundNotificationCenter;
    /**
     * Set only after startForeground actually posts a notification and cleared by every
     * stopForeground call, so progress callbacks do not repost the notification on each update.
     */
    private boolean mIsOnForeground = false;

    public DownloadManager(final DownloadTaskPool downloadTasksPool,
                           final IDownloadErrorDispatcher downloadErrorDispatcher,
                           final IDownloadQualityResolver downloadQualityResolver,
                           final IDownloadsQueue downloadsQueue,
                           final IDownloadStorageHandler downloadStorageHandler) {
        mDownloadTasksPool = downloadTasksPool;
        mDownloadErrorDispatcher = downloadErrorDispatcher;
        mDownloadQualityResolver = downloadQualityResolver;
        mDownloadsQueue = downloadsQueue;
        mDownloadStorageHandler = downloadStorageHandler;
        // Registers as queue and loading listener, so queue changes reach onQueueChange from the
        // moment the manager exists.
        mDownloadsQueue.addQueueListener(this);
        mDownloadsQueue.addLoadingListener(this);
    }


    @Override
    public void initContext(Context context, byte[] secretKey, byte[] ivKey) {
        // Both keys are checked for null and zero length before FileDownloader is touched, so a
        // bad key fails here with IllegalArgumentException.
        if (secretKey == null) {
            throw new IllegalArgumentException("secretKey is null");
        }
        if (secretKey.length == 0) {
            throw new IllegalArgumentException("secretKey is empty");
        }
        if (ivKey == null) {
            throw new IllegalArgumentException("ivKey is null");
        }
        if (ivKey.length == 0) {
            throw new IllegalArgumentException("ivKey is empty");
        }
        FileDownloadLog.NEED_LOG = false;
        DownloadMgrInitialParams.InitCustomMaker initCustomMaker = new DownloadMgrInitialParams.InitCustomMaker();
        // The library writes every download through streams this creator makes from both keys.
        initCustomMaker.mOutputStreamCreator = new CipherFileDownloadRandomAccessFile.Creator(secretKey, ivKey);
        FileDownloader.init(context, initCustomMaker);
    }

    @Override
    public DownloadErrorType getErrorType(Throwable e) {
        return mDownloadErrorDispatcher.getErrorType(e);
    }

    @Override
    public ContentQuality getContentQuality(int quality) {
        return mDownloadQualityResolver.getContentQuality(quality);
    }


    /**
     * пробегать по файлам в таске и раскладывать их на списке тасков
     *
     * @param task - данные для скачивания контента
     */
    @Override
    public void load(IDownloadTask task) {
        // Only a task reporting hasTask is expanded; otherwise, or when its child array is null or
        // empty, load starts nothing and pools nothing.
        if (task.hasTask()) {

            final IDownloadTask[] array = task.getTask();
            if (array == null || ArrayUtils.isEmpty(array)) {
                return;
            }

            for (IDownloadTask childTask : array) {
                // создаем загрузочный таск для данных
                if (!childTask.isContainer()) {
                    final String key = childTask.getKey();
                    final String url = childTask.getUrl();
                    final String path = childTask.getPath();
                    final boolean needForceReDownload = childTask.needForceReDownload();
                    // The library id is the key's hashCode, and cancelTask and updateStatusForItem
                    // recompute it the same way; two keys with equal hash codes map to one id.
                    final int taskId = key.hashCode();

                    final BaseDownloadTask downloadTask = FileDownloader.getImpl().create(url)
                            .setId(taskId)
                            .setTag(key)
                            .setPath(path)
                            .setListener(this)
                            .setWifiRequired(mConnectTypeWiFI)
                            .setAutoRetryTimes$44c2ec4()
                            .setForceReDownload(needForceReDownload);

                    final int id = downloadTask.start();
                    // start() returns the id the library uses; it is asserted equal to the hash so
                    // that later lookups by hashCode find this download.
                    Assert.assertEquals(taskId, id);
                }

                // Every child, container or not, is pooled under its key, so that resume, remove
                // and status lookups can find it.
                mDownloadTasksPool.putTask(childTask.getKey(), childTask);
            }

        }
    }

    /**
     * возобновление с последней точки
     *
     * @param key - уникальный ид загрузки
     */
    @Override
    public boolean resume(final String key) {

        final IDownloadTask task = mDownloadTasksPool.getTask(key);

        // An unknown key gives false without touching the queue; otherwise the queue's resume
        // decides.
        return task != null && mDownloadsQueue.resume(task);
    }

    /**
     * убираем таск из очереди и файло-менеджера
     * отменяем все подтаски
     *
     * @param key - ид загрузки
     */
    @Override
    public void remove(final String key) {
        // Removal runs in this order: drop the key from the queue, report onCancelled for a pooled
        // task (which also takes down the notification), clear the library entry for the key and
        // then for each sub key, and finally remove the key's file suffixes.
        mDownloadsQueue.remove(key, false);

        final IDownloadTask task = mDownloadTasksPool.getTask(key);
        if (task != null) {
            onCancelled(task);
        }

        cancelTask(key);

        for (String subKey : ContentDownloadTask.getSubKeys(key)) {
            cancelTask(subKey);
        }

        ContentDownloadTask.removeKeyFilesSuffixes(key);
    }

    @Override
    public void cancelTask(final String key) {
        // Uses the same hashCode id that load assigned, so this clears that download in the
        // library.
        final int downloadId = key.hashCode();
        FileDownloader.getImpl().clear(downloadId);
    }

    @Override
    public void showPausedTask(final String key) {
        mDownloadTasksPool.getTask(key);
    }


    @Override
    public void started(final BaseDownloadTask fileDownloadTask) {
        final IDownloadTask task = getOrGenerateDownloadTask(fileDownloadTask);
        // Reports the start to the task, then tries to post the foreground notification.
        task.onStart(task.getKey(), task);
        startForeground();
    }

    /**то время пока идет загрузка*/
    @Override
    public void progress(final BaseDownloadTask fileDownloadTask, final long soFarBytes, final long totalBytes) {

        final int progress = getDownloadProgressPercent(soFarBytes, totalBytes);
        final IDownloadTask task = getOrGenerateDownloadTask(fileDownloadTask);

        task.setProgress(progress);
        task.setSizeInBytes(totalBytes);

        task.onProgress(task);
        if (!mIsOnForeground) {
            startForeground();
        }
    }

    /**
     * если пауза
     */
    @Override
    public void paused(final BaseDownloadTask fileDownloadTask, final long soFarBytes, final long totalBytes) {

        final int progress = getDownloadProgressPercent(soFarBytes, totalBytes);
        final IDownloadTask task = getOrGenerateDownloadTask(fileDownloadTask);
        // статус 0 - таска нет в файло-менеджере
        if (FileDownloader.getImpl().getStatus$4f708064(fileDownloadTask.getId()) == 0) {
            onCancelled(task);
            return;
        }
        paused(task, progress);
    }

    private void paused(final IDownloadTask task, final int progress) {
        task.setProgress(progress);
        task.onPaused(task.getKey(), task);
        // Pausing keeps the notification (false), except on API 19 and below, where stopForeground
        // always removes it.
        stopForeground(false);
    }

    /**
     * ожидает своей очереди
     */
    @Override
    public void pending(final BaseDownloadTask fileDownloadTask, final long soFarBytes, final long totalBytes) {

        final int progress = getDownloadProgressPercent(soFarBytes, totalBytes);
        final IDownloadTask task = getOrGenerateDownloadTask(fileDownloadTask);

        pending(task, progress);
    }

    /**
     * Updates progress and notifies the task only; the foreground state is left as it is.
     */
    private static void pending(final IDownloadTask task, final int progress) {

        task.setProgress(progress);
        task.onPending(task);
    }

    @Override
    public void completed(final BaseDownloadTask fileDownloadTask) {
        // генерим таск


        final IDownloadTask task = getOrGenerateDownloadTask(fileDownloadTask);

        // Completion forces 100 percent and the final total size, whatever the last progress
        // callback reported.
        task.setProgress(100);
        task.setSizeInBytes(fileDownloadTask.getLargeFileTotalBytes());

        task.onCompleted(task);

        // убираем уведомление
        if (!task.hasParentTask() || !task.getParentTask().hasTask()) {
            // Reached when the task has no parent or its parent reports no child tasks; a child
            // whose parent still has tasks leaves the notification up.
            stopForeground(true);
        }
    }

    /**
     * если ошибка загрузки
     */
    @Override
    public void error(final BaseDownloadTask fileDownloadTask, Throwable e) {

        final IDownloadTask task = getOrGenerateDownloadTask(fileDownloadTask);
        // The Throwable is mapped to a DownloadErrorType through the error dispatcher before
        // onFailed, and the notification is then removed.
        task.onFailed(task, getErrorType(e));

        stopForeground(true);
    }

    /**
     * колбек на остановку загрузки
     */
    private void onCancelled(final IDownloadTask task) {
        task.onCancelled(task.getKey(), task);
        stopForeground(true);
    }

    @Override
    public boolean updateStatusForItem(final String key, final DownloadTaskListener listener) {

        // Checks run in order. An active or waiting queue entry reports onPending, then a paused
        // one reports onPaused. Only after that is the library's task list searched by the key's
        // hash, then by each sub key's hash. The result is true when the listener was told
        // something; a queued key with no pooled task falls through to the library lookup.
        if (mDownloadsQueue.isActive(key) || mDownloadsQueue.isWaiting(key)) {
            final IDownloadTask task = mDownloadTasksPool.getTask(key);
            if (task != null) {
                listener.onPending(task);
                return true;
            }
        }

        if (mDownloadsQueue.isPaused(key)) {
            final IDownloadTask task = mDownloadTasksPool.getTask(key);
            if (task != null) {
                listener.onPaused(key, task);
                return true;
            }
        }

        BaseDownloadTask.IRunningTask fileDownloadTask = FileDownloadList.HolderClass.INSTANCE.get(key.hashCode());

        if (fileDownloadTask == null) {
            // таск может быть контейнером
            for (String subKey : ContentDownloadTask.getSubKeys(key)) {
                fileDownloadTask = FileDownloadList.HolderClass.INSTANCE.get(subKey.hashCode());
                if (fileDownloadTask != null) {
                    break;
                }
            }
        }

        if (fileDownloadTask != null) {

            final BaseDownloadTask task = fileDownloadTask.getOrigin(); //внутренняя обертка в загрузщике
            final byte status = task.getStatus();
            IDownloadTask downloadTask = getOrGenerateDownloadTask(task);
            // For a child of a container, the parent receives the child's size and progress, so
            // the container item shows the file being downloaded.
            if (downloadTask.hasParentTask()) {
                downloadTask = downloadTask.getParentTask();
            }
            downloadTask.setSizeInBytes(task.getLargeFileTotalBytes());
            downloadTask.setProgress(getDownloadProgressPercent(task.getLargeFileSoFarBytes(), task.getLargeFileTotalBytes()));

            // коды статусов файло-менеджера
            switch (status) {
                // Status 6 has no break, so the listener gets onStart and then onProgress.
                // Statuses 1, 2, 3, 5, 10, 11 and -4 report progress, 4 and -3 completion, -2 a
                // pause, and -1 a failure with the task's error cause. Any other status notifies
                // nothing yet still returns true.
                case 6:
                    listener.onStart(key, downloadTask);
                case -4:
                case 1:
                case 2:
                case 5:
                case 10:
                case 11:
                    listener.onProgress(downloadTask);
                    break;
                case -3:
                case 4:
                    listener.onCompleted(downloadTask);
                    break;
                case -2:
                    listener.onPaused(key, downloadTask);
                    break;
                case -1:
                    listener.onFailed(downloadTask, getErrorType(task.getErrorCause()));
                    break;
                case 0://его нет ни в списке, ни в файл менеджере
                    return false;
                case 3:
                    listener.onProgress(downloadTask);
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    @Override
    public String generatePath() {
        return mDownloadStorageHandler.generatePath();
    }

    @Override
    public boolean isGeneratedPathOnSdCard() {
        return mDownloadStorageHandler.isGeneratedPathOnSdCard();
    }


    private void startForeground() {
        // Posts only when the notification is not already up, a notification center is set and it
        // returns a notification; the flag is set only after posting.
        if (mIsOnForeground) {
            return;
        }
        if (null != mForegroundNotificationCenter) {
            Notification notification = mForegroundNotificationCenter.getForegroundNotification();
            if (notification != null) {
                FileDownloader.getImpl().startForeground(mForegroundNotificationCenter.getForegroundNotificationId(), notification);
                mIsOnForeground = true;
            }
        }
    }

    private void stopForeground(boolean hideNotification) {
        mIsOnForeground = false;
        // On API 19 and below the notification is always removed, even when hideNotification is
        // false.
        final boolean removeNotification = hideNotification || Build.VERSION.SDK_INT <= 19;
        FileDownloader.getImpl().stopForeground(removeNotification);
    }

    private static int getDownloadProgressPercent(final long soFarBytes, final long totalBytes) {
        // Negative progress counts as 0 and a total below 1 counts as 1, so there is no division
        // by zero: 512 of 2048 bytes gives 25, while 300 bytes against an unknown total of 0 gives
        // 30000, clamped to 100.
        int percent = (int) ((double) Math.max(soFarBytes, 0L) / Math.max(totalBytes, 1L) * 100d);
        return Math.min(percent, 100);
    }

    /**
     * ищем в пуле таск по ид файло-менеджера
     * если его там нет, генерим фейковый
     */
    private IDownloadTask getOrGenerateDownloadTask(final BaseDownloadTask fileDownloadTask) {
        // The pool is searched by the library id, which load set to the key's hashCode. When
        // nothing is found, a FileDownloadTask is built from the tag key, the library task's url
        // and a freshly generated path.
        IDownloadTask task = mDownloadTasksPool.getTask(fileDownloadTask.getId());
        Assert.assertNotNull(task);
        // ключ берем из тэга
        String key = (String) fileDownloadTask.getTag();
        if (task != null) {
            return task;
        } else {
            task = new FileDownloadTask(key, fileDownloadTask.getUrl(), generatePath(), isGeneratedPathOnSdCard(), mDownloadTasksPool, mDownloadsQueue);

        }
        return task;
    }

    @Override
    public void onQueueChange(Collection<String> pending, Collection<String> paused) {
        // Paused keys are handled before pending ones, each reusing the task's stored progress;
        // keys missing from the pool are skipped, and each paused task calls
        // stopForeground(false).
        for (String s : paused) {
            IDownloadTask task = mDownloadTasksPool.getTask(s);
            if (task != null) {
                paused(task, task.getProgress());
            }
        }
        for (String s : pending) {
            IDownloadTask task = mDownloadTasksPool.getTask(s);
            if (task != null) {
                pending(task, task.getProgress());
            }
        }
    }
}
