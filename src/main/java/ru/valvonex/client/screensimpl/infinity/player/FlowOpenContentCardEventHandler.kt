/*
 * Handles an open-content-card event from the flow player. It looks up the flow item for the
 * event's index and, if one is found, reports the opening, stores the item as current content and
 * hands the event to navigation.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowOpenContentCardEvent

internal class FlowOpenContentCardEventHandler(
    private val playerController: InfinityPlayerController,
) {
    suspend operator fun invoke(
        event: FlowOpenContentCardEvent
    ) = with(playerController) {
        val itemModel = infinityFlowVideoInteractor.getFlowItemFromBlockId(event.itemIndex)
        // An index with no flow item is ignored, so nothing is reported and no navigation happens.
        if (itemModel != null) {
            flowRocketInteractor.handleOpenContentCard(event.title)
            flowNavigationInteractor.setCurrentContentParams(itemModel)
            flowNavigationInteractor.doBusinessLogic(event)
        }
    }
}
