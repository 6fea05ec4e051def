/*
 * Dagger module that exposes the object returned by AbTestsManager.getInstance() as a
 * singleton-scoped AbTestsManager binding.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.mapi.AbTestsManager;

@dagger.Module
public class AbTestsModule {

    public AbTestsModule() {
    }

    @Provides
    @Singleton
    public AbTestsManager provideAbtestsManager() {
        return AbTestsManager.getInstance();
    }
}
