/*
 * Aliases MaintenanceNotificationController to MaintenanceNotificationControllerImpl through
 * @Binds, so Dagger must be able to build the implementation and keeps one instance per component.
 */
package ru.valvonex.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.MaintenanceNotificationController
import ru.valvonex.client.appcore.entity.MaintenanceNotificationControllerImpl

@Module
interface MaintenanceNotificationControllerModule {
    @Binds
    @Singleton
    fun provide(impl: MaintenanceNotificationControllerImpl): MaintenanceNotificationController
}
