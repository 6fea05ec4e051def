/*
 * Creates the presenter injector after extracting PlayerUtilsComponent from the site, suspending
 * until that component is available.
 */
package ru.valvonex.client.player.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.InjectingComponentFactory
import ru.valvonex.client.di.PlayerUtilsComponentHolder
import ru.valvonex.client.player.MobilePlayerViewPresenterImpl

internal class MobilePlayerViewPresenterInjectorFactory :
    InjectingComponentFactory<MobilePlayerViewPresenterImpl, MobilePlayerViewPresenterInjector> {

    override suspend fun create(site: ExtractionSite): MobilePlayerViewPresenterInjector =
        MobilePlayerViewPresenterInjector(
            playerUtilsComponent = site.asyncExtract(PlayerUtilsComponentHolder).await(),
        )

}
