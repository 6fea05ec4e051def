/*
 * Singleton NoBannerAdMeta whose GlobalScope promises need no work: dataPromise yields Unit and
 * metaPromise yields this same object.
 */
package ru.valvoro.interfaces.adstate

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object NoBannerMeta: NoBannerAdMeta {
    override val dataPromise = GlobalScope.async { }

    override val metaPromise = GlobalScope.async { NoBannerMeta }
}
