/*
 * Builds a promo image link from a format and a resize segment fixed per instance. getLink casts
 * the item to LightPromo and passes both values to the companion's getImageUrl.
 */
package ru.valvonex.pages.interactor.prefetcher

import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.promo.LightPromo
import ru.valvonex.tools.imagefetcher.Prefetcher

internal class PromoPrefetchPagesInteractor(
    prefetcher: Prefetcher,
    private val mImageFormat: String,
    private val mImageResize: String,
) : BasePrefetchPagesInteractor<LightPromo>(
    prefetcher
) {
    override fun getLink(position: Int, item: Any?): String? {
        val promo: LightPromo = item as LightPromo
        return getImageUrl(promo, mImageFormat, mImageResize)
    }

    companion object {
        fun getImageUrl(promo: LightPromo, format: String, resize: String): String? {
            // This returns null when the promo has no image of the requested format or that image
            // has no URL.
            val image = promo.getImageByFormat(format) ?: return null
            val imagePosterUrl = image.url ?: return null
            val compressionRatio = PosterUtils.getImageCompressionLevel(true)
            // The resize string goes in verbatim between the URL and the compression suffix, with
            // no separator added.
            return imagePosterUrl + resize + compressionRatio
        }
    }
}
