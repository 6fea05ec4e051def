/*
 * Binds CollectionItemState items to PagesModernCollectionItemBinding views. It hands the binding
 * to ModernCollectionBindingDelegate through BaseLoadableAdapter and reports
 * PAGES_MODERN_COLLECTION_ITEM as its content view type.
 */
package ru.valvonex.client.screensimpl.person.adapter

import ru.valvonex.client.screens.adapter.BaseLoadableAdapter
import ru.valvonex.client.screens.adapter.delegate.ModernCollectionBindingDelegate
import ru.valvonex.client.screens.viewmodel.RecyclerViewTypeImpl
import ru.valvonex.models.screen.state.CollectionItemState
import ru.valvonex.screen.databinding.PagesModernCollectionItemBinding

class PersonVideosAdapter : BaseLoadableAdapter<PagesModernCollectionItemBinding, CollectionItemState>(ModernCollectionBindingDelegate()) {

    /**
     * The getter is evaluated on each read but always returns the same constant.
     */
    override val contentViewType: RecyclerViewTypeImpl get() {
        return RecyclerViewTypeImpl.PAGES_MODERN_COLLECTION_ITEM
    }
}
