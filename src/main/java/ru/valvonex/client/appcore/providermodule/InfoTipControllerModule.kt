/*
 * Dagger module mapping InfoTipController to its implementation from the activity package;
 * @Singleton keeps one shared instance per component.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import ru.valvonex.client.activity.InfoTipControllerImpl
import ru.valvonex.client.appcore.entity.InfoTipController

@Module
internal interface InfoTipControllerModule {
    @Binds
    @Singleton
    fun provide(
        infoTipControllerImpl: InfoTipControllerImpl
    ): InfoTipController
}
