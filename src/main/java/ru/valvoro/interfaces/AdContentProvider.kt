package ru.valvoro.interfaces

import kotlinx.coroutines.Deferred
import ru.valvoro.interfaces.adstate.AdMeta

/**
 * Loaded content of one ad answer: the view that shows it, its data and its meta.
 */
interface AdContentProvider<out T : AdView> {
    fun adView(): T?

    suspend fun getData(): Deferred<Any?>

    suspend fun getMeta(): Deferred<AdMeta?>?
}
