/*
 * Binds Prefetcher to the shared Prefetcher.INSTANCE value instead of constructing a new object.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.tools.imagefetcher.Prefetcher;

@dagger.Module
public class PrefetcherModule {
    @Provides
    @Singleton
    public Prefetcher providePrefetcher() {
        return Prefetcher.INSTANCE;
    }
}
