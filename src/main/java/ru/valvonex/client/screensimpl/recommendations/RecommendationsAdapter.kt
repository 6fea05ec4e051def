/*
 * Configures the base loadable adapter for collection items, pairing CollectionItemBinding with
 * CollectionItemState and handing binding to CollectionBindingDelegate.
 */
package ru.valvonex.client.screensimpl.recommendations

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.delegate.CollectionBindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.CollectionItemBinding

class RecommendationsAdapter : BaseLoadableAdapter<CollectionItemBinding, CollectionItemState>(
    CollectionBindingDelegate(),
) {
    /**
     * Reports COLLECTION_ITEM as the content view type; the getter returns that same constant on
     * every access.
     */
    override val contentViewType: RecyclerViewTypeImpl get() = RecyclerViewTypeImpl.COLLECTION_ITEM
}
