/*
 * Handles a context-menu click on an item. It looks up the item's block and opens the context menu
 * as a popup, filled with the event's item data and the block's ui id and type. It then records a
 * click through the rocket interactor for the current page.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.models.screen.initdata.InfinityContextMenuInitData
import ru.valvonex.rocket.RocketUiFactory

internal class InfinityScreenPresenterSubscribeToScreenEvents10(
    private val presenter: InfinityScreenPresenter,
) {
    suspend operator fun invoke(event: ContextMenuClickEvent) {
        // The block may be absent. Then uiId and uiType stay null and no item context is passed to
        // the rocket click.
        val block = presenter.blocksProvider.getBlockById(event.blockId)
        presenter.infinityNavigationInteractor.doBusinessLogic(
            InfinityContextMenuInitData().apply {
                isPopup = true
                objectId = event.objectId
                // Only kind 1 is treated as video; any other kind opens the menu for a non-video
                // item.
                isVideo = event.kind == 1
                caption = event.title
                rating = event.rating
                metaText = event.metaText
                posterUrl = event.posterUrl
                shareLink = event.shareLink
                uiId = block?.grootParams?.ui_id
                uiType = block?.grootParams?.ui_type
                rowPos = event.rowPos
            }
        )
        presenter.infinityRocketInteractor.rocket.click(
            RocketUiFactory.contextMenuButton("context"),
            presenter.infinityRocketInteractor.provideRocketPage(),
            block?.grootParams?.let { grootParams ->
                RocketUiFactory.create(
                    event.rowPos + 1,
                    grootParams.ui_type,
                    when (grootParams.ui_id.isNullOrBlank()) {
                        // A null or blank ui id is passed as null rather than as an empty or
                        // whitespace string.
                        true -> null
                        else -> grootParams.ui_id
                    },
                    event.title
                )
            }
        )
    }

}
