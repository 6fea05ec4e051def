/*
 * Handles a flow error: it turns off refresh, records a section impression with a try_again button
 * for the current position and page, then passes the API error and error type name to player
 * statistics.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.screensimpl.flow.flow.FlowErrorItem
import ru.valvonex.models.screen.state.RefreshState
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUiFactory

internal suspend fun FlowScreenPresenter.handleFlowError(item: FlowErrorItem) {
    fireState(RefreshState(false))
    with(mRocketInteractor) {
        mRocket.sectionImpression(
            RocketUiFactory.create(mCurrentPosition),
            arrayOf(RocketUiFactory.primaryButton("try_again")),
            RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
            getPage(),
        )
    }
    embeddedPlayerStatisticsController.notifyDataError(item.apiError, "content_flow", item.flowErrorType?.name)
}
