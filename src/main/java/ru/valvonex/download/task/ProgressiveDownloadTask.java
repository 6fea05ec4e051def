/*
 * Describes a progressive, non-DASH download: isDash() always returns false, and the constructor
 * forwards its arguments to FileDownloadTask with null and 0 appended.
 */
package ru.valvonex.download.task;

import androidx.annotation.NonNull;

import ru.valvonex.download.process.IDownloadsQueue;

/**
 * Task to load progressive file
 */
public class ProgressiveDownloadTask extends FileDownloadTask {

    public ProgressiveDownloadTask(final String url,
                                   final String movieName,
                                   final String tag,
                                   final String destinationFolder,
                                   final boolean isHDEnabled,
                                   final boolean onlyWiFi,
                                   @NonNull DownloadTaskPool taskPool,
                                   @NonNull IDownloadsQueue downloadsQueue) {

        // Unlike AdaptiveDownloadTask, this passes the tag third and the destination folder
        // fourth, and it keeps isHDEnabled before onlyWiFi as in its own signature.
        super(url, movieName, tag, destinationFolder, isHDEnabled, onlyWiFi, taskPool, downloadsQueue, null, 0);
    }

    @Override
    public boolean isDash() {
        return false;
    }
}
