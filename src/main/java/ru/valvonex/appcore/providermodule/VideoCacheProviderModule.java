/*
 * Dagger module that binds VideoCacheProvider to the process-wide VideoCacheProviderImpl instance,
 * marked @Singleton for scoping within the component.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.player.cache.VideoCacheProvider;
import ru.valvonex.player.cache.VideoCacheProviderImpl;

@dagger.Module
public class VideoCacheProviderModule {

    @Singleton
    @Provides
    public VideoCacheProvider provideVideoCacheProvider() {
        return VideoCacheProviderImpl.getInstance();
    }
}
