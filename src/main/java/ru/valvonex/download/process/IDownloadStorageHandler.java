/*
 * Contract for handling where downloads are stored: choosing internal/external or SD-card storage,
 * generating paths, checking written files, and deleting single or stale files. EMPTY is a shared
 * no-op instance.
 */
package ru.valvonex.download.process;

import android.content.Context;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import ru.valvonex.download.offlinecatalog.IOfflineCatalogManager;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.tools.PreferencesManager;

public interface IDownloadStorageHandler {
    int TARGET_STORAGE_INTERNAL_EXTERNAL = 1;
    int TARGET_STORAGE_SD_CARD = 2;

    /**
     * Для заглушки - ничего не делает
     */
    IDownloadStorageHandler EMPTY = new EmptyDownloadStorageHandler();

    void setTargetStorage(@IntRange(from = TARGET_STORAGE_INTERNAL_EXTERNAL, to = TARGET_STORAGE_SD_CARD) int targetStorage, Context context);

    boolean isFilesOK(String path, long bytesWritten);

    void deleteFile(final OfflineFile file);

    void deleteFile(String filePath, boolean ignoreList);

    void validateDirsNotChanged(PreferencesManager preferencesManager);

    void deleteOldFiles(String path, final boolean isOfflineFiles);

    boolean isGeneratedPathOnSdCard();

    String generatePath(@NonNull String targetDirPath);

    /**
     * Сверяет загрузки с каталогом и удаляет файлы, которых там нет
     */
    void validateDownloadsCaches(IOfflineCatalogManager offlineCatalogManager);
}
