/*
 * Binds the VersionInfoProvider.Runner interface to the VersionInfoProviderRunner that Dagger
 * injects, so that class must itself be available in the graph.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Provides;

import javax.inject.Singleton;

import ru.valvonex.appcore.entity.VersionInfoProviderRunner;
import ru.valvonex.modelrepository.VersionInfoProvider;

@dagger.Module
public class VersionProviderModule {

    @Provides
    @Singleton
    public VersionInfoProvider.Runner provideRunner(VersionInfoProviderRunner versionInfoProviderRunner) {
        return versionInfoProviderRunner;
    }
}
