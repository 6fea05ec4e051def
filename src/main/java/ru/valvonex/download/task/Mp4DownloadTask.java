/*
 * Downloads a single MP4 file as a plain file task under a parent key, passing a null path and
 * false for the file task's remaining flag.
 */
package ru.valvonex.download.task;

import ru.valvonex.download.process.IDownloadsQueue;

public final class Mp4DownloadTask extends FileDownloadTask {

    public Mp4DownloadTask(final String key,
                           final String url,
                           final String parentTaskKey,
                           final boolean isOnSdCard,
                           DownloadTaskPool downloadTaskPool,
                           IDownloadsQueue queue) {
        super(key, url, parentTaskKey, null, isOnSdCard, false, downloadTaskPool, queue);
    }
}
