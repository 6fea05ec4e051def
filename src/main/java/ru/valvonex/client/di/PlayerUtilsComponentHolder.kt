/*
 * Builds the DaggerPlayerUtilsComponent after awaiting the storage component extracted through the
 * site, then passes that component to the builder.
 */
package ru.valvonex.client.di

import ru.valvonex.storage.di.StorageComponentHolder

object PlayerUtilsComponentHolder : LazyComponentHolder<PlayerUtilsComponent>() {
    override suspend fun initialize(site: ExtractionSite): PlayerUtilsComponent {
        with(DaggerPlayerUtilsComponent.builder()) {
            storageComponent(site.asyncExtract(StorageComponentHolder).await())
            return build()
        }
    }
}
