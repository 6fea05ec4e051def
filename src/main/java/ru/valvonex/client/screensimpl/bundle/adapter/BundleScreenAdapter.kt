/*
 * Shows collection item states as CollectionItemBinding rows through CollectionBindingDelegate, on
 * top of BaseLoadableAdapter, and reports COLLECTION_ITEM as the view type of content rows.
 */
package ru.valvonex.client.screensimpl.bundle.adapter

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.delegate.CollectionBindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.CollectionItemBinding

class BundleScreenAdapter : BaseLoadableAdapter<CollectionItemBinding, CollectionItemState>(
    CollectionBindingDelegate(),
) {
    public override val contentViewType: RecyclerViewTypeImpl
        get() = RecyclerViewTypeImpl.COLLECTION_ITEM
}
