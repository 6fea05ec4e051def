/*
 * Immutable bundle of card data: the content model, its product options, an optional watch time
 * and current episode, and an audio flag.
 */
package ru.valvonex.client.screensimpl.screencontentcardnew.interactor.data

import ru.valvonex.models.billing.ProductOptions
import ru.valvonex.models.content.ContentCardModel
import ru.valvonex.models.content.ContentCardWatchTime

data class ContentCardInfo(
    val model: ContentCardModel,
    val contentProductOptions: ProductOptions,
    val watchTime: ContentCardWatchTime?,
    val currentEpisodeInfo: CurrentEpisodeInfo?,
    val isAudio: Boolean,
)
