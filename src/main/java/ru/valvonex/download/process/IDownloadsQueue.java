/*
 * Contract for a download queue of IDownloadTask entries keyed by string. It extends the framework
 * DownloadTaskListener, so the queue itself receives the task lifecycle callbacks. It answers
 * waiting, active and paused state per key, keeps prepare-download keys through their own methods,
 * and reports changes through DownloadsQueueListener while LoadingListener.load takes a task.
 */
package ru.valvonex.download.process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;

import ru.valvonex.framework.download.downloadmanager.DownloadTaskListener;
import ru.valvonex.framework.download.downloadmanager.IDownloadTask;

public interface IDownloadsQueue extends DownloadTaskListener {

    IDownloadsQueue EMPTY = new EmptyDownloadsQueue();

    void add(@Nullable IDownloadTask task);

    void clear(boolean singleThreadHint);

    void remove(@NonNull String videoKey, boolean saveFile, boolean clearQueue);

    void removeFiles(@NonNull Collection<String> keys);

    void addQueueListener(@NonNull DownloadsQueueListener listener);

    void removeQueueListener(@NonNull DownloadsQueueListener listener);

    void addLoadingListener(@NonNull LoadingListener loadingListener);

    void resumeAll();

    boolean resume(@NonNull IDownloadTask task);

    void pause(@NonNull IDownloadTask task);

    void putPrepareDownloadKey(@NonNull String key);

    void removePrepareDownloadKey(@NonNull String key);

    @NonNull String[] getPrepareDownloadKey();
    boolean containsPrepareDownloadKey(@Nullable String contentKey);

    boolean contains(@Nullable String key);

    boolean isWaiting(@Nullable String key);

    boolean isActive(@Nullable String key);

    boolean isPaused(@Nullable String key);

    @Nullable
    String getActiveTaskKey();

    @Nullable
    String getFirstPausedTaskKey();

    interface DownloadsQueueListener {
        /**
         * items is a count, and onQueueChange also passes the remaining and paused keys as
         * collections.
         */
        void onQueueAdded(IDownloadTask task, @Nullable String key, int items);
        void onQueueChange(@Nullable String key, int items, Collection<String> restItems, Collection<String> pauseItems);
    }

    interface LoadingListener {
        /**
         * These four methods share names and parameter types with the same methods on
         * IFileDownloadProcessHandler.
         */
        void load(@NonNull IDownloadTask task);

        void cancelAllNotifications();

        void hidePausedTask();

        void showPausedTask(String contentId);
    }
}
