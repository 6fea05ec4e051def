/*
 * Loadable adapter for recommendation collection items. It binds CollectionItemState to
 * CollectionItemBinding through a CollectionBindingDelegate and reports COLLECTION_ITEM as its
 * content view type.
 */
package ru.valvonex.client.screensimpl.fadedcontent.adapter

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.delegate.CollectionBindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.CollectionItemBinding

class RecommendationsAdapter
    : BaseLoadableAdapter<CollectionItemBinding, CollectionItemState>(CollectionBindingDelegate()) {

    // The view type is fixed and is returned anew on each access.
    override val contentViewType: RecyclerViewTypeImpl get() {
        return RecyclerViewTypeImpl.COLLECTION_ITEM
    }
}
