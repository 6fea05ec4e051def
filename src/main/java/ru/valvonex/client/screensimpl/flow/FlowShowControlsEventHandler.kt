/*
 * Handles a show-controls event by recording a "flow_player"/"control_show" section impression
 * through mRocket for the current content, compilation, mark, watch and page; no state is changed.
 */
package ru.valvonex.client.screensimpl.flow

import ru.valvonex.client.screensimpl.flow.event.FlowShowControlsEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUiFactory

internal class FlowShowControlsEventHandler(
    private val presenter: FlowScreenPresenter,
) {

    suspend operator fun invoke(event: FlowShowControlsEvent) {
        with(presenter.mRocketInteractor) {
            // Uses the same item shape as the seek-to-start click, with playerSection passed as
            // the section.
            mRocket.sectionImpression(
                RocketUiFactory.createFlowPlayerItem(
                    -1,
                    mContentId,
                    mCompilationId,
                    "flow_player",
                    "control_show",
                    null,
                ),
                emptyArray(),
                RocketDetailsCreator.createForFlow(mMarkId, mWatchId),
                getPage(),
                playerSection,
            )
        }
    }

}
