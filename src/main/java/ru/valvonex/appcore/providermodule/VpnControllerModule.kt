/*
 * Dagger module that binds VpnController to VpnControllerImpl as a singleton, so the component
 * shares one instance.
 */
package ru.valvonex.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.VpnController
import ru.valvonex.client.appcore.entity.VpnControllerImpl

@Module
interface VpnControllerModule {

    @Binds
    @Singleton
    fun provide(vpnControllerImpl: VpnControllerImpl): VpnController
}
