/*
 * Dagger module that publishes Av1AppLogicImpl under four interfaces: the AV1 app logic, its
 * availability, the enabled-info reader and the toggle operator.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module

import ru.valvonex.client.player.Av1AppLogic
import ru.valvonex.client.player.Av1AppLogicImpl
import ru.valvonex.client.player.Av1Availability
import ru.valvonex.client.player.Av1InfoReader
import ru.valvonex.client.player.Av1ToggleOperator

/**
 * No scope annotation here, so whether all four bindings share one object depends on how
 * Av1AppLogicImpl is scoped.
 */
@Module
internal interface Av1AppLogicModule {
    @Binds
    fun provideAv1AppLogic(appLogic: Av1AppLogicImpl): Av1AppLogic

    @Binds
    fun provideAv1NativeAvailability(appLogic: Av1AppLogicImpl): Av1Availability

    @Binds
    fun provideAv1EnabledInfoReader(appLogic: Av1AppLogicImpl): Av1InfoReader

    @Binds
    fun provideAv1ToggleOperator(appLogic: Av1AppLogicImpl): Av1ToggleOperator
}
