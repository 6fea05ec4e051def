/*
 * Describes a DASH download: isDash() always returns true, and the constructor only forwards its
 * arguments to FileDownloadTask, with null and 0 as the last two.
 */
package ru.valvonex.download.task;

import androidx.annotation.NonNull;

import ru.valvonex.download.process.IDownloadsQueue;

/**
 * Task to load dash file
 */
public final class AdaptiveDownloadTask extends FileDownloadTask {

    public AdaptiveDownloadTask(final String root,
                                final String dash,
                                final String tag,
                                final boolean onlyWiFi,
                                final boolean isHDEnabled,
                                final String destinationDir,
                                @NonNull DownloadTaskPool taskPool,
                                @NonNull IDownloadsQueue downloadsQueue) {

        // The superclass takes isHDEnabled before onlyWiFi, the reverse of this constructor's
        // order, and takes the destination directory before the tag.
        super(root, dash, destinationDir, tag, isHDEnabled, onlyWiFi, taskPool, downloadsQueue, null, 0);
    }

    @Override
    public boolean isDash() {
        return true;
    }
}
