/*
 * Dagger module that binds the ShowPlayerWithoutContentCardController interface to its Impl class.
 * It uses @Binds, so no instance is built here, and @Singleton, so every injection point shares
 * one object.
 */
package ru.valvonex.appcore.providermodule

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import ru.valvonex.client.appcore.entity.ShowPlayerWithoutContentCardController
import ru.valvonex.client.appcore.entity.ShowPlayerWithoutContentCardControllerImpl

@Module
interface ShowPlayerWithoutContentCardControllerModule {
    @Singleton
    @Binds
    fun provideShowPlayerWithoutContentCardControllerModule(impl: ShowPlayerWithoutContentCardControllerImpl): ShowPlayerWithoutContentCardController
}
