/*
 * Keeps the newest contents list for a favourites screen and passes image URL batches to the
 * prefetcher.
 */
package ru.valvonex.client.screensimpl.favourite.interactor

import ru.valvonex.tools.imagefetcher.Prefetcher
import ru.valvonex.utils.ArrayUtils

abstract class FavouriteItemsInteractor<T>(
    val type: Class<T>,
    val prefetcher: Prefetcher,
) {

    @Volatile
    var contents: List<T> = listOf()
    val pageSize = 10

    fun getAll(): Array<T> = ArrayUtils.toArrayNotNull(type, contents)

    fun prefetchItems(ss: Array<String>) {
        // Keyed by the runtime subclass name, so each interactor kind registers its own batch.
        prefetcher.registerBatch(javaClass.name, ss)
    }
}
