/*
 * Empty ad meta: its data promise yields Unit and its meta promise yields the object itself.
 */
package ru.valvoro.tvis.adstate

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object NoBannerMeta : AdMeta {
    val dataPromise = GlobalScope.async { }
    val metaPromise = GlobalScope.async { NoBannerMeta }
}
