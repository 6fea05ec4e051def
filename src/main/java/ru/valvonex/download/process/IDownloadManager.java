/*
 * Contract for the download engine: initialise it with encryption keys; start, resume, remove or
 * cancel downloads by their string key; replay a key's current status to a listener; and map
 * errors, quality codes and storage paths.
 */
package ru.valvonex.download.process;

import android.content.Context;

import ru.valvonex.download.task.DownloadTaskListener;
import ru.valvonex.framework.download.downloadmanager.IDownloadTask;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.format.ContentQuality;

public interface IDownloadManager {

    void initContext(Context context, byte[] secretKey, byte[] ivKey);

    void load(IDownloadTask task);

    boolean resume(String key);

    void remove(String key);

    void cancelTask(String key);

    String generatePath();

    boolean isGeneratedPathOnSdCard();

    boolean updateStatusForItem(String key, DownloadTaskListener listener);

    DownloadErrorType getErrorType(Throwable e);

    ContentQuality getContentQuality(int contentQuality);
}
