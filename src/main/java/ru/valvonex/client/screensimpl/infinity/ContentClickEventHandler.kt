/*
 * Handles a click on content inside a block. It builds a mini-player element from the block's
 * first horizontal item and adds that item's match percentage to the details. It reports the click
 * to rocket from the current page, within the block's section, then hands the event to the
 * navigation interactor.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.models.screen.state.infinity.InfinityFlowContentHorizontalBlockItemState
import ru.valvonex.rocket.RocketBaseEvent
import ru.valvonex.rocket.RocketUiFactory

internal class ContentClickEventHandler(
    private val presenter: InfinityScreenPresenter
) {

    suspend operator fun invoke(event: ContentClickEvent) {
        presenter.infinityRocketInteractor.let { rocketInteractor ->
            val blockId = event.blockId
            val blockClicked = presenter.blocksProvider.getBlockById(blockId)

            // Filled while the mini-player element is built and read later by the section element,
            // so that step must come first.
            var contentTitle: String? = null
            val details = RocketBaseEvent.Details()
            // A missing block gives no items, so the click is sent with a null element and details
            // holding nothing.
            val items = blockClicked?.items ?: emptyArray()
            val firstSectionItem = items.filterIsInstance<InfinityFlowContentHorizontalBlockItemState>().firstOrNull()
            val flowMiniPlayerItem = firstSectionItem?.let { item ->
                contentTitle = item.title
                val miniPlayerElement = RocketUiFactory.createFlowMiniPlayerItem(
                    item.contentId,
                    item.compilationId,
                    item.markId,
                    item.title
                )
                item.shield?.match?.let { match ->
                    details.putOrSet(match, "match_percentage")
                }
                miniPlayerElement
            }

            val rocketPage = rocketInteractor.provideRocketPage()
            val sectionElement = blockClicked?.grootParams?.let {
                RocketUiFactory.create(
                    event.rowPos + 1,
                    it.ui_type,
                    it.ui_id?.takeIf { uiId -> uiId.isNotBlank() },
                    contentTitle
                )
            }

            rocketInteractor.rocket.click(flowMiniPlayerItem, details, rocketPage, sectionElement)
        }
        // Runs even when the block was not found.
        presenter.infinityNavigationInteractor.doBusinessLogic(event)
    }
}
