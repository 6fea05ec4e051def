package ru.valvonex.download.task;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import ru.valvonex.framework.download.downloadmanager.IDownloadTask;

/**
 * Pool of download tasks, keyed by the hash of the task tag.
 */

public interface DownloadTaskPool {
    @NonNull
    IDownloadTask[] getAllNotCompletedTasks();

    /**
     * The hash must be the tag's String.hashCode(), which is how the tag overload computes it.
     */
    @Nullable
    IDownloadTask getTask(int hash);

    @Nullable
    IDownloadTask getTask(@Nullable String tag);

    boolean isContainsTask(@NonNull String tag);

    void putTask(@NonNull String tag, @NonNull IDownloadTask task);

    /**
     * When remove parent task we should remove all child too.
     */
    void removeTask(String tag);

    /**
     * Clear all tasks
     */
    void clear();
}
