/*
 * Dagger factory that builds a ModernUnfinishedItemsProvider from a ChannelsRuntimeUpdater
 * provider. create stores the provider, and every get call resolves it and passes the result to a
 * new items provider, so no instance is cached here.
 */
package ru.valvonex.pages.interactor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.valvonex.client.appcore.entity.ChannelsRuntimeUpdater;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ModernUnfinishedItemsProvider_Factory implements Factory<ModernUnfinishedItemsProvider> {
    public final Provider<ChannelsRuntimeUpdater> channelsUpdaterProvider;

    private ModernUnfinishedItemsProvider_Factory(Provider<ChannelsRuntimeUpdater> channelsUpdaterProvider) {
        this.channelsUpdaterProvider = channelsUpdaterProvider;
    }

    @Override
    public ModernUnfinishedItemsProvider get() {
        // The updater is fetched on each call. Whether separate items providers share one updater
        // depends on how that provider is scoped.
        return new ModernUnfinishedItemsProvider(channelsUpdaterProvider.get());
    }

    public static ModernUnfinishedItemsProvider_Factory create(Provider<ChannelsRuntimeUpdater> channelsUpdaterProvider) {
        return new ModernUnfinishedItemsProvider_Factory(channelsUpdaterProvider);
    }
}
