/*
 * Turns each emitted LightContent array into one horizontal recommendations state. Every entry is
 * converted to content and then to an item state carrying title, age rating, text badge, poster
 * URL and a subscription badge. The subscription badge reads the presenter's subscription
 * controller at emit time.
 */
package ru.valvonex.client.screensimpl.searchcatalog

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.client.utils.PaymentShieldUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.forPoster
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState

internal class LiveSearchCatalogPresenterRecommendsCollector(
    private val collector: FlowCollector<LiveSearchRecommendsHorizontalState>,
    private val presenter: LiveSearchCatalogPresenter
) : FlowCollector<Array<LightContent>> {
    /**
     * An empty array still emits a state, with an empty items array.
     */
    override suspend fun emit(value: Array<LightContent>) = collector.emit(
        LiveSearchRecommendsHorizontalState().apply {
            items = value
                .map(LightContent::toContent)
                .map { content ->
                    LiveSearchHorizontalItemState().apply {
                        // Ids come from hashCode, so contents that are equal share an id.
                        id = content.hashCode()
                        title = content.title
                        // A missing restriction becomes -1 instead of null.
                        ageRating = content.restrict ?: -1
                        textBadge = TextBadgeUtils.getTextBadge(content.shields?.forPoster())
                        posterUrl = PosterUtils.getContentPosterUrl(content)
                        badgeState = PaymentShieldUtils.createSubscriptionBadgeState(
                            content,
                            presenter.mSubscriptionController
                        )
                        // Every item is built with this flag set, whatever the content.
                        isModernContentItem = true
                    }
                }
                .toTypedArray()
        }
    )
}
