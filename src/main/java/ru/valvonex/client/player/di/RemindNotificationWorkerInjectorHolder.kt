/*
 * Single shared holder that builds the worker injector. It requests the storage and player-utils
 * components from the site, awaits both, and passes them to the generated Dagger builder.
 */
package ru.valvonex.client.player.di

import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder
import ru.valvonex.client.di.PlayerUtilsComponentHolder
import ru.valvonex.storage.di.StorageComponentHolder

internal object RemindNotificationWorkerInjectorHolder :
    LazyComponentHolder<RemindNotificationWorkerInjector>() {

    override suspend fun initialize(
        site: ExtractionSite,
    ): RemindNotificationWorkerInjector {
        // Both requests go out before either await, so the two extractions can overlap.
        val storageDeferred = site.asyncExtract(StorageComponentHolder)
        val playerUtilsDeferred = site.asyncExtract(PlayerUtilsComponentHolder)
        return DaggerRemindNotificationWorkerInjector.builder()
            .storageComponent(storageDeferred
                .await())
            .playerUtilsComponent(playerUtilsDeferred
                .await())
            .build()
    }

}
