/*
 * Binds ScreenResultProvider to IviScreenResultProvider. Each call of the method creates a new
 * instance, so sharing one instance depends on the @Singleton scope.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.appcore.entity.IviScreenResultProvider;
import ru.valvonex.appcore.entity.ScreenResultProvider;

@dagger.Module
public class ScreenResultProviderModule {
    @Provides
    @Singleton
    public ScreenResultProvider provideScreenResultProvider() {
        return new IviScreenResultProvider();
    }
}
