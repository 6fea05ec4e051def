/*
 * Background task that reloads the product options of one offline TVOD file and passes them to the
 * manager, falling back to a locally computed expiry when loading fails.
 */
package ru.valvonex.client.utils.offlinecatalog;

import ru.valvonex.client.model.runnables.LoaderProductOptions;
import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.billing.ProductOptions;
import ru.valvonex.models.content.ContentPaidType;

public final class OfflineCatalogManager$$Lambda$1 implements Runnable {
    private final OfflineCatalogManager manager;
    private final OfflineFile file;
    private final int appVersion;

    public OfflineCatalogManager$$Lambda$1(OfflineCatalogManager manager, OfflineFile file, int appVersion) {
        this.manager = manager;
        this.file = file;
        this.appVersion = appVersion;
    }

    @Override
    public void run() {
        OfflineCatalogManager manager = this.manager;
        OfflineFile file = this.file;
        int appVersion = this.appVersion;
        int contentId = file.id;
        // Only temporal (TVOD) files are refreshed; others are left untouched.
        if (ContentPaidType.hasTvod(file.content_paid_types)) {
            try {
                ProductOptions result = LoaderProductOptions.loadProductOptions(appVersion, contentId, false);
                manager.updateProductOptions(file, result);
            } catch (Exception e) {
                // Any exception from loading or updating leads here, and the manager then sets the
                // finish time to 48 hours after first play, but only if the file has been played.
                manager.setLocalTvodFinishTime(file);
            }
        }
    }
}
