/*
 * Serializable so it can sit in fragment arguments and later build the presenter.
 */
package ru.valvonex.client.material.offlinecatalog.seriescatalog;

import java.io.Serializable;

import ru.valvonex.models.OfflineFile;

public interface OfflineSeriesCatalogPresenterFactory extends Serializable {
    OfflineSeriesCatalogPresenter getPresenter(OfflineFile[] offlineFiles);
}
