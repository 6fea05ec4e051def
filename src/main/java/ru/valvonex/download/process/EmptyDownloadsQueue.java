/*
 * No-op IDownloadsQueue backing IDownloadsQueue.EMPTY: adds, removals, listener registration,
 * pause and resume calls and the task callbacks inherited from DownloadTaskListener are all
 * ignored. Every query reports an empty queue. Membership and state checks return false, resume
 * returns false, the key getters return null and the prepare-key list is empty.
 */
package ru.valvonex.download.process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collection;

import ru.valvonex.framework.download.downloadmanager.IDownloadTask;
import ru.valvonex.models.DownloadErrorType;

public class EmptyDownloadsQueue implements IDownloadsQueue  {
    @Override
    public void add(@Nullable IDownloadTask task) {
    }

    @Override
    public void clear(boolean singleThreadHint) {
    }

    @Override
    public void remove(@NonNull String key, boolean saveFile, boolean clearQueue) {
    }

    @Override
    public void removeFiles(@NonNull Collection<String> keys) {
    }

    /**
     * Listeners are not stored, so they never receive onQueueAdded or onQueueChange from this
     * queue.
     */
    @Override
    public void addQueueListener(@NonNull DownloadsQueueListener listener) {
    }

    @Override
    public void removeQueueListener(@NonNull DownloadsQueueListener listener) {
    }

    @Override
    public void addLoadingListener(@NonNull LoadingListener listener) {
    }

    @Override
    public void resumeAll() {
    }

    @Override
    public boolean resume(@NonNull IDownloadTask task) {
        return false;
    }

    @Override
    public void pause(@NonNull IDownloadTask task) {
    }

    @Override
    public void putPrepareDownloadKey(@NonNull String key) {
    }

    @Override
    public void removePrepareDownloadKey(@NonNull String key) {
    }

    @NonNull
    @Override
    public String[] getPrepareDownloadKey() {
        // A fresh zero-length array keeps the @NonNull contract, so callers can iterate without a
        // null check.
        return new String[0];
    }

    @Override
    public boolean containsPrepareDownloadKey(@Nullable String key) {
        return false;
    }

    /**
     * This matches getActiveTaskKey and getFirstPausedTaskKey returning null: no key is ever
     * contained, waiting, active or paused.
     */
    @Override
    public boolean contains(@Nullable String key) {
        return false;
    }

    @Override
    public boolean isWaiting(@Nullable String key) {
        return false;
    }

    @Override
    public boolean isActive(@Nullable String key) {
        return false;
    }

    @Override
    public boolean isPaused(@Nullable String key) {
        return false;
    }

    @Nullable
    @Override
    public String getActiveTaskKey() {
        return null;
    }

    @Nullable
    @Override
    public String getFirstPausedTaskKey() {
        return null;
    }

    /**
     * These callbacks come from DownloadTaskListener, and the queue ignores them all, including
     * onFailed with its error type.
     */
    @Override
    public void onStart(String key, @Nullable IDownloadTask task) {
    }

    @Override
    public void onProgress(@NonNull IDownloadTask task) {
    }

    @Override
    public void onCompleted(@NonNull IDownloadTask task) {
    }

    @Override
    public void onPending(@NonNull IDownloadTask task) {
    }

    @Override
    public void onCancelled(String key, @Nullable IDownloadTask task) {
    }

    @Override
    public void onPaused(String key, final @Nullable IDownloadTask task) {
    }

    @Override
    public void onFailed(@NonNull IDownloadTask task, DownloadErrorType errorType) {
    }
}
