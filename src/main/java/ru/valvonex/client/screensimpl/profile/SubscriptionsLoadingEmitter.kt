/*
 * Emits one placeholder tile while subscriptions load: it is visible and has the loading flag set,
 * with an empty title, no status and no caption.
 */
package ru.valvonex.client.screensimpl.profile

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.SubscriptionsTileState

internal class SubscriptionsLoadingEmitter {

    suspend operator fun invoke(collector: FlowCollector<SubscriptionsTileState>) {
        collector.emit(
            SubscriptionsTileState().also {
                it.title = ""
                it.status = null
                it.caption = null
                it.isLoading = true
                it.isVisible = true
            }
        )
    }
}
