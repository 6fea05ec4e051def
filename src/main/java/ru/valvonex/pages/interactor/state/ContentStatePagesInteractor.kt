/*
 * Turns a block's array of LightContent into collection item states, giving each item the user's
 * subscription status and string resources, and uses the pages collection and one-column loading
 * view types unless others are passed.
 */
package ru.valvonex.pages.interactor.state

import ru.valvonex.auth.UserController
import ru.valvonex.client.arch.statefactory.CollectionItemStateFactory
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.content.LightContent
import ru.valvonex.models.pages.Block
import ru.valvonex.models.screen.state.BlockState
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.tools.StringResourceWrapper

class ContentStatePagesInteractor(block: Block,
                                  @JvmField val mUserController: UserController,
                                  @JvmField val mStringResourceWrapper: StringResourceWrapper,
                                  viewType: RecyclerViewTypeImpl = RecyclerViewTypeImpl.PAGES_COLLECTION_BLOCK,
                                  loadingViewType: RecyclerViewTypeImpl = RecyclerViewTypeImpl.PAGES_ONE_COLUMN_LOADING_BLOCK) :
        BaseStatePagesInteractor<LightContent>(block, viewType, loadingViewType) {
    override fun setItems(content: Array<LightContent>, state: BlockState) {
        // Builds one state per content item in the same order; hasAnyActiveSubscription is called
        // again for each item, and an empty content array gives an empty items array.
        val itemStates = Array<CollectionItemState>(content.size) { i ->
            CollectionItemStateFactory.create(content[i], mUserController.hasAnyActiveSubscription(), mStringResourceWrapper)
        }

        // Replaces whatever items the state held before.
        state.items = itemStates
    }
}
