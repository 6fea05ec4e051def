/*
 * Turns each LightContent array emitted upstream into one LiveSearchRecommendsHorizontalState and
 * forwards it downstream. Every item goes through toContent and becomes a horizontal poster item
 * state. Its text badge, poster URL and subscription badge come from the utility helpers, and the
 * subscription badge uses the presenter's subscription controller.
 */
package ru.valvonex.client.screensimpl.screenlivesearch

import kotlinx.coroutines.flow.FlowCollector
import ru.valvonex.client.utils.PaymentShieldUtils
import ru.valvonex.client.utils.PosterUtils
import ru.valvonex.client.utils.TextBadgeUtils
import ru.valvonex.forPoster
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.screen.state.LiveSearchHorizontalItemState
import ru.valvonex.models.screen.state.LiveSearchRecommendsHorizontalState

class RecommendsStateCollector(
    private val collector: FlowCollector<LiveSearchRecommendsHorizontalState>,
    private val presenter: LiveSearchScreenPresenter,
) : FlowCollector<Array<LightContent>> {

    override suspend fun emit(value: Array<LightContent>) {
        val items = value
        // Read once per emission and shared by every item.
        val subscriptionController = presenter.mSubscriptionController
        val recommendsState = LiveSearchRecommendsHorizontalState().apply {
            // An empty array still emits a state, with an empty items array.
            this.items = items.map {
                it.toContent()
            }.map { item ->
                val groot = if (item.shields != null) item.shields.forPoster()
                else null
                LiveSearchHorizontalItemState().apply {
                    // The id is the content's hashCode, so items that are equal share an id.
                    id = item.hashCode()
                    title = item.title
                    // A missing restrict gives an ageRating of -1.
                    ageRating = item.restrict?.toInt() ?: -1
                    textBadge = TextBadgeUtils.getTextBadge(groot)
                    posterUrl = PosterUtils.getContentPosterUrl(item)
                    badgeState = PaymentShieldUtils.createSubscriptionBadgeState(item, subscriptionController)
                    isModernContentItem = true
                }
            }.toTypedArray()
        }
        collector.emit(recommendsState)
    }
}
