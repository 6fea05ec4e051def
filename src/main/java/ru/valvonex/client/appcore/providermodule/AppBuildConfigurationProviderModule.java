/*
 * Dagger module exposing AppBuildConfigurationImpl as AppBuildConfiguration. With @Singleton
 * scope, the component hands all consumers the same configuration object.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.appcore.entity.AppBuildConfiguration;
import ru.valvonex.client.appcore.entity.AppBuildConfigurationImpl;

@dagger.Module
public interface AppBuildConfigurationProviderModule {

    @Binds
    @Singleton
    AppBuildConfiguration provideAppBuildConfiguration(AppBuildConfigurationImpl configuration);
}
