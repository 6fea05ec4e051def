/*
 * Binds LogControllerImpl as LogController with singleton scope, so every injection in the
 * component receives one shared instance.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.LogController
import ru.valvonex.client.appcore.entity.LogControllerImpl

@Module
interface LogControllerModule{

    @Binds
    @Singleton
    fun provideLogController(impl: LogControllerImpl): LogController
}
