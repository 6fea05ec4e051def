/*
 * Dagger module binding ChannelsRuntimeUpdaterImpl to ChannelsRuntimeUpdater, scoped @Singleton so
 * every consumer in the component shares one updater.
 */
package ru.valvonex.client.appcore.providermodule

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import ru.valvonex.client.appcore.entity.ChannelsRuntimeUpdater
import ru.valvonex.client.appcore.entity.ChannelsRuntimeUpdaterImpl

@Module
interface ChannelsRuntimeUpdaterModule {
    @Binds
    @Singleton
    fun providerChannelsRuntimeUpdater(updater: ChannelsRuntimeUpdaterImpl): ChannelsRuntimeUpdater
}
