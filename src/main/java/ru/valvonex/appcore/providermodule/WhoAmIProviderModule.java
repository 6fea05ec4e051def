/*
 * Dagger module that binds the VersionInfoProvider.WhoAmIRunner interface to its
 * VersionInfoProviderWhoAmIRunner implementation, returning the injected object unchanged.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.appcore.entity.VersionInfoProviderWhoAmIRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;

@dagger.Module
public class WhoAmIProviderModule {
    @Singleton
    @Provides
    public VersionInfoProvider.WhoAmIRunner provideWhoAmIRunner(VersionInfoProviderWhoAmIRunner versionInfoProviderWhoAmIRunner) {
        return versionInfoProviderWhoAmIRunner;
    }
}
