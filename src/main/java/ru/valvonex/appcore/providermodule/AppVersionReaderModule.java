/*
 * Binds the AppVersionReader class to the IAppVersionReader interface, scoped so one component
 * reuses a single reader for every request.
 */
package ru.valvonex.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.appcore.entity.AppVersionReader;
import ru.valvonex.tools.IAppVersionReader;

@dagger.Module
public interface AppVersionReaderModule {
    @Singleton
    @Binds
    IAppVersionReader provideAppVersionReader(AppVersionReader appVersionReader);
}
