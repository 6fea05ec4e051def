/*
 * Keeps one process-wide VersionInfoProvider per app version in a shared SparseArray, creating a
 * VersionInfoHolder on first use. It also offers a shortcut that asks that provider for
 * cached-or-fetched info.
 */
package ru.valvonex.appcore.version;

import android.util.SparseArray;

import ru.valvonex.appcore.VersionInfoHolder;
import ru.valvonex.modelrepository.SimpleVersionInfoListener;
import ru.valvonex.modelrepository.VersionInfoProvider;
import ru.valvonex.utils.Assert;

public interface VersionInfoProviderFactory {

    /**
     * Creates the provider of one app version (VersionInfoProviderFactoryImpl, bound by
     * VersionInfoProviderFactoryModule).
     */
    VersionInfoProvider create(int appVersion);

    SparseArray<VersionInfoProvider> VERSION_INFO_PROVIDERS = new SparseArray<>();

    static VersionInfoProvider getVersionInfoProvider(int appVersion) {
        Assert.assertTrue(appVersion > 0);
        VersionInfoProvider provider;
        // Lookup and insert share one lock, so concurrent first calls for the same version get the
        // same instance; nothing here removes entries.
        synchronized (VERSION_INFO_PROVIDERS) {
            final int index = VERSION_INFO_PROVIDERS.indexOfKey(appVersion);
            if (index < 0) {
                provider = new VersionInfoHolder(appVersion);
                VERSION_INFO_PROVIDERS.put(appVersion, provider);
            } else {
                provider = VERSION_INFO_PROVIDERS.valueAt(index);
            }
        }
        Assert.assertNotNull("provider == null : 4028818A545C3CC801545C3CC8D30000", provider);
        return provider;
    }

    static void getVersionInfo(int appVersion, SimpleVersionInfoListener listener) {
        // With forceSync false, cached info is returned at once when present.
        getVersionInfoProvider(appVersion).getVersionInfo(listener, false);
    }

}
