/*
 * Points VpnNotificationController at VpnNotificationControllerImpl through @Binds, so each
 * injection within one component receives the same implementation instance.
 */
package ru.valvonex.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.VpnNotificationController
import ru.valvonex.client.appcore.entity.VpnNotificationControllerImpl

@Module
interface VpnNotificationControllerModule {

    @Binds
    @Singleton
    fun provide(impl: VpnNotificationControllerImpl): VpnNotificationController

}
