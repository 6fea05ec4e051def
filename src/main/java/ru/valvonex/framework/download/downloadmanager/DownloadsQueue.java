/*
 * Runs downloads one at a time: at most one key is active, the others wait in FIFO order, and
 * paused keys sit apart until resumed. add registers a task in DownloadTaskPool and either starts
 * it through DownloadManager or enqueues its key. When a root task reports completion or failure,
 * its key is removed and runNext pulls the next waiting key, skipping keys with nothing left to
 * do. Every change is broadcast through eventListeners. add and eventListeners assert the main
 * thread, so callers must stay on it.
 */
package ru.valvonex.framework.download.downloadmanager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.utils.Assert;
import ru.valvonex.utils.ThreadUtils;

public final class DownloadsQueue implements DownloadTaskListener {

    public static DownloadsQueue INSTANCE = new DownloadsQueue();

    /**
     * key для закачиваемого объекта
     */
    public String mActiveTaskKey;
    /**
     * Очередь на закачку
     */
    public final Deque<String> mWaitingTaskQueueKeys;
    /**
     * Очередь приостановленных задач
     */
    public final Deque<String> mPausedTaskQueueKeys;
    /**
     * Очередь на подготовку задач к закачке
     */
    public final Deque<String> mPrepareDownloadTaskQueueKeys;
    private final Set<DownloadsQueueListener> mDownloadsQueueListeners;

    private DownloadsQueue() {
        mActiveTaskKey = null;
        mDownloadsQueueListeners = Collections.synchronizedSet(new HashSet<DownloadsQueueListener>());
        mWaitingTaskQueueKeys = new LinkedList<>();
        mPausedTaskQueueKeys = new LinkedList<>();
        mPrepareDownloadTaskQueueKeys = new LinkedList<>();
    }

    /**
     * запускает задачу, если нет активной; иначе добавляет её в очередь на закачку;
     * при null запускает следующую задачу из очереди
     */
    protected final void add(final IDownloadTask downloadTask) {
        ThreadUtils.assertMainThread();
        if (downloadTask == null) {
            runNext();
        } else {
            final String key = downloadTask.getKey();
            DownloadTaskPool.INSTANCE.putTask(key, downloadTask);
            // A key already active or waiting is not queued again, so repeated load calls do not
            // duplicate it.
            final boolean isNotActiveTask = !key.equals(mActiveTaskKey);
            final boolean isNotWaitingTask = !mWaitingTaskQueueKeys.contains(key);
            boolean shouldAddToQueue = isNotActiveTask && isNotWaitingTask;
            final boolean isCanStartTask = mActiveTaskKey == null;
            // A free slot alone does not start a task with nothing to download. Such a task falls
            // through and is appended to the waiting queue if it is new, and runNext later skips
            // it.
            if (isCanStartTask && downloadTask.hasTask()) {
                //Запускаем загрузку данной задачи, она свободна
                mActiveTaskKey = key;
                DownloadManager.getInstance().load(downloadTask);
                Assert.assertFalse(mWaitingTaskQueueKeys.contains(mActiveTaskKey));
                //тригерим в событие в очередь
                for (DownloadsQueueListener listener : mDownloadsQueueListeners) {
                    if (listener != null) {
                        listener.onQueueAdded(key, getQueueCount());
                    }
                }
            } else if (shouldAddToQueue) {
                mWaitingTaskQueueKeys.addLast(key);
                //тригерим событие смены очереди
                eventListeners();
            }
        }
    }

    /**
     * Waiting keys plus one for the active key: one active and two waiting gives 3. Paused keys
     * are not counted.
     */
    private int getQueueCount() {
        return mWaitingTaskQueueKeys.size() + (mActiveTaskKey == null ? 0 : 1);
    }

    /**
     * Acts only on a paused key and returns whether it was paused. Example: paused [A, B], nothing
     * active, resume(A): B moves to the waiting queue and add starts A in the free slot. With a
     * task already active, A is appended to the waiting queue instead.
     */
    public final boolean resume(final IDownloadTask task) {
        Assert.assertNotNull(task);
        final String key = task.getKey();
        final boolean isPaused = mPausedTaskQueueKeys.contains(key);
        if (isPaused) {
            if (mPausedTaskQueueKeys.remove(key)) {
                if (mActiveTaskKey == null) {
                    resumeAll();
                }
            }
            add(task);
        }
        return isPaused;
    }

    private void removeTask(final IDownloadTask task) {
        Assert.assertNotNull(task);
        remove(task.getKey(), true);
    }

    /**
     * Removes the key from every queue it is in, but hides the paused notification only if the key
     * was paused and a notification center exists. The next task starts only if the slot is empty
     * afterwards and shouldProcessNext is true.
     */
    public final void remove(final String key, final boolean shouldProcessNext) {
        Assert.assertNotNull(key);
        if (mPausedTaskQueueKeys.remove(key)) {
            final DownloadManager downloadManager = DownloadManager.getInstance();
            if (downloadManager.mForegroundNotificationCenter != null) {
                downloadManager.mForegroundNotificationCenter.hidePausedNotification();
            }
        }
        mWaitingTaskQueueKeys.remove(key);
        if (mActiveTaskKey != null && mActiveTaskKey.equals(key)) {
            mActiveTaskKey = null;
        }
        eventListeners();
        if ((mActiveTaskKey == null) && shouldProcessNext) {
            runNext();
        }
    }

