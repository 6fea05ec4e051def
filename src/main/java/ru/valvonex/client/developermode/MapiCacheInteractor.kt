/*
 * Holds the context, a coroutine scope that defaults to the IO dispatcher, and the storage cache
 * used by the clear-cache steps; the cache is fetched blockingly at construction.
 */
package ru.valvonex.client.developermode

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import ru.valvonex.client.di.blockingGet
import ru.valvonex.storage.Cache
import ru.valvonex.storage.di.StorageComponentHolder

class MapiCacheInteractor @JvmOverloads constructor(
    val context: Context,
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) {

    val cache: Cache = StorageComponentHolder.blockingGet().cache()
}
