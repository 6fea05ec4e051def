package ru.valvonex.client.di

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ExtractionSite(val instigator: Instigator) {

    /**
     * Requests the component on behalf of this site's instigator, so observers see who caused the
     * request.
     */
    suspend fun asyncExtract(holder: ComponentHolder<DiComponent>): Deferred<DiComponent> = coroutineScope {
        async {
            holder.getComponent(instigator)
        }
    }

    suspend fun <T> extract(extractor: Extractor<T>): Deferred<T> = coroutineScope {
        async {
            extractor.performExtract(this@ExtractionSite)
        }
    }
}
