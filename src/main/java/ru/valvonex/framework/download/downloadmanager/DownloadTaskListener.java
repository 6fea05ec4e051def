/*
 * Lifecycle callbacks of a download. DownloadTask forwards the string in start, paused and
 * cancelled unchanged; the other four carry only the task or an error.
 */
package ru.valvonex.framework.download.downloadmanager;

import ru.valvonex.models.DownloadErrorType;

public interface DownloadTaskListener {
    void onStart(String pathToDesOnSdCard, IDownloadTask task);
    void onPending(IDownloadTask task);
    void onCompleted(IDownloadTask task);
    void onProgress(IDownloadTask task);
    void onFailed(IDownloadTask task, DownloadErrorType errorType);
    void onPaused(String pathToDesOnSdCard, IDownloadTask task);
    void onCancelled(String pathToDesOnSdCard, IDownloadTask task);
}
