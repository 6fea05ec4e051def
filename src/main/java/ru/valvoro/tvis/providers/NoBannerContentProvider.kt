/*
 * Stands in when there is no banner: data and meta come from NoBannerMeta's shared values, and
 * adView returns null.
 */
package ru.valvoro.tvis.providers

import ru.valvoro.tvis.adstate.NoBannerMeta
import ru.valvoro.tvis.interfaces.AdContentProvider

object NoBannerContentProvider : AdContentProvider<Void> {
    override suspend fun getData() = NoBannerMeta.dataPromise
    override fun adView() = null
    override suspend fun getMeta() = NoBannerMeta.metaPromise
}
