/*
 * Handles a flow reload request by recording a section impression through mRocket for the current
 * mark, watch and page, then asking the presenter to reload the flow.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowReloadEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUiFactory

internal class FlowReloadEventHandler(
    private val presenter: FlowScreenPresenter,
) {

    suspend operator fun invoke(event: FlowReloadEvent) {
        with(presenter.mRocketInteractor) {
            mRocket.sectionImpression(
                RocketUiFactory.justType(),
                emptyArray(),
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                getPage(),
            )
        }
        // Runs after the impression call, so the report uses the page and ids from before the
        // reload.
        presenter.reloadFlow()
    }

}
