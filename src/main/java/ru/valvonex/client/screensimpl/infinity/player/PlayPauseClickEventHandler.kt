/*
 * Handles a play/pause click on a flow item. With a flow config it opens a modal flow screen for
 * that item; otherwise it opens the item's content card in the same way as an explicit open-card
 * event.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.FlowOpenContentCardEvent
import ru.valvonex.client.arch.statefactory.ru.ivi.client.screens.event.PlayPauseClickEvent
import ru.valvonex.models.flow.FlowScreenItemQuery

internal class PlayPauseClickEventHandler(
    private val playerController: InfinityPlayerController,
) {
    suspend operator fun invoke(
        event: PlayPauseClickEvent
    ) = with(playerController) {
        val itemModel = infinityFlowVideoInteractor.getFlowItemFromBlockId(event.itemIndex)
        // A click whose index has no flow item does nothing.
        if (itemModel != null) {
            if (hasFlowConfig) {
                // Missing mark, content or compilation ids become -1, so a query is always built.
                // For example, an item with content id 5 and no mark or compilation gives
                // FlowScreenItemQuery(-1, 5, -1).
                val markId = itemModel.mark_id ?: -1
                val contentId = itemModel.content_info?.id ?: -1
                val collectionId = itemModel.content_info?.compilation?.id ?: -1
                val flowParams = FlowScreenItemQuery(markId, contentId, collectionId)
                navigator.showModalFlowScreen(arrayOf(flowParams))
            } else {
                flowRocketInteractor.handleOpenContentCard(
                    itemModel.content_info?.title
                )
                flowNavigationInteractor.setCurrentContentParams(itemModel)
                // The open-card event is built only from the click's index, while the content
                // title goes to the report above.
                flowNavigationInteractor.doBusinessLogic(FlowOpenContentCardEvent(event.itemIndex))
            }
        }
    }
}
