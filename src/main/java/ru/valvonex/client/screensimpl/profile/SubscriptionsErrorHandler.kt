/*
 * Replaces a failed subscriptions load with one hidden, non-loading tile that keeps only the
 * section title; the throwable itself is never inspected.
 */
package ru.valvonex.client.screensimpl.profile

import ru.valvonex.client.R

import kotlinx.coroutines.flow.FlowCollector

import ru.valvonex.models.screen.state.SubscriptionsTileState

internal class SubscriptionsErrorHandler(private val presenter: ProfileScreenPresenter) {

    suspend operator fun invoke(
        collector: FlowCollector<SubscriptionsTileState>,
        throwable: Throwable,
    ) {
        collector.emit(
            SubscriptionsTileState().also {
                it.title = presenter.strings.getString(R.string.subscriptions_section)
                it.status = null
                it.caption = null
                it.isLoading = false
                // Setting isVisible to false hides the tile on error, unlike the loading and
                // mapped states, which both set it to true.
                it.isVisible = false
            }
        )
    }
}
