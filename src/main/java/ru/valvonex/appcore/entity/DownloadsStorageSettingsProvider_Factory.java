/*
 * Builds a DownloadsStorageSettingsProvider on demand from three injected providers. create wraps
 * them in a factory, and each get call pulls a preferences manager, a context and a device
 * settings provider, passing them to the constructor in that order.
 */
package ru.valvonex.appcore.entity;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.preference.PreferencesManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DownloadsStorageSettingsProvider_Factory implements Factory {
    public final Provider contextProvider;
    public final Provider deviceSettingsProvider;
    public final Provider preferencesManagerProvider;

    private DownloadsStorageSettingsProvider_Factory(Provider<PreferencesManager> preferencesManagerProvider, Provider<Context> contextProvider, Provider<DeviceSettingsProvider> deviceSettingsProvider) {
        this.preferencesManagerProvider = preferencesManagerProvider;
        this.contextProvider = contextProvider;
        this.deviceSettingsProvider = deviceSettingsProvider;
    }

    /**
     * The constructor is private, so this is the only way to obtain the factory. The arguments are
     * raw Providers, so a provider of the wrong type only fails later, with a ClassCastException
     * in get.
     */
    public static DownloadsStorageSettingsProvider_Factory create(Provider preferencesManagerProvider, Provider contextProvider, Provider deviceSettingsProvider) {
        return new DownloadsStorageSettingsProvider_Factory(preferencesManagerProvider, contextProvider, deviceSettingsProvider);
    }

    @Override
    public final Object get() {
        // Each call builds a new instance and queries every provider again, so any sharing of
        // dependencies depends on those providers.
        return new DownloadsStorageSettingsProvider((PreferencesManager) this.preferencesManagerProvider.get(), (Context) this.contextProvider.get(), (DeviceSettingsProvider) this.deviceSettingsProvider.get());
    }
}
