/*
 * Binds VersionInfoProviderSender as the implementation of VersionInfoProvider.Sender, scoped so
 * one component reuses a single sender for all requests.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.appcore.entity.VersionInfoProviderSender;
import ru.valvonex.modelrepository.VersionInfoProvider;

@dagger.Module
public interface BusProviderModule {
    @Singleton
    @Binds
    VersionInfoProvider.Sender provideSender(VersionInfoProviderSender versionInfoProviderSender);
}
