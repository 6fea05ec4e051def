/*
 * Builds the poster link for a ranked content block from the promo image whose format is
 * Top10Image-912x2076, adding a rank parameter and a compression suffix that both depend on
 * position.
 */
package ru.valvonex.pages.interactor.prefetcher

import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.models.content.Content
import ru.valvonex.tools.imagefetcher.Prefetcher

internal class Top10PrefetchPagesInteractor(
    prefetcher: Prefetcher
) : BasePrefetchPagesInteractor<Content>(prefetcher) {

    override fun getLink(position: Int, item: Any?): String? {
        val content = item as Content
        // Only the first ten positions carry their rank in the poster request
        val isTop10 = position in 0 until 10
        // Ranks are one-based: position 0 gives top_10_position_1 and position 3 gives
        // top_10_position_4. Negative positions and positions from 10 up get no parameter.
        val urlSearchParams = if (isTop10) "?mod=top_10_position_" + (position + 1) else ""
        val top10Image = content.promo_images
            ?.firstOrNull { it.content_format == "Top10Image-912x2076" }
        // This returns null when no promo image has that format or its URL is missing.
        val top10PosterUrl = top10Image?.url ?: return null
        val top10ImageSizes = "/608x1384/"
        // Positions 0 to 9 pass false here, and all other positions pass true.
        val compressionRatio = PosterUtils.getImageCompressionLevel(!isTop10)
        return top10PosterUrl + top10ImageSizes + urlSearchParams + compressionRatio
    }

    private companion object
}
