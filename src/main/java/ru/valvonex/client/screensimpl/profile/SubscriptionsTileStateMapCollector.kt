/*
 * Turns each SubscriptionsInfo into a visible, loaded tile state and emits it downstream. The
 * title always comes from a string resource, while the status and caption are read from the
 * general page elements.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.R

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.billing.subscription.ElementType
import ru.valvonex.models.billing.subscription.SubscriptionsInfo
import ru.valvonex.models.screen.state.SubscriptionsTileState

// map: SubscriptionsInfo → SubscriptionsTileState
internal class SubscriptionsTileStateMapCollector(
    private val downstream: FlowCollector<SubscriptionsTileState>,
    private val presenter: ProfileScreenPresenter,
) : FlowCollector<SubscriptionsInfo> {
    override suspend fun emit(value: SubscriptionsInfo) {
        val info = value
        val title = presenter.strings.getString(R.string.subscriptions_section)
        // Takes the text of the first GENERAL_STATUS element; a null general block, a null list,
        // no match or null entries all give a null status.
        val status = info.general?.pageElements
            ?.firstOrNull { it?.element_type == ElementType.GENERAL_STATUS }?.text
        val caption = info.general?.pageElements
            ?.firstOrNull { it?.element_type == ElementType.GENERAL_BUTTON_LABEL }?.text
        downstream.emit(
            SubscriptionsTileState().also {
                it.title = title
                it.caption = caption
                it.status = status
                it.isLoading = false
                it.isVisible = true
            }
        )
    }
}
