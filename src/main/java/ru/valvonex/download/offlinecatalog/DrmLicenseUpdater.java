package ru.valvonex.download.offlinecatalog;

import java.util.Collection;

import ru.valvonex.models.OfflineFile;

/**
 * Renews the DRM licences of downloaded files, on the calling thread.
 */
public interface DrmLicenseUpdater {

    /** Renews each file's licence and hands every file whose licence changed to the callback. */
    void updateSync(Collection<OfflineFile> files, OnFileUpdated callback);

    interface OnFileUpdated {
        void onUpdated(OfflineFile file);
    }
}