    /**
     * Marks the task's key paused: it leaves the waiting queue and, if it was active, frees the
     * slot. No other task is started here; resume or resumeAll brings it back.
     */
    public final void pause(final IDownloadTask task) {
        Assert.assertNotNull(task);
        final String key = task.getKey();
        mWaitingTaskQueueKeys.remove(key);
        if (key.equals(mActiveTaskKey)) {
            mActiveTaskKey = null;
        }
        // Keeps one entry per key, so resumeAll cannot copy a key into the waiting queue twice.
        if (!mPausedTaskQueueKeys.contains(key)) {
            mPausedTaskQueueKeys.addLast(key);
        }
        eventListeners();
    }

    /**
     * Appends every paused key, in pause order, behind the keys already waiting, but starts
     * nothing. resume follows it with add; otherwise the keys wait until runNext is reached.
     */
    public final void resumeAll() {
        mWaitingTaskQueueKeys.addAll(mPausedTaskQueueKeys);
        mPausedTaskQueueKeys.clear();
        //тригерим событие смены очереди
        eventListeners();
        Assert.assertTrue(mPausedTaskQueueKeys.isEmpty());
    }

    @Override
    public final void onStart(String pathToDesOnSdCard, IDownloadTask task) {
    }

    @Override
    public final void onPending(IDownloadTask task) {
    }

    /**
     * Completion and failure are the only events that advance the queue. Start, pending, progress,
     * pause and cancel are ignored here, so a paused or cancelled key is handled only through
     * pause or remove.
     */
    @Override
    public final void onCompleted(IDownloadTask task) {
        removeTask(task);
    }

    @Override
    public final void onProgress(IDownloadTask task) {
    }

    @Override
    public final void onFailed(IDownloadTask task, DownloadErrorType errorType) {
        removeTask(task);
    }

    @Override
    public final void onPaused(String key, IDownloadTask task) {
    }

    @Override
    public final void onCancelled(String pathToDesOnSdCard, IDownloadTask task) {
    }

    /**
     * Requires a free slot. The polled key is also dropped from the paused and prepare queues
     * before its task is looked up.
     */
    private void runNext() {
        Assert.assertNull(mActiveTaskKey);
        if (!mWaitingTaskQueueKeys.isEmpty()) {
            final String nextTaskKey = mWaitingTaskQueueKeys.pollFirst();
            mPausedTaskQueueKeys.remove(nextTaskKey);
            mWaitingTaskQueueKeys.remove(nextTaskKey);
            mPrepareDownloadTaskQueueKeys.remove(nextTaskKey);
            final IDownloadTask task = DownloadTaskPool.INSTANCE.getTask(nextTaskKey);
            // A key with no pooled task makes add call runNext again, moving on to the following
            // key; a task with nothing left to download is skipped the same way.
            if (task != null && !task.hasTask()) {
                runNext();
            } else {
                add(task);
            }
        } else {
            // With nothing left waiting, the first paused task, if any, gets the paused
            // notification.
            showPaused();
        }
        // Runs after every recursive step as well, so listeners may get several updates for one
        // advance.
        eventListeners();
    }

    final void eventListeners() {
        ThreadUtils.assertMainThread();
        for (DownloadsQueueListener listener : mDownloadsQueueListeners) {
            if (listener != null) {
                // Listeners receive copies of the deques, so they cannot change the queue through
                // them.
                listener.onQueueChange(mActiveTaskKey, getQueueCount(), new ArrayList<>(mWaitingTaskQueueKeys), new ArrayList<>(mPausedTaskQueueKeys));
            }
        }
    }

    public interface DownloadsQueueListener {
        void onQueueChange(final String activeTaskKey, final int queueCount, Collection<String> waitingTasks, Collection<String> pausedTasks);

        void onQueueAdded(String taskKey, int downloadsCount);
    }

    public final void addListener(final DownloadsQueueListener downloadsQueueListener) {
        mDownloadsQueueListeners.add(downloadsQueueListener);
    }

    /**
     * Only the oldest paused key is shown; nothing happens if its task is not pooled or no
     * notification center is set.
     */
    final void showPaused() {
        if (!mPausedTaskQueueKeys.isEmpty()) {
            final DownloadManager downloadManager = DownloadManager.getInstance();
            final String key = mPausedTaskQueueKeys.getFirst();
            final IDownloadTask pausedTask = DownloadTaskPool.INSTANCE.getTask(key);
            if (pausedTask != null && downloadManager.mForegroundNotificationCenter != null) {
                downloadManager.mForegroundNotificationCenter.showPausedNotification(pausedTask);
            }
        }
    }

    protected final boolean isPaused(String key) {
        return mPausedTaskQueueKeys.contains(key);
    }

    /**
     * Помечает задачу как готовящуюся к закачке
     */
    public final void putPrepareDownloadKey(final String key) {
        // These keys do not block scheduling. runNext drops a key from here when it takes that key
        // from the waiting queue.
        mPrepareDownloadTaskQueueKeys.add(key);
    }

    public final void removePrepareDownloadKey(final String key) {
        mPrepareDownloadTaskQueueKeys.remove(key);
    }

    /**
     * Возвращает копию ключей готовящихся задач
     */
    public final String[] getPrepareDownloadKey() {
        synchronized (mPrepareDownloadTaskQueueKeys) {
            return mPrepareDownloadTaskQueueKeys.toArray(new String[mPrepareDownloadTaskQueueKeys.size()]);
        }
    }
}
