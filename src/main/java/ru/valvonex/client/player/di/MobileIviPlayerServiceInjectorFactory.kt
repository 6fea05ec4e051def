/*
 * Builds the MobileIviPlayerService injector. It requests three dependency components from the
 * extraction site, awaits them, and hands them to the generated Dagger builder together with a
 * PlayerServiceModule that wraps the app's main component.
 */
package ru.valvonex.client.player.di

import ru.valvonex.analytics.di.AnalyticsComponentHolder
import ru.valvonex.appcore.providermodule.PlayerServiceModule
import ru.valvonex.client.appcore.AppComponentHolder
import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.InjectingComponentFactory
import ru.valvonex.client.di.PlayerUtilsComponentHolder
import ru.valvonex.client.player.service.MobileIviPlayerService
import ru.valvonex.storage.di.StorageComponentHolder

internal class MobileIviPlayerServiceInjectorFactory :
    InjectingComponentFactory<MobileIviPlayerService, MobileIviPlayerServiceInjector> {

    override suspend fun create(site: ExtractionSite): MobileIviPlayerServiceInjector {
        // All three extractions are requested before the first await, so they can proceed together
        // instead of one after another.
        val playerUtilsDeferred = site.asyncExtract(PlayerUtilsComponentHolder)
        val storageDeferred = site.asyncExtract(StorageComponentHolder)
        // Read directly from the app-wide holder rather than extracted through the site.
        val mainComponent = AppComponentHolder.getInstance().mMainComponent
        val analyticsDeferred = site.asyncExtract(AnalyticsComponentHolder)
        return DaggerMobileIviPlayerServiceInjector.builder()
            .playerUtilsComponent(playerUtilsDeferred.await())
            .storageComponent(storageDeferred.await())
            .playerServiceModule(PlayerServiceModule(mainComponent))
            .analyticsComponent(analyticsDeferred.await())
            .build()
    }

}
