/*
 * Dagger module binding two interfaces to their implementations: Auth to AuthImpl, and
 * DeviceIdProvider to DeviceIdProviderImpl. Both are @Singleton-scoped, so the component reuses
 * one instance of each.
 */
package ru.valvonex.client.appcore.providermodule;

import dagger.Binds;

import javax.inject.Singleton;

import ru.valvonex.client.appcore.entity.Auth;
import ru.valvonex.client.appcore.entity.AuthImpl;
import ru.valvonex.client.appcore.entity.DeviceIdProvider;
import ru.valvonex.client.appcore.entity.DeviceIdProviderImpl;

@dagger.Module
public interface AuthModule {

    @Singleton
    @Binds
    Auth provideAuth(AuthImpl auth);

    @Singleton
    @Binds
    DeviceIdProvider provideDeviceId(DeviceIdProviderImpl deviceIdProvider);
}
