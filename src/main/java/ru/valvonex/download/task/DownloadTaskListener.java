package ru.valvonex.download.task;

import java.util.ArrayList;
import java.util.List;

import ru.valvonex.models.DownloadErrorType;

/**
 * Told of the content downloads' progress (the downloader's global listeners: notifications,
 * rocket statistics): the current task's stages, and the tasks paused, pending or failed together.
 */
public interface DownloadTaskListener {
    void onStartCurrent(ContentDownloadTask task);

    void onPendingCurrent(ContentDownloadTask task);

    void onProgressCurrent(ContentDownloadTask task);

    void onCompletedCurrent(ContentDownloadTask task);

    void onCancelled(ContentDownloadTask task);

    void onFailedCurrent(ContentDownloadTask task, DownloadErrorType downloadErrorType);

    void onPausedCurrent(ContentDownloadTask task);

    void onFailedMany(List<ContentDownloadTask> tasks, DownloadErrorType downloadErrorType);

    void onPendingMany(ArrayList<ContentDownloadTask> tasks);

    void onPausedMany(ArrayList<ContentDownloadTask> tasks);
}
