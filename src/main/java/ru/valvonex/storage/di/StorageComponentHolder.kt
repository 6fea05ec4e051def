/*
 * Builds the storage component lazily: initialization suspends until the app-context component has
 * been extracted, then wraps that component in StorageComponentImpl.
 */
package ru.valvonex.storage.di

import ru.valvonex.appcontext.AppContextComponentHolder
import ru.valvonex.client.di.ExtractionSite
import ru.valvonex.client.di.LazyComponentHolder

object StorageComponentHolder : LazyComponentHolder<StorageComponent>() {
    override suspend fun initialize(extractionSite: ExtractionSite): StorageComponent {
        val contextComponent = extractionSite.asyncExtract(AppContextComponentHolder).await()
        return StorageComponentImpl(contextComponent)
    }
}
