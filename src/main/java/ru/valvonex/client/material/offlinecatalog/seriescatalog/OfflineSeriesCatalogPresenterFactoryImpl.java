/*
 * Factory stored in the arguments by createFragment; each call builds a new presenter over the
 * given files array.
 */
package ru.valvonex.client.material.offlinecatalog.seriescatalog;

import ru.valvonex.models.OfflineFile;

public final class OfflineSeriesCatalogPresenterFactoryImpl implements OfflineSeriesCatalogPresenterFactory {
    @Override
    public final OfflineSeriesCatalogPresenter getPresenter(OfflineFile[] offlineFiles) {
        return new OfflineSeriesCatalogPresenterImpl(offlineFiles);
    }
}
