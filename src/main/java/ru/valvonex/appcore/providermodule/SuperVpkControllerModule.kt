/*
 * Maps SuperVpkController to SuperVpkControllerImpl with @Binds; the graph creates the
 * implementation and keeps one per component.
 */
package ru.valvonex.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.SuperVpkController
import ru.valvonex.client.appcore.entity.SuperVpkControllerImpl

@Module
interface SuperVpkControllerModule {
    @Binds
    @Singleton
    fun provide(impl: SuperVpkControllerImpl): SuperVpkController
}
