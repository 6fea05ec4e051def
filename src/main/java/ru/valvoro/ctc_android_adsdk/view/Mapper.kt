/*
 * Turns an optional Ad into AdData from its first creative and that creative's first media file,
 * or a fallback built from the given url.
 */
package ru.valvoro.ctc_android_adsdk.view

import ru.valvoro.models.Ad
import ru.valvoro.models.Extension

import tv.valvoro.ads.entries.AdData

object Mapper {
    fun mapAdToAdData(ad: Ad?, sessionId: String?, url: String = ""): AdData {
        return ad?.creatives?.firstOrNull()?.let { creative->
            val bannerId = ad.extensions.firstOrNull { it is Extension.BannerId } as? Extension.BannerId
            // With no ad or no creatives, the fallback drops sessionId; with no BannerId
            // extension, the banner id is null.
            AdData(
                ad.ID,
                creative.vastUrl,
                sessionId,
                creative.mediaFiles.firstOrNull()?.url,
                creative.mediaFiles.firstOrNull()?.mimeType,
                bannerId?.bannerId)
        } ?: AdData(null, url)
    }
}
