/*
 * Contract for running file downloads. It takes a Context with salt and key bytes, a storage
 * handler and a foreground notification center. It then loads, pauses, resumes and removes tasks
 * by video key and reports status to a DownloadTaskListener. EMPTY is a shared no-op instance.
 */
package ru.valvonex.download.process;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import java.util.Collection;

import ru.valvonex.download.notification.IForegroundNotificationCenter;
import ru.valvonex.download.task.DownloadTaskListener;
import ru.valvonex.framework.download.downloadmanager.IDownloadTask;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.format.ContentQuality;

public interface IFileDownloadProcessHandler {
    /**
     * Для заглушки - ничего не делает
     */
    IFileDownloadProcessHandler EMPTY = new EmptyFileDownloadProcessHandler();

    void initContext(Context context, @NonNull byte[] salt, @NonNull byte[] encKeys);

    /**
     * isFilesOK, generatePath, isGeneratedPathOnSdCard and setTargetStorage repeat the signatures
     * of IDownloadStorageHandler.
     */
    void setDownloadStorageHandler(@NonNull IDownloadStorageHandler destinationHandler);

    void setForegroundNotificationCenter(IForegroundNotificationCenter foregroundNotificationCenter);

    void load(@NonNull IDownloadTask task);

    /**
     * pause and resume report a boolean result per key, while pauseAll and resumeAll return
     * nothing.
     */
    boolean pause(@NonNull String videoKey);

    void pauseAll();

    boolean resume(@NonNull String videoKey);

    void resumeAll();

    void remove(@NonNull String videoKey, boolean isFileSave, boolean isNeedClearQueue);

    void cancelAndRemove(String videoKey);

    void removeFiles(Collection<String> keys, @NonNull Iterable<OfflineFile> removedOfflineFileList);

    void removeOldFiles(@NonNull String path, boolean isOfflineFiles);

    void stopAndClearQueue();

    boolean isFilesOK(String path, long bytesWritten);

    String generatePath(@NonNull String targetDirPath);

    boolean isGeneratedPathOnSdCard();

    ContentQuality getContentQuality(int quality);

    void setConnectTypeWiFi(boolean isConnectWiFi);

    void putSession(String session);

    /**
     * The range reuses IDownloadStorageHandler's constants, so valid values are 1 and 2.
     */
    void setTargetStorage(@IntRange(from = IDownloadStorageHandler.TARGET_STORAGE_INTERNAL_EXTERNAL, to = IDownloadStorageHandler.TARGET_STORAGE_SD_CARD) int targetStorage, Context context);

    DownloadErrorType getErrorType(Throwable throwable);

    void cancelAllNotifications();

    void hidePausedTask();

    void showPausedTask(String contentId);

    boolean isWifiOnlyPolicy();

    void putAppVersion(int versionCode);

    /**
     * This DownloadTaskListener is the one from the download.task package, not the framework type
     * that IDownloadsQueue extends.
     */
    boolean updateStatusForItem(String videoKey, @NonNull DownloadTaskListener taskListener);

    boolean requestStatus(String videoKey, DownloadTaskListener taskListener);
}
