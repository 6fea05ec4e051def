package ru.valvoro.tvis.interfaces

import kotlinx.coroutines.Deferred
import ru.valvoro.tvis.adstate.AdMeta

/**
 * Loaded content of one interactive ad answer: the view that shows it, its data and its meta.
 */
interface AdContentProvider<out T> {
    fun adView(): T?

    suspend fun getData(): Deferred<Any?>

    suspend fun getMeta(): Deferred<AdMeta?>?
}
