/*
 * Handles a click on a block's actions button. When the block is found and has an action, it
 * reports a quick-link click to rocket from the current page, within the block's section. It then
 * passes the action and its params to the app states graph as a MapiActionEvent.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.appcore.events.mapi.MapiActionEvent
import ru.valvonex.appcore.events.mapi.MapiActionEventData
import ru.valvonex.rocket.RocketUiFactory

internal class ActionsButtonClickEventHandler(
    private val presenter: InfinityScreenPresenter
) {

    suspend operator fun invoke(event: ActionsButtonClickEvent) {
        val clickedBlock = presenter.blocksProvider.getBlockById(event.blockId)
        // A missing block, or one without an action, sends neither the click nor the event.
        if (clickedBlock?.action != null) {
            presenter.infinityRocketInteractor.let { rocketInteractor ->
                val uiId = clickedBlock.grootParams?.ui_id
                    ?.takeIf {
                        it.isNotBlank() && clickedBlock.grootParams != null
                    }
                val quickLinkElement = RocketUiFactory.quickLink(uiId, clickedBlock.title ?: "")

                val rocketPage = rocketInteractor.provideRocketPage()
                val sectionElement = clickedBlock.grootParams?.let {
                    // Row positions are sent 1-based, so row 0 becomes 1; the section is null when
                    // the block has no groot params.
                    RocketUiFactory.create(event.rowPos + 1, it.ui_type, uiId, clickedBlock.title)
                }

                rocketInteractor.rocket.click(quickLinkElement, rocketPage, sectionElement)
            }

            val notifyEvent = MapiActionEvent(
                MapiActionEventData(
                    clickedBlock.action,
                    clickedBlock.actionParams
                )
            )
            presenter.appStatesGraph.notifyEvent(notifyEvent)
        }
    }
}
