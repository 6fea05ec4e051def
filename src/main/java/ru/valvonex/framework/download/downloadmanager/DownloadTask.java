/*
 * Base download task that relays every lifecycle event up a chain of parents. A task whose parent
 * key names a task held in DownloadTaskPool forwards the event to that parent, passing itself. A
 * task without such a parent (a root) informs its own listeners and then DownloadsQueue. Because
 * each level passes itself on, listeners and the queue always receive the root task, not the child
 * that fired. load hands the task to DownloadsQueue, which is also what puts it into the pool, so
 * a parent must be added there before a child's events can reach it. Equality and hashing use the
 * key alone.
 */
package ru.valvonex.framework.download.downloadmanager;

import java.util.HashSet;
import java.util.Set;

import ru.valvonex.models.DownloadErrorType;

public abstract class DownloadTask implements IDownloadTask {
    protected final String mKey;
    protected final String mUrl;
    protected final boolean mIsOnSdCard;
    /**
     * Exposed through needForceReDownload; nothing in this class reads it.
     */
    private final boolean mIsNeedForceReDownload;
    /**
     * Listeners are notified only while this task is a root, and a null entry is skipped in each
     * loop.
     */
    private final Set<DownloadTaskListener> mListeners;
    private final String mParentTaskKey;

    public DownloadTask(final String key,
                        final String url,
                        final String parentTaskKey,
                        final boolean isOnSdCard,
                        final boolean isNeedForceReDownload) {
        mKey = key;
        mUrl = url;
        mParentTaskKey = parentTaskKey;
        mListeners = new HashSet<>();
        mIsOnSdCard = isOnSdCard;
        mIsNeedForceReDownload = isNeedForceReDownload;
    }

    /**
     * The task argument is ignored and this instance is sent on instead; the key string is
     * forwarded as is.
     */
    @Override
    public final void onStart(final String key, final IDownloadTask task) {
        if (hasParentTask()) {
            final IDownloadTask parentTask = DownloadTaskPool.INSTANCE.getTask(mParentTaskKey);
            parentTask.onStart(key, this);
        } else {
            for (DownloadTaskListener listener : mListeners) {
                if (listener != null) {
                    listener.onStart(key, this);
                }
            }
            DownloadsQueue.INSTANCE.onStart(key, this);
        }
    }

    @Override
    public final void onPending(final IDownloadTask task) {
        if (hasParentTask()) {
            final IDownloadTask parentTask = DownloadTaskPool.INSTANCE.getTask(mParentTaskKey);
            parentTask.onPending(this);
        } else {
            for (DownloadTaskListener listener : mListeners) {
                if (listener != null) {
                    listener.onPending(this);
                }
            }
            DownloadsQueue.INSTANCE.onPending(this);
        }
    }

    /**
     * Not final, unlike start, pending, paused and cancelled, so subclasses can add work;
     * FileDownloadTask marks itself done after calling this. At a root, DownloadsQueue answers by
     * removing the key and starting the next waiting task.
     */
    @Override
    public void onCompleted(final IDownloadTask task) {
        if (hasParentTask()) {
            final IDownloadTask parentTask = DownloadTaskPool.INSTANCE.getTask(mParentTaskKey);
            parentTask.onCompleted(this);
        } else {
            for (DownloadTaskListener listener : mListeners) {
                if (listener != null) {
                    listener.onCompleted(this);
                }
            }
            DownloadsQueue.INSTANCE.onCompleted(this);
        }
    }

    @Override
    public void onProgress(final IDownloadTask task) {
        if (hasParentTask()) {
            final IDownloadTask parentTask = DownloadTaskPool.INSTANCE.getTask(mParentTaskKey);
            parentTask.onProgress(this);
        } else {
            for (DownloadTaskListener listener : mListeners) {
                if (listener != null) {
                    listener.onProgress(this);
                }
            }
            DownloadsQueue.INSTANCE.onProgress(this);
        }
    }

    /**
     * Like completion, failure at a root makes DownloadsQueue drop the key and move on to the next
     * waiting task.
     */
    @Override
    public void onFailed(final IDownloadTask task, final DownloadErrorType errorType) {
        if (hasParentTask()) {
            final IDownloadTask parentTask = DownloadTaskPool.INSTANCE.getTask(mParentTaskKey);
            parentTask.onFailed(this, errorType);
        } else {
            for (DownloadTaskListener listener : mListeners) {
                if (listener != null) {
                    listener.onFailed(this, errorType);
                }
            }
            DownloadsQueue.INSTANCE.onFailed(this, errorType);
        }
    }

    @Override
    public final void onPaused(final String key, final IDownloadTask task) {
        if (hasParentTask()) {
            final IDownloadTask parentTask = DownloadTaskPool.INSTANCE.getTask(mParentTaskKey);
            parentTask.onPaused(key, this);
        } else {
            for (DownloadTaskListener listener : mListeners) {
                if (listener != null) {
                    listener.onPaused(key, this);
                }
            }
            DownloadsQueue.INSTANCE.onPaused(key, this);
        }
    }

    @Override
    public final void onCancelled(final String key, final IDownloadTask task) {
        if (hasParentTask()) {
            final IDownloadTask parentTask = DownloadTaskPool.INSTANCE.getTask(mParentTaskKey);
            parentTask.onCancelled(key, this);
        } else {
            for (DownloadTaskListener listener : mListeners) {
                if (listener != null) {
                    listener.onCancelled(key, this);
                }
            }
            DownloadsQueue.INSTANCE.onCancelled(key, this);
        }
    }

    /**
     * The set ignores a listener already present, yet updateStatusForItem still runs for mKey on
     * every call.
     */
    public final void addListener(final DownloadTaskListener listener) {
        mListeners.add(listener);
        DownloadManager.getInstance().updateStatusForItem(mKey, listener);
    }

    @Override
    public final String getKey() {
        return mKey;
    }

    @Override
    public final String getUrl() {
        return mUrl;
    }

    /**
     * Only enqueues: the download starts at once if the queue has no active task and hasTask is
     * true; otherwise the key waits its turn.
     */
    public final void load() {
        DownloadsQueue.INSTANCE.add(this);
    }

    @Override
    public final boolean needForceReDownload() {
        return mIsNeedForceReDownload;
    }

    @Override
    public final String getParentKey() {
        return mParentTaskKey;
    }

    /**
     * A parent key alone is not enough, because the parent must also be in the pool. A child whose
     * parent was never pooled behaves as a root in every event method.
     */
    @Override
    public final boolean hasParentTask() {
        return mParentTaskKey != null && DownloadTaskPool.INSTANCE.containsTask(mParentTaskKey);
    }

    @Override
    public final IDownloadTask getParentTask() {
        return DownloadTaskPool.INSTANCE.getTask(mParentTaskKey);
    }

    @Override
    public final boolean isOnSdCard() {
        return mIsOnSdCard;
    }

    /**
     * Two tasks with the same key are equal whatever their URL, parent or subclass. mKey must not
     * be null here or in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof DownloadTask && ((DownloadTask) o).mKey.equals(mKey);
    }

    @Override
    public int hashCode() {
        return mKey.hashCode();
    }

    /**
     * Appends each entry of KEY_SUFFIXES to the key in list order: key "a" with suffixes ["1",
     * "2"] gives ["a1", "a2"], and an empty list gives an empty array.
     */
    protected static String[] getSubKeys(final String key) {
        final String[] subKeys = new String[KEY_SUFFIXES.size()];
        for (int i = 0; i < KEY_SUFFIXES.size(); i++) {
            subKeys[i] = key + KEY_SUFFIXES.get(i);
        }
        return subKeys;
    }
}
