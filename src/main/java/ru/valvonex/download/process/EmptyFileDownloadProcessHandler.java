/*
 * No-op IFileDownloadProcessHandler used as IFileDownloadProcessHandler.EMPTY. Setup, loading,
 * pause, resume, removal, notification and settings calls are ignored, so setting a storage
 * handler or notification center here has no effect on later calls. Boolean results are false, and
 * object results such as the path, quality and error type are null.
 */
package ru.valvonex.download.process;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Collection;

import ru.valvonex.download.notification.IForegroundNotificationCenter;
import ru.valvonex.download.task.DownloadTaskListener;
import ru.valvonex.framework.download.downloadmanager.IDownloadTask;
import ru.valvonex.models.DownloadErrorType;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.format.ContentQuality;

public class EmptyFileDownloadProcessHandler implements IFileDownloadProcessHandler {
    /**
     * The salt and key arrays are accepted but not kept.
     */
    @Override
    public void initContext(Context context, @NonNull byte[] salt, @NonNull byte[] encKeys) {
    }

    @Override
    public void setDownloadStorageHandler(@NonNull IDownloadStorageHandler destinationHandler) {
    }

    @Override
    public void setForegroundNotificationCenter(IForegroundNotificationCenter foregroundNotificationCenter) {
    }

    @Override
    public void load(@NonNull IDownloadTask task) {
    }

    /**
     * Both pause and resume return false for any key, whatever its state.
     */
    @Override
    public boolean pause(@NonNull String videoKey) {
        return false;
    }

    @Override
    public void pauseAll() {
    }

    @Override
    public boolean resume(@NonNull String videoKey) {
        return false;
    }

    @Override
    public void resumeAll() {
    }

    /**
     * Both the save-file and clear-queue flags are ignored along with the key.
     */
    @Override
    public void remove(@NonNull String videoKey, boolean isFileSave, boolean isNeedClearQueue) {
    }

    @Override
    public void cancelAndRemove(String videoKey) {
    }

    @Override
    public void removeFiles(Collection<String> keys, @NonNull Iterable<OfflineFile> files) {
    }

    @Override
    public void removeOldFiles(@NonNull String path, boolean isOfflineFiles) {
    }

    @Override
    public void stopAndClearQueue() {
    }

    @Override
    public boolean isFilesOK(String path, long bytesWritten) {
        return false;
    }

    @Override
    public String generatePath(@NonNull String targetDirPath) {
        return null;
    }

    @Override
    public boolean isGeneratedPathOnSdCard() {
        return false;
    }

    /**
     * Returns null for every quality value, so callers must null-check before using the result.
     */
    @Override
    public ContentQuality getContentQuality(int quality) {
        return null;
    }

    @Override
    public void setConnectTypeWiFi(boolean isConnectWiFi) {
    }

    @Override
    public void putSession(String session) {
    }

    @Override
    public void setTargetStorage(int targetStorage, Context context) {
    }

    /**
     * Returns null even for a non-null throwable, so no error category is ever produced.
     */
    @Override
    public DownloadErrorType getErrorType(Throwable throwable) {
        return null;
    }

    @Override
    public void cancelAllNotifications() {
    }

    @Override
    public void hidePausedTask() {
    }

    @Override
    public void showPausedTask(String videoKey) {
    }

    /**
     * False here means no Wi-Fi-only restriction is reported.
     */
    @Override
    public boolean isWifiOnlyPolicy() {
        return false;
    }

    @Override
    public void putAppVersion(int versionCode) {
    }

    /**
     * updateStatusForItem and requestStatus never call the given DownloadTaskListener, and both
     * return false.
     */
    @Override
    public boolean updateStatusForItem(String videoKey, @NonNull DownloadTaskListener taskListener) {
        return false;
    }

    @Override
    public boolean requestStatus(String videoKey, DownloadTaskListener taskListener) {
        return false;
    }
}
