/*
 * Stands for the no-banner case: it has no view, and it hands out the shared data and meta
 * promises held by NoBannerMeta.
 */
package ru.valvoro.ctc_android_adsdk.adcontentproviders

import ru.valvoro.interfaces.AdContentProvider
import ru.valvoro.interfaces.adstate.NoBannerMeta

object NoBannerContentProvider : AdContentProvider<Nothing> {
    override fun adView(): Nothing? {
        return null
    }

    override suspend fun getData() = NoBannerMeta.dataPromise

    override suspend fun getMeta() = NoBannerMeta.metaPromise

}
