/*
 * Turns search results into the items of a search collection block. Each LightContent becomes a
 * modern vertical poster state, built together with the held SubscriptionController.
 */
package ru.valvonex.pages.interactor.state

import ru.valvonex.appcore.entity.SubscriptionController
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.CollectionItemState

class SearchCollectionStatePagesInteractor(
    block: Block,
    subscriptionController: SubscriptionController
) : BaseStatePagesInteractor<LightContent>(
    block,
    RecyclerViewTypeImpl.MODERN_PAGES_SEARCH_COLLECTION_BLOCK,
    RecyclerViewTypeImpl.MODERN_PAGES_GRID_LOADING_BLOCK,
    RecyclerViewTypeImpl.STUB_PAGES_MODERN_COLLECTION_ITEM
) {
    val mSubscriptionController: SubscriptionController = subscriptionController

    override fun setItems(items: Array<LightContent>, blockState: BlockState) {
        // The array is filled by index, so slot i always holds the state made from items[i] and no
        // null slot is left.
        blockState.items = arrayOfNulls<CollectionItemState>(items.size).apply {
            for (i in indices) {
                this[i] = CollectionItemStateFactory.createModernVerticalPoster(
                    items[i], mSubscriptionController
                )
            }
        }
    }
}
