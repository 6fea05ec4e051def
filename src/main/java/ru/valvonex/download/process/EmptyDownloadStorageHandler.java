/*
 * No-op IDownloadStorageHandler used as the EMPTY placeholder: every void method does nothing,
 * both boolean checks return false and generatePath returns null.
 */
package ru.valvonex.download.process;

import android.content.Context;

import androidx.annotation.NonNull;

import ru.valvonex.download.offlinecatalog.IOfflineCatalogManager;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.tools.PreferencesManager;

public class EmptyDownloadStorageHandler implements IDownloadStorageHandler {
    @Override
    public void setTargetStorage(int targetStorage, Context context) {
    }

    /**
     * A false result means any caller checking written files treats them as not valid.
     */
    @Override
    public boolean isFilesOK(String path, long bytesWritten) {
        //always false
        return false;
    }

    @Override
    public void deleteFile(final OfflineFile file) {
    }

    @Override
    public void deleteFile(String filePath, boolean deleteDir) {
    }

    @Override
    public void validateDirsNotChanged(PreferencesManager preferencesManager) {
    }

    @Override
    public void deleteOldFiles(String path, final boolean isOfflineFiles) {
    }

    @Override
    public boolean isGeneratedPathOnSdCard() {
        return false;
    }

    @Override
    public String generatePath(@NonNull String filePath) {
        // Callers must handle a null path, since no path is generated here.
        return null;
    }

    @Override
    public void validateDownloadsCaches(IOfflineCatalogManager offlineCatalogManager) {
    }
}
