/*
 * Reports visibility analytics for a single on-screen item: promo, horizontal flow and
 * actions-button blocks each go to their own interactor call, while other block types and single
 * flow items send nothing.
 */
package ru.valvonex.client.screensimpl.infinity

import ru.valvonex.models.papirus.infinity.InfinityBlockType
import ru.valvonex.models.screen.state.infinity.InfinityBlockState
import ru.valvonex.models.screen.state.infinity.InfinityFlowSingleItemState

internal suspend fun InfinityScreenPresenter.handleVisibleSingleItem(
    event: VisibleSingleItemEvent,
) {
    when (val item = event.item) {
        is InfinityBlockState -> {
            when (item.type) {
                // Only promo blocks also pass the wide-screen flag.
                InfinityBlockType.PROMO -> {
                    // Positions sent are 1-based: a block at rowPos 0 is reported as position 1,
                    // and the same shift applies to the other two block types.
                    infinityRocketInteractor.onPromoBlockVisible(
                        position = event.rowPos + 1,
                        block = item,
                        isWideScreen = event.isWideScreen
                    )
                }

                InfinityBlockType.FLOW_CONTENT_HORIZONTAL -> {
                    infinityRocketInteractor.onHorizontalFlowVisible(
                        position = event.rowPos + 1,
                        block = item
                    )
                }

                InfinityBlockType.ACTIONS_BUTTON -> {
                    infinityRocketInteractor.onQuickLinkBlockVisible(
                        position = event.rowPos + 1,
                        block = item
                    )
                }

                else -> Unit
            }
        }

        is InfinityFlowSingleItemState -> {
            // Nothing is sent for single flow items.
        }
    }
}
