/*
 * Public Dagger module binding VpnBlockScreenControllerImpl to VpnBlockScreenController as a
 * singleton, so every injection site in the component gets the same controller.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import ru.valvonex.client.appcore.entity.VpnBlockScreenController
import ru.valvonex.client.controller.VpnBlockScreenControllerImpl

@Module
public interface VpnBlockScreenControllerModule {
    @Binds
    @Singleton
    public fun provideVpnBlockScreenController(
        vpnBlockScreenControllerImpl: VpnBlockScreenControllerImpl,
    ): VpnBlockScreenController
}
