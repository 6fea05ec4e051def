/*
 * Binds PlatformRetriever to the object that PlatformRetrieverImpl.getInstance returns, under
 * @Singleton scope.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.appivicore.PlatformRetriever;
import ru.valvonex.appivicore.PlatformRetrieverImpl;

@dagger.Module
public class PlatformRetrieverModule {

    @Provides
    @Singleton
    public PlatformRetriever providePlatformRetriever() {
        return PlatformRetrieverImpl.getInstance();
    }
}
