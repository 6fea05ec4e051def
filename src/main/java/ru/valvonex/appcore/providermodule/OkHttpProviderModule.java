/*
 * Binds OkHttpHolder.OkHttpProvider as a singleton to the static OkHttpHolder.sProvider as read at
 * the first request.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.tools.OkHttpHolder;

@Module
public class OkHttpProviderModule {
    @Provides
    @Singleton
    public OkHttpHolder.OkHttpProvider provideOkHttp() {
        return OkHttpHolder.sProvider;
    }
}
