/*
 * Lets component code fetch other holders' components or Extractor results as Deferred values,
 * tagging holder requests with this site's instigator.
 */
package ru.valvonex.client.di

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class ExtractionSite(val instigator: Instigator) {

    @Suppress("UNCHECKED_CAST")
    suspend fun <C : DiComponent> asyncExtract(holder: ComponentHolder<C>): Deferred<C> = coroutineScope {
        async {
            holder.getComponent(instigator) as C
        }
    }

    suspend fun <T> extract(extractor: Extractor<T>): Deferred<T> = coroutineScope {
        async {
            extractor.performExtract(this@ExtractionSite)
        }
    }

    /** Extracts what was provided for provideMe (its Extractor). */
    suspend fun <T> extract(provideMe: ProvideMe<T>): Deferred<T> = extract(provideMe.value)
}
