/*
 * Handles a share tap on a flow item: logs a share-to-messenger click in analytics, then passes
 * the event to navigation with that item set as the current content.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.screens.event.ShareClickEvent
import ru.valvonex.rocket.RocketDetailsCreator
import ru.valvonex.rocket.RocketUiFactory

internal class ShareClickSubscriber(
    private val controller: InfinityPlayerController,
) {

    suspend operator fun invoke(event: ShareClickEvent) {
        val infinityFlowVideoInteractor = controller.infinityFlowVideoInteractor
        val flowItem = infinityFlowVideoInteractor.getFlowItemFromBlockId(event.itemIndex)
        // If there is no item at the event's index, neither analytics nor navigation runs.
        if (flowItem != null) {
            // Missing content info or a missing compilation falls back to an id of -1.
            val contentId = flowItem.content_info?.id ?: -1
            val collectionId = flowItem.content_info?.compilation?.id ?: -1
            val rocketInteractor = controller.flowRocketInteractor
            val messengers = RocketUiFactory.shareToMessenger(contentId, collectionId)
            val details = RocketDetailsCreator.createForFlow(rocketInteractor.mMarkId, rocketInteractor.mWatchId)
            val uiElements = arrayOf(rocketInteractor.getPage(), rocketInteractor.playerSection)
            rocketInteractor.mRocket.click(messengers, details, *uiElements)
            val flowNavigationInteractor = controller.flowNavigationInteractor
            // Content params are set first, so doBusinessLogic runs with this item as the current
            // content.
            flowNavigationInteractor.setCurrentContentParams(flowItem)
            flowNavigationInteractor.doBusinessLogic(event)
        }
    }
}
