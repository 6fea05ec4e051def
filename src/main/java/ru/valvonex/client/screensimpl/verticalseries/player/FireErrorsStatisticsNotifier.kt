/*
 * Reports a flow error to the embedded player statistics controller under the tag "content",
 * passing the error type's name, or null when no type is set.
 */
package ru.valvonex.client.screensimpl.verticalseries.player

import ru.valvonex.client.screensimpl.flow.flow.FlowErrorItem

internal class FireErrorsStatisticsNotifier(
    private val presenter: VerticalSeriesPlayerScreenPresenter
) {

    suspend operator fun invoke(value: FlowErrorItem) {
        presenter.embeddedPlayerStatisticsController.notifyDataError(
            value.apiError,
            "content",
            value.flowErrorType?.name
        )
    }
}
