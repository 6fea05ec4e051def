/*
 * Declares a catalog of offline files keyed by string id. Callers use it to query, store, update
 * and remove entries, and to refresh their license and product-option data; how entries are stored
 * is left to implementations.
 */
package ru.valvonex.framework.download;

import android.content.SharedPreferences;

import java.util.List;

import ru.valvonex.models.OfflineFile;
import ru.valvonex.models.billing.ProductOptions;

public interface IOfflineCatalogManager {

    public List<OfflineFile> getAllOfflineFiles();

    public boolean isExist(String id);

    public void putOrUpdate(String id, OfflineFile offlineVideo, boolean isUpdate);

    public void updateLicenses(int duration, SharedPreferences prefs);

    public void remove(String offlineId);

    public OfflineFile get(String id);

    public void removeAll();

    public void updateProductOptions(String id, final ProductOptions po);
}
