/*
 * Binds PreferencesManager to the static PreferencesManager.sInstance field, which is read again
 * each time this method runs.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.tools.PreferencesManager;

@dagger.Module
public class PreferencesModule {
    @Provides
    @Singleton
    public PreferencesManager providePreferencesManager() {
        return PreferencesManager.sInstance;
    }
}
