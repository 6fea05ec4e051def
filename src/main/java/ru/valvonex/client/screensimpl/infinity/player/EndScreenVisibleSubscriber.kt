/*
 * Reports an end-screen section impression to analytics when the end screen becomes visible, using
 * the flow item at the event's page index to fill in the first-button data.
 */
package ru.valvonex.client.screensimpl.infinity.player

import ru.valvonex.client.screensimpl.flow.event.EndScreenVisibleEvent

internal class EndScreenVisibleSubscriber(
    private val controller: InfinityPlayerController,
) {

    suspend operator fun invoke(event: EndScreenVisibleEvent) {
        // A null page index is looked up as block -1.
        val blockIndex = event.pageIndex ?: -1
        val flowItem = controller.infinityFlowVideoInteractor.getFlowItemFromBlockId(blockIndex)
        val flowRocketInteractor = controller.flowRocketInteractor
        flowRocketInteractor.endScreenSectionImpression(
            isFirstButtonVisible = flowItem?.hasHomer() == true,
            grootParams = flowItem?.homer?.getMainFirstButtonGrootParams(),
            title = event.title,
        )
    }
}
