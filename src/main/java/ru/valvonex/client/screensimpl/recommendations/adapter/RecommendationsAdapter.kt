/*
 * Displays recommendation collection items in a list by pairing the base loadable adapter with a
 * collection binding delegate.
 */
package ru.valvonex.client.screensimpl.recommendations.adapter

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.delegate.CollectionBindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.CollectionItemBinding

class RecommendationsAdapter : BaseLoadableAdapter<CollectionItemBinding, CollectionItemState>(CollectionBindingDelegate()) {
    /**
     * Content rows are reported under the collection item view type.
     */
    override val contentViewType: RecyclerViewTypeImpl get() = RecyclerViewTypeImpl.COLLECTION_ITEM
}
