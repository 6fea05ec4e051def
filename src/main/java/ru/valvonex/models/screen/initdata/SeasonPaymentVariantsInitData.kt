/*
 * Bundles a content id, title, episode, season, product options and optional watch time for the
 * season payment screen; every field except watchTime is non-null, and isVideo defaults to true.
 */
package ru.valvonex.models.screen.initdata

import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardEpisode
import ru.valvonex.models.content.ContentCardSeason
import ru.valvonex.models.content.ContentCardWatchTime

class SeasonPaymentVariantsInitData(
    @JvmField val contentId: Int = 0,
    @JvmField val title: String = "",
    @JvmField val episode: ContentCardEpisode = ContentCardEpisode(),
    @JvmField val season: ContentCardSeason = ContentCardSeason(),
    @JvmField val productOptions: ProductOptions = ProductOptions(),
    @JvmField val watchTime: ContentCardWatchTime? = null,
    @JvmField val isVideo: Boolean = true
) : ScreenInitData()
