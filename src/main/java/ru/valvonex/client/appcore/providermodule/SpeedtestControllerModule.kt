/*
 * Binds SpeedtestControllerImpl as SpeedtestController with singleton scope, so every injection
 * within the component receives the same shared instance.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.valvonex.client.appcore.entity.SpeedtestController
import ru.valvonex.client.appcore.entity.SpeedtestControllerImpl

@Module
interface SpeedtestControllerModule {

    @Binds
    @Singleton
    fun provideSpeedtestController(impl: SpeedtestControllerImpl): SpeedtestController
}
